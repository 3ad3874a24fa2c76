/*
 * Holds fixed build settings: an application id, the release build type and debugging turned off.
 */
package app.config2;

public final class DrawableBuildConfig {

    public static final String APPLICATION_ID = "com.scwang.smart.drawable.paint";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
