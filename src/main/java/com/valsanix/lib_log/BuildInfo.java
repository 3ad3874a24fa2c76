/*
 * Compile-time constants describing a release build of this logging library, plus a fixed null
 * text.
 */
package com.valsanix.lib_log;

public final class BuildInfo {

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE = "com.valsanix.lib_log";

  public static final boolean DEBUG = false;

  public static final String NULL_TEXT = "null";
}
