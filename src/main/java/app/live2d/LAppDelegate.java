/*
 * Drives a Live2D Cubism model on the GL render thread and bridges it to UI callers. The
 * constructor restarts the framework with logging options, onSurfaceCreated sets blending and
 * initializes it, and initialize builds the shared ModelSetting, the view and the ModelManager,
 * whose events are routed back to the view. Callers only record wanted state through applyState
 * and the setters; drawFrame, once setModelIndex has armed modelReady, pushes that state into the
 * model, clears the screen, updates the view and then throttles to about sixty frames per second.
 * Touch calls forward to the view, and release closes the view and disposes the framework.
 */
package app.live2d;

import static android.opengl.GLES20.*;

import android.content.Context;

import com.live2d.sdk.cubism.framework.CubismFramework;
import com.live2d.sdk.cubism.framework.motion.ACubismMotion;
import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.player.LAppDefine;
import com.valsanix.player.LAppModel;
import com.valsanix.player.LAppView;
import com.valsanix.player.ModelManager;
import com.valsanix.player.ModelSetting;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import permission.AppLogger;

import scene.BackgroundImage;
import scene.ChatMessageFilter;

/**
 * Delegateクラス。
 */
public class LAppDelegate {

    public final String tag = "LAppDelegate";
    /**
     * Frame budget is 1000 / 60, which integer division makes 16 ms.
     */
    public final int targetFrameRate = 60;
    /**
     * Wall-clock stamp in milliseconds, written by limitFrameRate and onSurfaceChanged.
     */
    public long lastFrameTime = 0;

    public ModelSetting modelSetting;

    public LAppView view;
    public BackgroundImage viewport;
    /**
     * Passed to view.updateModels on each drawn frame.
     */
    public boolean updateEnabled = true;
    public int windowWidth;
    public int windowHeight;

    /**
     * Set when a touch begins with a view present and cleared by hitTest; onTouchesMoved forwards
     * moves only while it is set.
     */
    public boolean dragging;
    public float mouseX; // マウスX座標
    public float mouseY; // マウスY座標

    // Cubism Frameworkのオプション
    public final CubismFramework.Option frameworkOption = new CubismFramework.Option();
    /**
     * Gate for drawFrame, which draws nothing while false; only setModelIndex sets it, so no frame
     * is drawn before some model index has been chosen.
     */
    public volatile AtomicBoolean modelReady = new AtomicBoolean(false);

    /**
     * Wanted model index; applyModelState switches the model when it differs from the loaded one.
     */
    public int modelIndex = 0;
    /**
     * The pending maps are held by reference and pushed into the model by applyModelState on the
     * next frame, not when they are set.
     */
    public Map<String, Float> pendingParameters;
    public Map<String, Float> pendingPartOpacities;

    public ModelManager model;

    public LAppDelegateListener listener;

    public void setListener(LAppDelegateListener listener) {
        this.listener = listener;
    }
    /**
     * Calls cleanUp before startUp so the framework starts with this logger and logging level;
     * CubismFramework.initialize is left to onSurfaceCreated.
     */
    public LAppDelegate() {

        frameworkOption.logFunction =  new AppLogger.LogFunction();
        frameworkOption.loggingLevel = LAppDefine.LOGGING_LEVEL;

        CubismFramework.cleanUp();
        CubismFramework.startUp(frameworkOption);
    }

    public Context getContext() {
        return AppGlobals.INSTANCE.get();
    }


    /**
     * Registered in initializeModel as the model's motion-finished callback; it logs and tells the
     * listener playback completed.
     */
    public final void onMotionFinished(ACubismMotion motion) {

        // 再生ストップ時の処理
        AppLogger.d("Motion Finished: "+ motion);
        if(listener != null){
            listener.onPlayComplete();
        }
    }



    /**
     * Copies a whole filter state in one step: background first, then the model index, which also
     * arms modelReady, then the parameter map, which becomes pendingParameters; part opacities are
     * not touched here.
     */
    public void
    applyState(ChatMessageFilter state) {
        setViewport(state.getBackground());
        setModelIndex(state.getModel().getIndex());
        setParameters(state.getParameters());
    }


    public void setParameters(Map<String, Float> parameters) {
        this.pendingParameters = parameters;
    }

    public void setPartOpacities(Map<String, Float> partOpacities) {
        this.pendingPartOpacities = partOpacities;
    }

    public void setViewport(BackgroundImage bg) {
        this.viewport = bg;
    }

    /**
     * Only records the index and arms drawing; the actual switch happens in applyModelState on the
     * next frame.
     */
    public void setModelIndex(int newModelIndex) {
        this.modelIndex = newModelIndex;
        modelReady.set(true);
    }

    /**
     * Needs model to be non-null, so initialize must run first. On the first call it initializes
     * and switches to modelIndex even if they match; later it switches only when the loaded index
     * differs, and each switch notifies the listener. Pending maps are skipped when null, empty or
     * equal by entries to the model's current map, so {a=0.5} against {a=0.5} makes no call;
     * pendingParameters feeds the cloth-part opacities and pendingPartOpacities the extra-part
     * ones.
     */
    public final void applyModelState() {

        if (!model.isInitialized()) {
            model.initialize();
            model.switchModel(modelIndex);
            notifyModelChange(modelIndex);
        } else if (model.getModelIndex() != modelIndex) {
            model.switchModel(modelIndex);
            notifyModelChange(modelIndex);
        }

        if (pendingParameters != null && !pendingParameters.isEmpty() && !pendingParameters.equals(model.getClothPartsOpacity())) {
            model.setClothPartsOpacity(pendingParameters);
        }
        if (pendingPartOpacities != null && !pendingPartOpacities.isEmpty() && !pendingPartOpacities.equals(model.getExtraPartsOpacity())) {
            model.setExtraPartsOpacity(pendingPartOpacities);
        }
    }

    public void setUpdateEnabled(boolean enabled) {
        this.updateEnabled = enabled;
    }


    /**
     * Pulls the loaded index back from the model, so the next applyModelState sees no difference
     * and does not switch.
     */
    public void updateModelIndex() {
        if (model != null) {
            modelIndex = model.getModelIndex();
        }
    }

    public final void notifyModelChange(int index) {
        if (listener != null) {
            listener.onModelChanged(index);
        }
    }

    /**
     * A negative index means cancel and returns false; false also comes back when there is no
     * model or startTapMotion refuses.
     */
    public boolean startMotion(int motionIndex) {
        if (motionIndex< 0) {
            return false; // キャンセル
        }
        return model != null && model.startTapMotion(motionIndex);
    }

    /**
     * Same rule as startMotion, applied to expressions.
     */
    public boolean startExpression(int expressionIndex) {
        if (expressionIndex < 0) {
            return false; // キャンセル
        }
        return model != null && model.startExpression(expressionIndex);
    }

    /**
     * 実行処理。
     */
    public void onStart() {
        prepareStart();
    }

    public static void prepareStart() {
    }

    /**
     * Viewとモデルを解放し、Cubism Frameworkを破棄します。
     */
    public void release() {
        // Viewの削除
        if (view != null) {
            // The view is closed and dropped, and the settings and model references cleared,
            // before the framework is disposed.
            view.close();
            view = null;
        }
        modelSetting = null;
        model=null;

        // Cubism Frameworkの解放
        CubismFramework.dispose();
    }

    /**
     * Sleeps off the rest of the 16 ms budget measured since the last stamp: 5 ms elapsed sleeps
     * 11 ms, 20 ms elapsed does not sleep. The stamp is taken after sleeping, so the next frame
     * measures only its own work. An interrupt during the sleep is rethrown unchecked.
     */
    public final void limitFrameRate() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastFrameTime;
        long sleepTime = (1000 / targetFrameRate) - elapsed; // 1フレームの時間（16ミリ秒） - 経過時間
        if (sleepTime > 0) {
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        lastFrameTime = System.currentTimeMillis();
    }

    /**
     * 画面解像度が変更されたときに呼ばれます。
     *
     * @param width 画面横解像度
     * @param height 画面縦解像度
     */
    public void onSurfaceChanged(int width, int height) {
        // 実際に画面レンダリング解像度になるViewportの設定
        glViewport(0, 0, width, height);
        // The size is stored before the view is set up because drawFrame and the model listener
        // read these fields; view must already exist, so initialize has to run before this.
        windowWidth = width;
        windowHeight = height;
        view.initView(width, height);
        view.resizeFrameSprite(width, height);
        // Restarting the stamp keeps the first frame after a resize from being measured against an
        // old time.
        lastFrameTime = System.currentTimeMillis();
    }

    /**
     * 初回のみ呼ばれます
     */
    public void onSurfaceCreated() {
        // テクスチャサンプリング設定
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);

        // 透過設定
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

        // Cubism Frameworkの初期化
        CubismFramework.initialize();
    }
    /**
     * ModelSetting is built first because both the view and the model manager are given it, and
     * the model can only be wired to the view once the view exists.
     */
    public void initialize() {

        modelSetting = new ModelSetting();
        view = new LAppView();
        view.setViewport(modelSetting);
        initializeModel();
        AppLogger.update();
    }
    /**
     * Creates a fresh ModelManager and routes its events to the view; the handlers fetch the view
     * through getView on each event, so they use whatever view the delegate holds at that moment.
     */
    public final void initializeModel() {
        model = new ModelManager();
        model.setViewport(modelSetting);
        model.setFinishedMotionCallback((ACubismMotion motion) -> onMotionFinished(motion));
        model.setListener(new ModelManager.ModelListener() {
            @Override
            public void onTargetChanged(LAppView.RenderingTarget renderingTarget) {
                LAppDelegate.getView(LAppDelegate.this).setRenderingTarget(renderingTarget);
            }

            @Override
            public void onModelLoaded(LAppModel model) {
                LAppDelegate.getView(LAppDelegate.this).endFrame(
                        model,
                        getWindowWidth(LAppDelegate.this),
                        getWindowHeight(LAppDelegate.this)
                );
            }

            @Override
            public void onClearColorChanged(float r, float g, float b) {
                LAppDelegate.getView(LAppDelegate.this).setClearColor(r, g, b);
            }

            @Override
            public void onModelUpdated(LAppModel model) {
                LAppDelegate.getView(LAppDelegate.this).beginFrame(
                        model,
                        getWindowWidth(LAppDelegate.this),
                        getWindowHeight(LAppDelegate.this)
                );
            }
        });
        view.setModelManager(model);
    }


    /**
     * タッチ開始イベントを検知した際に呼び出されます。
     *
     * @param x スクリーンX座標
     * @param y スクリーンY座標
     */
    public void onTouchesBegan(float x, float y) {
        mouseX = x;
        mouseY = y;
        if (view != null) {
            dragging = true;
            view.onTouchBegan(x, y);
        }

    }

    /**
     * Ends a drag and asks the view which hit area lies at the point; returns null when there is
     * no view.
     */
    public LAppDefine.HitAreaName hitTest(float x, float y) {
        this.mouseX = x;
        this.mouseY = y;
        if (view != null) {
            dragging = false;
            return view.onTouchEnded(x, y);
        }
        return null;
    }

    /**
     * タッチ移動イベントを検知した際に呼び出されます。
     *
     * @param x スクリーンX座標
     * @param y スクリーンY座標
     */
    public void onTouchesMoved(float x, float y) {
        mouseX = x;
        mouseY = y;
        if (dragging && view != null) {
            view.onTouchMoved(x, y);
        }
    }

    /**
     * Per-frame order: skip unless ready, push pending state into the model, clear to opaque
     * white, let the view update models with the listener's parameters, null without a listener,
     * then throttle.
     */
    public void drawFrame() {
        // モデル未設定時は何もしない
        if (!modelReady.get()) return;
        AppLogger.update();
        applyModelState();

        // 画面の初期化
        glClearColor(1.0f, 1.0f, 1.0f, 1.0f); // アルファ1.0

        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        // 深度バッファのクリア
        glClearDepthf(1.0f);

        // View要素のレンダリング
        if (view != null) {
            applyViewport();
            Map<String, Float> params = listener==null?null: listener.getParameters();
            view.updateModels(windowWidth, windowHeight,  params, updateEnabled);
        }
        limitFrameRate();
    }

    /**
     * Resizes the view's target only when a background is set and differs, by equals, from the one
     * the view already has, so an unchanged background costs nothing each frame.
     */
    public final void applyViewport() {
        if (view == null) return;
        BackgroundImage current = view.getViewTarget();
        if (viewport != null && !viewport.equals(current)) {
            view.setTargetSize(windowWidth, windowHeight, viewport);
        }
    }

    /**
     * These static accessors read the delegate's current fields; the model listener uses them to
     * get the live size and view.
     */
    public static int getWindowWidth(LAppDelegate delegate) {
        return delegate.windowWidth;
    }
    public static int getWindowHeight(LAppDelegate delegate) {
        return delegate.windowHeight;
    }
    public static LAppView getView(LAppDelegate delegate) {
        return delegate.view;
    }
}
