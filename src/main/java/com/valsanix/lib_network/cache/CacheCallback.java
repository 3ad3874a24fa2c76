/*
 * Callback for a cache read: onResult gets the stored string, and onError reports a failure.
 */
package com.valsanix.lib_network.cache;

public interface CacheCallback {

    void onResult(String result);
    void onError();
}
