/*
 * Shared response base carrying the err, message and requestID strings; JsonCacheCallback requires
 * its parsed type to extend it. It is Serializable, so instances can pass through Java
 * serialization.
 */
package com.valsanix.lib_network.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ValsanixBaseResponse implements Serializable {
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

}
