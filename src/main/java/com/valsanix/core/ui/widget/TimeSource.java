/*
 * Hides the reading of the current time, in milliseconds, behind a single method.
 */
package com.valsanix.core.ui.widget;

public interface TimeSource {
    long currentMillis();
}
