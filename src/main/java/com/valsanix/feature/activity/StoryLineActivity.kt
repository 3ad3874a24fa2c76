/*
 * Runs a story-chat screen: it reads launch parameters from the intent, builds a story player
 * controller that drives the shared component renderer, and ties the chat view, the view model and
 * the player together. User actions in the chat view arrive through an EventSink and become
 * view-model requests. The LiveData results come back through observeViewModel, which updates the
 * chat view, starts TTS playback or plays a model expression. The route, language, subscription
 * and novice fields read in initEvents are shared by all of these paths, and pendingText carries
 * the player's last error message into later requests. showLoading and hideLoading need
 * loadingHelper, which is only assigned in initPresenters.
 */
package com.valsanix.feature.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.valsanix.core.model.network.accompany.ActionResponse
import com.valsanix.core.model.network.accompany.MemoryMessageResponse
import com.valsanix.core.model.network.accompany.StoryLineRecordsResponse
import com.valsanix.core.model.network.accompany.TTSResponse
import com.valsanix.core.model.network.accompany.ToChatResponse
import com.valsanix.core.model.network.accompany.UpdateReplyResponse
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PagePlayerController
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerImpl
import com.valsanix.core.storyPlayer.storyPlayComponent.AudioPlayComponent
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityStoryLineBinding
import com.valsanix.feature.fragment.ChatHistoryFragment
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.ChatInStoryViewModel
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.SPUtil

import animation.ComponentManager
import app.dialog2.TipsOneBtnDialog
import app.events.EventBus
import app.player.PlayerContext
import view.keyboard.EventSink
import player.StoryPlayer
import player.StoryPlayerListener
import app.prefs.AppConfig

class StoryLineActivity : CommonActivity() {
    lateinit var mainBinding: ActivityStoryLineBinding
    private lateinit var loadingHelper: PageLoadingHelper

    /**
     * Assigned in initPlayer. Later calls such as onBackPressed need initPlayer to have run first.
     */
    lateinit var playController: PlayControllerImpl

    /**
     * A single renderer collects the view components and is also handed to the player as its event
     * bus through PlayerViewAdapter.
     */
    private val renderer: ComponentManager = ComponentManager()

    /**
     * Selects behaviour throughout: 0 and 1 share the TTS rules in triggerChatAction, 1 also loads
     * story records and user link detail, and 2 enables the novice keyword flow.
     */
    var route = 0
    var chapterId = 0
    var sectionId = 0

    var languageType2 = ""
    var cardUid = ""
    var cardPoolUid = ""

    /**
     * Defaults to 1 and is replaced by setLevel with the reply index before the story line is
     * requested again.
     */
    var cardStoryId = 1

    var cardStatus = 1
    var cardType: String? = null

    var npcUid: String = ""

    val viewModel: ChatInStoryViewModel = ChatInStoryViewModel()

    /**
     * Holds the player's last error message, or "" when that message was null. It is passed as the
     * final argument to memory, record and chat-line requests and to the chat history fragment.
     */
    var pendingText: String = ""

    // NPC头像
    var avatarImageUrl: String = ""

    /**
     * Filled from the isSubscribe preference. Together with languageType2 equal to "1", it gates
     * the optional TTS playback.
     */
    var voiceEnabled = false

    // 是否显示出 新手进度
    var noviceProgress: Boolean = false

    private var continueDialog: TipsOneBtnDialog? = null

    private var chatHistoryFragment: ChatHistoryFragment? = null


    /**
     * 重置
     */

    private fun resetView() {
        mainBinding.chatInStory.resetVoiceInput()
    }

    fun initPlayer() {
        playController = PlayControllerImpl(this, renderer)
        playController.settingIntent = Intent(this, GenerateImageActivity::class.java)

        // The player's callbacks tie its lifecycle to the loading overlay. Errors are only stored
        // and never shown here.
        playController.callback = (object : StoryPlayerListener {
            override fun onPlay() {
                showLoading()
            }

            override fun onComplete() {
                hideLoading()
            }

            override fun onError(errorMsg: String?) {
                pendingText = errorMsg ?: ""
            }
        })
        // Uses the fields read from the intent, so initEvents must have filled them before this
        // call.
        playController.initStory(
            route, chapterId, sectionId, cardUid, cardPoolUid, cardStoryId, languageType2, npcUid,
            cardType, cardStatus, noviceProgress
        )

        // The adapter gives the renderer access to this controller, the event bus and the
        // top-layer view before playback starts.
        val playerViewAdapter = PlayerViewAdapter(playController)
        renderer.attachContext(playerViewAdapter)
        playController.start()
    }

    override fun getBindingView(): View {
        mainBinding = ActivityStoryLineBinding.inflate(layoutInflater)
        return mainBinding.root
    }

    override fun initViews() {}

    override fun initEvents() {
        showPermissionHint()
        // The language defaults to "1", which is the only value that allows the gated TTS cases.
        languageType2 = SPUtil.get(AppConfig.languageType, "1").toString()

        chapterId = intent.getIntExtra("chapter_id", 1)
        sectionId = intent.getIntExtra("section_id", 1)
        route = intent.getIntExtra("route", 0)

        // A missing extra becomes an empty string here. The same applies to cardUid and
        // cardPoolUid.
        npcUid = intent.getStringExtra("npcUid") ?: ""

        cardUid = intent.getStringExtra("cardUid") ?: ""

        noviceProgress = intent.getBooleanExtra("isNoviceProgress", false)
        Log.e("=dev=", noviceProgress.toString())

        cardPoolUid = intent.getStringExtra("cardPoolUid") ?: ""
        // The extra key is spelled as it stands and must match the sender's key exactly, or the
        // default 1 is used.
        cardStoryId = intent.getIntExtra("cur_card_story_di", 1)
        cardType = intent.getStringExtra("cardType")
        cardStatus = intent.getIntExtra("cardStatus", 1)
        voiceEnabled = SPUtil.get(AppConfig.isSubscribe, false) as Boolean

        HiLog.logWarn(
            "StoryLineActivity",
            "input params languageType：$languageType2, chapterId:" + chapterId + ",sectionId:" + sectionId
                    + ",route:" + route + ",npcUid:" + npcUid + ",cardUid:" + cardUid + ",cardPoolUid:" + cardPoolUid
                    + ",cardStoryId:" + cardStoryId + ",cardStoryType:" + cardType
        )

        initPlayer()

        mainBinding.chatInStory.setupChatMode(
            route,
            languageType2,
            voiceEnabled,
            noviceProgress
        )

        observeViewModel()
    }

    override fun initPresenters() {
        isReady = true
        // Components are collected from the whole decor view first, and the audio component is
        // added after them.
        renderer.collectComponents(this.window.decorView)
        renderer.addComponent(AudioPlayComponent().component)
        loadingHelper = PageLoadingHelper(this)
        // 绑定键盘输入之后的监听
        bindChatListener()

        showLoading()
    }

    fun showChatHistory() {
        // The fragment is built only once, so npcUid, pendingText and avatarImageUrl are captured
        // at the first call, and later values are not passed to it.
        if (chatHistoryFragment == null) {
            chatHistoryFragment = ChatHistoryFragment.newInstance(npcUid, pendingText, avatarImageUrl)
        }
        chatHistoryFragment?.show(supportFragmentManager, "MyAlertDialogFragment")
        chatHistoryFragment?.setDismissListener { }
    }


    fun showLoading() {
        loadingHelper.showLoading("正在加载中.....")
    }

    /**
     * Decides whether to play TTS for a message. For routes 0 and 1, types 2 and 4 play only when
     * subscribed with language "1", type 3 always plays, and other types do nothing. For other
     * routes the gated type is 1 instead. For example, route 2 with type 4 does nothing.
     */
    fun triggerChatAction(msgUid: String, type: Int) {
        if (route == 1 || route == 0) {
            if (2 == type || 4 == type) {
                if (voiceEnabled && "1".equals(languageType2)) {
                    mainBinding.chatInStory.startRotateAnimation()
                    viewModel.playTts(this, msgUid)
                }
            } else if (3 == type) {
                mainBinding.chatInStory.startRotateAnimation()
                viewModel.playTts(this, msgUid)
            }
        } else {
            if (1 == type) {
                if (voiceEnabled && "1".equals(languageType2)) {
                    mainBinding.chatInStory.startRotateAnimation()
                    viewModel.playTts(this, msgUid)
                }
            } else if (3 == type) {
                mainBinding.chatInStory.startRotateAnimation()
                viewModel.playTts(this, msgUid)
            }
        }
    }

    fun sendChatMessage(text: String?) {
        mainBinding.chatInStory.setLoadingVisibility(View.VISIBLE)
        viewModel.updateChatLine(route, text, cardStoryId, cardUid, npcUid, pendingText)
    }


    fun showTaskDialog(title: String?, desc: String?) {
        initLanguage()
        // Dismisses any earlier dialog so only one is open. The back button stays hidden while the
        // dialog is up and becomes visible again when it is dismissed.
        continueDialog?.dismiss()
        continueDialog = TipsOneBtnDialog(this, title, desc)
        continueDialog?.setConfirmText(R.string.string_continue)
        continueDialog?.setOnDismissListener {
            run {
                mainBinding.back.visibility = View.VISIBLE
            }
        }
        continueDialog?.show()
        // 消失
        mainBinding.back.visibility = View.GONE
    }

    fun hideLoading() {
        loadingHelper.stopLoading()
    }


    //================================================================================
    // viewModel数据请求方法
    //================================================================================
    fun requestStoryLine() {
        // The memory message is requested on every route. Story records and user link detail,
        // which supplies the avatar, are requested only on route 1.
        viewModel.sendMemoryMessage(this, route, cardUid, cardStoryId, pendingText)
        if (route == 1) {
            viewModel.fetchStoryRecords(pendingText)
            viewModel.fetchUserLinkDetail(npcUid)
        }
    }

    fun startNoviceChat(msgUid: String) {
        if (route == 2 && noviceProgress) {
            mainBinding.chatInStory.setWaitKeywordsVisibility(View.VISIBLE)
            viewModel.fetchStoryUpdate(msgUid)

        }
    }

    fun observeViewModel() {
        // Only the last message of the list is used. Route 2 reads message_uid and text, and other
        // routes read message_id and content. With one message, route 1 always plays TTS and route
        // 2 plays it only in novice mode. With three messages, triggerChatAction type 1 applies,
        // so route 2 plays only when subscribed with language "1", and route 1 plays nothing.
        viewModel.memoryMessage.observe(this) { response: MemoryMessageResponse? ->
            if (response != null) {
                response.list?.let {
                    if (it.size > 0) {
                        val message: MemoryMessageResponse.Messages = it[it.size - 1]
                        val messageUid: String =
                            if (route == 2) message.message_uid else message.message_id
                        val text: String = if (route == 2) message.text else message.content
                        if (it.size == 1) {
                            if (route == 1) {
                                mainBinding.chatInStory.startRotateAnimation()
                                viewModel.playTts(this, messageUid)
                            }
                            if (route == 2 && noviceProgress) {
                                mainBinding.chatInStory.startRotateAnimation()
                                viewModel.playTts(this, messageUid)
                            }
                        } else {
                            triggerChatAction(messageUid, 1)
                        }
                        mainBinding.chatInStory.showStoryReply(text, messageUid, it.size)
                        startNoviceChat(messageUid)
                    }
                }
            }
        }
        viewModel.storyRecords.observe(this) { response: StoryLineRecordsResponse? ->
            if (response != null) {
                Log.e("=dev=onChanged=", response.can_receive.toString())
                mainBinding.chatInStory.showStoryLine(
                    response.total_chat_rounds, response.spare_chat_rounds,
                    response.can_receive, response.show_state
                )
            }
        }
        viewModel.userLinkDetail.observe(this) { response: UserLinkDetailResponse? ->
            if (response != null) {
                avatarImageUrl = response.avatar_image_url
            }
        }
        // The animation and loading indicator are cleared even when the response is null. Only a
        // non-null response plays voice.
        viewModel.tts.observe(this) { response: TTSResponse? ->
            mainBinding.chatInStory.stopRotateAnimation(false)
            // 隐藏loading
            mainBinding.chatInStory.setHttpLoadingVisibility(View.GONE)
            if (response != null) {
                mainBinding.chatInStory.playVoice(response.voice_url)
            }
        }
        // onReplyReceived runs first, because the following calls read msgUid from the chat view.
        viewModel.replyText.observe(this) { text: String? ->
            mainBinding.chatInStory.onReplyReceived(text, noviceProgress)
            startNoviceChat(mainBinding.chatInStory.msgUid)
            viewModel.fetchAction(mainBinding.chatInStory.msgUid)
        }
        // Empty or missing content resets the voice input and shows a toast. Otherwise the content
        // is sent as a chat line.
        viewModel.toChat.observe(this) { response: ToChatResponse? ->
            // 隐藏loading
            mainBinding.chatInStory.setHttpLoadingVisibility(View.GONE)
            mainBinding.chatInStory.cancelCountDown()
            if (response != null && !TextUtils.isEmpty(response.content)) {
                sendChatMessage(response.content)
            } else {
                resetView()
                ChatToast.show(
                    this@StoryLineActivity,
                    ContextCompat.getString(
                        this@StoryLineActivity,
                        com.valsanix.core.R.string.string_audio_empty
                    )
                )
            }
        }
        // Uses type 4, so on routes other than 0 and 1 no TTS is started for the update.
        viewModel.chatUpdate.observe(this) { response: UpdateReplyResponse? ->
            if (response != null && !TextUtils.isEmpty(response.data)) {
                mainBinding.chatInStory.showReply(response.data)
                triggerChatAction(mainBinding.chatInStory.msgUid, 4)
                viewModel.fetchAction(mainBinding.chatInStory.msgUid)
            }
        }
        viewModel.storyUpdate.observe(this) { response: UpdateReplyResponse? ->
            if (response != null) {
                mainBinding.chatInStory.setWaitKeywordsVisibility(View.GONE)
                mainBinding.chatInStory.updateKeywords(noviceProgress, response)
            }
        }
        viewModel.actionResult.observe(this) { response: ActionResponse? ->
            if (response != null) {
                renderer.playModelExpression(response.action)
            }
        }
    }

    fun bindChatListener() {
        // Maps each chat-view event to an action. flush opens PrimaryActivity, logMessage shows
        // the task dialog, clear shows history, logWarning fetches to-chat, setLevel reloads the
        // story line, logPair updates a reply, logCount passes its count to triggerChatAction as
        // the type, and logError sends the text as a chat line.
        mainBinding.chatInStory.setListener(object : EventSink {
            override fun flush() {
                val intent = Intent(this@StoryLineActivity, PrimaryActivity::class.java)
                startActivity(intent)
            }

            override fun logMessage(msg: String) {
                showTaskDialog(
                    ContextCompat.getString(
                        this@StoryLineActivity,
                        com.valsanix.core.R.string.string_task_target
                    )!!, msg
                )
            }

            override fun clear() {
                showChatHistory()
            }

            override fun logWarning(text: String?) {
                viewModel.fetchToChat(this@StoryLineActivity, text)
            }

            override fun setLevel(replyIndex: Int) {
                cardStoryId = replyIndex
                requestStoryLine()
            }

            override fun logPair(msgUid: String, replyStr: String) {
                viewModel.updateReply(msgUid, replyStr)
            }

            override fun logCount(msgUid: String, count: Int) {
                triggerChatAction(msgUid, count)
            }

            override fun logError(text: String) {
                sendChatMessage(text)
            }

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the chat view as well as handled by the base class.
        mainBinding.chatInStory.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getTouchView(): View {
        return mainBinding.clickIv
    }

    /**
     * The components start rendering while the screen is in front (prepareComponents: onStop of
     * each component) and stop when it leaves (updateComponents: onPostResume).
     */
    override fun onResume() {
        super.onResume()
        renderer.prepareComponents()
    }

    override fun onPause() {
        // The components are updated before the base class pauses.
        renderer.updateComponents()
        super.onPause()
    }

    override fun onBackPressed() {
        // super is not called, so pressing back only unmutes the player and does not close the
        // screen from here.
        playController?.unmute()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base class's onDestroy and releases the loading helper and the chat
        // view's resources.
        loadingHelper.reset()
        mainBinding.chatInStory.release()
    }

    /**
     * Exposes the renderer as the event bus, the controller as the story player, the top-layer
     * image view and this activity to the renderer. No page player controller is provided, so that
     * accessor returns null.
     */
    inner class PlayerViewAdapter(val stateController: StoryPlayer) : PlayerContext {
        override fun eventBus(): EventBus {
            return renderer
        }

        override fun storyPlayer(): StoryPlayer {
            return stateController
        }

        override fun pagePlayerController(): PagePlayerController? {
            return null
        }

        override fun topLayerView(): ImageView {
            return mainBinding.viewTopLayer
        }

        override fun activity(): AppCompatActivity {
            return this@StoryLineActivity
        }
    }
}
