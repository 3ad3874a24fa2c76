// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: told when a started motion begins playing.
package com.live2d.sdk.cubism.framework.motion;

public interface IBeganMotionCallback {
    void execute(ACubismMotion motion);
}
