/*
 * Hosts an animated NPC model in a frame container and reports readiness through a PlayerCallback.
 * Setup is split in two: init registers three components with a shared ComponentBroadcaster and
 * listens for state changes, then initData builds the GL view and PlayerViewHost, applies the
 * model and wears, and starts the Live2D component. Model data reaches the shared
 * PlayControllerImpl2 through setEventListener, and cloth ids reach it through setParams.
 * startPlayer and stopPlayer forward play and pause to that controller.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.player

import android.opengl.GLSurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import animation.ComponentBroadcaster
import app.player.PlayerViewHost
import com.valsanix.core.data.user.NPCWearsConfigCache
import com.valsanix.core.model.live2d.part.Live2dPartConfig
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerImpl2
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.InteractionComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.Live2dPlayerComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.PlayerComponentListener
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.StagePlayerComponent
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_log.HiLog
import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel
import com.valsanix.player.model.createChatBackground
import registry.ClothRegistry
import registry.Live2dModelRegistry
import scene.ChatMessageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccompanyPageModelPlayer2(
    val activity: CommonActivity,
    val frameContainer: FrameLayout,
    val callback: PlayerCallback
) {
    private val tag = "AccompanyPageModelPlayer2"
    /**
     * Only addGlSurfaceView assigns this, so code that may run before initData's delayed coroutine
     * must check isInitialized.
     */
    private lateinit var glSurfaceView: GLSurfaceView
    private val playerHost = ComponentBroadcaster()
    /**
     * The same controller instance is handed to PlayerViewHost, so model and wear updates made
     * here reach the renderer.
     */
    private var controller: PlayControllerImpl2 = PlayControllerImpl2()
    private val componentManager = Live2dPlayerComponentProvider()
    private var renderer: PlayerViewHost? = null

    /**
     * Used only to pick the chat background, separately from the flag that chooses the model
     * registry.
     */
    private var useUrMode = false

    init {
        val stageComponentProvider = StagePlayerComponent()
        val interactionComponentProvider = InteractionComponentProvider()
        // The listener is set before the components are registered and started, so the first state
        // change is not missed.
        addComponentCallback(componentManager)

        playerHost.addComponents(
            listOf(
                componentManager.getComponent(),
                stageComponentProvider.getComponent(),
                interactionComponentProvider.getComponent()
            )
        )
    }

    private fun addComponentCallback(componentProvider: Live2dPlayerComponentProvider) {
        componentProvider.setListener(object : PlayerComponentListener {
            // The mode is ignored, so every state change schedules another onPlayerReady call one
            // second later.
            override fun onStateChanged(mode: Int) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    callback.onPlayerReady()
                }
            }
        })
    }

    private fun addGlSurfaceView() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        glSurfaceView = GLSurfaceView(activity)
        glSurfaceView.layoutParams = params
        frameContainer.addView(glSurfaceView)
        glSurfaceView.visibility = View.VISIBLE
    }

    private fun initModel() {
        renderer = PlayerViewHost(activity, playerHost, glSurfaceView, controller)
        // The non-null assertion holds because renderer is assigned on the line above.
        playerHost.attachContext(renderer!!)
    }

    /**
     * isUseURMode chooses which model registry is read, while useUrMode is stored for the chat
     * background.
     */
    fun initData(npcId: String?, isUseURMode: Boolean, useUrMode: Boolean) {
        this.useUrMode = useUrMode
        activity.lifecycleScope.launch {
            // The view work is deferred by 200 ms on the lifecycle scope, so it is skipped if the
            // activity is destroyed first.
            delay(200)
            addGlSurfaceView()
            initModel()
            setLive2DInfo(npcId, isUseURMode)
            // This runs as soon as setLive2DInfo launches its IO coroutine, without waiting for
            // the model or wears to be applied.
            componentManager.startComponent()
        }
    }

    private suspend fun innerSetWearsInfo(npcId: String) {
        val userWears = NPCWearsConfigCache.getUserWears(npcId = npcId, true)

        val specificNpcWears = userWears?.list?.find {
            it.npcUid == npcId // 找到目标npcUid的对象
        }


        if (specificNpcWears != null) {
            // If the npc has no base-name mapping, no cloth parameters are sent and the model
            // keeps its default parts.
            val tt = Live2dModel.uidToBaseNameMap[npcId]
            if (tt != null) {
                val clothIds =
                    Live2dPartManager2.getClothIdsForProducts(tt, specificNpcWears.wearingProductList)
                val clothIdList = HashMap<String, Float>()
                // Each cloth id is given a weight of 1f, so ids a and b become the map {a=1f,
                // b=1f}.
                clothIds.forEach { clothIdList[it] = 1f }
                controller.setParams(clothIdList)
            }
        }
    }

    fun playMotion(motionIndex: Int) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            playerHost.playModelExpression(motionIndex)
        }
    }

    fun removeGlSurfaceView() {
        // This guard makes removal a no-op when it is called before the GL view was ever created.
        if (::glSurfaceView.isInitialized) {
            frameContainer.removeView(glSurfaceView)
        }
    }


    /**
     * Applies the model of the given npc and then its saved wears.
     */
    fun setLive2DInfo(npcId: String?, useURModel: Boolean) {
        if (npcId == null) {
            ToastUtilsExt.toastInMainThread(activity, "npcId is null")
            HiLog.logWarnNew(
                tag,
                "npcId is null"
            )
            return
        }
        // The model is applied before the wears, and the wears are still loaded even if
        // applyLive2DInfo returns early.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            applyLive2DInfo(npcId, useURModel)
            innerSetWearsInfo(npcId)
        }
    }


    private fun applyLive2DInfo(npcId: String, isUseURMode: Boolean) {
        val model = if (isUseURMode) {
            Live2dModelRegistry.getUrModels().get(npcId)
        } else {
            Live2dModelRegistry.getModels().get(npcId)
        }
        val clothType: ClothType? = ClothRegistry.getClothTypes().get(npcId)


        // The model and the cloth type are both required, because the default part map is built
        // from the two together.
        if (model == null || clothType == null) {
            HiLog.logWarnNew(
                tag,
                "some is null,model is $model,clothId is $clothType"
            )
            return
        }

        val defaultPartMap = Live2dPartConfig.buildDefaultPartMap(model, clothType)
        // The background is built from the stored useUrMode field rather than from the isUseURMode
        // parameter.
        val modelInfo = ChatMessageFilter(model, createChatBackground(npcId, useUrMode), defaultPartMap)
        controller.setEventListener(modelInfo)
    }


    fun startPlayer() {
        controller.play()
    }

    fun stopPlayer() {
        controller.pause()
    }
}
