/*
 * Finds the model folders in the app assets, loads one chosen model, and sets its transform each
 * frame. Hit tests, drags, motions and part-opacity changes are all sent to the loaded models.
 * Model names come from ModelNameCache when it already has some; otherwise they are found by
 * scanning assets and then cached. switchModel replaces the loaded model and tells the listener to
 * reset the rendering target and clear colour. The cloth and extra opacity maps record the last
 * values applied and are cleared on every switch. listener must be set before switchModel or
 * updateModels runs.
 */
package com.valsanix.player;

import android.content.res.AssetManager;

import com.live2d.sdk.cubism.framework.math.CubismMatrix44;
import com.live2d.sdk.cubism.framework.model.CubismModel;
import com.live2d.sdk.cubism.framework.motion.ACubismMotion;
import com.live2d.sdk.cubism.framework.motion.IBeganMotionCallback;
import com.live2d.sdk.cubism.framework.motion.IFinishedMotionCallback;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.AppGlobals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permission.AppLogger;
import app.cache.HitAreaDetector;

public class ModelManager {
    public static class FinishedMotionLogger implements IFinishedMotionCallback {
        /**
         * The marker argument is ignored; the instance is the same as one built with no arguments.
         */
        public FinishedMotionLogger(FinishedMarker marker) { this(); }
        public FinishedMotionLogger() {}
        @Override
        public void execute(ACubismMotion motion) {
            AppLogger.debug("Motion Finished: " + motion);
        }
    }

    public static class BeganMotionLogger implements IBeganMotionCallback {
        public BeganMotionLogger(SyntheticMarker marker) { this(); }
        public BeganMotionLogger() {}
        @Override
        public void execute(ACubismMotion motion) {
            AppLogger.debug("Motion Began: " + motion);
        }
    }

    public interface ModelListener {
        void onTargetChanged(LAppView.RenderingTarget target);
        void onModelLoaded(LAppModel model);
        void onClearColorChanged(float r, float g, float b);
        void onModelUpdated(LAppModel model);
    }

    /**
     * The opacity maps and modelIndex change even when no names exist. An index outside modelNames
     * makes List.get throw before the old model is released.
     */
    public synchronized void switchModel(int index) {
        modelIndex = index;
        clothPartsOpacity.clear();
        extraPartsOpacity.clear();
        AppLogger.debug("model index: " + modelIndex);
        if (modelNames.isEmpty()) return;
        String modelName = modelNames.get(index);
        AppLogger.debug("modelDir name is: " + modelNames.toString());
        AppLogger.debug("model name is: " + modelName);
        // For a folder named "a", this loads "a/a.model3.json" under the resource root, matching
        // what loadModelNames looks for.
        String path = LAppDefine.ResourcePath.ROOT.getPath() + modelName + "/";
        String jsonName = modelName + ".model3.json";
        // The old models are released before the new one is added, so models holds exactly one
        // entry and the loadModel call on index 0 targets the new model.
        releaseModels();
        LAppModel model = new LAppModel();
        model.setModelSetting(viewport);
        models.add(model);
        models.get(0).loadModel(path, jsonName);
        LAppView.RenderingTarget target = LAppView.RenderingTarget.NONE;
        // After each switch, the view returns to direct rendering with a black clear colour.
        listener.onTargetChanged(target);
        float[] color = new float[]{0f, 0f, 0f};
        listener.onClearColorChanged(color[0], color[1], color[2]);
    }

    public HashMap<String, Float> getClothPartsOpacity() {
        return clothPartsOpacity;
    }

    public HashMap<String, Float> getExtraPartsOpacity() {
        return extraPartsOpacity;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    /**
     * Returns null for an index at or past the end instead of throwing; a negative index still
     * throws.
     */
    public LAppModel getModelAt(int index) {
        if (index < models.size()) return models.get(index);
        return null;
    }

    public int getModelCount() {
        return models == null ? 0 : models.size();
    }

    public void initialize() {
        // Only the first call loads names; later calls skip it, even if the asset list has
        // changed.
        if (initialized) return;
        loadModelNames();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Every model gets the same view-space point.
     */
    public void setDragging(float x, float y) {
        for (int i = 0; i < models.size(); i++) {
            getModelAt(i).setDragging(x, y);
        }
    }

    public LAppDefine.HitAreaName hitTest(float x, float y) {

        AppLogger.debug("tap point: {" + x + ", y: " + y);

        if(models.isEmpty()) {

        	AppLogger.debug("models is empty");

            return null;

        }

        LAppModel model = models.get(0);

        // Only the first model is tested, and modelIndex is passed so the detection can depend on
        // which model is loaded.
        LAppDefine.HitAreaName area = model.hitTestArea(modelIndex, x, y);

        // the motion index that belongs to the hit area, negative if none
        int motionNo = HitAreaDetector.Companion.toIndex(area);

        if (motionNo < 0) return null;

        // Forced priority lets a tap interrupt a running motion. A start result of -1 means no
        // motion began, and the caller then gets null instead of the area.
        int result = model.startMotion("Tap",
                motionNo,
                LAppDefine.Priority.FORCE.getPriority(),
                finishedCallback,
                beganLogger);

        return result == -1 ? null : area;
    }

    public synchronized void updateModels(int width, int height,
                                          Map<String, Float> properties) {
        for (int i = 0; i < models.size(); i++) {
            LAppModel current = models.get(i);
            if (current.getModel() == null) {
                AppLogger.debug("Failed to model.getModel().");
                continue;
            }
            scaleMatrix.loadIdentity();
            // For 1080x1920 with a canvas wider than 1, y is scaled by 0.5625 and then by 1.5,
            // giving 1.5 by about 0.844. For 1920x1080 the other branch scales x by 0.5625, giving
            // about 0.844 by 1.5.
            if (current.getModel().getCanvasWidth() > 1.0F && width < height) {
                current.getModelMatrix().setWidth(2.0F);
                scaleMatrix.scale(1.0F, (float) width / height);
            } else {
                scaleMatrix.scale((float) height / width, 1.0F);
            }

            scaleMatrix.scaleRelative(1.5F, 1.5F);

            // The model is placed at a fixed offset slightly right of and below the centre on each
            // update.
            current.getModelMatrix().setX(0.04F);
            current.getModelMatrix().setY(-0.4F);

            if (projection != null)
                projection.multiplyByMatrix(scaleMatrix);

            // onModelUpdated fires before opacities and the new matrix are applied; onModelLoaded
            // fires after the model has updated.
            listener.onModelUpdated(current);
            current.applyPartsOpacity(properties);
            current.update(scaleMatrix);
            listener.onModelLoaded(current);
        }
    }

    /**
     * Each model is released before the list is cleared, so no released model stays reachable
     * through models.
     */
    public void releaseModels() {
        for (LAppModel lAppModel : models) {
            lAppModel.release();
        }

        models.clear();
    }

    /**
     * Values go to the first model only. The recorded map is replaced only after they are applied,
     * so any early return keeps the earlier record.
     */
    public void setClothPartsOpacity(Map<String, Float> partsOpacity) {
        if (partsOpacity == null || partsOpacity.isEmpty()) {
            HiLog.logWarn("setClothPartsOpacity", "partsOpacity is null or isEmpty");
            return;
        }

        if (models.isEmpty()) {

            HiLog.logWarn("setClothPartsOpacity", "models is isEmpty");

            return;
        }

        CubismModel model = models.get(0).getModel();

        if (model == null) {

            HiLog.logWarn("setClothPartsOpacity", "cubismModel is null");

            return;
        }

        // The map is copied into clothPartsOpacity, so later changes to the caller's map do not
        // change the record.
        model.dressClothWithReverse(partsOpacity);
        clothPartsOpacity.clear();
        clothPartsOpacity.putAll(partsOpacity);
    }

    public void setExtraPartsOpacity(Map<String, Float> partsOpacity) {
        if (partsOpacity == null || partsOpacity.isEmpty()) {
            HiLog.logWarn("setExtraPartsOpacity", "ExtrapartsOpacity is null or isEmpty");
            return;
        }

        if (models.isEmpty()) {

            HiLog.logWarn("setExtraPartsOpacity", "models is isEmpty");

            return;
        }

        CubismModel model = models.get(0).getModel();

        if (model == null) {

            HiLog.logWarn("setExtraPartsOpacity", "cubismModel is null");

            return;
        }

        // Uses the model's plain part dressing, unlike the cloth path, which uses the reverse
        // variant.
        model.dressParts(partsOpacity);
        extraPartsOpacity.clear();
        extraPartsOpacity.putAll(partsOpacity);
    }

    public void setFinishedMotionCallback(IFinishedMotionCallback callback) {
        this.finishedCallback = callback;
    }

    public void setListener(ModelListener listener) {
        this.listener = listener;
    }

    public void setViewport(ModelSetting viewport) {
        this.viewport = viewport;
    }

    public void loadModelNames() {
        modelNames.clear();

        ModelNameCache cache = ModelNameCache.instance;
        // A non-empty cache skips the asset scan completely; an empty cache causes a rescan on
        // each call.
        if (!cache.getNames().isEmpty()) {
            modelNames.addAll(cache.getNames());
            return;
        }

        try {
            AssetManager managers =
                AppGlobals.INSTANCE.get().getResources().getAssets();
            // Listing the asset root gives the top-level folder names; any entry without the
            // matching json file is skipped.
            String[] models = managers.list("");

            // a model folder holds a "<folder>.model3.json" file
            for (String modelDir : models) {
                String[] sub = managers.list(modelDir);
                String fileName = modelDir + ".model3.json";

                for (String name : sub) {
                    if (name.equals(fileName)) {
                        modelNames.add(modelDir);
                        break;
                    }
                }
            }

            // Names are sorted, so switchModel indexes follow alphabetical order. If listing
            // throws midway, the names found so far stay unsorted and are not cached.
            Collections.sort(modelNames);

            ModelNameCache.instance.setNames(modelNames);

        } catch (IOException e) {
            HiLog.logWarn(e);
        }
    }

    /**
     * Plays entry index of the expressions motion group on the first model with forced priority;
     * false means there is no model or no motion began.
     */
    public boolean startExpression(int index) {

        if (models.isEmpty()) return false;

        LAppModel model = models.get(0);

        String group = LAppDefine . MotionGroup.EXPRESSIONS . getId();

        int result = model.startMotion(group,
                index,
                LAppDefine.Priority.FORCE.getPriority(),
                finishedCallback,
                beganLogger);

        return result != -1;
    }

    /**
     * Same as startExpression but uses the tap motion group.
     */
    public boolean startTapMotion(int index) {
        if (models.isEmpty()) return false;

        LAppModel model = models.get(0);
        String group = LAppDefine.MotionGroup.TAP.getId();

        int result = model.startMotion(group,
                index,
                LAppDefine.Priority.FORCE.getPriority(),
                finishedCallback,
                beganLogger);

        return result != -1;
    }

    /**
     * Holds the last cloth opacities applied to the current model; the getter returns this live
     * map.
     */
    public HashMap<String, Float> clothPartsOpacity = new HashMap<>();
    public HashMap<String, Float> extraPartsOpacity = new HashMap<>();
    public ModelSetting viewport;
    public final List<String> modelNames = new ArrayList<>();
    public final List<LAppModel> models = new ArrayList<>();
    /**
     * Initialised here and final, so it is never null.
     */
    public final CubismMatrix44 projection = CubismMatrix44.create();
    /**
     * Rebuilt from identity for every model on every updateModels call.
     */
    public final CubismMatrix44 scaleMatrix = CubismMatrix44.create();
    public int modelIndex;
    public IFinishedMotionCallback finishedCallback;
    public ModelListener listener;
    public boolean initialized = false;
    public static final FinishedMotionLogger finishedLogger = new FinishedMotionLogger(null);
    /**
     * Shared by every motion start, no matter which finishing callback is set.
     */
    public static final BeganMotionLogger beganLogger = new BeganMotionLogger(null);
}
