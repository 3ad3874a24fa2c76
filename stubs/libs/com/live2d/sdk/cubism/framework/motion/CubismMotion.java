// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: a motion read from a .motion3.json file: its
// Meta.Duration (seconds) and Meta.Loop; the curves are not played, as nothing is drawn.
package com.live2d.sdk.cubism.framework.motion;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class CubismMotion extends ACubismMotion {
    private final float duration;
    private final boolean loop;

    private CubismMotion(float duration, boolean loop) {
        this.duration = duration;
        this.loop = loop;
    }

    public static CubismMotion create(byte[] buffer, IFinishedMotionCallback onFinished, IBeganMotionCallback onBegan) {
        float duration = 0f;
        boolean loop = false;
        try {
            JSONObject meta = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).optJSONObject("Meta");
            if (meta != null) {
                duration = (float) meta.optDouble("Duration", 0);
                loop = meta.optBoolean("Loop", false);
            }
        } catch (JSONException e) {
            // Not a motion file: a motion of no length, which begins and finishes at once.
        }
        CubismMotion motion = new CubismMotion(duration, loop);
        motion.setFinishedMotionHandler(onFinished);
        motion.setBeganMotionHandler(onBegan);
        return motion;
    }

    @Override
    public float getDuration() {
        return loop ? -1f : duration;
    }
}
