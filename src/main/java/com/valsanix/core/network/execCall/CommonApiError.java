/*
 * Three fixed kinds of API failure, each carrying an English message that getMessage returns.
 * getEntries gives them as a Kotlin EnumEntries list.
 */
package com.valsanix.core.network.execCall;

public enum CommonApiError {
    UNKNOWN_ERROR("unknown error"),
    NETWORK_ERROR("network error"),
    RESPONSE_DATA_ERROR("response data error");

    /**
     * Built once when the class initializes, so getEntries returns the same shared list each time,
     * while values() makes a new array copy on every call.
     */
    private static final kotlin.enums.EnumEntries<CommonApiError> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @org.jetbrains.annotations.NotNull
    private final String message;

    CommonApiError(String message) {
        this.message = message;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<CommonApiError> getEntries() {
        return ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public final String getMessage() {
        return this.message;
    }
}
