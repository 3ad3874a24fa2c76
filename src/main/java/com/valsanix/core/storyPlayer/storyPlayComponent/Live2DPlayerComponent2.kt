/*
 * Shows a Live2D character on a GLSurfaceView inside a story player and turns player events into
 * calls on an LAppDelegate. A "show_live2d_model" event stores the story data, picks the model and
 * cloth parts, queues or applies an expression and loads the background. The delegate's
 * onModelChanged callback then shows the background, marks expressions ready and replays any
 * queued expression after a delay. Lifecycle hooks and pause/resume methods attach the delegate to
 * the renderer or detach and release it, and the shared isActive flag gates expressions and touch
 * handling. NPC speech events drive a pulse timer that the delegate reads as the mouth-open
 * parameter.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import animation.PulseTimer
import app.live2d.LAppDelegate
import app.live2d.LAppDelegateListener
import renderer.Live2dRenderer
import app.player.PlayerContext
import com.valsanix.core.databinding.ViewLive2dRenderBinding
import com.valsanix.core.model.live2d.part.Live2dPartConfig
import scene.BackgroundImage
import scene.ChatMessageFilter
import story.StoryUiData
import com.valsanix.core.storyPlayer.pagePlayerManager.control.StoryResourceCache
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_log.HiLog
import com.valsanix.player.LAppDefine
import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view inflates its GL surface and hands the player the single inner component through
 * ComponentHolder.
 */
class Live2DPlayerComponent2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    var mBinding: ViewLive2dRenderBinding

    private var surfaceView: GLSurfaceView

    init {
        mBinding =
            ViewLive2dRenderBinding.inflate(LayoutInflater.from(context), this, true)
        surfaceView = mBinding.surfaceView
        // The view starts hidden, and showLive2DModel switches it to VISIBLE only when the data
        // contains a model that can be found.
        this.visibility = GONE
    }

    private val component = Live2DComponent()

    override fun getComponent(): PlayerComponent {
        return component
    }

    /**
     * The component is an inner class, so it reads the outer surfaceView and sets the outer view's
     * visibility directly.
     */
    inner class Live2DComponent : BaseComponent() {

        /**
         * This is assigned only in init, so every other method that touches appDelegate needs init
         * to have run first.
         */
        private lateinit var appDelegate: LAppDelegate

        private var renderer: Live2dRenderer? = null
        private var loadingViewShown = false

        /**
         * This is set when an expression starts or a hit area is tapped, and cleared by
         * onPlayComplete or on reactivation; while it is set, touches are ignored.
         */
        private var isInPlayingMotion: Boolean = false

        private var lipSync: PulseTimer? = null

        /**
         * onStop and resumeRender set this, and onPostResume and pauseRender clear it.
         */
        private var isActive = AtomicBoolean(false)
        private var lipSyncRunning = AtomicBoolean(false)

        private var backgroundImage: String? = null
        private var currentData: StoryUiData? = null
        /**
         * This holds the last data whose background was posted, so the same data is not posted
         * twice.
         */
        private var lastShownData: StoryUiData? = null

        /**
         * This is false until onModelChanged fires for the current model; until then, expressions
         * go to pendingExpression.
         */
        private var expressionReady: Boolean = false
        /**
         * The -1 start matches no model index, so the first model always resets expressionReady.
         * Example: showing model 3 after a callback for model 3 keeps expressions ready.
         */
        private var motionIndex: Int = -1
        private var pendingExpression: Int? = null

        /**
         * The listener is the only way the delegate reports back: it reads lip-sync values,
         * announces model loads and signals that a motion has finished.
         */
        private fun initAppDelegateCallbacks() {
            appDelegate.listener = object : LAppDelegateListener {
                override fun getParameters(): Map<String, Float>? {
                    return buildMap {
                        // The map stays empty unless lip sync is running and the voice player
                        // reports not paused; a null lipSync falls back to 0f for the mouth parameter.
                        if (lipSyncRunning.get() && playerContext.voicePlayer()?.isPaused() == false) {
                            put("ParamMouthOpenY", lipSync?.computeAlpha() ?: 0f)
                        }
                    }
                }

                // The background is shown before any queued expression, and the callback's index
                // is stored for the next index comparison in showLive2DModel.
                override fun onModelChanged(i: Int) {
                    showBackgroundAsync(currentData)
                    expressionReady = true
                    motionIndex = i
                    playHoldMotion()
                }

                // This clears the motion flag so touches are accepted again, and tells the other
                // components that the motion stopped.
                override fun onPlayComplete() {
                    isInPlayingMotion = false
                    postEvent("StopMotion")
                }
            }
        }

        /**
         * This uses GLES 2.0 with continuous redraw; the renderer gets no delegate until onStop or
         * resumeRender attaches one.
         */
        private fun setupRenderer() {
            surfaceView.setEGLContextClientVersion(2)
            renderer = Live2dRenderer()
            surfaceView.setRenderer(renderer)
            surfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }

        private fun updateMotionExpression(
            expressionIndex: Int?
        ) {
            // A null index, from a failed cast or an empty queue, is logged and dropped.
            if (expressionIndex == null) {
                HiLog.logWarn(tag, "updateMotionExpression isInPlayingMotion is true")
                return
            }
            // While inactive, the expression is dropped and not queued; an index of -1 means no
            // expression.
            if (isActive.get()) {
                if (expressionIndex != -1) {
                    if (appDelegate.startExpression(expressionIndex)) {
                        // The flag is set only if startExpression accepted the index. onPlayComplete
                        // clears it.
                        isInPlayingMotion = true
                    }
                }
            }
        }

        private fun showModelBackground(bg: BackgroundImage?) {
            if (bg != null) {
                appDelegate.setViewport(bg)
            }
        }

        private fun setHumanVisible(visible: Boolean?) {
            // A null value counts as false, so a missing argument stops model updates.
            appDelegate.setUpdateEnabled(visible == true)
        }

        private fun startLipSync() {
            // A fresh timer on each speech start restarts the mouth pulse from its beginning.
            lipSync = PulseTimer().apply { restart() }
            lipSyncRunning.set(true)
        }

        private fun stopLipSync() {
            // The flag is cleared before the timer is nulled, so getParameters stops writing the
            // mouth value first.
            lipSyncRunning.set(false)
            lipSync = null
        }

        private val tag = "Live2DPlayerComponent2"

        /**
         * This posts the background now and dismisses the loading view about 500 ms later, on the
         * activity's lifecycle scope.
         */
        fun showBackgroundAsync(data: StoryUiData?) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                launch(Dispatchers.Main) {
                    showBackground(data)
                }
                delay(500)
                postEvent("dismiss_loading_view")
            }
        }

        fun getSurfaceView(): GLSurfaceView {
            return surfaceView
        }

        private fun showBackground(data: StoryUiData?) {
            // The guard compares stored currentData rather than the argument, so repeated
            // onModelChanged calls for the same story data post the background only once.
            if (lastShownData == currentData) {
                HiLog.logWarn(
                    tag, "当前数据已经ready过了，live2d后台切换会前台会触发重复回调"
                )
                return
            }
            lastShownData = currentData
            postEvent("show_background_set", data)
        }

        /**
         * This detaches the delegate from the renderer, pauses the GL thread and releases the
         * delegate; it is the same teardown as pauseRender.
         */
        override fun onPostResume() {
            isActive.set(false)
            renderer?.setDelegate(null)
            surfaceView.onPause()
            appDelegate.updateModelIndex()
            appDelegate.release()
        }

        fun pauseRender() {
            isActive.set(false)
            renderer?.setDelegate(null)
            surfaceView.onPause()
            appDelegate.updateModelIndex()
            appDelegate.release()
        }

        /**
         * This is a no-op when nothing is queued; otherwise the expression is applied after a 500
         * ms delay on the main thread.
         */
        fun playHoldMotion() {
            if (pendingExpression==null){
                return
            }
            activity.lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                updateMotionExpression(pendingExpression)
                // The queue is read when the coroutine runs, so a newer setExpression within the
                // delay replaces the value before it is applied.
                pendingExpression = null
            }
        }

        /**
         * This re-initialises the delegate before attaching it and resuming the GL thread; it is
         * the same sequence as resumeRender.
         */
        override fun onStop() {
            appDelegate.initialize()
            isActive.set(true)
            isInPlayingMotion = false
            renderer?.setDelegate(appDelegate)
            surfaceView.onResume()
        }

        fun resumeRender() {
            appDelegate.initialize()
            isActive.set(true)
            isInPlayingMotion = false
            renderer?.setDelegate(appDelegate)
            surfaceView.onResume()
        }

        override fun onResume2() {

        }

        /**
         * The cached path is applied only if the URL is still the current backgroundImage, so a
         * slow lookup for an older page does not override a newer background.
         */
        fun setBackgroundFromUrl(url: String?) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                StoryResourceCache.getFilePath(url, false)?.let {
                    if (url == backgroundImage) {
                        showModelBackground(BackgroundImage(it, false))
                    }
                }
            }
        }

        fun setModel(model: Live2dModel?) {
            if (model != null) {
                appDelegate.setModelIndex(model.index)
            }
        }

        private fun setModelParts(map: Map<String, Float>?) {
            appDelegate.setPartOpacities(map)
        }

        fun setScreen(screen: ChatMessageFilter) {
            appDelegate.applyState(screen)
        }

        /**
         * The first call only posts the loading view and leaves the background to onModelChanged;
         * later calls show the background directly.
         */
        private fun showLoadingOrBackground(data: StoryUiData?) {
            if (!loadingViewShown) {
                loadingViewShown = true
                postEvent("show_loading_view")  // 首次显示加载
            } else {
                showBackground(data)
            }
        }

        /**
         * Expressions that arrive before the model has loaded are queued; only the latest one is
         * kept.
         */
        private fun setExpression(expression: Int?) {
                if (expressionReady) {
                    updateMotionExpression(expression)
                } else {
                    pendingExpression = expression
                }
        }

        /**
         * The delegate must exist before its listener is set, and the renderer is built after
         * both.
         */
        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            appDelegate = LAppDelegate()
            initAppDelegateCallbacks()
            setupRenderer()
        }

        /**
         * currentData is stored first because showBackground and onModelChanged compare against
         * it.
         */
        private fun showLive2DModel(data: StoryUiData?) {
            currentData = data
            backgroundImage = data?.chatUiData?.backgroundImage
            val live2dData = data?.chatUiData?.live2dData

            // Data without a model flag or name hides the view and shows only the background.
            if (live2dData?.containLive2d == true && live2dData.live2dModel.isNotEmpty()) {
                val model = Live2dModel.findByName(live2dData.live2dModel)
                // An unknown model name leaves the view's visibility unchanged and shows just the
                // background.
                if (model == null) {
                    showBackground(data)
                    return
                }
                // Switching to another model makes expressions wait for its onModelChanged;
                // reusing the same index keeps them ready.
                if (model.index != motionIndex) {
                    expressionReady = false
                }

                showLoadingOrBackground(data)

                this@Live2DPlayerComponent2.visibility = View.VISIBLE
                val cloth = ClothType.findByName(live2dData.clothName)
                val defaultPartMap = Live2dPartConfig.buildDefaultPartMap(model, cloth)

                // The model is applied with its default part opacities for the chosen cloth, and
                // no single part is specified.
                setScreen(
                    ChatMessageFilter(
                        model = model,
                        part = null,
                        partConfigWithOpacity = defaultPartMap
                    )
                )
                setBackgroundFromUrl(backgroundImage)
                setExpression(live2dData.emotionNum)

            } else {
                this@Live2DPlayerComponent2.visibility = View.GONE
                showBackground(data)
            }
        }

        /**
         * Only "show_live2d_model" returns true; other handled actions run their effect but still
         * return false, the same as unknown ones.
         */
        override fun onEvent(action: String, vararg args: Any?): Boolean {
            when (action) {
                "show_live2d_model" -> {
                    showLive2DModel((args.getOrNull(0)) as? StoryUiData)
                    return true
                }
                "play_exit", "play_resume", "play_PAUSE" -> Unit
                "PlayModelExpression" -> updateMotionExpression((args.getOrNull(0) as? Int))
                "ShowModelParts" -> setModelParts(args.getOrNull(0) as? Map<String, Float>)
                "ShowModel" -> setModel(args.getOrNull(0) as? Live2dModel)
                "ShowModelBackground" -> showModelBackground(args.getOrNull(0) as? BackgroundImage)
                "ChangeHumanVisible" -> setHumanVisible(args.getOrNull(0) as? Boolean)
                "on_npc_speak_start" -> {
                    // Lip sync starts before the player context is told, so the mouth value is
                    // available as soon as speech begins.
                    startLipSync()
                    playerContext.onNpcSpeakStart()
                }

                "on_npc_speak_end" -> {
                    stopLipSync()
                    playerContext.onNpcSpeakEnd()
                }

                else -> return false
            }
            return false
        }

        fun release() {
        }

        /**
         * The order value -100 is fixed; how it ranks against other components depends on how the
         * player sorts getOrder values.
         */
        override fun getOrder(): Int {
            return -100
        }

        /**
         * Touches are used only while the component is active and no motion is playing, and the
         * ignored case is logged.
         */
        override fun onTouchEvent(event: MotionEvent) {
            val x = event.x
            val y = event.y

            if (isActive.get()) {
                if (isInPlayingMotion) {
                    Log.e("ttt", "onTouchEvent isInPlayingMotion is true")
                    return
                }

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> appDelegate.onTouchesBegan(x, y)
                    MotionEvent.ACTION_UP -> {
                        // Only a release that hits an area starts a motion; the flag blocks
                        // further touches until onPlayComplete, and the hit area is posted with
                        // "tap_human".
                        val hitArea: LAppDefine.HitAreaName? = appDelegate.hitTest(x, y)
                        if (hitArea != null) {
                            isInPlayingMotion = true
                            postEvent("StartMotion")
                            postEvent("tap_human", hitArea)
                        }
                    }

                    MotionEvent.ACTION_MOVE -> appDelegate.onTouchesMoved(x, y)
                }
            }
        }
    }
}
