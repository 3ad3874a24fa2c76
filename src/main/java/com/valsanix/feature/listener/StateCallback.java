/*
 * Callback interface pairing an isReady query with an onComplete notification.
 */
package com.valsanix.feature.listener;

public interface StateCallback {

    boolean isReady();

    void onComplete();
}
