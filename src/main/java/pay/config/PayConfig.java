/*
 * Build constants for the pay library: debug off, a release build type, and a flavor string.
 */
package pay.config;

/**
 * The final class Pay config.
 *
 */
public final class PayConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.lib_pay";
    public static final String BUILD_TYPE = "release";
    public final static String FLAVOR = "null";
}
