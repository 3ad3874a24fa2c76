/*
 * Shared UI values: a float margin of 15 and a 200-item cap.
 */
package com.valsanix.core.util;

public class UiConstants {
    public static final float DEFAULT_MARGIN = 15.F;

    public static final int MAX_ITEMS = 200;
}
