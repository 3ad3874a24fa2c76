/*
 * Single-method callback interface that delivers one boolean value through onChanged.
 */
package com.valsanix.feature.listener;

public interface BooleanCallback {
    void onChanged(boolean state);
}
