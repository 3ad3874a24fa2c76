/*
 * Holds fixed build settings for a feature module: an application id, the release build type and
 * no debugging.
 */
package app.prefs;

public final class FeatureBuildConfig {

    public static final String APPLICATION_ID = "com.example.feature";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
