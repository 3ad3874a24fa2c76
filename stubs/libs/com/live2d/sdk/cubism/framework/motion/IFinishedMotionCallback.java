// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: told when a playing motion ends (or is replaced).
package com.live2d.sdk.cubism.framework.motion;

public interface IFinishedMotionCallback {
    void execute(ACubismMotion motion);
}
