package com.valsanix.core.network.execCall;

/**
 * Error kinds for API calls. Each carries a short lowercase English message for display or
 * logging.
 */
public enum CommonApiError {
    UNKNOWN_ERROR("unknown error"),
    NETWORK_ERROR("network error"),
    RESPONSE_DATA_ERROR("response data error");

    /**
     * Built once when the enum loads, from values(), so entries keep declaration order.
     */
    private static final xc.a_2<CommonApiError> ENTRIES = xc.c.c(values());
    @mh.d
    private final String message;

    CommonApiError(String message) {
        this.message = message;
    }

    @mh.d
    public static xc.a_2<CommonApiError> getEntries() {
        return ENTRIES;
    }

    @mh.d
    public final String getMessage() {
        return this.message;
    }
}
