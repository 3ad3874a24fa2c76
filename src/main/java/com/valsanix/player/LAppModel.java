package com.valsanix.player;

import android.util.Log;

import com.live2d.sdk.cubism.framework.math.CubismMatrix44;
import com.live2d.sdk.cubism.framework.math.CubismModelMatrix;
import com.live2d.sdk.cubism.framework.model.CubismModel;
import com.live2d.sdk.cubism.framework.motion.CubismMotion;
import com.live2d.sdk.cubism.framework.motion.CubismMotionManager;
import com.live2d.sdk.cubism.framework.motion.IBeganMotionCallback;
import com.live2d.sdk.cubism.framework.motion.IFinishedMotionCallback;
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.cache.AssetCache;
import app.cache.HitAreaDetector;
import motion.MotionLoader;

/**
 * One Live2D model on the view: loaded from its folder's .model3.json (asset paths), placed by its
 * model matrix, playing the motions of its motion groups one at a time by priority, and drawn into
 * its own offscreen surface. The Cubism Core that reads the .moc3 file is not here, so the model's
 * canvas is taken as 2 x 2 view units.
 */
public class LAppModel {
    private static final String TAG = "LAppModel";
    private static final float CANVAS_SIZE = 2.0f;

    private ModelSetting modelSetting;
    private CubismModel model;
    private CubismModelMatrix modelMatrix;
    private JSONObject motionGroups;
    private String modelHomeDir = "";
    private final CubismMotionManager motionManager = new CubismMotionManager();
    private final CubismOffscreenSurfaceAndroid offscreenSurface = new CubismOffscreenSurfaceAndroid();
    private final float opacity = 1.0f;
    private float dragX;
    private float dragY;
    private long lastUpdateNanos;

    public void setModelSetting(ModelSetting modelSetting) {
        this.modelSetting = modelSetting;
    }

    /**
     * Reads dir + fileName. A missing or unreadable file leaves the model unloaded (getModel()
     * null), which the model manager skips.
     */
    public void loadModel(String dir, String fileName) {
        modelHomeDir = dir;
        byte[] json = AssetCache.getShared().loadBytes(dir + fileName);
        if (json.length == 0) {
            Log.w(TAG, "model file not found: " + dir + fileName);
            return;
        }
        try {
            JSONObject references = new JSONObject(new String(json, StandardCharsets.UTF_8)).optJSONObject("FileReferences");
            motionGroups = references == null ? null : references.optJSONObject("Motions");
        } catch (JSONException e) {
            Log.w(TAG, "model file unreadable: " + dir + fileName, e);
            return;
        }
        model = new CubismModel(CANVAS_SIZE, CANVAS_SIZE);
        modelMatrix = new CubismModelMatrix(model.getCanvasWidth(), model.getCanvasHeight());
        lastUpdateNanos = 0L;
    }

    public CubismModel getModel() {
        return model;
    }

    public CubismModelMatrix getModelMatrix() {
        return modelMatrix;
    }

    public CubismOffscreenSurfaceAndroid getOffscreenSurface() {
        return offscreenSurface;
    }

    public float getOpacity() {
        return opacity;
    }

    /** Where the model looks: the drag point in view units, (0, 0) for straight ahead. */
    public void setDragging(float x, float y) {
        dragX = x;
        dragY = y;
    }

    /** Parameter or part values for this frame (the mouth while speaking); none changes nothing. */
    public void applyPartsOpacity(Map<String, Float> values) {
        if (model != null && values != null && !values.isEmpty()) {
            model.dressParts(values);
        }
    }

    /**
     * Advances the playing motion by the time since the last frame, turns the head, body and eyes
     * toward the drag point, and places the model in the projection.
     */
    public void update(CubismMatrix44 projection) {
        if (model == null) {
            return;
        }
        long now = System.nanoTime();
        float seconds = lastUpdateNanos == 0L ? 0f : (now - lastUpdateNanos) / 1_000_000_000f;
        lastUpdateNanos = now;
        motionManager.updateMotion(model, seconds);
        Map<String, Float> look = new HashMap<>();
        look.put("ParamAngleX", dragX * 30f);
        look.put("ParamAngleY", dragY * 30f);
        look.put("ParamBodyAngleX", dragX * 10f);
        look.put("ParamEyeBallX", dragX);
        look.put("ParamEyeBallY", dragY);
        model.dressParts(look);
        projection.multiplyByMatrix(modelMatrix);
    }

    /**
     * The area of model modelIndex under the point (screen units, converted to the model's own):
     * IDLE when no area is hit or the model is not loaded.
     */
    public LAppDefine.HitAreaName hitTestArea(int modelIndex, float x, float y) {
        if (modelMatrix == null) {
            return LAppDefine.HitAreaName.IDLE;
        }
        double modelX = modelMatrix.invertTransformX(x);
        double modelY = modelMatrix.invertTransformY(y);
        return HitAreaDetector.Companion.hitTest(modelIndex, modelX, modelY);
    }

    /**
     * Starts motion no of the group. Returns the motion's handle, or -1 when the group has no such
     * motion, its file cannot be read, or a motion of higher priority is playing.
     */
    public int startMotion(String group, int no, int priority,
                           IFinishedMotionCallback onFinished, IBeganMotionCallback onBegan) {
        if (motionGroups == null) {
            return -1;
        }
        JSONArray motions = motionGroups.optJSONArray(group);
        JSONObject entry = motions == null ? null : motions.optJSONObject(no);
        if (entry == null) {
            return -1;
        }
        CubismMotion motion = MotionLoader.loadMotion(modelHomeDir + entry.optString("File"), onFinished, onBegan);
        if (motion == null) {
            return -1;
        }
        return motionManager.startMotionPriority(motion, priority);
    }

    public void release() {
        model = null;
        modelMatrix = null;
        motionGroups = null;
    }
}
