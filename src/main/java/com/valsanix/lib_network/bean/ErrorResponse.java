/*
 * Data holder for a failed request's err, message and requestID strings, read and written through
 * plain getters and setters. @Keep keeps the class and its members through code shrinking, which
 * anything that maps these fields by name depends on.
 */
package com.valsanix.lib_network.bean;

import androidx.annotation.Keep;

/**
 * 请求失败的统一错误格式 无业务数据
 */
@Keep
public class ErrorResponse {
    private String err;
    private String message;

    private String requestID;
    public String getErr() {
        return err;
    }
    public String getMessage() {
        return message;
    }
    public String getRequestID() {
        return requestID;
    }

    public void setErr(String err) {
        this.err = err;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "message='" + message + '\'' +
                ", err='" + err + '\'' +
                ", requestID='" + requestID + '\'' +
                '}';
    }
}
