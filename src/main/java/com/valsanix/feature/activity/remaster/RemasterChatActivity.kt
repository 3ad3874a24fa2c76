/*
 * Runs a chat screen with one non-player character. Launch extras carry the conversation ids,
 * avatar, identities and background, and initEvents reads them before it builds the view model,
 * whose live data deliver history, replies, edits and chat counts to this class. A text send
 * appends a user bubble and a pending placeholder. The server's reply arrives as newline-separated
 * "data: " JSON lines, which parseChatResponses and extractAnswerText join into one answer that
 * replaces the placeholder. Older history loads when the list reaches its top and is prepended
 * without moving the visible row. A voiceStatus state machine (0 idle, 1 recording, 2 recorded, 3
 * playing) shares one MediaRecorder, one MediaPlayer and one CountDownTimer.
 */
package com.valsanix.feature.activity.remaster

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.model.network.accompany.ChatResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.core.ui.widget.TipDialog
import com.valsanix.core.util.AppInitializer
import com.valsanix.feature.R
import com.valsanix.feature.activity.ShoppingMallActivity
import com.valsanix.feature.adapter.remaster.RemasterCallback
import com.valsanix.feature.adapter.remaster.RemasterChatAdapter
import com.valsanix.feature.databinding.ActivityRemasterChatBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.listener.SoftKeyboardWatcher
import com.valsanix.feature.viewModel.RemasterViewModel
import com.valsanix.feature.widget.DateUtils
import com.valsanix.feature.widget.SubscriptionPriceHelper
import com.valsanix.feature.widget.TaggedItem
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_common_ui.widget.SmoothScrollLinearLayoutManager
import com.valsanix.lib_common_ui.widget.ToastHelper
import com.valsanix.lib_common_ui.widget.ToastUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.FastClickUtil
import com.valsanix.lib_utils.util.HiDisplayUtil
import com.valsanix.lib_utils.util.OtherUtil
import com.valsanix.lib_utils.util.SPUtil
import callback.ResultCallback
import app.model.ChatItem
import app.model.ChatRecordData
import app.model.IntroduceData
import app.model.IntroduceItem
import app.model.SendItem
import app.model.TypingItem
import app.prefs.AppConfig
import app.dialog2.OneButtonTipsDialog
import app.font.EditTextFilters
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.max

class RemasterChatActivity : CommonActivity() {

    companion object {
        /**
         * Packs every argument into extras. npcUid and npcAvatar use literal keys that initEvents
         * reads back with the same literals, so changing only one side gives null there.
         */
        fun launch(
            context: Context,
            npcUid: String?,
            npcAvatar: String?,
            settingRecordUid: String?,
            travelUid: String?,
            settingName: String?,
            npcIdentity: String?,
            userIdentity: String?,
            prologueContent: String?,
            settingsBackground: String?
        ) {
            val intent = Intent(context, RemasterChatActivity::class.java).apply {
                putExtra("npcUid", npcUid)
                putExtra("npcAvatar", npcAvatar)
                putExtra(settingRecordUidKey, settingRecordUid)
                putExtra(travelUidKey, travelUid)
                putExtra(settingNameKey, settingName)
                putExtra(npcIdentityKey, npcIdentity)
                putExtra(userIdentityKey, userIdentity)
                putExtra(prologueContentKey, prologueContent)
                putExtra(settingsBackgroundKey, settingsBackground)
            }
            context.startActivity(intent)
        }

        /**
         * Extra keys shared by launch and initEvents, so a change here applies to both sides at
         * once.
         */
        val settingRecordUidKey = "settingRecordUid"
        val travelUidKey = "travel_uid"
        val settingNameKey = "setting_name"
        val npcIdentityKey = "npc_identity"
        val userIdentityKey = "user_identity"
        val prologueContentKey = "prologue_content"
        val settingsBackgroundKey = "settings_background"
    }

    // region Helper Methods
    override fun getBindingView(): View? {
        // Every other method reads binding, which is lateinit, so any access before this
        // assignment throws.
        binding = ActivityRemasterChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
    }
    // endregion

    // region Fields & Constants
    private val TAG = "RemasterChatActivity"
    private lateinit var binding: ActivityRemasterChatBinding
    lateinit var viewModel: RemasterViewModel
    private val mContext: Context get() = this
    private var chatAdapter: RemasterChatAdapter? = null

    private lateinit var loadingHelper: PageLoadingHelper
    /**
     * Makes hideLoading stop the loading helper only on the first history delivery.
     */
    private var isLoadingFinished = false

    private var npcUid: String? = null
    private var npcAvatar: String? = null
    private var settingRecordUid: String? = null
    private var travelUid: String? = null
    private var settingName: String? = null
    private var npcIdentity: String? = null
    private var userIdentity: String? = null
    private var prologueContent: String? = null

    /**
     * Remaining and total free chats, taken from availableCountLiveData. canSend refuses non-VIP
     * sends when availableChatCount is 0 or less, and each non-null reply lowers it by one.
     */
    private var availableChatCount: Int = 0
    private var totalChatCount: Int = 0

    /**
     * Passed to the adapter's constructor. The activity changes this list in place and then makes
     * the adapter's matching notify, refresh or replace call.
     */
    var chatList: MutableList<ChatItem> = ArrayList()

    /**
     * Taken from the first parsed fragment in extractAnswerText and put on the next TypingItem
     * built by appendReceivedMessage, so extraction has to run before the append.
     */
    private var replyMessageId: String = ""
    private var pendingMessageId: String = ""

    var isVip = false
    /**
     * The languageType preference, read in prepareData with "2" as the default.
     */
    private var chatMode: String? = null
    private var voiceSetting: String? = null
    private var keyboardShown = false
    /**
     * Set when the voice button is pressed while the keyboard is up. onKeyboardHidden fires after
     * the hide, sees the flag and opens the voice panel instead of removing the touch overlay.
     */
    private var isClickVoice = false

    private var isRecording = false
    private var recordFilePath: String? = null
    private var isPlaying = false

    private var mRecorder: MediaRecorder? = null
    private var mPlayer: MediaPlayer? = null
    private var isPause: Boolean = false

    /**
     * 0 idle, 1 recording, 2 recorded and stopped, 3 playing back. The voiceInput click handler
     * moves it forward, and the countdown's onFinish reads it.
     */
    private var voiceStatus = 0
    /**
     * Cap on one recording, in milliseconds.
     */
    private val maxRecordTime = 60000L
    /**
     * Milliseconds left on the current countdown. onTick overwrites it, so after a pause in state
     * 1 it holds the remaining time, and the recorded length is derived from it.
     */
    private var timeout = 60000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * voicePollTask is posted to this handler, and onDestroy clears every callback on it.
     */
    private val handler = Handler()

    // Keeps polling every second while no record file path is set
    private val voicePollTask: Runnable = object : Runnable {
        override fun run() {
            // Each pass sets voiceElapsed to 0. The task stops posting itself once recordFilePath
            // is non-empty.
            if (TextUtils.isEmpty(recordFilePath)) {
                voiceElapsed = 0L
                if (TextUtils.isEmpty(recordFilePath)) {
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    var voiceElapsed = 0L
    private var mStartPlaying = 0L
    /**
     * Matched in onRequestPermissionsResult to recognise the recording permission request.
     */
    private val PERMISSION_REQUEST_CODE = 10000
    // endregion

    // region Lifecycle
    override fun initEvents() {
        // Extras are read before initViewModel because init receives npcUid, settingRecordUid and
        // travelUid. settingsBackground stays local because only loadBackground needs it.
        npcUid = intent.getStringExtra("npcUid")
        npcAvatar = intent.getStringExtra("npcAvatar")
        settingRecordUid = intent.getStringExtra(settingRecordUidKey)
        travelUid = intent.getStringExtra(travelUidKey)
        settingName = intent.getStringExtra(settingNameKey)
        val settingsBackground = intent.getStringExtra(settingsBackgroundKey)
        npcIdentity = intent.getStringExtra(npcIdentityKey)
        userIdentity = intent.getStringExtra(userIdentityKey)
        prologueContent = intent.getStringExtra(prologueContentKey)

        setSettingName(settingName)
        loadBackground(settingsBackground)
        initViewModel()
        // Must follow initViewModel, since it binds viewModel to the adapter and calls
        // loadChatHistory on it. Calls on chatAdapter are skipped by the safe calls while
        // initChatList has not yet created it.
        prepareData()
    }

    override fun initPresenters() {
        // Registration lets onMessageEvent receive purchase events. onDestroy unregisters it.
        OtherUtil.securityRegisterEventBus(this)
        initTopBar()
        initChatList()
        initInputListeners()
        initVoiceButtons()
        initKeyboardWatcher()
        initLoadingHelper()
    }

    override fun onDestroy() {
        // Removing every handler callback also stops voicePollTask. The recorder and player are
        // released and nulled, and their flags are cleared so later stop calls return early.
        super.onDestroy()
        OtherUtil.securityUnregisterEventBus(this)
        chatAdapter?.release()
        loadingHelper.reset()
        cancelCountdown()
        handler.removeCallbacksAndMessages(null)
        mRecorder?.release()
        mRecorder = null
        isRecording = false
        mPlayer?.release()
        mPlayer = null
        isPlaying = false
    }
    // endregion

    // region Top Bar & Chat List Events
    fun initTopBar() {
        binding.ivBack.setOnClickListener { view ->
            if (FastClickUtil.isNotFastClick(view)) {
                finish()
            }
        }
        binding.ivReplay.setOnClickListener { view ->
            if (FastClickUtil.isNotFastClick(view)) {
                showRestartDialog(mContext)
            }
        }
        // The overlay closes the voice panel only while idle (voiceStatus 0). During recording or
        // playback a tap falls through to hiding the keyboard.
        binding.viewTouch.setOnClickListener {
            if (binding.voiceInputLayout.visibility == View.VISIBLE && voiceStatus == 0) {
                isClickVoice = false
                binding.voiceInputLayout.visibility = View.GONE
                binding.voice.visibility = View.VISIBLE
                binding.viewTouch.visibility = View.GONE
            } else {
                toggleKeyboard(false)
            }
        }
    }

    fun initChatList() {
        binding.ryChatList.layoutManager = SmoothScrollLinearLayoutManager(this@RemasterChatActivity)
        chatAdapter = RemasterChatAdapter(this@RemasterChatActivity, chatList).apply { binding.ryChatList.adapter = this }
        chatAdapter?.setupScrollListener(binding.ryChatList)
        binding.ryChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                // Debug logging of the scroll state
                logScroll(layoutManager, dy)

                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount

                // Manual trigger when scrolling up to top
                // This ensures onUpFetch is called when user scrolls to the very beginning
                if (firstVisible == 0 && dy < 0 && totalItemCount > 0) {
                    // User is scrolling up and reached the first item
                    chatAdapter?.let {
                        // isUpFetching is checked and then set before the request, so repeated
                        // scroll events at the top cannot start duplicate loads. The history
                        // observer clears it when a paged result arrives.
                        if (it.isUpFetchEnable && !it.isUpFetching) {
                            Log.e("xxxxx8", "Manual trigger onUpFetch, firstVisible: $firstVisible, dy: $dy")
                            it.isUpFetching = true
                            // Passes true here, while prepareData and the restart observer pass
                            // false.
                            viewModel.loadChatHistory(true)
                        }
                    }
                }
            }
        })
        binding.ryChatList.setOnClickListener { view ->
            if (FastClickUtil.isNotFastClick(view)) {
                ToastHelper.show(mContext, "重新玩")
            }
        }
        setAdapterListener()
        // The adapter's own up-fetch listener is a second way into the same request, and it shares
        // the isUpFetching flag with the manual trigger above.
        lifecycleScope.launch {
            chatAdapter?.apply {
                setUpFetchEnable(true)
                setUpFetchListener {
                    isUpFetching = true
                    this@RemasterChatActivity.viewModel.loadChatHistory(true)
                }
            }
        }
    }

    fun setAdapterListener() {
        // Row actions from the adapter. Each one that starts a request disables input first, so no
        // second message can go out while it runs.
        chatAdapter?.callback = object : RemasterCallback {
            // Lets the adapter ask before acting. A refusal also opens the limit dialog.
            override fun isEnabled(): Boolean {
                val canSend = canSend()
                if (!canSend) showLimitDialog()
                return canSend
            }

            override fun onItemUpdate(
                item: ChatItem?,
                messageUid: String,
                content: String
            ) {
                // The row is blanked and marked pending. updateLiveData later finds it by
                // messageUid and fills in the edited text.
                setInputEnabled(false)
                item?.setPending(true)
                item?.record?.content = ""
                item?.record?.read = true
                // indexOf gives -1 when item is null or has left the list. The refresh is then
                // skipped, but the request is still sent.
                val index = chatList.indexOf(item)
                if (index > -1) chatAdapter?.refreshItem(index)
                viewModel.updateReply(messageUid, content)
            }

            override fun onItemDelete(item: ChatItem?) {
                setInputEnabled(false)
                item?.setPending(true)
                item?.record?.content = ""
                val index = chatList.indexOf(item)
                if (index > -1) chatAdapter?.refreshItem(index)
                // messageUid is null here if item or its record is null.
                viewModel.sendReplyInTravel(item?.record?.messageUid)
            }

            override fun onItemSave(item: ChatItem?) {
                // A loading bubble is appended before the request so that appendReceivedMessage
                // can replace it with the answer.
                showLoadingReceive()
                setInputEnabled(false)
                viewModel.sendTravelChat(item?.record?.content)
            }

            override fun onItemPlay(item: ChatItem?) = scrollToBottomPost()

            override fun onItemClick(item: ChatItem?) {
                setInputEnabled(true)
                scrollToBottomPost()
            }
        }
    }

    fun scrollToLatest() {
        // max keeps the position at 0 for an empty list rather than -1.
        val position = max(chatList.size - 1, 0)
        binding.ryChatList.scrollToPosition(position)
    }

    fun scrollToBottomPost() {
        // Posted so it runs after the list has laid out newly added rows. The negative 120 dp
        // offset puts the last row's top that far above the list's top edge, which scrolls further
        // into a tall final message. The layout manager stops at the end of the content.
        binding.ryChatList.post {
            val layoutManager = binding.ryChatList.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val lastIndex = chatList.size - 1
                if (lastIndex >= 0) {
                    layoutManager.scrollToPositionWithOffset(lastIndex, -HiDisplayUtil.dp2px(120f))
                }
            }
        }
    }
    // endregion

    // region Keyboard & Text Input
    fun initKeyboardWatcher() {
        SoftKeyboardWatcher.attach(this, object : SoftKeyboardWatcher.KeyboardListener {
            // The placeholder grows to the keyboard height to keep the input bar above it, and the
            // touch overlay appears so a tap outside hides the keyboard.
            override fun onKeyboardShown(keyboardHeight: Int) {
                Log.e("=zmf=keyBoardShow", "" + keyboardHeight.toString())
                keyboardShown = true
                setInputAreaHeight(keyboardHeight)
                binding.viewTouch.visibility = View.VISIBLE
            }

            override fun onKeyboardHidden(keyboardHeight: Int) {
                Log.e("=zmf=keyBoardHide", "" + keyboardHeight.toString())
                keyboardShown = false
                setInputAreaHeight(0)
                Log.e("=zmf=isClickVoice", "" + isClickVoice.toString())
                if (isClickVoice) {
                    binding.voiceInputLayout.visibility = View.VISIBLE
                    binding.voice.visibility = View.GONE
                    isClickVoice = false
                } else {
                    binding.viewTouch.visibility = View.GONE
                }
            }
        })
    }

    fun initInputListeners() {
        EditTextFilters.clearFilters(binding.input)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as empty, because trimming with it <= ' ' removes
                // every character up to the space. Two spaces therefore show the plain send icon.
                binding.sendChat.setImageResource(
                    if (s.toString().trim { it <= ' ' }.isEmpty()) R.mipmap.send
                    else R.mipmap.send_liang
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.sendChat.setOnClickListener {
            // The quota is checked before empty text is rejected, so a user with no chats left
            // sees the dialog even for blank input.
            if (!canSend()) {
                showLimitDialog()
                return@setOnClickListener
            }
            val text = binding.input.text.toString()
            sendTextMessage(text)
            // The field is cleared only while the keyboard is shown. Otherwise the sent text stays
            // in it.
            if (keyboardShown && !TextUtils.isEmpty(text)) {
                binding.input.setText("")
                toggleKeyboard(false)
            }
        }

        // Returns false so the EditText still handles the touch and opens the keyboard. The voice
        // panel is hidden first.
        binding.input.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.input.requestFocus()
                isClickVoice = false
                binding.voiceInputLayout.visibility = View.GONE
                binding.voice.visibility = View.VISIBLE
            }
            false
        }
    }

    private fun toggleKeyboard(show: Boolean) {
        // Needs a focused view for its window token. With none focused it does nothing, even when
        // show is true.
        val view = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (show) {
            imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * VIP users always pass. Other users pass while at least one chat remains: 1 passes, 0 does
     * not.
     */
    fun canSend(): Boolean {
        return isVip || availableChatCount > 0
    }
    // endregion

    // region Voice Recording & Playback
    fun initVoiceButtons() {
        binding.voice.setOnClickListener {
            isClickVoice = true
            // With the keyboard up, only the hide is requested, and onKeyboardHidden switches
            // panels because isClickVoice is set. Otherwise the panels switch at once.
            if (keyboardShown) {
                toggleKeyboard(false)
            } else {
                binding.voiceInputLayout.visibility = View.VISIBLE
                binding.voice.visibility = View.GONE
            }
            binding.viewTouch.visibility = View.VISIBLE
        }
        binding.voiceInput.setOnClickListener {
            Log.e("zmf", "voiceStatus===" + voiceStatus)
            if (voiceStatus == 0) {
                // Recording starts only when all three permissions are held. Otherwise
                // onRequestPermissionsResult starts it after a grant.
                if (hasRecordPermissions()) {
                    startRecordingUi()
                    startCountdown()
                    startRecording()
                } else {
                    requestRecordPermissions()
                }
            } else if (1 == voiceStatus) {
                stopRecording()
                voicePausedWithPermission()
                voiceStatus = 2
                cancelCountdown()
                // The recorded length is the cap minus the time left, plus 1000. Pausing with
                // 42000 ms left gives 60000 - 42000 + 1000 = 19000 ms.
                mStartPlaying = maxRecordTime - timeout + 1000
                binding.time.text = DateUtils.formatMinuteSecond(mStartPlaying)
                binding.tips.visibility = View.GONE
                binding.voiceSendLayout.visibility = View.VISIBLE
                binding.voiceInput.setImageResource(R.mipmap.stop_voice)
            } else if (2 == voiceStatus) {
                // Playback reuses the countdown and starts it from the recorded length, so the
                // timer counts down across the clip.
                voiceStatus = 3
                binding.tips.visibility = View.GONE
                binding.voiceSendLayout.visibility = View.VISIBLE
                binding.voiceInput.setImageResource(R.mipmap.voice_play)
                timeout = mStartPlaying
                startAudio(recordFilePath)
                startCountdown()
            } else if (3 == voiceStatus) {
                voiceStatus = 2
                // timeout goes back to the full clip length so the next playback counts from the
                // start.
                timeout = mStartPlaying
                binding.time.text = DateUtils.formatMinuteSecond(mStartPlaying)
                binding.voiceInput.setImageResource(R.mipmap.stop_voice)
                stopPlaying()
                cancelCountdown()
            }
        }
        // Returns to idle and keeps the file. The next recording writes to the same fixed path.
        binding.cancel.setOnClickListener {
            binding.textInputLayout.visibility = View.VISIBLE
            binding.voiceSendLayout.visibility = View.GONE
            binding.time.visibility = View.GONE
            binding.voiceInput.setImageResource(R.mipmap.voice_normal)
            binding.tips.text = resources.getString(R.string.string_click_to_record)
            binding.tips.visibility = View.VISIBLE
            voiceStatus = 0
            stopPlaying()
        }
        binding.send.setOnClickListener {
            // The same quota gate as the text send button.
            if (!canSend()) {
                showLimitDialog()
                return@setOnClickListener
            }
            sendVoiceMessage(recordFilePath)
        }
    }

    /**
     * Resets timeout to the full cap, so it must run before startCountdown, which reads timeout.
     */
    private fun startRecordingUi() {
        binding.time.visibility = View.VISIBLE
        binding.textInputLayout.visibility = View.INVISIBLE
        timeout = maxRecordTime
        voiceStatus = 1
        binding.tips.text = resources.getString(R.string.string_click_to_pause)
        binding.voiceInput.setImageResource(R.mipmap.voice_start)
    }

    private fun requestRecordPermissions() {
        // The same three permissions that hasRecordPermissions checks.
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), PERMISSION_REQUEST_CODE
        )
    }

    private fun startCountdown() {
        // Cancels any running timer first, so only one timer ticks at a time. The new timer starts
        // from the current timeout.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            Log.e("zmf", "countDownTimer != null")
        }
        countDownTimer = object : CountDownTimer(timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Saved so that a pause or stop can read how much time was left.
                timeout = millisUntilFinished
                binding.time.text = DateUtils.formatMinuteSecond(millisUntilFinished)
            }

            override fun onFinish() {
                // Reaching zero while recording stops it as a pause would. The length is then the
                // full cap, and the label is set to a fixed string.
                if (1 == voiceStatus) {
                    stopRecording()
                    voicePausedWithPermission()
                    voiceStatus = 2
                    mStartPlaying = maxRecordTime
                    binding.time.text = "00:60"
                    binding.tips.visibility = View.GONE
                    binding.voiceSendLayout.visibility = View.VISIBLE
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice)
                } else if (3 == voiceStatus || 2 == voiceStatus) {
                    if (mStartPlaying == maxRecordTime) binding.time.text = "00:60"
                    else binding.time.text = DateUtils.formatMinuteSecond(mStartPlaying)
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice)
                }
            }
        }
        countDownTimer!!.start()
    }

    private fun hasRecordPermissions(): Boolean {
        val recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // All three permissions must be granted. A single denial sends the user back to the
        // request.
        return recordPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun startAudio(recordFile: String?) {
        requestAudioFocus()
        // Does nothing while mPlayer is null, which it is until the coroutine in prepareData
        // creates it.
        mPlayer?.let { player ->
            try {
                // reset lets the one player be reused for another clip after a stop.
                player.reset()
                player.setDataSource(recordFile)
                player.prepare()
                player.start()
                isPlaying = true
                player.setOnCompletionListener {
                    if (!isPause) voiceStatus = 2
                    abandonAudioFocus()
                }
            } catch (e: IOException) {
                HiLog.logWarnNew(TAG, "startPlaying exception:" + e.message)
                player.release()
                mPlayer = MediaPlayer()
                applyVolume(mPlayer)
                e.printStackTrace()
                ToastUtil.show(mContext, resources.getString(R.string.playerr))
            }
        }
    }

    private fun stopPlaying() {
        // Guarded by isPlaying so stop is called only after a successful start.
        if (!isPlaying) return
        abandonAudioFocus()
        mPlayer?.stop()
        isPlaying = false
    }

    private fun startRecording() {
        if (isRecording) return
        // Stops any audio the adapter is playing before the microphone is opened.
        resetVoiceAdapter()
        requestAudioFocus()
        mRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            // The !! throws if getExternalFilesDir returns null, which it does when shared storage
            // is unavailable.
            val mStartVoiceDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!
            // A single fixed file name, so each recording replaces the one before it.
            recordFilePath = mStartVoiceDir.absolutePath + "/record_audio.mp3"
            setOutputFile(recordFilePath)
        }
        try {
            mRecorder?.prepare()
            mRecorder?.start()
            // isRecording becomes true only after start succeeds. A failed prepare therefore turns
            // stopRecording into a no-op.
            isRecording = true
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.show(this@RemasterChatActivity, this@RemasterChatActivity.resources.getString(R.string.string_audio_failed))
        }
    }

    private fun stopRecording() {
        if (!isRecording) return
        abandonAudioFocus()
        mRecorder?.let {
            try {
                // MediaRecorder.stop throws RuntimeException when no valid data was captured. The
                // exception is caught so release still runs and the field is cleared.
                it.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            it.release()
            mRecorder = null
            isRecording = false
        }
    }

    /**
     * The same idle reset as the cancel button, without stopping playback.
     */
    private fun resetVoiceUi() {
        binding.textInputLayout.visibility = View.VISIBLE
        binding.voiceSendLayout.visibility = View.GONE
        binding.time.visibility = View.GONE
        binding.voiceInput.setImageResource(R.mipmap.voice_normal)
        binding.tips.text = resources.getString(R.string.string_click_to_record)
        binding.tips.visibility = View.VISIBLE
        voiceStatus = 0
    }
    // endregion

    // region Data Preparation & ViewModel
    fun prepareData() {
        chatAdapter?.bindViewModel(viewModel)
        // The preference reads run on the IO dispatcher. The MediaPlayer is created here as well,
        // so startAudio finds it only after this coroutine has run.
        lifecycleScope.launch(Dispatchers.IO) {
            mPlayer = MediaPlayer()
            applyVolume(mPlayer)
            // The casts throw if the stored preferences hold other types.
            chatMode = SPUtil.get(AppConfig.languageType, "2") as String
            isVip = SPUtil.get(AppConfig.isSubscribe, false) as Boolean
            chatAdapter?.setModeAndVoice(chatMode, isVip)
            // A child coroutine switches to Main for InitRemasterCoroutine. loadChatHistory(false)
            // is called from the IO coroutine without waiting for it.
            launch {
                withContext(Dispatchers.Main) {
                    InitRemasterCoroutine()
                }
            }
            viewModel.loadChatHistory(false)
        }
    }

    private fun initLoadingHelper() {
        loadingHelper = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
            override fun onLoadingComplete() {}
        })
        showLoadingMessage()
    }

    fun initViewModel() {
        // ViewModelProvider returns the same instance across configuration changes, so init runs
        // again on the retained one.
        viewModel = ViewModelProvider(this).get(RemasterViewModel::class.java).also {
            it.init(this, npcUid, settingRecordUid, travelUid)
        }

        viewModel.historyLiveData.observe(this) { wrapper ->
            // Convert the history messages to chat items
            val chatRecords = wrapper?.response?.messages?.filterNotNull()?.map { item ->
                val chatRecordData = ChatRecordData(item.content, item.message_id, null)
                // send_source 2 becomes a SendItem. Every other value becomes an NPC TypingItem
                // with the current avatar.
                if (item.send_source == 2) {
                    // 用户消息
                    SendItem(chatRecordData)
                } else {
                    TypingItem(chatRecordData, npcAvatar)
                }
            }?.toMutableList()
            Log.e("xxxxx2", "chatRecords is null ${chatRecords == null},size is ${chatRecords?.size ?: 0}")

            val itemsToInsert: MutableList<ChatItem> = chatRecords ?: ArrayList()

            if (wrapper.isEnd) {
                // On the last page a lone record is marked read. The intro card is appended after
                // this page's records, so it sits between them and the messages already in the
                // list.
                if (itemsToInsert.size == 1) {
                    itemsToInsert.getOrNull(0)?.record?.read = true
                }
                itemsToInsert.addAll(buildInitialItems())
            }
            // Each page goes in front of what is already shown. size includes the intro card when
            // one was added.
            chatList.addAll(0, itemsToInsert)
            val size = itemsToInsert.size

            if (wrapper.isEnd) {
                // After the last page, no more paging is requested.
                chatAdapter?.setUpFetchEnable(false)
            }
            // Paged loads keep the user's place through onLoadMoreComplete. A final paged page
            // only notifies the insertion. A non-paged delivery goes through onInitialLoad, which
            // scrolls to the bottom.
            if (wrapper.isAuto) {
                if (wrapper.isEnd) {
                    if (size > 0) {
                        chatAdapter?.notifyItemRangeInserted(0, size)
                    }
                } else {
                    Log.e("xxxxx4", "Loaded $size more chat records")
                    onLoadMoreComplete(size)
                }
                chatAdapter?.isUpFetching = false
                chatAdapter?.isUpFetching = false
            } else {
                Log.e("xxxxx5", "Initial load with $size records")
                onInitialLoad(size)
            }
            // Only the first call has an effect, because hideLoading checks isLoadingFinished.
            hideLoading()
        }

        viewModel.chatResultLiveData.observe(this) { result ->
            if (result != null) {
                // A non-null result is the raw reply text, which replaces the loading bubble. Null
                // only re-enables input.
                handleReceivedChat(result)
                if (!isVip) {
                    // The local count is lowered even when no answer parses, so 3 becomes 2 after
                    // any non-null result until availableCountLiveData reports again.
                    availableChatCount -= 1
                    updateTodayCount()
                }
            } else {
                setInputEnabled(true)
            }
        }
        viewModel.sendResultLiveData.observe(this) { result ->
            if (result != null) {
                handleReceivedChat(result)
                if (!isVip) {
                    availableChatCount -= 1
                    updateTodayCount()
                }
            } else {
                setInputEnabled(true)
            }
        }
        viewModel.replyLiveData.observe(this) { model ->
            var handled = false
            model?.replyStr?.let { replyStr ->
                handled = true
                // Also updates replyMessageId and can show the slow-reply or data-error toast.
                val finalAnswer = extractAnswerText(replyStr)
                if (finalAnswer != null) {
                    val item = chatList.firstOrNull { existing ->
                        existing.record?.messageUid == model.messageId
                    }
                    item?.record?.content = finalAnswer
                    val position = chatList.indexOf(item)
                    if (position > -1) {
                        // A new TypingItem with the same messageId, marked finished and edited,
                        // takes the old row's place.
                        val newTypingItem = TypingItem(
                            ChatRecordData(finalAnswer, model.messageId, null),
                            npcAvatar
                        ).apply {
                            setPending(false)
                            setEdited(true)
                        }
                        chatAdapter?.onAddTypingMessage(newTypingItem)
                        chatList[position] = newTypingItem
                        // The elvis re-enables input only when the adapter is null or refreshItem
                        // returns null.
                        chatAdapter?.refreshItem(position) ?: setInputEnabled(true)
                    } else {
                        setInputEnabled(true)
                    }
                } else {
                    setInputEnabled(true)
                }
            }
            if (!handled) setInputEnabled(true)
        }
        viewModel.availableCountLiveData.observe(this) { response ->
            availableChatCount = response?.available_chat_count ?: 0
            totalChatCount = response?.total_chat_count ?: 0
            onChatCountChanged()
        }
        viewModel.loading.observe(this) { loading ->
            if (loading!!) showProgressDialog() else dismissProgressDialog()
        }
        viewModel.toChatLiveData.observe(this, Observer { response ->
            dismissProgressDialog()
            resetVoiceUi()
            if (!TextUtils.isEmpty(response?.content)) {
                sendTextMessage(response?.content)
            }
        })

        viewModel.updateLiveData.observe(this, Observer { model ->
            var handled = false
            model?.updateResponse?.data?.let { result ->
                handled = true
                val item = chatList.firstOrNull { it.record?.messageUid == model.messageId }
                if (item != null) {
                    // result.toString() becomes the new text. Only TypingItem rows are passed to
                    // onAddTypingMessage.
                    item.record?.content = result.toString()
                    item.setPending(false)
                    item.setEdited(true)
                    if (item is TypingItem) {
                        chatAdapter?.onAddTypingMessage(item)
                    }
                }
                // indexOf(null) is -1 when no row matched, which re-enables input.
                val position = chatList.indexOf(item)
                if (position > -1) {
                    chatAdapter?.refreshItem(position) ?: setInputEnabled(true)
                } else {
                    setInputEnabled(true)
                }
            }
            if (!handled) setInputEnabled(true)
        })

        viewModel.restartLiveData.observe(this) { response ->
            if (response != null) {
                // A successful restart clears the list and reloads history with false, as
                // prepareData does. Input is re-enabled on every path.
                chatList.clear()
                chatAdapter?.notifyDataSetChanged()
                viewModel.loadChatHistory(false)
            }
            setInputEnabled(true)
        }
    }

    private fun sendTextMessage(text: String?) {
        // Empty or null text is dropped before input is disabled, so nothing is left locked. The
        // bubble is added before the request so it appears at once.
        if (TextUtils.isEmpty(text)) return
        setInputEnabled(false)
        appendUserMessage(text)
        viewModel.sendChatWithSession(text, npcUid, settingRecordUid)
    }

    private fun sendVoiceMessage(content: String?) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(mContext, resources.getString(R.string.yuyin))
        }
        // The progress dialog is dismissed by the toChatLiveData observer.
        showProgressDialog()
        viewModel.sendToChat(mContext, content)
    }

    private fun setInputEnabled(enabled: Boolean) {
        // Toggles every control that can start a request, for text and voice alike.
        binding.sendChat.isEnabled = enabled
        binding.input.isEnabled = enabled
        binding.voice.isEnabled = enabled
        binding.sendChat.isEnabled = enabled
        binding.voiceInput.isEnabled = enabled
        binding.cancel.isEnabled = enabled
        binding.send.isEnabled = enabled
    }
    // endregion

    // region Chat History Operations
    fun onInitialLoad(insertedCount: Int) {
        // Layout is held while the rows are inserted and the first jump to the end is made. It is
        // released a frame later, before the final offset scroll, so the list does not first draw
        // at the top.
        binding.ryChatList.suppressLayout(true)

        chatAdapter?.notifyItemRangeInserted(0, insertedCount)

        binding.ryChatList.post {
            val layoutManager = binding.ryChatList.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val lastIndex = chatList.size - 1
                if (lastIndex >= 0) {
                    layoutManager.scrollToPosition(lastIndex)
                }
            }
            binding.ryChatList.post {
                binding.ryChatList.suppressLayout(false)
                val manager = binding.ryChatList.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val lastIndex = chatList.size - 1
                    if (lastIndex >= 0) {
                        manager.scrollToPositionWithOffset(lastIndex, -HiDisplayUtil.dp2px(120f))
                    }
                }
            }
        }
    }

    /**
     * Keeps the first visible row in place. If 20 rows are inserted while row 3 sits at top -40
     * px, the list scrolls to row 23 with offset -40, and the same message stays at the same
     * pixel.
     */
    fun onLoadMoreComplete(insertedCount: Int) {
        val layoutManager = binding.ryChatList.layoutManager as? LinearLayoutManager ?: return

        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos)
        // 0 when no view is found for that position.
        val topOffset = firstVisibleView?.top ?: 0

        Log.d("LoadMore", "Before insert: firstVisible=$firstVisiblePos, topOffset=$topOffset")

        // Held until the post below, so the insertion and the correcting scroll land in one layout
        // pass.
        binding.ryChatList.suppressLayout(true)

        chatAdapter?.notifyItemRangeInserted(0, insertedCount)

        binding.ryChatList.post {
            binding.ryChatList.suppressLayout(false)

            val newPosition = firstVisiblePos + insertedCount
            layoutManager.scrollToPositionWithOffset(newPosition, topOffset)

            Log.d("LoadMore", "After insert: scrollTo position=$newPosition, offset=$topOffset")
        }
    }
    // endregion

    // region Message Handling
    private fun handleReceivedChat(chatStr: String) {
        val finalAnswer = extractAnswerText(chatStr)
        // Nothing is appended when no data line parses. extractAnswerText shows the data-error
        // toast in that case.
        if (finalAnswer != null) {
            appendReceivedMessage(finalAnswer)
        }
    }

    fun appendUserMessage(text: String?) {
        // Adds the user bubble with no notify of its own. The range notify in showLoadingReceive
        // covers the last three rows and so includes it.
        val record = ChatRecordData(text, null, null)
        val item = SendItem(record)
        chatList.add(item)
        showLoadingReceive()
        chatAdapter?.stopAllAudioTasks()
    }

    fun showLoadingReceive() {
        // An empty record flagged pending and loading, which appendReceivedMessage later replaces.
        val loadingRecord = ChatRecordData("", "", null)
        val loadingItem = TypingItem(loadingRecord, npcAvatar).apply {
            setPending(true)
            setLoadingItem(true)
        }

        lifecycleScope.launch {
            chatList.add(loadingItem)
            // With 5 rows after the add, rows 2 to 4 are notified. With 1 row, only row 0 is.
            val updateSize = minOf(chatList.size, 3)
            chatAdapter?.notifyPayloadChanged(chatList.size - updateSize, updateSize)
            scrollToBottomPost()
        }
    }

    fun appendReceivedMessage(text: String?) {
        val messageItem = TypingItem(
            ChatRecordData(text, replyMessageId, null),
            npcAvatar
        ).apply {
            setEdited(true)
        }

        // Registered with the adapter before it enters the list.
        chatAdapter?.onAddTypingMessage(messageItem)

        lifecycleScope.launch {
            val last = chatList.lastOrNull()
            // A pending TypingItem at the end is the loading bubble, and the answer replaces it in
            // place. Otherwise the answer is appended and the last two rows, or the single row,
            // are notified.
            if (last is TypingItem && last.isPending()) {
                chatList[chatList.size - 1] = messageItem
                chatAdapter?.replaceData(chatList)
            } else {
                chatList.add(messageItem)
                if (chatList.size > 1) {
                    chatAdapter?.notifyPayloadChanged(chatList.size - 2, 2)
                } else {
                    chatAdapter?.notifyPayloadChanged(chatList.size - 1, 1)
                }
                scrollToBottomPost()
            }
        }
    }
    // endregion

    // region Server Response Utilities
    fun extractAnswerText(chatStr: String): String? {
        // Joins the content of every "answer" fragment in order, so answers "Hel" and "lo" give
        // "Hello". A show_chat_delay_window fragment only shows a toast, and other types are
        // ignored. No fragments means a toast and a null result.
        val responses = parseChatResponses(chatStr)
        if (responses.size > 0) {
            // The id comes from the first fragment only.
            replyMessageId = responses[0].reply_message_id
            val builder = StringBuilder()
            for (response in responses) {
                when (response.type) {
                    "answer" -> builder.append(response.content)
                    "show_chat_delay_window" -> {
                        ChatToast.show(this, resources.getString(R.string.string_slow_reply))
                    }
                }
            }
            return builder.toString()
        }
        ToastUtil.show(this, resources.getString(R.string.dataError))
        return null
    }

    private fun setInputAreaHeight(height: Int) {
        val layoutParams = binding.placeHolderView.layoutParams
        // Reassigning layoutParams requests a relayout. Changing the height field alone would not.
        layoutParams.height = height
        binding.placeHolderView.layoutParams = layoutParams
    }

    /**
     * Each line whose trimmed text starts with "data: " holds one JSON object. content, type and
     * reply_message_id must all be present, or that line is skipped. A line of data:
     * {"content":"Hi","type":"answer","reply_message_id":"m1"} gives one response.
     */
    fun parseChatResponses(input: String): ArrayList<ChatResponse> {
        // dropLastWhile removes the empty strings left by trailing newlines. Blank lines in the
        // middle fail the prefix test anyway.
        val fragments = input.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val responses = ArrayList<ChatResponse>()
        for (fragment in fragments) {
            if (fragment.trim { it <= ' ' }.startsWith("data: ")) {
                val json = fragment.trim { it <= ' ' }.substring("data: ".length)
                try {
                    val jsonObject = JSONObject(json)
                    val content = jsonObject.getString("content")
                    val type = jsonObject.getString("type")
                    val replyMessageId = jsonObject.getString("reply_message_id")
                    responses.add(ChatResponse(content, type, replyMessageId))
                } catch (e: Exception) {
                    System.err.println("解析 JSON 时出错: " + e.message)
                }
            }
        }
        return responses
    }
    // endregion

    // region ChatCount & Reminders
    fun onChatCountChanged() {
        updateTodayCount()
    }

    fun updateReminderVisibility() {
        binding.today.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    private fun updateTodayCount() {
        // languageType "1" gets the short label, such as the today text followed by 6/10, and its
        // own background. Any other value adds the reset-time text.
        if ("1" == languageType) {
            binding.today.text = resources.getString(R.string.today) + availableChatCount + "/" + totalChatCount
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_js)
        } else {
            binding.today.text = resources.getString(R.string.today) + availableChatCount + "/" + totalChatCount + " " +
                    resources.getString(R.string.reset_at_23pm)
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_zh)
        }
    }
    // endregion

    // region Dialogs & Status
    private fun showLimitDialog() {
        // Dismisses any progress dialog first. The blur appears with the dialog and is hidden by
        // its dismiss listener.
        dismissProgressDialog()
        val price = SubscriptionPriceHelper.fetchPrice(this@RemasterChatActivity)
        val message = String.format(getString(R.string.limit_chat), price)
        val dialog = OneButtonTipsDialog(
            this@RemasterChatActivity,
            getString(R.string.string_limit_title),
            message,
            true
        ).apply {
            setContinueText(R.string.string_continue)
            // Confirming does not close the dialog by itself. It is dismissed in code after the
            // store opens.
            setDismissOnConfirm(false)
        }
        dialog.show()
        dialog.setCallback(object : ResultCallback {
            override fun onResult(data: Any?) {
                // Only the "sure" result opens the shopping activity, with type 4.
                if (data as String == "sure") {
                    startActivity(Intent(mContext, ShoppingMallActivity::class.java).apply {
                        putExtra("type", 4)
                    })
                    lifecycleScope.launch {
                        dialog.dismiss()
                    }
                }
            }
        })
        dialog.setOnDismissListener { binding.blurBg.visibility = View.GONE }
        binding.blurBg.visibility = View.VISIBLE
    }

    fun showRestartDialog(context: Context) {
        AppInitializer().init(context)
        val title = ContextCompat.getString(context, R.string.string_task_restart_remaster)
        val message = ContextCompat.getString(context, R.string.string_cross3_restart_confirmation)
        val tipDialog = TipDialog(context, title, message, true, true)
        // Any result from the listener disables input and requests a restart. The restartLiveData
        // observer re-enables input.
        tipDialog.setListener(object : ResultCallback {
            override fun onResult(data: Any?) {
                setInputEnabled(false)
                viewModel.restartChat()
            }
        })
        tipDialog.show()
    }

    fun hideLoading() {
        if (isLoadingFinished) return
        isLoadingFinished = true
        loadingHelper.stopLoading()
    }

    private fun showLoadingMessage() {
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95)
    }
    // endregion

    // region Lifecycle Events & EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TaggedItem) {
        // The subscription flag is read again from preferences. canSend stops applying the quota
        // at once, and the adapter's hyVoice and the counter visibility follow.
        if (event.name == "buySuccess") {
            val vip = SPUtil.get(AppConfig.isSubscribe, false) as Boolean
            isVip = vip
            chatAdapter?.hyVoice = vip
            updateReminderVisibility()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which is RECORD_AUDIO because it was requested
            // first.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecordingUi()
                startCountdown()
                startRecording()
            } else {
                ChatToast.show(this@RemasterChatActivity, this@RemasterChatActivity.resources.getString(R.string.luyin))
            }
        }
    }
    // endregion

    // region Voice Player & Utilities
    fun resetSendVoiceView() {
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so the reset is dropped if the activity is
            // destroyed first.
            delay(300)
            resetVoiceUi()
        }
    }

    private fun requestAudioFocus() {
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    private fun abandonAudioFocus() {
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
    }

    fun applyVolume(player: MediaPlayer?) {
        // The same volume is applied to both channels.
        val volume = VolumeManager.getTtsVolume()
        player?.setVolume(volume, volume)
    }

    fun voicePausedWithPermission() {
        handler.postDelayed(voicePollTask, 1000)
    }

    fun resetVoiceAdapter() {
        chatAdapter?.stopAllAudioTasks()
    }

    fun loadBackground(url: String?) {
        // A null url keeps the layout's own background. Otherwise the same drawable is passed for
        // both placeholder arguments.
        if (url != null) ImageLoadUtil.loadImageWithPlaceholders(
            mContext,
            url,
            binding.ivBackgroundInRemasterChat,
            R.drawable.bg_remaster_chat,
            R.drawable.bg_remaster_chat
        )
    }

    fun setSettingName(name: String?) {
        binding.settingTitle.text = name
    }

    fun cancelCountdown() {
        // The timer stays assigned after the cancel. startCountdown replaces it.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Debug only, and called from the scroll listener on every scroll event.
     */
    fun logScroll(layoutManager: LinearLayoutManager, dy: Int) {
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount

        Log.d("ScrollDebug",
            "firstVisible: $firstVisible, lastVisible: $lastVisible, total: $totalItemCount, visible: $visibleItemCount, dy: $dy," +
                " isUpFetchEnable: ${chatAdapter?.isUpFetchEnable}, isUpFetching: ${chatAdapter?.isUpFetching}")
    }

    fun buildInitialItems(): List<ChatItem> {
        // One intro card built from the two identity strings. The history observer adds it only on
        // the last page.
        val introItem = IntroduceItem(
            IntroduceData(npcIdentity, userIdentity)
        )
        return mutableListOf(introItem)
    }
    // endregion
}
