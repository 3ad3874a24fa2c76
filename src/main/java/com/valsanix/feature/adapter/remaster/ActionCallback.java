/*
 * Declares one callback with no arguments and no result, invoked through onAction.
 */
package com.valsanix.feature.adapter.remaster;

public interface ActionCallback {
    void onAction();
}
