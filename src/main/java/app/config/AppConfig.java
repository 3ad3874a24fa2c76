package app.config;

/**
 * The final class App config.
 *
 */
public final class AppConfig {
    /**
     * Build constants for a release build with debugging off.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.core";
    public static final String BUILD_TYPE = "release";
}
