// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: the framework's log levels, lowest first.
package com.live2d.sdk.cubism.framework;

public class CubismFrameworkConfig {
    public enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF }
}
