/*
 * Callback interface whose onEvent receives a follower string, an int event and an untyped
 * argument.
 */
package com.valsanix.feature.listener;

public interface EventCallback {
    void onEvent(String follower, int event, Object arg);
}
