// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: a motion with its length and the handlers told when
// it begins and finishes; CubismMotionManager plays it.
package com.live2d.sdk.cubism.framework.motion;

public abstract class ACubismMotion {
    IBeganMotionCallback beganHandler;
    IFinishedMotionCallback finishedHandler;

    public void setBeganMotionHandler(IBeganMotionCallback handler) {
        beganHandler = handler;
    }

    public void setFinishedMotionHandler(IFinishedMotionCallback handler) {
        finishedHandler = handler;
    }

    /** Length in seconds; negative for a motion that loops until it is replaced. */
    public abstract float getDuration();
}
