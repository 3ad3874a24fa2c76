/*
 * Holds fixed build flags marking a non-debug release build, plus its package name.
 */
package build;

/**
 * 构建相关的常量
 */
public final class BuildConstants {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "io.grpc.android";
}
