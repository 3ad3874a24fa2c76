/*
 * Shows a Live2d character on a home page by adding a GLSurfaceView to the given container and
 * driving four player components through one broadcaster and one play controller. initData waits
 * 500 ms, creates the surface, builds the shared player context and then starts loading user data.
 * That order matters because setLiv2DInfo and loadResources use playerContext, a lateinit field
 * that exists only after initPlayerContext. User info picks the NPC and its model map, applyModel
 * installs a message filter on the controller, and innerSetWearsInfo pushes worn parts as
 * parameters. Touches and card feedback go out through the broadcaster, and release stops the
 * controller and detaches the surface.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.player

import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import animation.ComponentBroadcaster
import app.cache.AssetCache
import scene.ChatMessageFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsanix.core.data.repository.UserInfoRepository
import com.valsanix.core.data.user.NPCWearsConfigCache
import com.valsanix.core.model.live2d.HomeHitAreaInfoModel
import com.valsanix.core.model.live2d.part.Live2dPartConfig
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.core.model.network.accompany.CardFeedback
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse
import com.valsanix.core.model.network.user.wears.WearSaveFailedInfo
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerImpl2
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.AudioPlayerComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.InteractionComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.Live2dPlayerComponentProvider
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.PlayerComponentListener
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.StagePlayerComponent
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_log.HiLog
import com.valsanix.player.model.Live2dModel
import com.valsanix.player.model.createChatBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.player.MainPagePlayerContext
import registry.ClothRegistry
import registry.Live2dModelRegistry

/**
 * The callback receives onPlayerReady after the Live2d component changes state and onCardFeedback
 * after a feedback has been played.
 */
class MainPageModelPlayer2(
    val activity: CommonActivity,
    val frameContainer: FrameLayout,
    val textView: AppCompatTextView,
    val callback: PlayerCallback
) {
    private val TAG = "MainPageModelPlayer2"
    /**
     * Both asset paths are read through AssetCache in loadResources and parsed as lists of
     * HomeHitAreaInfoModel.
     */
    private val hitAreaConfigPath = "home_hitarea/home_hitarea.json"
    private val sayHiConfigPath = "home_say_hi/home_sayhi.json"
    private val componentBroadcaster = ComponentBroadcaster()
    private val playController = PlayControllerImpl2()
    private val audioComponentProvider = AudioPlayerComponentProvider()
    private val interactionComponentProvider = InteractionComponentProvider()
    /**
     * Assigned only in initPlayerContext inside initData's delayed coroutine, so any use before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var playerContext: MainPagePlayerContext
    private val live2dProvider = Live2dPlayerComponentProvider()
    private val stageComponent = StagePlayerComponent()

    private lateinit var glSurfaceView: GLSurfaceView

    /**
     * Holds the npcId last applied by applyModel, not a cloth id, and is used to detect a switch
     * to another NPC.
     */
    private var currentClothId: String? = null
    var isAltModel = false
        private set
    /**
     * Compared by reference in playFeedBack so the same feedback object is not played twice.
     */
    var lastFeedback: CardFeedback? = null


    init {
        // The listener is set before the components are handed to the broadcaster.
        addComponentCallback(live2dProvider)
        componentBroadcaster.addComponents(
            listOf(
                live2dProvider.getComponent(),
                audioComponentProvider.getComponent(),
                stageComponent.getComponent(),
                interactionComponentProvider.getComponent()
            )
        )
    }

    private fun applyModel(npcId: String, useAltModel: Boolean) {
        val live2dModels = if (useAltModel) {
            Live2dModelRegistry.getNewModelMap()
        } else {
            Live2dModelRegistry.getModelMap()
        }

        // Set before the lookups, so it follows the requested flag even when applyModel then logs
        // a warning and changes nothing else.
        isAltModel = useAltModel
        val live2dModel = live2dModels[npcId]
        val cloth = ClothRegistry.getClothTypeMap()[npcId]

        if (live2dModel != null && cloth != null) {
            // Only a switch away from an earlier NPC notifies the components; the first applyModel
            // call does not.
            if (currentClothId != null && currentClothId != npcId) {
                componentBroadcaster.notifyNpcChanged()
            }
            currentClothId = npcId

            val partKey2Value = Live2dPartConfig.buildDefaultPartMap(live2dModel, cloth)
            val chatMessageFilter = ChatMessageFilter(
                live2dModel,
                createChatBackground(npcId),
                partKey2Value
            )
            playController.setEventListener(chatMessageFilter)
        } else {
            HiLog.logWarnNew(TAG, "some is null,model is ${live2dModel},clothId is ${cloth}")
        }
    }

    private fun addComponentCallback(live2dProvider: Live2dPlayerComponentProvider) {
        live2dProvider.setListener(object : PlayerComponentListener {
            override fun onStateChanged(state: Int) {
                // The state value is ignored, so every state change schedules its own
                // onPlayerReady call one second later on the main thread.
                activity.lifecycleScope.launch(Dispatchers.Main) {

                    delay(1000)

                    callback.onPlayerReady()
                }
            }

        })
    }

    private fun createGlSurfaceView() {
        glSurfaceView = GLSurfaceView(activity)
        glSurfaceView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        frameContainer.addView(glSurfaceView)
        glSurfaceView.visibility = View.VISIBLE
    }

    private fun initPlayerContext() {
        playerContext =
            MainPagePlayerContext(activity, componentBroadcaster, glSurfaceView, textView, playController)
        componentBroadcaster.attachContext(playerContext)
    }

    fun initData(languageType:String?) {
        activity.lifecycleScope.launch {
            // With the 500 ms delay, release called before this coroutine runs finds no surface to
            // remove.
            delay(500)
            createGlSurfaceView()
            initPlayerContext()
            // setLiv2DInfo launches its own IO coroutine, so startComponent runs without waiting
            // for the user info request.
            setLiv2DInfo(languageType)
            live2dProvider.startComponent()
        }
    }

    /**
     * Turns the saved wears for one NPC into controller parameters, giving each cloth id the value
     * 1.0f. For example, two cloth ids a and b give {a=1.0, b=1.0}. If no wears entry matches
     * npcUid or the NPC has no base name, the controller parameters stay as they were.
     */
    private suspend fun innerSetWearsInfo(npcUid: String) {
        val wearsInfo: UserNPCWearsResponse? =
            NPCWearsConfigCache.getUserWears(npcUid, true)
        val wearsInfoUser: WearSaveFailedInfo? = wearsInfo?.list?.firstOrNull { it.npcUid == npcUid }
        wearsInfoUser?.let { info ->
            Live2dModel.uidToBaseNameMap[npcUid]?.let { model ->
                val partKey2Value = HashMap<String, Float>()

                val wearIds =
                    Live2dPartManager2.getClothIdsForProducts(model, info.wearingProductList)
                wearIds.forEach { s ->
                    partKey2Value[s] = 1.0f
                }
                playController.setParams(partKey2Value)
            }
        }
    }

    fun dispatchTouchEvent(event: MotionEvent) {
        componentBroadcaster.dispatchTouchEvent(event)
    }

    fun playFeedBack(feedback: CardFeedback?) {
        // Skips null feedback and feedback whose user_card_pool_uid is an empty string; a null uid
        // still plays.
        if (feedback != null && (feedback.user_card_pool_uid == null || feedback.user_card_pool_uid?.length != 0)) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                delay(1500)
                // This check runs after the 1.5 s delay and uses ===, so a different object with
                // equal fields still plays.
                if (feedback === lastFeedback) {
                    return@launch
                }

                lastFeedback = feedback

                feedback.content?.let { feedbackMsg ->
                    componentBroadcaster.showFeedbackText(feedbackMsg)
                }

                feedback.emotion_num?.let { emotionNum ->
                    val tapId = emotionNum.toInt()
                    componentBroadcaster.playModelTapAction(tapId)
                }

                feedback.tts_url?.let { ttsUrl ->
                    componentBroadcaster.playAudio(ttsUrl, false)
                }
                // Runs on the IO dispatcher, so the callback is not on the main thread.
                callback.onCardFeedback(feedback)
            }
        }

    }


    /**
     * A missing asset is skipped silently. A JSON null becomes an empty list, and a parse error is
     * logged without stopping the second file from loading.
     */
    private fun loadResources() {
        AssetCache.shared.loadBytes(hitAreaConfigPath)?.let {
            try {
                val json = String(it)
                val listType =
                    object : TypeToken<List<HomeHitAreaInfoModel>>() {}.type
                val models = Gson().fromJson<List<HomeHitAreaInfoModel>>(json, listType) ?: mutableListOf()
                playerContext.updateHitAreas(models)
            } catch (e: Throwable) {
                HiLog.logWarnNew("hit area loadResource error:${e.message}")
            }
        }
        AssetCache.shared.loadBytes(sayHiConfigPath)?.let {
            try {
                val json = String(it)
                val listType =
                    object : TypeToken<List<HomeHitAreaInfoModel>>() {}.type
                val models = Gson().fromJson<List<HomeHitAreaInfoModel>>(json, listType) ?: mutableListOf()
                playerContext.updateFallbackHitAreas(models)
            } catch (e: Throwable) {
                HiLog.logWarnNew("say hi loadResource error:${e.message}")
            }
        }
    }

    fun release() {
        playController.release()
        // Guards against release being called before createGlSurfaceView has run.
        if (::glSurfaceView.isInitialized) {
            frameContainer.removeView(glSurfaceView)
        }
    }

    fun setLiv2DInfo(languageType: String?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The stage is marked ready before the user info request returns.
            stageComponent.setReadyState(true)

            val request = async {
                UserInfoRepository.getUserDetailInfo()
            }
            val userInfo = request.await()
            val userDetail = userInfo?.data
            val npcId = userDetail?.link_npc_id
            // Without user detail or a linked NPC id, a toast is shown and no model, wears or
            // language is applied.
            if (userDetail == null || npcId == null) {
                ToastUtilsExt.toastInMainThread(activity, "获取用户信息失败")
                return@launch
            }
            // link_npc_model_new chooses between the alternate and default model maps in
            // applyModel.
            applyModel(npcId, userDetail.link_npc_model_new)
            innerSetWearsInfo(npcId)

            // Runs as a child coroutine, so loading hit areas and pausing the context happen
            // alongside the language setup below.
            launch(Dispatchers.IO) {
                loadResources()
                playerContext.onPause()
            }
            // Only the string "2" selects language 2; null or any other value gives 1.
            var language = 1
            if ("2" == languageType) language = 2
            playerContext.setNpcLanguage(npcId, language)
        }
    }
}
