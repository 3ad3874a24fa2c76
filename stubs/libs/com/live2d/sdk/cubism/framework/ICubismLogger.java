// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: where the framework prints its log lines
// (CubismFramework.Option.logFunction).
package com.live2d.sdk.cubism.framework;

public interface ICubismLogger {
    void print(String message);
}
