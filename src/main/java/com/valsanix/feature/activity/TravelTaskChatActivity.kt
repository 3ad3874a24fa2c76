/*
 * Runs a chat screen where the user talks with a travel character by typed text or recorded voice,
 * and the reply is typed out letter by letter with optional speech playback, favoriting and up to
 * two corrections per reply. Listeners from initListener and LiveData observers from initEvents
 * share state through fields: replyMessageId and replyText name the latest reply for speech,
 * favorite and correction requests, while isSubscribed and availableChatCount gate sending. Voice
 * input is a four-state machine in voiceStatus, driven by clicks and by one CountDownTimer whose
 * timeLeft also yields the recording length. Streamed replies arrive as "data: " lines that are
 * parsed into events.
 */
package com.valsanix.feature.activity

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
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
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import anim.ViewFadeHelper
import app.dialog2.FavoriteDialog
import app.dialog2.TaskDetailDialog
import app.dialog2.TaskInfoDialog
import app.dialog2.TipsDialog
import app.font.EditTextFilters
import app.prefs.AppConfig as ConfigKeys
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse
import com.valsanix.core.model.network.accompany.ChatHistoryResponse
import com.valsanix.core.model.network.accompany.ChatResponse
import com.valsanix.core.model.network.accompany.CollectionListResponse
import com.valsanix.core.model.network.accompany.CollectionStatusResponse
import com.valsanix.core.model.network.accompany.TTSResponse
import com.valsanix.core.model.network.accompany.ToChatResponse
import com.valsanix.core.model.network.accompany.UpdateReplyResponse
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.model.network.travel.TravelCharactersResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityTaskChatBinding
import com.valsanix.feature.listener.BooleanCallback
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.BackgroundDimmer
import com.valsanix.feature.widget.DateUtils
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_common_ui.widget.ToastUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.SPUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Screen state lives in plain fields rather than in a ViewModel. The recorder, player, countdown,
 * reply identifiers and chat counters are all read and written by the listeners and observers
 * below.
 */
class TravelTaskChatActivity : CommonActivity() {

    /**
     * Assigned in getBindingView. Every view access in this class goes through it, so no view code
     * works before that call.
     */
    private lateinit var mBinding: ActivityTaskChatBinding

    /**
     * Created in initEvents. The listeners reach it with !!, so they depend on initEvents having
     * run before any click.
     */
    private var accompanyViewModel: AccompanyViewMode? = null

    //语音播放url
    private var voiceUrl: String? = null

    //收藏状态
    private var collectState: Int = 1

    //是否订阅
    private var isSubscribed = false

    //总次数
    private var totalChatCount: Int = 0

    //可用次数
    private var availableChatCount: Int = 0

    //角色信息
    var character: TravelCharactersResponse.CharacterInfo? = null

    //任务id
    var taskUid: String? = null

    //更新回复次数
    private var replyCount = 2

    //上一处回复id
    private var previousReplyId: String = ""

    var remainingRetries: Int = 0

    /**
     * Only one timer is kept. startCountDown cancels the previous one before replacing it, and
     * cancelCountDown stops it on pause and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created in initPresenters. It posts the 90 ms typewriter steps of typeText, and onDestroy
     * removes all of its pending callbacks.
     */
    private var handler: Handler? = null

    /**
     * Created once in initPresenters and reused through reset() for each clip. playAudio uses it
     * both for the local recording and for remote speech URLs, and onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 10000

    //当前回复消息id
    private var replyMessageId = ""


    /**
     * Starts a countdown from timeLeft with one-second ticks. It serves both the 60 s recording
     * limit and the playback display of a recording. Callers set timeLeft first: to maxDuration
     * when recording starts, and to recordedDuration when playback starts.
     */
    private fun startCountDown() {
        // Cancels any running timer so that two timers never write timeLeft and the time label at
        // the same time.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            Log.e("TaskChat", "countDownTimer != null")
        }

        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            // Each tick stores the remaining milliseconds in timeLeft. The pause branch of the
            // voiceInput listener uses that value to work out how long the recording was.
            override fun onTick(millisUntilFinished: Long) {
                // 更新剩余的时间
                timeLeft = millisUntilFinished
                mBinding.time.text =
                    DateUtils.formatMinuteSecond(millisUntilFinished)
            }

            // Runs only when the countdown reaches zero without being cancelled. What it does
            // depends on voiceStatus.
            override fun onFinish() {
                //录制
                if (1 == voiceStatus) {
                    // In the recording state, reaching zero means the full 60 s was used.
                    // Recording stops, the state moves to recorded (2), and recordedDuration is
                    // set to the whole maxDuration instead of being derived from timeLeft.
                    stopRecording()
                    schedulePoll()
                    this@TravelTaskChatActivity.voiceStatus = 2
                    this@TravelTaskChatActivity.recordedDuration = maxDuration
                    mBinding.time.text = "00:60"
                    mBinding.tips.setVisibility(View.GONE)
                    mBinding.voiceSendLayout.setVisibility(View.VISIBLE)
                    mBinding.voiceInput.setImageResource(R.mipmap.stop_voice)

                    //播放时间
                } else if (3 == voiceStatus) {
                    // In the playback state the label returns to the full clip length once the
                    // countdown ends. A maximum-length clip shows the fixed text; other lengths
                    // are formatted. voiceStatus stays 3, so the next click replays the clip.
                    if (recordedDuration == maxDuration) {
                        mBinding.time.text = "00:60"
                    } else {
                        mBinding.time.text =
                            DateUtils.formatMinuteSecond(recordedDuration)
                    }

                    mBinding.voiceInput.setImageResource(R.mipmap.stop_voice)
                }
            }
        }
        //启动倒计时计时器
        countDownTimer!!.start()
    }

    /**
     * Plays a local path or a URL asynchronously. reset() clears any earlier clip so the same
     * player can be reused, and playback begins in the prepared callback.
     */
    private fun playAudio(filePath: String?) {
        try {
            mediaPlayer!!.reset() // 重置播放器
            mediaPlayer!!.setDataSource(filePath) // 设置数据源
            mediaPlayer!!.setOnPreparedListener { it.start() } // 准备完成后播放
            mediaPlayer!!.prepareAsync() // 异步准备
            // isPlaying becomes true as soon as preparation is queued, before any sound starts.
            this.isPlaying = true
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.show(this, resources.getString(R.string.playerr))
        }
    }

    /**
     * Guards startRecording and stopRecording against a second start or a second stop.
     */
    private var isRecording = false
    private var isPlaying = false
    /**
     * Set by the voice button. Once the keyboard is gone, the global layout listener shows the
     * voice panel and clears this flag.
     */
    private var restorePanelPending = false

    /**
     * Voice input states are 0 idle, 1 recording, 2 recorded and 3 playing. Each voiceInput click
     * advances the state, cancelButton and sendButton return it to 0, and the countdown's onFinish
     * moves it from 1 to 2.
     */
    private var voiceStatus: Int = 0//0未录制 1录制中 2录制完成 3播放中

    /**
     * The only write to this field is pollRunnable setting it to 0.
     */
    var elapsedMillis: Long = 0

    /**
     * Length of the last recording in ms. It is maxDuration when the countdown ran out, and is
     * otherwise derived from timeLeft at pause. It seeds timeLeft for playback.
     */
    private var recordedDuration: Long = 0//录制时间

    /**
     * Recording limit of 60,000 ms, which is also the starting value of the countdown.
     */
    private val maxDuration: Long = 60000

    private var mediaRecorder: MediaRecorder? = null
    /**
     * Path of the last recording. The file name never changes, so each new recording replaces the
     * previous one; both playback and upload read this path.
     */
    private var audioFilePath: String? = null


    /**
     * Starts microphone capture into an MPEG-4 container with AMR narrowband audio. Source, format
     * and encoder are set in the order MediaRecorder needs, before setOutputFile and prepare.
     */
    private fun startRecording() {
        if (this.isRecording) {
            return
        }
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC) // 设置音频源为麦克风
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4) // 设置输出格式为MP4
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB) // 设置音频编码为AMR_NB

        // 获取录音文件保存路径
        val externalFilesDir =
            getExternalFilesDir(Environment.DIRECTORY_MUSIC) // 使用应用专属文件夹
        audioFilePath = externalFilesDir!!.absolutePath + "/record_audio.mp4"
        mediaRecorder!!.setOutputFile(audioFilePath) // 设置输出文件路径
        // If prepare throws IOException, isRecording stays false and a failure toast is shown, so
        // a later stopRecording returns early.
        try {
            mediaRecorder!!.prepare() // 准备MediaRecorder
            mediaRecorder!!.start() // 开始录音
            this.isRecording = true
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.show(this, resources.getString(R.string.string_audio_failed))

        }
    }


    /**
     * Typewriter effect. Each call appends the character at typeIndex to aiText and schedules
     * itself again 90 ms later through handler, so a 20-character reply takes about 1.8 s. Callers
     * set typeIndex to 0 first, and that first call clears the text. While characters remain, the
     * reply and input controls are disabled. The call that finds typeIndex equal to the length
     * re-enables them, so the user cannot act on a half-shown reply.
     */
    private fun typeText(fullText: String) {
        if (typeIndex == 0) {
            mBinding.aiText.setText("") // 开始打字机效果时清空TextView
        }

        if (typeIndex < fullText.length) {
            // Rebuilds the text from the current contents plus one character. aiText's watcher
            // therefore fires on every step and keeps the reply panel shown.
            mBinding.aiText.setText(mBinding.aiText.text.toString() + fullText[typeIndex])
            typeIndex++
            handler!!.postDelayed(
                Runnable { this.typeText(fullText) },
                90
            )

            mBinding.sendChatButton.setEnabled(false)
            mBinding.playVoiceLayout.setEnabled(false)
            mBinding.collection.setEnabled(false)
            mBinding.correctionIcon.setEnabled(false)
            mBinding.input.setEnabled(false)
            mBinding.voiceButton.setEnabled(false)
            mBinding.sendChatButton.setEnabled(false)
            mBinding.voiceInput.setEnabled(false)
            mBinding.cancelButton.setEnabled(false)
            mBinding.sendButton.setEnabled(false)
        } else {
            mBinding.sendChatButton.setEnabled(true)
            mBinding.playVoiceLayout.setEnabled(true)
            mBinding.collection.setEnabled(true)
            mBinding.correctionIcon.setEnabled(true)
            mBinding.input.setEnabled(true)
            mBinding.voiceButton.setEnabled(true)
            mBinding.sendChatButton.setEnabled(true)
            mBinding.voiceInput.setEnabled(true)
            mBinding.cancelButton.setEnabled(true)
            mBinding.sendButton.setEnabled(true)
        }
    }


    /**
     * When isPlaying is false this only shows a toast. Otherwise the player is stopped and
     * released, and the field is set to null.
     */
    private fun stopPlayback() {
        if (!this.isPlaying) {
            Toast.makeText(this, "未处于播放状态", Toast.LENGTH_SHORT).show()
            return
        }
        mediaPlayer!!.stop() // 停止播放
        mediaPlayer!!.release() // 释放资源
        mediaPlayer = null
        this.isPlaying = false
        Toast.makeText(this, "播放已停止", Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops and releases the recorder only while a recording is in progress; repeated calls do
     * nothing.
     */
    private fun stopRecording() {
        if (!this.isRecording) {
            return
        }
        if (mediaRecorder != null) {
            // MediaRecorder.stop throws a RuntimeException when no usable audio was captured, for
            // example when stop follows start too closely. Catching it lets release() still run
            // and the state be cleared.
            try {
                mediaRecorder!!.stop() // 停止录音
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            mediaRecorder!!.release() // 释放MediaRecorder资源
            mediaRecorder = null
            this.isRecording = false
        }
    }
    /**
     * Prepares the screen for a new reply. It shows the loading animation and clears aiText, which
     * fades out the reply panel through its watcher. It also resets the favorite icon, sets
     * collectState to 1 and hides the favorite button until speech for the new reply arrives. Null
     * or empty input only shows a prompt toast.
     */
    private fun submitInput(userInput: String?) {
        if (TextUtils.isEmpty(userInput)) {
            ToastUtil.showRes(R.string.input)
            return
        }

        mBinding.loadingAnimation.visibility = View.VISIBLE
        mBinding.aiText.setText("")
        mBinding.collection.setImageResource(R.mipmap.collection)
        collectState = 1
        mBinding.collection.visibility = View.GONE

    }

    /**
     * Hands the recorded file to fetchToChat, and the toChat observer then passes the returned
     * content to submitInput. A null or empty path shows a toast instead.
     */
    private fun uploadVoice(voiceFilePath: String?) {
        if (TextUtils.isEmpty(voiceFilePath)) {
            ToastUtil.show(this, resources.getString(R.string.yuyin))
            return
        }
        accompanyViewModel!!.fetchToChat(this,voiceFilePath)
    }

    // 语言类型，1 时显示语音播放和纠错
    private var chatMode: Int = 2

    // AI回复文本
    private var replyText: String = ""

    /**
     * 检查是否已授予必要的权限
     * @return 权限状态
     */
    private fun hasAudioPermissions(): Boolean {
        // Recording starts directly only when microphone, write-storage and read-storage
        // permissions are all granted. Otherwise the three are requested together.
        val recordAudioPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val writeStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

        return recordAudioPermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                readStoragePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 动画效果
     */
    private fun showBondAnimation() {

        // Slides the bond-gain label in from the right edge. It starts translated by the full
        // screen width, for example 1080 px, and moves to 0 over 1000 ms with ease-in-out. It is
        // hidden 1000 ms after the animation ends.
        mBinding.addValueLayout.setVisibility(View.VISIBLE)
        val screenWidth = resources.getDisplayMetrics().widthPixels
        mBinding.addValueLayout.setTranslationX(screenWidth.toFloat())

        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.addValueLayout, "translationX", screenWidth.toFloat(), 0f)
        objectAnimator.setDuration(1000)

        objectAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        objectAnimator.start()

        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Handler().postDelayed({ mBinding.addValueLayout.setVisibility(View.GONE) }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Turns a streamed response body into events. Each trimmed line that starts with "data: "
     * carries a JSON object whose content, type and reply_message_id become one ChatResponse;
     * other lines are ignored. Bad JSON or a missing key makes that one line get skipped. For
     * example, data: {"content":"Hi","type":"answer","reply_message_id":"m1"} yields one answer
     * event with content Hi.
     */
    fun parseChatEvents(input: String): ArrayList<ChatResponse> {
        val regex = Regex("\n")
        val lines = regex.split(input)
        val chatEvents = ArrayList<ChatResponse>()

        // 去掉末尾的空行
        val nonEmptyLines = lines.dropLastWhile { it.isEmpty() }.toTypedArray()
        nonEmptyLines.forEach { line ->
            val trimmedLine = line.trim { it <= ' ' }
            if (trimmedLine.startsWith("data: ")) {
                val jsonString = trimmedLine.substring(6) // 去掉 "data: "
                try {
                    val jsonObject = JSONObject(jsonString)
                    val content = jsonObject.getString("content")
                    val type = jsonObject.getString("type")
                    val reply_message_id = jsonObject.getString("reply_message_id")
                    // 创建 ChatResponse 对象
                    val event = ChatResponse(content, type, reply_message_id)
                    chatEvents.add(event)
                } catch (e: Exception) {
                    System.err.println("解析 JSON 时出错: " + e.message)
                }
            }
        }
        return chatEvents
    }

    /**
     * Applies one parsed response. replyMessageId comes from the first event and answer events are
     * joined in order. A delay-window event shows a slow-reply toast, and a bond_info event
     * carries JSON whose add_bond_value is shown with the slide animation. Answers "Hel" and "lo"
     * give replyText "Hello", which is then typed out. With no events, a data-error toast appears
     * and replyMessageId and replyText keep their old values.
     */
    private fun handleChatResponse(input: String) {
        val events = parseChatEvents(input)
        if (events.size > 0) {
            replyMessageId = events[0].reply_message_id

            val keyboardAnswer = StringBuilder()
            for (response in events) {
                when (response.type) {
                    "answer" -> keyboardAnswer.append(response.content)
                    "show_chat_delay_window" ->
                        ChatToast.show(this, resources.getString(R.string.string_slow_reply))

                    "bond_info" -> {
                        val content = response.content
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                val jsonObject = JSONObject(content)
                                // optInt yields 0 when add_bond_value is missing, so the animation
                                // still runs and shows 0.
                                val addValue = jsonObject.optInt("add_bond_value")
                                mBinding.addValue.text = addValue.toString()
                                showBondAnimation()
                            } catch (e: JSONException) {
                                Log.e("TaskChat", "bond_info parse error", e)
                            }
                        }
                    }
                }
            }

            replyText = keyboardAnswer.toString()
            mBinding.loadingAnimation.visibility = View.GONE
            // The loading animation hides even when no answer text came, but typing starts only
            // for non-empty text.
            if (!TextUtils.isEmpty(replyText)) {
                typeIndex = 0
                typeText(replyText)
            }

        } else {
            ToastUtil.show(this, resources.getString(R.string.dataError))
        }
    }

    /**
     * Shows the keyboard for the input field, or hides it from the focused window. Both cases need
     * some view to have focus; with none, nothing happens.
     */
    private fun toggleKeyboard(show: Boolean) {
        val view = getCurrentFocus()
        if (view != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                if (show) {
                    inputMethodManager.showSoftInput(mBinding.input, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
            }
        }
    }

    //软键盘是否显示
    private var isKeyboardVisible: Boolean = false

    /**
     * Wires every click, touch and text listener, plus the keyboard detector. It is called from
     * initPresenters.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Each click creates a new TravelViewModel and a new observer, then loads the detail for
        // taskUid. The !! means this needs a task id from the launching intent.
        mBinding.taskInfo.setOnClickListener(View.OnClickListener { v: View? ->
            //初始化ViewModel
            val travelViewModel = TravelViewModel()
            //获取任务详情Result
            val taskDetailResult = travelViewModel.taskDetail
            //观察任务详情数据
            taskDetailResult.observe(
                this,
                Observer { result: TaskDetailResponse ->
                    HiLog.logDebug("任务详情result==" + result)
                    initLanguage()
                    // 创建dialog
                    val dialog = TaskDetailDialog(this)
                    dialog.show()
                    dialog.bindTaskDetail(result)
                })
            //加载任务详情
            travelViewModel.loadTaskDetail(taskUid!!)
        })


        // 返回按钮
        mBinding.backButton.setOnClickListener(View.OnClickListener { view: View? -> finish() })

        // Requests speech for the current reply, and the TTS observer plays the returned URL. This
        // control is visible only when chatMode is 1.
        mBinding.playVoiceLayout.setOnClickListener(View.OnClickListener { v: View? ->
            accompanyViewModel!!.fetchTts(
                this,
                replyMessageId
            )
        })

        //收藏
        mBinding.collection.setOnClickListener { v: View? ->
            this.collectState = if (0 == collectState) 1 else 0;
            // collectState is flipped before the request, so 0 asks to add the reply to favorites
            // and 1 asks to remove it. The collection list observer reads the same field to pick
            // its toast and icon.
            accompanyViewModel!!.fetchCollectionList(this, replyMessageId, collectState)
        }

        //纠错
        mBinding.correctionIcon.setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(replyMessageId) || TextUtils.isEmpty(replyText)) {
                ToastUtil.show(
                    this, resources.getString(R.string.dataError)
                )
                return@setOnClickListener
            }
            // Each reply may be corrected twice. The first click on a new reply resets the counter
            // to 2, sends, and drops it to 1. The next click on the same reply sends again and
            // leaves 0, and a third click only shows the limit toast. The updateReply observer
            // types out the corrected text.
            if (previousReplyId == replyMessageId) {
                if (0 != replyCount) {
                    // 调用方法并减少重试次数
                    accompanyViewModel!!.updateReply(replyMessageId, replyText)
                    replyCount--
                } else {
                    ToastUtil.show(this, resources.getString(R.string.cishu))
                }
            } else {
                replyCount = 2
                accompanyViewModel!!.updateReply(replyMessageId, replyText)
                previousReplyId = replyMessageId
                replyCount--
            }
        }
        // Sending needs a subscription or at least one remaining chat. Otherwise the limit dialog
        // opens and nothing is sent.
        mBinding.sendChatButton.setOnClickListener { v: View? ->
            if (!this.isSubscribed && availableChatCount == 0) {
                // 显示超限提示
                showLimitDialog()
                return@setOnClickListener
            }
            val input = mBinding.input.text.toString()
            submitInput(input)
            // 清空输入
            if (this.isKeyboardVisible) {
                // The input is cleared and the keyboard hidden only while the keyboard is open.
                mBinding.input.setText("")
                toggleKeyboard(false)
            }
        }

        // Advances the voice state machine. Idle starts recording and the 60 s countdown, and
        // recording pauses and fixes recordedDuration. Recorded and playing both replay the file
        // with a countdown from its length.
        mBinding.voiceInput.setOnClickListener { v: View? ->
            Log.e("TaskChat", "voiceStatus===" + voiceStatus)
            if (0 == voiceStatus) { //点击开始录音
                mBinding.time.visibility = View.VISIBLE //显示倒计时
                mBinding.textInputLayout.visibility = View.INVISIBLE //隐藏文本输入

                timeLeft = maxDuration
                voiceStatus = 1 //设置为录制中
                mBinding.tips.setText(resources.getString(R.string.string_click_to_pause)) //设置文本
                mBinding.voiceInput.setImageResource(R.mipmap.voice_start)


                // Without permissions, a request is made and recording starts later in
                // onRequestPermissionsResult, while the countdown below starts regardless.
                if (hasAudioPermissions()) {
                    startRecording()
                } else {
                    requestAudioPermission()
                }

                startCountDown()
            } else if (1 == voiceStatus) {  //点击暂停录音
                stopRecording()
                schedulePoll()

                this@TravelTaskChatActivity.voiceStatus = 2
                // The timer is cancelled before timeLeft is read, so no later tick can change it.
                // timeLeft was last updated on a tick and lags by up to a second, which the added
                // 1000 ms covers. Pausing with timeLeft at 45,000 gives 60,000 − 45,000 + 1,000 =
                // 16,000 ms.
                cancelCountDown()
                //录制时长 ：最大时长减去倒计时 = 录制时长
                recordedDuration = maxDuration - timeLeft + 1000
                mBinding.time.text = DateUtils.formatMinuteSecond(recordedDuration) //当前录制时长

                mBinding.tips.setVisibility(View.GONE)
                mBinding.voiceSendLayout.setVisibility(View.VISIBLE)
                mBinding.voiceInput.setImageResource(R.mipmap.stop_voice)
            } else if (2 == voiceStatus) {  //点击试听录音
                this@TravelTaskChatActivity.voiceStatus = 3
                mBinding.tips.setVisibility(View.GONE)
                mBinding.voiceSendLayout.setVisibility(View.VISIBLE)
                mBinding.voiceInput.setImageResource(R.mipmap.voice_play)

                // Playback reuses the countdown, starting from the clip length so the label counts
                // down while the clip plays.
                timeLeft = recordedDuration

                playAudio(audioFilePath)

                startCountDown()
            } else if (3 == voiceStatus) {
                mBinding.voiceInput.setImageResource(R.mipmap.voice_play)
                timeLeft = recordedDuration


                playAudio(audioFilePath)
                startCountDown()
            }
        }

        // If the keyboard is open, it is hidden and the pending flag lets the layout listener show
        // the voice panel once it closes. Otherwise the panel is shown at once.
        mBinding.voiceButton.setOnClickListener { v: View? ->
            this.restorePanelPending = true

            if (this.isKeyboardVisible) {
                toggleKeyboard(false)
            } else {
                mBinding.voiceInputLayout.setVisibility(View.VISIBLE)
                mBinding.voiceButton.setVisibility(View.GONE)
            }
        }
        // Returns the voice UI to idle and restores text input. The file stays on disk until the
        // next recording replaces it.
        mBinding.cancelButton.setOnClickListener(View.OnClickListener { v: View? ->
            mBinding.textInputLayout.setVisibility(View.VISIBLE) //显示文本输入
            mBinding.voiceSendLayout.setVisibility(View.GONE) //隐藏语音发送和取消按钮
            mBinding.time.setVisibility(View.GONE) //隐藏时间
            mBinding.voiceInput.setImageResource(R.mipmap.voice_normal)
            mBinding.tips.setText(resources.getString(R.string.string_click_to_record))
            mBinding.tips.setVisibility(View.VISIBLE) //提示文本
            voiceStatus = 0 //语音为未录制状态
        })

        //点击发送
        mBinding.sendButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (!this.isSubscribed && availableChatCount == 0) {
                // 显示超限提示
                showLimitDialog()
                return@OnClickListener
            }
            // The voice UI is reset to idle before the upload, so the screen is ready for a new
            // recording.
            mBinding.textInputLayout.setVisibility(View.VISIBLE) //显示文本输入
            mBinding.voiceSendLayout.setVisibility(View.GONE) //隐藏语音发送和取消按钮
            mBinding.time.setVisibility(View.GONE) //隐藏时间
            mBinding.voiceInput.setImageResource(R.mipmap.voice_normal)
            mBinding.tips.setText(resources.getString(R.string.string_click_to_record))
            mBinding.tips.setVisibility(View.VISIBLE) //提示文本
            voiceStatus = 0 //语音为未录制状态

            uploadVoice(audioFilePath)

        })
        EditTextFilters.addNoWhitespaceFilter(mBinding.input)

        // A press on the input opens the keyboard and swaps the voice panel for the voice button.
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement keep working.
        mBinding.input.setOnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //点击显示键盘
                toggleKeyboard(true)
                //隐藏录音
                mBinding.voiceInputLayout.setVisibility(View.GONE)
                mBinding.voiceButton.visibility = View.VISIBLE
            }
            return@setOnTouchListener false
        }

        mBinding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The send icon switches to its highlighted image only when the trimmed text is
            // non-empty.
            override fun afterTextChanged(s: Editable) {
                // 获取清理后的文本
                val inputText = s.toString().trim { it <= ' ' }

                // 判断输入文本是否为空
                if (inputText.isEmpty()) {
                    // 输入框为空，使用send图标
                    mBinding.sendChatButton.setImageResource(R.mipmap.send)
                } else {
                    // 输入框有有效内容，使用liang图标
                    mBinding.sendChatButton.setImageResource(R.mipmap.send_liang)
                }
            }
        })
        mBinding.aiText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // aiText drives the reply panel. Clearing it, as submitInput and the first typing step
            // do, fades the panel out, and any text fades it back in.
            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 0) {
                    ViewFadeHelper.fadeOut(mBinding.replayPanel)
                } else {
                    ViewFadeHelper.fadeIn(mBinding.aiText, mBinding.replayPanel)
                }
            }
        })

        val rootView = findViewById<View>(android.R.id.content)

        // Detects the keyboard from the visible window frame, treating the height missing from the
        // frame as the keyboard. With a 2400 px root and a visible frame from 0 to 1500,
        // keypadHeight is 900, above the 200 px threshold, so the bottom bar lifts by 900 px.
        // Below the threshold the bar returns to 0 and any pending voice panel is shown.
        rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = rootView.getRootView().getHeight()
                val keypadHeight = screenHeight - (r.bottom - r.top)

                if (keypadHeight > 200) {
                    this.isKeyboardVisible = true
                    mBinding.bottomLayout.setTranslationY(-keypadHeight.toFloat())
                } else {
                    this.isKeyboardVisible = false
                    mBinding.bottomLayout.setTranslationY(0f)
                    if (restorePanelPending) {
                        mBinding.voiceInputLayout.setVisibility(View.VISIBLE)
                        mBinding.voiceButton.setVisibility(View.GONE)
                        restorePanelPending = false
                    }
                }
            })
    }

    /**
     * The three permissions are requested in this order, so the first grant result checked in
     * onRequestPermissionsResult is the microphone.
     */
    private fun requestAudioPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            PERMISSION_REQUEST_CODE
        )
    }

    override fun initViews() {
    }

    /**
     * Shown after a successful favorite while the stored collection flag is false. The screen is
     * dimmed to 0.7 while the dialog is open and reset to 1.0 on dismiss. The callback opens
     * PhonoGraphActivity for either value. A true value also requests the favorite status, whose
     * observer stores the flag, so later favorites show a toast instead of this dialog.
     */
    private fun showCollectionDialog() {
        initLanguage()
        val dialog = FavoriteDialog(this, "collection", object : BooleanCallback {

            override fun onChanged(value: Boolean) {
                if (value) {
                    // 读取收藏设置并请求收藏状态
                    SPUtil.get(ConfigKeys.removeCollection, false) as Boolean
                    accompanyViewModel!!.fetchCollectionStatus(true)
                }
                val intent = Intent(
                    this@TravelTaskChatActivity,
                    PhonoGraphActivity::class.java
                )
                startActivity(intent)
            }
        })
        // 显示 dialog
        dialog.show()
        dialog.setOnDismissListener { widget: DialogInterface? ->
            BackgroundDimmer.setDimAmount(
                this@TravelTaskChatActivity,
                1.0f
            )
        }
        BackgroundDimmer.setDimAmount(this@TravelTaskChatActivity, 0.7f)
    }

    /**
     * 更新聊天次数的标签
     */
    private fun updateChatCountLabel() {
        // languageType "1" selects the label without the reset time, plus its own background. Any
        // other value appends the reset-time text. With 3 of 10 chats left, the label reads the
        // today string followed by 3/10.
        val isEnglish = "1" == languageType
        if (isEnglish) {
            mBinding.today.setText(
                resources.getString(R.string.today)
                        + availableChatCount
                        + "/"
                        + totalChatCount
            )
            mBinding.today.setBackgroundResource(R.mipmap.bg_xianzhi_js)
        } else {
            mBinding.today.setText(
                resources.getString(R.string.today)
                        + availableChatCount
                        + "/"
                        + totalChatCount + " " + resources.getString(R.string.reset_at_23pm)
            )
            mBinding.today.setBackgroundResource(R.mipmap.bg_xianzhi_zh)
        }
    }

    /**
     * 显示限制对话框
     */
    private fun showLimitDialog() {
        // Dims the screen to 0.8 while the chat-limit dialog is open and restores full brightness
        // on dismiss.
        initLanguage()
        val dialog = TipsDialog(this, 0)
        dialog.show()
        dialog.setOnDismissListener { widget: DialogInterface? ->
            BackgroundDimmer.setDimAmount(
                this@TravelTaskChatActivity,
                1.0f
            )
        }
        BackgroundDimmer.setDimAmount(this@TravelTaskChatActivity, 0.8f)
    }

    // 倒计时剩余时间
    private var timeLeft = maxDuration


    /**
     * Inflates the binding that every other method uses.
     */
    override fun getBindingView(): View {
        mBinding = ActivityTaskChatBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Position of the next character for typeText. Every caller that starts a new reply resets it
     * to 0.
     */
    private var typeIndex = 0
    /**
     * Creates the AccompanyViewMode, starts the bond-level and chat-count requests, and registers
     * the observers that react to each result.
     */
    override fun initEvents() {

        accompanyViewModel = AccompanyViewMode()
        accompanyViewModel!!.chatHistory.observe(
            this,
            Observer { response: ChatHistoryResponse ->
                val messages = response.messages as MutableList<ChatHistoryResponse.Messages>
                // Only the first message of the history is shown; an empty list leaves the loading
                // animation running.
                if (messages.size > 0) {
                    val chatMessage = messages[0]

                    if (null == chatMessage) return@Observer

                    mBinding.loadingAnimation.visibility = View.GONE

                    typeIndex = 0
                    replyMessageId = chatMessage.message_id
                    replyText = chatMessage.content
                    typeText(chatMessage.content)

                    if (this.isSubscribed) {
                        accompanyViewModel!!.fetchTts(this, replyMessageId)
                    }
                }
            })

        //亲密度
        accompanyViewModel!!.fetchUserLinkDetail(ConfigKeys.cachedKey)
        // The fetch starts before the observer is attached. LiveData delivers its latest value
        // when an observer becomes active, so an early result still reaches this observer.
        accompanyViewModel!!.userLinkDetail.observe(
            this,
            Observer { userLinkDetailResponse: UserLinkDetailResponse? ->
                if (null != userLinkDetailResponse) {
                    val bond_level = userLinkDetailResponse.bond_level
                    mBinding.jibanValue.setText(bond_level.toString() + " ")
                }
            })

        //可用聊天次数
        accompanyViewModel!!.fetchAvailableChatCount()
        accompanyViewModel!!.availableChatCount.observe(
            this,
            Observer { response: AvailableChatCountResponse? ->
                if (null != response) {
                    // Server counts replace the local ones; the chatText observer lowers the local
                    // count between fetches.
                    availableChatCount = response.available_chat_count
                    totalChatCount = response.total_chat_count
                    updateChatCountLabel()
                }
            })

        //发送聊天消息
        accompanyViewModel!!.chatText.observe(
            this,
            Observer { chatStr: String ->
                availableChatCount = availableChatCount - 1
                // The count drops by one for each chat response, before parsing.
                // handleChatResponse runs before fetchTts, so replyMessageId already names the new
                // reply.
                updateChatCountLabel()

                //解析聊天数据
                handleChatResponse(chatStr)

                //订阅获取语音文件
                if (this.isSubscribed) {
                    accompanyViewModel!!.fetchTts(this, replyMessageId)
                }
            })

        // Voice chat: the content returned for an uploaded recording goes through submitInput just
        // like typed text.
        accompanyViewModel!!.toChat.observe(
            this,
            Observer { response: ToChatResponse ->
                submitInput(response.content)
            })

        // This stream and responseText are parsed the same way as chatText, but without changing
        // the chat count.
        accompanyViewModel!!.textResult.observe(
            this,
            Observer { textResult: String ->
                //解析聊天数据
                handleChatResponse(textResult)
            })

        accompanyViewModel!!.responseText.observe(
            this,
            Observer { responseText: String ->
                //解析聊天数据
                handleChatResponse(responseText)
            })


        //纠错
        // 更新回复请求
        accompanyViewModel!!.updateReply.observe(
            this,
            Observer { response: UpdateReplyResponse? ->
                if (null != response && !TextUtils.isEmpty(response.data)) {
                    // A corrected reply replaces replyText and is typed out again from the start.
                    mBinding.loadingAnimation.visibility = View.GONE

                    typeIndex = 0
                    replyText = response.data
                    typeText(replyText)
                }
            })

        //语音播放
        accompanyViewModel!!.getTts().observe(
            this,
            Observer { response: TTSResponse? ->
                if (null != response) {
                    // A reply can be favorited only when speech exists for it. The favorite button
                    // appears with a non-empty voice URL, which is also played at once.
                    voiceUrl = response.voice_url
                    val noVoice = TextUtils.isEmpty(voiceUrl)

                    if (!noVoice) {
                        mBinding.collection.setVisibility(View.VISIBLE)
                        playAudio(voiceUrl)
                    } else {
                        mBinding.collection.setVisibility(View.GONE)
                    }
                }
            })

        //收藏
        accompanyViewModel!!.getCollectionList()
            .observe(this, Observer { response: CollectionListResponse ->
                if (null != response.err && response.err == "50003") {
                    // Error 50003 shows the favorite-limit warning and leaves the icon as it was.
                    ChatToast.showWarning(
                        this,
                        resources.getString(R.string.string_favorite_failed_limit_reached)
                    )
                } else {
                    // collectState 0 means the request added a favorite. Once the stored
                    // collection flag is true, a toast confirms it; before that, the favorite
                    // opens the collection dialog.
                    if (0 == this.collectState) {
                        val remove_collection = SPUtil.get(
                            ConfigKeys.collection,
                            false
                        ) as Boolean
                        if (remove_collection) {
                            ChatToast.show(
                                this,
                                resources.getString(R.string.string_favorite_success)
                            )
                        } else {
                            showCollectionDialog()
                        }
                    } else {
                        ChatToast.show(
                            this,
                            resources.getString(R.string.string_favorite_cancelled)
                        )
                    }

                    // The icon follows collectState: filled for 0, outline for 1.
                    mBinding.collection.setImageResource(if (0 == this.collectState) R.mipmap.collection_has else R.mipmap.collection)
                }
            })
        // Any status response, even null, sets the stored collection flag to true.
        accompanyViewModel!!.getCollectionStatus().observe(
            this,
            Observer { response: CollectionStatusResponse? ->
                SPUtil.put(ConfigKeys.collection, true)
            })
    }

    /**
     * Reads the launch intent and sets up shared objects: the subscribe flag, the typing handler,
     * the listeners and the media player.
     */
    override fun initPresenters() {
        this.isSubscribed = getIntent().getBooleanExtra("subscribe", false)
        handler = Handler()
        initListener()

        mediaPlayer = MediaPlayer()
        val language =
            SPUtil.get(ConfigKeys.languageType, "2")

        if (language is String) {
            // chatMode comes from the stored language type, which defaults to "2". A non-numeric
            // stored string makes toInt throw.
            chatMode = language.toInt()
        }


        // Speech and correction controls appear only in mode 1.
        mBinding.playVoiceLayout.setVisibility(if (1 == chatMode) View.VISIBLE else View.GONE)
        mBinding.correctionIcon.setVisibility(if (1 == chatMode) View.VISIBLE else View.GONE)

        mBinding.loadingAnimation.setAnimation("chating.json")
        mBinding.loadingAnimation.playAnimation()

        //角色信息
        var serializableExtra = getIntent().getSerializableExtra("data")
        if (null != serializableExtra) {
            val characterInfo = serializableExtra as TravelCharactersResponse.CharacterInfo
            this.character = characterInfo
        }
        //任务id
        val taskUidExtra = getIntent().getStringExtra("taskuid")
        taskUid = taskUidExtra
        // The task info dialog opens on entry when the preference keyed by the task id is true or
        // not yet stored, since its default is true.
        if (taskUidExtra != null) {
            val noRemindKey = SPUtil.get(taskUidExtra, true) as Boolean
            if (noRemindKey) {
                //初始化ViewModel
                val travelViewModel = TravelViewModel()
                //获取任务详情Result
                val taskDetailResult = travelViewModel.taskDetail
                //观察任务详情数据
                taskDetailResult.observe(
                    this,
                    Observer { result: TaskDetailResponse ->
                        HiLog.logDebug("任务详情result==" + result)
                        initLanguage()
                        // 创建dialog
                        val dialog = TaskInfoDialog(this)
                        dialog.show()
                        dialog.bindTaskDetail(result)
                    })
                //加载任务详情
                travelViewModel.loadTaskDetail(taskUid!!)
            }
        }

        //背景图
        serializableExtra = getIntent().getSerializableExtra("travelData")
        // travelData supplies the background image URL; without it, no image is loaded.
        if (null != serializableExtra) {
            val travelInfoResponse = serializableExtra as TravelInfoResponse
            val imgurl = travelInfoResponse.data.link_npc_cg_image
            ImageLoadUtil.loadImage(this, imgurl, mBinding.background)
        }
    }

    /**
     * Removes pending typeText steps, stops the timer, and releases the recorder and the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler!!.removeCallbacksAndMessages(null)

        cancelCountDown()
        if (this.mediaRecorder != null) {
            this.mediaRecorder!!.release()
            this.mediaRecorder = null
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer!!.release()
            this.mediaPlayer = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result, the microphone, is checked. On grant, recording starts at
            // once, continuing the state set when the button was pressed.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                ChatToast.show(
                    this,
                    resources.getString(R.string.luyin)
                )
            }
        }
    }

    /**
     * Separate from handler; only pollRunnable is posted to it.
     */
    private val delayHandler = Handler()

    /**
     * Leaves the field set; cancelling a timer that has already finished or been cancelled has no
     * effect.
     */
    fun cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer!!.cancel()
        }
    }

    /**
     * Called after each recording stop. It posts pollRunnable once, one second later.
     */
    fun schedulePoll() {
        delayHandler.postDelayed(pollRunnable, 1000)
    }

    /**
     * While audioFilePath is empty, it resets elapsedMillis to 0 and reposts itself every second.
     * Once a path is set, it does nothing and stops rescheduling.
     */
    private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (TextUtils.isEmpty(audioFilePath)) {
                elapsedMillis = 0
                if (TextUtils.isEmpty(audioFilePath)) {
                    delayHandler.postDelayed(this, 1000)
                }
            }
        }
    }
}
