/*
 * Drives the Live2d character view on a GLSurfaceView. It sets up an OpenGL ES 2 renderer, feeds
 * touches to LAppDelegate, and turns player events into model, expression, part, viewport and
 * state changes on that delegate. Rendering starts only when the provider's startComponent calls
 * resumeRendering; onPostResume tears it down, and a later onStart restores it once started is
 * set. Speak start and end events switch lip sync, which also blocks touches while it runs. A tap
 * that hits the model marks a motion in progress and posts "tap_human"; the delegate's
 * play-complete callback clears that mark.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent

import android.opengl.GLSurfaceView
import android.util.Log
import android.view.MotionEvent
import animation.PulseTimer
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.util.ThrowableUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.player.model.Live2dModel
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.live2d.LAppDelegate
import app.live2d.LAppDelegateListener
import app.player.PlayerContext
import renderer.Live2dRenderer
import scene.BackgroundImage
import scene.ChatMessageFilter

class Live2dPlayerComponentProvider : ComponentHolder {
    override fun getComponent(): PlayerComponent = playerComponent

    /**
     * The component is an inner class so that it can read the provider's started flag and current
     * listener.
     */
    private val playerComponent = Live2dPlayerComponent()

    /**
     * Receives model index changes from the delegate; while it is null, those changes are dropped.
     */
    private var currentListener: PlayerComponentListener? = null
    fun getListener(): PlayerComponentListener? {
        return currentListener
    }

    fun setListener(listener: PlayerComponentListener?) {
        currentListener = listener
    }

    fun updateListener(listener: PlayerComponentListener?) {
        currentListener = listener
    }

    /**
     * Set by startComponent and never cleared; onStart uses it to tell a component that has never
     * been started from one that was torn down.
     */
    var started = AtomicBoolean(false)
    fun startComponent() {
        playerComponent.resumeRendering()
        started.set(true)
    }

    inner class Live2dPlayerComponent :
        BaseComponent() {
        private val logTag = "Live2DPlayerComponent"
        private lateinit var glSurfaceView: GLSurfaceView
        private var renderer: Live2dRenderer? = null
        private lateinit var appDelegate: LAppDelegate
        /**
         * Non-null only between startLipSync and stopLipSync; getParameters substitutes 0.0 for
         * the mouth value when it is null.
         */
        private var lipSyncController: PulseTimer? = null
        /**
         * True from resumeRendering until the next onPostResume; while it is false, touches,
         * expressions and tap motions are ignored.
         */
        var isActive = AtomicBoolean(false)

        /**
         * 是否人物动作中
         */
        var isInPlayingMotion: Boolean = false

        /**
         * 是否禁用点击
         */
        var clickDisabled = AtomicBoolean(false)

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            // The delegate must exist before bindAppCallbacks and initGlSurface run, because later
            // rendering and callbacks go through it.
            appDelegate = LAppDelegate()
            val view = playerContext.glSurfaceView
            if (view == null) {
                ThrowableUtil.logThrowable(RuntimeException(), "glSurfaceView is null")
            }
            glSurfaceView = view!!
            bindAppCallbacks()
            initGlSurface()
        }

        override fun onStart() {
            // Resumes only if startComponent has run and rendering is currently off, so the first
            // onStart waits for startComponent and a repeated onStart does not initialize the
            // delegate twice.
            if (started.get() && !isActive.get()) {
                resumeRendering()
            }
        }

        override fun onResume2() {

        }

        override fun getOrder(): Int = -100

        override fun onEvent(action: String, vararg args: Any?): Boolean {
            when (action) {
                "PlayModelTapAction" -> {
                    val tabIndex = args.getOrNull(0) as? Int
                    playTapAction(tabIndex)
                }

                "PlayModelExpression" -> {
                    val expressInde = args.getOrNull(0) as? Int
                    playExpression(expressInde)
                }

                "on_npc_speak_start" -> {
                    // Lip sync starts before playerContext is notified; the end event undoes both
                    // in the same order.
                    startLipSync()
                    playerContext.onSpeakStart()
                }

                "on_npc_speak_end" -> {
                    stopLipSync()
                    playerContext.onSpeakEnd()
                }

                "ChangeHumanVisible" -> {
                    val autoblink = args.getOrNull(0) as? Boolean
                    setHumanVisible(autoblink)
                }

                "ShowModelBackground" -> {
                    val bgImg = args.getOrNull(0) as? BackgroundImage
                    setBackgroundImage(bgImg)
                }

                "ShowModel" -> {
                    val model = args.getOrNull(0) as? Live2dModel
                    showModel(model)
                }

                "ShowModelParts" -> {
                    val parts = args.getOrNull(0) as? Map<String, Float>
                    setModelParts(parts)
                }

                "ShowScreen" -> {
                    val screen = args.getOrNull(0) as? ChatMessageFilter
                    showScreen(screen)
                }
            }

            return false
        }

        override fun onPostResume() {
            // The teardown runs once per active period; a second call returns here.
            if (!isActive.get()) {
                return
            }
            // Cleared first, so touches and motion or expression requests that arrive during
            // teardown are ignored.
            isActive.set(false)
            renderer?.setDelegate(null)
            glSurfaceView?.onPause()
            stopLipSync()
            appDelegate?.updateModelIndex()
            appDelegate?.release()
        }

        override fun onTouchEvent(event: MotionEvent) {
            val x = event.getX()
            val y = event.getY()

            // Touches are dropped in three cases: rendering is off, a motion is in progress, or
            // lip sync is running (clickDisabled).
            if (!isActive.get()) return

            if (isInPlayingMotion) {
                Log.e("ttt", "onTouchEvent isInPlayingMotion is true")
                return
            }

            if (clickDisabled.get()) {
                Log.e("ttt", "onTouchEvent click mode is disable")
                return
            }

            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    appDelegate?.onTouchesBegan(x, y)
                }

                MotionEvent.ACTION_MOVE -> {
                    appDelegate?.onTouchesMoved(x, y)
                }

                MotionEvent.ACTION_UP -> {
                    // hitTest gives null when the release point misses the model, and only a hit
                    // starts a motion.
                    val tapArea = appDelegate?.hitTest(x, y)
                    if (tapArea != null) {
                        // Blocks further touches until onPlayComplete or resumeRendering clears
                        // the flag.
                        isInPlayingMotion = true
                        postEvent("StartMotion")
                        postEvent("tap_human", tapArea)
                    }
                }
            }
        }

        private fun bindAppCallbacks() {
            appDelegate.setListener(object : LAppDelegateListener {
                override fun onModelChanged(index: Int) {
                    // Looks up the provider's listener at call time, so setListener and
                    // updateListener take effect without rebinding the delegate.
                    getListener()?.onStateChanged(index)
                }

                override fun onPlayComplete() {
                    isInPlayingMotion = false
                    postEvent("StopMotion")
                }

                override fun getParameters(): Map<String, Float>? {
                    // Returns an empty map while no lip sync runs; during lip sync,
                    // ParamMouthOpenY follows the timer's alpha, or 0.0 if the timer is missing.
                    val map: MutableMap<String, Float> = HashMap()
                    //对口型
                    if (clickDisabled.get()) {
                        val param = lipSyncController?.computeAlpha() ?: 0.0f
                        map.put("ParamMouthOpenY", param)
                    }

                    return map
                }
            })
        }

        private fun initGlSurface() {
            // The ES 2 context version must be set before setRenderer, which GLSurfaceView
            // requires, so this order cannot be swapped.
            glSurfaceView.setEGLContextClientVersion(2)
            renderer = Live2dRenderer()
            glSurfaceView.setRenderer(renderer)
            // Continuous mode redraws every frame, so mouth and motion updates from the delegate
            // appear without explicit render requests.
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        }

        fun resumeRendering() {
            // initialize runs on every resume, pairing with the release call in onPostResume.
            appDelegate.initialize()
            isActive.set(true)
            // Clears a motion left marked before teardown, so touches work again after resuming.
            isInPlayingMotion = false
            renderer?.setDelegate(appDelegate)
            glSurfaceView?.onResume()
        }

        fun startLipSync() {
            // Each speak start replaces the timer; setting clickDisabled both blocks touches and
            // makes getParameters emit the mouth value.
            lipSyncController = PulseTimer()
            lipSyncController?.restart()
            clickDisabled.set(true)
        }

        fun stopLipSync() {
            // Also runs from onPostResume and "on_npc_speak_end" when no lip sync is active; in
            // that case it just resets both fields again.
            clickDisabled.set(false)
            lipSyncController = null
        }

        fun playExpression(expressInde: Int?) {
            if (expressInde == null) {
                HiLog.logWarn(logTag, "expressInde is null")
                return
            }
            // -1 is skipped, as is any request while rendering is off; for example,
            // playExpression(3) while active marks a motion only if startExpression(3) returns
            // true.
            if (!isActive.get() || expressInde == -1) {
                return
            }
            if (appDelegate.startExpression(expressInde)) {
                isInPlayingMotion = true
            }
        }

        fun playTapAction(tapIndex: Int?) {
            if (tapIndex == null) {
                HiLog.logWarn(logTag, "tapIndex is null")
                return
            }
            // Same rule as playExpression: -1 or inactive rendering does nothing, and only a
            // successful startMotion marks the motion in progress.
            if (!isActive.get() || tapIndex == -1) {
                return
            }
            if (appDelegate.startMotion(tapIndex)) {
                isInPlayingMotion = true
            }
        }

        fun setHumanVisible(autoblink: Boolean?) {
            // A missing or non-Boolean argument arrives as null and is treated as false.
            appDelegate.setUpdateEnabled(autoblink == true)
        }

        fun setModelParts(parts: Map<String, Float>?) {
            appDelegate.setPartOpacities(parts)
        }

        fun setBackgroundImage(bgImg: BackgroundImage?) {
            // A null argument, including a wrong-typed one that onEvent cast to null, leaves the
            // delegate unchanged; showModel and showScreen follow the same rule.
            bgImg?.let {
                appDelegate.setViewport(bgImg)
            }
        }

        fun showModel(model: Live2dModel?) {
            model?.let {
                appDelegate.setModelIndex(model.index)
            }
        }

        fun showScreen(screen: ChatMessageFilter?) {
            screen?.let {
                appDelegate.applyState(screen)
            }
        }
    }


}
