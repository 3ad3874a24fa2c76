/*
 * Drives a Live2D dress-up page: it builds a GL surface inside the given container, loads an NPC
 * model with its default clothing, applies the user's saved wears, and plays voice text, audio and
 * motions as feedback. The four component providers are registered with the ComponentBroadcaster
 * at construction, and the broadcaster gets its player context only once setPlayerData's delayed
 * coroutine has added the surface. Model, clothing and part-visibility changes all go through the
 * single PlayControllerImpl2 instance. Many calls launch on the activity's lifecycleScope, so they
 * stop when the activity is destroyed.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.player

import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import animation.ComponentBroadcaster
import app.player.MainPagePlayerContext
import com.valsanix.core.data.user.NPCWearsConfigCache
import com.valsanix.core.model.live2d.configSelect.WearSuitConfig
import com.valsanix.core.model.live2d.part.DressUpConfigModel
import com.valsanix.core.model.live2d.part.Live2dPartConfig
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.core.model.network.user.wears.WearSaveFailedInfo
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerImpl2
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.AudioPlayerComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.InteractionComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.Live2dPlayerComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.PlayerComponentListener
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.StagePlayerComponent
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_log.HiLog
import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel
import com.valsanix.player.model.createChatBackground
import com.valsanix.player.model.getBaseName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import registry.ClothRegistry
import registry.Live2dModelRegistry
import scene.ChatMessageFilter

class DecorationPagePlayer (
    val activity: CommonActivity,
    val frameContainer: FrameLayout,
    val textView: AppCompatTextView,
    val callback: PlayerCallback,
) {

    /**
     * Log tag passed to HiLog for this player's warnings.
     */
    private val tag = "DecorationPageModelPlayer2"

    //componentManager
    private val voicePlayer = ComponentBroadcaster()
    /**
     * Only this provider gets a listener, so only its state changes reach callback.onPlayerReady.
     */
    private val modeComponent = Live2dPlayerComponentProvider()
    private val modelComponent = AudioPlayerComponentProvider()
    private val viewComponent = StagePlayerComponent()
    private val subtitleComponent = InteractionComponentProvider()
    private var pageController: PlayControllerImpl2

    /**
     * Set only by setModelAndCloth after both model and cloth resolve; updateWears reads its base
     * name to map part keys to cloth ids.
     */
    private var currentModel: Live2dModel? = null
    /**
     * Written by setPlayerData from its isUrMode argument and read by setModelAndCloth to pick the
     * chat background.
     */
    private var useUrMode = false

    //可变
    private lateinit var glSurfaceView: GLSurfaceView

    /**
     * The controller must exist before the context is built in setPlayerData, and the components
     * must be registered before attachContext is called there.
     */
    init {
        pageController = PlayControllerImpl2()

        viewComponent.setReadyState(true)

        addComponentCallback(modeComponent)
        //addComponents
        voicePlayer.addComponents(
            listOf(
                modeComponent.component, modelComponent.component,
                viewComponent.component, subtitleComponent.component
            )
        )
    }


    private fun addComponentCallback(componentProvider: Live2dPlayerComponentProvider) {
        componentProvider.setListener(object : PlayerComponentListener {
            override fun onStateChanged(mode: Int) {
                // Every state change, whatever its mode value, reports readiness 500 ms later on
                // the main thread.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    //延迟后通知回调
                    delay(500)
                    callback.onPlayerReady()
                }
            }
        })
    }

    /**
     * Each call makes a new full-size GLSurfaceView and replaces the stored reference;
     * removeGlSurfaceView removes only the view stored last.
     */
    private fun addGlSurfaceView() {
        val glSurfaceView = GLSurfaceView(activity)
        glSurfaceView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.glSurfaceView = glSurfaceView
        frameContainer.addView(glSurfaceView)
        this.glSurfaceView.visibility = View.VISIBLE
    }

    fun removeGlSurfaceView() {
        // The guard avoids UninitializedPropertyAccessException when setPlayerData returned early
        // or its coroutine never reached addGlSurfaceView.
        if (this::glSurfaceView.isInitialized) {
            frameContainer.removeView(glSurfaceView)
        }
    }

    /**
     * isRight chooses between feed_back and feed_back_ja for the text; the tts id and the motion
     * are played either way, and a null motion is sent as index -1.
     */
    fun playFeedback(feedbackModel: DressUpConfigModel, isRight: Boolean) {
        if (isRight) {
            playVoice(feedbackModel.feed_back)
        } else {
            playVoice(feedbackModel.feed_back_ja)
        }
        playFeedbackSound(feedbackModel.tts)
        playMotion(feedbackModel.motion ?: -1)
    }

    private fun playVoice(feedBack: String?) {
        voicePlayer.showTtsText(feedBack)
    }

    fun playMotion(motionIndex: Int) {
        // The seek runs on the IO dispatcher and is not ordered with other launched controller
        // calls.
        this.activity.lifecycleScope.launch(Dispatchers.IO) {
            pageController?.seekTo(motionIndex)
        }
    }

    private fun playFeedbackSound(audioId: String?) {
        voicePlayer.playAudio("decoration/feed_back/$audioId", true)
    }

    fun setPaused(paused: Boolean) {
        pageController?.setMuted(paused)
    }

    fun loadNpcOrToast(npcId: String?, isUrMode: Boolean) {
        if (npcId == null) {
            ChatToast.show(activity, "npcId is null")
            return
        }
        getSetModelInfo(npcId, isUrMode)
    }

    /**
     * The default model and clothing are set synchronously first; then, on IO, the user's saved
     * products for this npcId replace the defaults. For example, products mapping to cloth ids a
     * and b give {a=1f, b=1f}. If there is no matching entry or no base name, the defaults stay.
     */
    private fun getSetModelInfo(npcId: String, isUrMode: Boolean) {
        loadModelByNpc(npcId, isUrMode)
        this.activity.lifecycleScope.launch(Dispatchers.IO) {
            val wearsModel = NPCWearsConfigCache.getUserWears(npcId, true)
            val list = wearsModel?.list
            val wearSaveFailedInfo: WearSaveFailedInfo? = list?.firstOrNull { it.npcUid == npcId }
            wearSaveFailedInfo?.let { wearSuit ->
                val baseName = Live2dModel.uidToBaseNameMap[npcId]
                if (baseName != null) {
                    val clothIds = Live2dPartManager2.getClothIdsForProducts(
                        baseName,
                        wearSuit.wearingProductList
                    )
                    val partMap = HashMap<String, Float>()
                    for (clothId in clothIds) {
                        partMap[clothId] = 1f
                    }
                    pageController?.setParams(partMap)
                }
            }
        }
    }

    /**
     * isUrMode selects which registry map is searched; a missing entry in either map makes
     * setModelAndCloth log and return.
     */
    private fun loadModelByNpc(npcId: String?, isUrMode: Boolean) {
        val live2dModel = (if (isUrMode) Live2dModelRegistry.getUrModelMap()
        else Live2dModelRegistry.getModelMap())[npcId]
        val clothId = ClothRegistry.getClothMap()[npcId]
        setModelAndCloth(live2dModel, clothId)
    }

    /**
     * The background uses the useUrMode field, not the flag that chose the model map, so both
     * flags from setPlayerData matter.
     */
    private fun setModelAndCloth(model: Live2dModel?, clothId: ClothType?) {
        if (model == null || clothId == null) {
            HiLog.logWarnNew(tag, "some is null,model is $model,clothId is $clothId")
            return
        }
        this.currentModel = model
        val partMap = Live2dPartConfig.buildDefaultPartMap(model, clothId)
        val modelData = ChatMessageFilter(model, createChatBackground(model.id, useUrMode), partMap)
        pageController?.setEventListener(modelData)
    }

    /**
     * useUrMode is stored before the null check. After the null check, the 200 ms delay runs on
     * lifecycleScope's main dispatcher. The surface must be added before the context is built,
     * because the context reads glSurfaceView. The model is loaded before modeComponent starts.
     */
    fun setPlayerData(npcId: String?, useURMode: Boolean, isUrMode: Boolean) {
        useUrMode = isUrMode
        if (npcId == null) {
            val errMsg = "npcId is null"
            HiLog.logWarnNew(tag, errMsg)
            ToastUtilsExt.toastInMainThread(activity, errMsg)
            return
        }
        activity.lifecycleScope.launch {
            delay(200)
            addGlSurfaceView()

            val playerContext = MainPagePlayerContext(
                activity, voicePlayer, glSurfaceView, textView, pageController
            )
            voicePlayer.attachContext(playerContext)

            loadNpcOrToast(npcId, useURMode)
            modeComponent.startComponent()
        }
    }

    fun setWearSuit(wear: String?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Both the model and the cloth come from the same wear string, and both must be
            // non-null for the switch to happen.
            val newModel = WearSuitConfig.toLive2dModel(wear)
            val newCloth = WearSuitConfig.toClothType(wear)
            setModelAndCloth(newModel, newCloth)
        }
    }

    /**
     * A part marked true becomes 1f and a part marked false becomes 0f; for example {hat=true,
     * coat=false} shows the hat's cloth ids and hides the coat's. If two keys share a cloth id,
     * the value depends on HashMap iteration order.
     */
    fun updateWears(dressIdMap: HashMap<String, Boolean>) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = HashMap<String, Float>()
            // This is null until a model has been set, and it is passed on as null to getClothIds.
            val baseName = currentModel?.getBaseName()
            for (partKey in dressIdMap.keys) {
                val clothIds = Live2dPartManager2.getClothIds(baseName, partKey)
                clothIds?.forEach { clothId ->
                    result[clothId] = if (dressIdMap[partKey] == true) 1f else 0f
                }
            }
            pageController?.setParams(result)
        }
    }

}
