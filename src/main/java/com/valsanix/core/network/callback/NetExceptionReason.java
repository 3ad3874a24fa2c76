package com.valsanix.core.network.callback;

/**
 * Constant order fixes ordinal values, so reordering changes ordinal() results.
 */
public enum  NetExceptionReason {
    /** 解析异常 */
    PARSE_ERROR,
    /** 不良网络 */
    BAD_NETWORK,
    /** 连接错误 */
    CONNECT_ERROR,
    /** 连接超时 */
    CONNECT_TIMEOUT,
    /** 未知错误 */
    UNKNOWN_ERROR
}
