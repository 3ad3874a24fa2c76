package com.valsanix.lib_utils.util;

/**
 * Null-safe values.
 */
public class EmptyUtil {

    /** The string itself, or "" for null. */
    public static String getNotNullString(String str) {
        return str == null ? "" : str;
    }
}
