// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: plays one motion at a time by priority. A started
// motion reports began on the first update after it starts and finished once its duration has
// passed; a motion replaced by a new one reports finished then. A lower priority than the playing
// motion's is refused (-1).
package com.live2d.sdk.cubism.framework.motion;

import com.live2d.sdk.cubism.framework.model.CubismModel;

public class CubismMotionManager {
    private ACubismMotion current;
    private int currentPriority;
    private boolean began;
    private float elapsed;
    private int lastHandle;

    /** Returns the started motion's handle, or -1 if a motion of higher priority is playing. */
    public int startMotionPriority(ACubismMotion motion, int priority) {
        // The SDK's manager refuses no priority here: it records the priority, fades the playing
        // motion out and reports it finished only once it has faded. This stub refuses a lower
        // priority and finishes the replaced motion at once.
        if (current != null && priority < currentPriority) return -1;
        ACubismMotion replaced = current;
        current = motion;
        currentPriority = priority;
        began = false;
        elapsed = 0f;
        if (replaced != null && replaced.finishedHandler != null) replaced.finishedHandler.execute(replaced);
        return ++lastHandle;
    }

    /** Advances the playing motion; the model is not posed, as nothing is drawn. Returns whether a motion played. */
    public boolean updateMotion(CubismModel model, float deltaTimeSeconds) {
        ACubismMotion motion = current;
        if (motion == null) return false;
        if (!began) {
            began = true;
            if (motion.beganHandler != null) motion.beganHandler.execute(motion);
        }
        elapsed += deltaTimeSeconds;
        float duration = motion.getDuration();
        if (current == motion && duration >= 0 && elapsed >= duration) {
            current = null;
            currentPriority = 0;
            if (motion.finishedHandler != null) motion.finishedHandler.execute(motion);
        }
        return true;
    }

    public boolean isFinished() {
        return current == null;
    }
}
