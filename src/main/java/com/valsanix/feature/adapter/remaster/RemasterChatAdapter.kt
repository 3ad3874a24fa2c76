/*
 * Runs a chat list with three row kinds: sent text, received text and an NPC introduction. It
 * builds on BaseMultiItemQuickAdapter and adds a typewriter reveal and text-to-speech playback for
 * received rows. A received row with needTyping set is typed out while a TextWatcher tracks
 * progress. The watcher nudges the callback every 40 characters and calls callback.onItemClick
 * when the text is complete. A Handler timeout keyed by messageUid sends the same callback when
 * the direct path does not run. For audio, playAudio marks the row loading and asks the view model
 * for TTS, the LiveData observer plays the returned URL, and player callbacks flip isPlayingAudio,
 * with changes reaching rows as string payloads. The host must call bindViewModel, setModeAndVoice
 * and setupScrollListener for observing, the audio buttons, auto-play and scroll tracking to work.
 */
package com.valsanix.feature.adapter.remaster

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioPlayerManager
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.core.ui.widget.DefaultInterceptorHolder
import com.valsanix.core.ui.widget.TextViewAnimator.stopTyping
import com.valsanix.core.ui.widget.TextViewAnimator.typeWriteContinuePause
import com.valsanix.feature.R
import com.valsanix.feature.adapter.remaster.ChatIconStyler.setContinueButtonState
import com.valsanix.feature.adapter.remaster.ChatIconStyler.setRewriteButtonState
import com.valsanix.feature.adapter.remaster.ChatIconStyler.setToTextButtonState
import com.valsanix.feature.viewModel.RemasterViewModel
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ToastUtil
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.FastClickUtil
import game.flag.StringFlagChecker
import app.model.ChatItem
import app.model.SendItem
import app.model.TypingItem
import kotlinx.coroutines.launch

/**
 * items is handed to the base adapter and is also read directly by every lookup here (indexOf,
 * indexOfFirst, lastOrNull, forEachIndexed), so the positions computed below are indexes into this
 * list.
 */
class RemasterChatAdapter(
    val activity: CommonActivity,
    val items: MutableList<ChatItem>
) : BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder>(items) {

    /**
     * Receives the row events. onItemClick fires after typing ends, whether directly, from a
     * timeout or on interruption. onItemPlay fires during typing, and onItemUpdate, onItemDelete
     * and onItemSave come from the row buttons. isEnabled gates the continue button. While it is
     * null, every event is dropped through the safe calls.
     */
    var callback: RemasterCallback? = null
    /**
     * Only the exact value "1" shows the audio button group and allows the rectify button. It is
     * also passed to StringFlagChecker.isTrueFlag to decide auto-play. Null hides both buttons.
     */
    var mode: String? = null
    /**
     * true selects the voice_all_hy image and voice_hy.json animation and, together with the mode
     * flag, allows auto-play after typing. null or false use the default assets and never
     * auto-play.
     */
    var hyVoice: Boolean? = null

    // ViewModel引用
    var viewModel: RemasterViewModel? = null

    private val tag = "RemasterChatAdapter"

    /**
     * One animator shared by every row's loading spinner. startRotation creates it lazily.
     * cancelRotationAnimator and cancelLoadingAnimation set it back to null so the next start
     * builds a new one.
     */
    var rotationAnimator: ObjectAnimator? = null
    /**
     * Assigned in init through initAudioPlayer, so it is set before any other method can run.
     */
    lateinit var audioPlayerManager: AudioPlayerManager

    // 滑动状态跟踪
    private var userScrolling = false

    // typing超时保护机制
    private val timeoutTasks = mutableMapOf<String, Runnable>()
    /**
     * Uses the main looper so timeout runnables run on the UI thread, where they read items and
     * call the callback. timeoutTasks keeps each posted Runnable by messageUid because
     * removeCallbacks needs the same instance to cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registers the layout for each item type before any bind can happen. convert and
     * onBindViewHolder later branch on these same type numbers.
     */
    init {
        // 0: 发送消息, 1: 接收消息, 2: NPC介绍
        addItemType(0, R.layout.item_send_text_in_remaster_chat)
        addItemType(1, R.layout.item_receive_text_in_remaster_chat)
        addItemType(2, R.layout.item_npc_introduction_in_remaster_chat)

        initAudioPlayer()
    }

    /**
     * Builds the player on the application context and applies the stored TTS volume once. Start,
     * completion and error events are routed to the state updates below. Completion and error both
     * end the playing state, so a failed track does not leave a row animating. A pause changes
     * nothing.
     */
    private fun initAudioPlayer() {
        audioPlayerManager = AudioPlayerManager(activity.applicationContext)
        audioPlayerManager.setVolume(VolumeManager.getTtsVolume())

        audioPlayerManager.setPlaybackCallback(object : AudioPlayerManager.PlaybackCallback {
            override fun onStarted(track: AudioTrack) {
                Log.d(tag, "播放开始: ${track.titleOrNull ?: track.sourceUrl}")
                // trackIdOrNull carries the message id given to the track in observeViewModel, and
                // onPlayAudioStart matches it against record.messageUid.
                onPlayAudioStart(track.trackIdOrNull)
            }

            override fun onCompleted(track: AudioTrack) {
                Log.d(tag, "播放结束: ${track.titleOrNull ?: track.sourceUrl}")
                onPlayAudioEnd(track.trackIdOrNull)
            }

            override fun onPaused(track: AudioTrack) {}

            override fun onError2(track: AudioTrack?, errorMsg: String) {
                // 音频播放过程中发生错误时的回调
                Log.e(tag, "播放异常: ${track?.titleOrNull ?: track?.sourceUrl ?: "未知曲目"}，错误信息: $errorMsg")
                // track may be null here. A null id then matches the first item whose record or
                // messageUid is null.
                onPlayAudioEnd(track?.trackIdOrNull)
            }
        })
    }

    /**
     * Observation is tied to the activity's lifecycle, so responses stop arriving once the
     * activity is destroyed.
     */
    fun observeViewModel() {
        viewModel?.ttsLiveData?.observe(
            activity,
            object : Observer<RemasterViewModel.TTSResponseWrapper?> {
                override fun onChanged(t: RemasterViewModel.TTSResponseWrapper?) {
                    val voiceUrl = t?.response?.voice_url
                    if (!voiceUrl.isNullOrEmpty()) {
                        // The response's messageId becomes the track id, which lets the playback
                        // callbacks find the row again.
                        audioPlayerManager.playTrack(AudioTrack(voiceUrl, false, null, t?.messageId))
                    }
                    // Loading ends for every response, including one without a voice URL, so the
                    // spinner clears even when nothing is played.
                    onLoadingAudioEnd(t?.messageId)
                }
            })
    }

    /**
     * 检查指定数据项是否在当前可见范围内
     */
    private fun isItemVisible(data: ChatItem?): Boolean {
        if (data == null) {
            Log.d(tag, "isItemVisible: data is null")
            return false
        }

        try {
            // indexOf matches by equality, so the position of the first equal item is used.
            val position = items.indexOf(data)
            if (position == -1) {
                Log.d(tag, "isItemVisible: item not found in list")
                return false
            }

            val layoutManager = recyclerView.layoutManager
            // Only a LinearLayoutManager exposes first and last visible positions here. Any other
            // manager makes the row count as not visible.
            if (layoutManager !is LinearLayoutManager) {
                Log.d(tag, "isItemVisible: layoutManager is not LinearLayoutManager")
                return false
            }

            // When nothing is laid out, both calls return RecyclerView.NO_POSITION (-1), so no
            // real position falls in the range. With rows 3 to 7 on screen, position 7 gives true
            // and position 8 gives false.
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            val isVisible = position in firstVisiblePosition..lastVisiblePosition
            Log.d(tag, "isItemVisible: position=$position, firstVisible=$firstVisiblePosition, lastVisible=$lastVisiblePosition, isVisible=$isVisible")
            return isVisible
        } catch (e: Exception) {
            // Any exception while reading the list or layout manager is logged and reported as not
            // visible. Typing callbacks are then skipped rather than crashing.
            Log.e(tag, "isItemVisible: error checking visibility", e)
            return false
        }
    }

    /**
     * RecyclerView rejects change notifications while it is computing a layout. In that case the
     * call is posted and retried after the current pass. Otherwise the change is sent at once with
     * the payload.
     */
    fun notifyPayloadChanged(pos: Int, payload: Int) {
        if (recyclerView.isComputingLayout) {
            recyclerView.post { notifyPayloadChanged(pos, payload) }
        } else {
            notifyItemChanged(pos, payload)
        }
    }

    /**
     * Same guard as notifyPayloadChanged but accepts any payload. Every audio state change in this
     * adapter is delivered through it.
     */
    fun notifyItemWithPayload(position: Int, payload: Any?) {
        if (recyclerView.isComputingLayout) {
            recyclerView.post { notifyItemWithPayload(position, payload) }
        } else {
            notifyItemChanged(position, payload)
        }
    }

    /**
     * Handles AUDIO_LOADING_PAYLOAD. It reapplies the voice assets for the current hyVoice, then
     * shows either the rotating loader or the play icon. The Lottie's playing state is left to
     * updateAudioPlayingViews.
     */
    private fun updateAudioLoadingViews(holder: BaseViewHolder, data: TypingItem?) {
        Log.d(
            tag, "updateAudioLoadingViews: isLoadingAudio=${
                data?.isLoadingAudio
            }"
        )

        val playAnimation = holder.getView<LottieAnimationView?>(R.id.playAnimation)
        val loadAudioAnimation = holder.getView<ImageView?>(R.id.loadAudioAnimation)

        playAnimation?.setImageResource(
            if (hyVoice == true) R.mipmap.voice_all_hy else R.mipmap.voice_all
        )
        playAnimation?.setAnimation(
            if (hyVoice == true) "voice_hy.json" else "voice.json"
        )

        if (data?.isLoadingAudio == true) {
            playAnimation?.visibility = View.GONE
            loadAudioAnimation?.visibility = View.VISIBLE
            startRotation(imageView = loadAudioAnimation)
        } else {
            playAnimation?.visibility = View.VISIBLE
            loadAudioAnimation?.visibility = View.GONE
            // cancelLoadingAnimation hides this loader and cancels the shared rotationAnimator,
            // which is not tied to this row.
            cancelLoadingAnimation(loadAudioAnimation)
        }
    }

    /**
     * Handles AUDIO_PLAYING_PAYLOAD. The wave animation plays only while the item is playing and
     * explicitly not loading. In any other case, including a null item, it is cancelled and reset
     * to frame 0.
     */
    private fun updateAudioPlayingViews(holder: BaseViewHolder, data: TypingItem?) {
        Log.d(
            tag, "updateAudioPlayingViews: isPlayingAudio=${
                data?.isPlayingAudio
            }"
        )

        val playAnimation = holder.getView<LottieAnimationView?>(R.id.playAnimation)

        if (data?.isPlayingAudio == true && data?.isLoadingAudio == false) {
            playAnimation?.playAnimation()
        } else {
            playAnimation?.cancelAnimation()
            playAnimation?.progress = 0f
        }
    }

    /**
     * Full bind, reached when there are no payloads or when an unknown payload falls through.
     * Dispatch uses the holder's view type. A cast that does not fit yields null, and the bind
     * helpers then use their null-safe defaults.
     */
    override fun convert(holder: BaseViewHolder?, data: ChatItem?) {
        if (holder == null) {
            return
        }

        when (holder.itemViewType) {
            0 -> bindSendText(holder, data as? SendItem)

            1 -> bindReceiveText(holder, data as? TypingItem)

            2 -> bindNpcIntroduction(holder, data)
        }
    }

    private fun bindSendText(holder: BaseViewHolder, data: SendItem?) {
        val tvSend = holder.getView<TextView?>(R.id.tv_send_text)
        tvSend?.text = data?.record?.content
    }

    /**
     * Full bind of a received row. A typing row shows only the loading Lottie. Any other row gets
     * the voice views, the audio buttons for the current mode, and either the typewriter reveal or
     * the final text. Click listeners are reassigned on every bind, so they always capture the
     * item currently bound to this recycled view.
     */
    private fun bindReceiveText(holder: BaseViewHolder, data: TypingItem?) {
        val tvReceive = holder.getView<AppCompatTextView?>(R.id.tv_receive_text)
        (tvReceive?.getTag(R.id.tv_receive_text) as? TextWatcher)?.let {
            // Removes the watcher left by this view's previous bind, which was stored in the tag
            // at the end of the reveal branch. This keeps an old item's completion logic from
            // reacting to the new item's text.
            tvReceive?.removeTextChangedListener(it)
            tvReceive?.setTag(R.id.tv_receive_text, null)
        }
        val ivNpcAvatar = holder.getView<ImageView>(R.id.iv_npc_avatar)
        val extraView = holder.getView<View>(R.id.cy_receive_bottom_extra)
        val voiceView = holder.getView<View>(R.id.ry_play_voice)
        val audioExtraButton = holder.getView<View>(R.id.group_auido)
        val ivRectify = holder.getView<ImageView>(R.id.iv_rectify)
        val ivReWrite = holder.getView<ImageView>(R.id.iv_re_write)
        val ivContinue = holder.getView<ImageView>(R.id.iv_chat_continue)
        val lottieLoading = holder.getView<LottieAnimationView>(R.id.lottie_loading)

        if (data?.isTyping == true) {
            // 显示加载动画，隐藏文字
            lottieLoading.visibility = View.VISIBLE
            lottieLoading.playAnimation()
            tvReceive?.text = ""
            extraView.visibility = View.GONE
        } else {
            // 隐藏加载动画，显示文字
            updateVoiceViews(holder, data)
            lottieLoading.visibility = View.GONE
            lottieLoading.cancelAnimation()
            // The audio group shows only in mode "1". Rectify also needs a rectifyCount above 0.
            if (mode == "1") {
                audioExtraButton.visibility = View.VISIBLE
                // A missing record counts as zero, which keeps the rectify button hidden.
                val flowData = data?.record?.rectifyCount ?: 0
                if (flowData > 0) {
                    ivRectify.visibility = View.VISIBLE
                } else {
                    ivRectify.visibility = View.GONE
                }
            } else {
                audioExtraButton.visibility = View.GONE
                ivRectify.visibility = View.GONE
            }

            // A record marked read passes false to all three button stylers. Any other value,
            // including a null record, passes true.
            val isCheck = data?.record?.read == true

            if (isCheck) {
                setToTextButtonState(ivRectify, false)
                setRewriteButtonState(ivReWrite, false)
                setContinueButtonState(ivContinue, false)
            } else {
                setToTextButtonState(ivRectify, true)
                setRewriteButtonState(ivReWrite, true)
                setContinueButtonState(ivContinue, true)
            }

            if (tvReceive != null && data != null) {
                // needTyping == true starts the reveal. false or null shows the full content at
                // once.
                if (data.needTyping == true) {
                    // 需要播放typing动画
                    Log.i(
                        tag,
                        "🎬 开始typing动画: messageUid=${
                            data.record?.messageUid
                        }, content长度=${data.record?.content?.length}"
                    )

                    tvReceive.stopTyping()
                    // content is captured once. The watcher compares the shown text against this
                    // exact string, so completion is detected only on an exact match.
                    val content = data.record?.content
                    tvReceive.text = ""

                    // Created per bind and closed over this item and this text view. It drives the
                    // completion callback, the extra view and the periodic progress callback.
                    val watcher = object : TextWatcher {

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // 检查是否播放完毕：通过比较当前文本和完整内容
                            val currentText = tvReceive.text
                            // With null content this comparison can never succeed, so such a row
                            // depends on the timeout for its onItemClick.
                            if (currentText.toString() == content) {
                                // The needTyping guard makes the completion work run once, even if
                                // the watcher sees the full text again.
                                if (data.needTyping != false) {
                                    data.needTyping = false

                                    // 检查用户是否正在滑动，如果在滑动则跳过自动滚动
                                    if (isItemVisible(data) && !userScrolling) {
                                        // 主动取消超时保护，避免兜底回调重复触发
                                        val messageUid = data.record?.messageUid ?: ""
                                        if (messageUid.isNotEmpty()) {
                                            cancelTypingTimeoutTask(messageUid)
                                        }
                                        // When the row is off screen or the user is scrolling,
                                        // nothing is sent here. The timeout that is still pending
                                        // delivers onItemClick later.
                                        callback?.onItemClick(data)
                                    } else if (isItemVisible(data) && userScrolling) {
                                        Log.w(
                                            tag,
                                            "⚠️ typing完成但用户正在滑动，跳过立即回调，依赖超时保护机制"
                                        )
                                    }

                                    // 只有在最后一个item且不是EmptyView时才显示音频按钮
                                    if (shouldShowExtraView(data)) {
                                        // Shown only for the last receive row that passes
                                        // shouldShowExtraView. playIfAllowed may then start TTS
                                        // without a tap.
                                        extraView.visibility = View.VISIBLE
                                        playIfAllowed(data)
                                    }
                                }
                            } else if (currentText.length % 40 == 0) {
                                if (isItemVisible(data) && !userScrolling) {
                                    callback?.onItemPlay(data)
                                } else if (!isItemVisible(data)) {
                                    Log.d(tag, "typing的item不可见，跳过onShowChanged回调")
                                } else if (userScrolling) {
                                    Log.d(tag, "用户正在滑动，跳过自动滚动")
                                }
                            }
                        }
                    }
                    // Added after the text was cleared, so clearing does not trigger it. It is
                    // kept in the tag so the next bind of this view can remove it.
                    tvReceive.addTextChangedListener(watcher)
                    tvReceive.setTag(R.id.tv_receive_text, watcher)

                    //播放动画
                    tvReceive.typeWriteContinuePause(
                        activity,
                        content ?: "",
                        DefaultInterceptorHolder.getDefaultInterceptor()
                    )

                    // 🛡️ UI绑定时立即启动超时保护，处理item复用和滑动恢复场景
                    val messageUid = data.record?.messageUid ?: ""
                    // A task already started by onAddTypingMessage or an earlier bind is left
                    // running. Rebinding a recycled or scrolled-back row therefore does not push
                    // the deadline further out.
                    if (messageUid.isNotEmpty() && !hasTimeoutTask(messageUid)) {
                        Log.i(
                            tag,
                            "⏰ UI绑定时启动超时保护: messageUid=${
                                messageUid
                            }"
                        )
                        startTypingTimeoutTask(data, content)
                    } else if (messageUid.isNotEmpty()) {
                        Log.d(
                            tag,
                            "超时保护已存在，跳过重复启动: messageUid=${
                                messageUid
                            }"
                        )
                    }
                } else {
                    // 不需要动画，直接显示
                    tvReceive.stopTyping()
                    // A null record gives empty text.
                    tvReceive.text = data.record?.content

                    // Recomputed on every non-typing bind, so a recycled view does not keep the
                    // previous item's extra-view state.
                    extraView.visibility = if (shouldShowExtraView(data)) View.VISIBLE else View.GONE
                    Log.d(tag, "showReceiveText: non-typing case, extraView.visibility = ${extraView.visibility}")
                }
            }
        }

        // Runs for every received row, typing or not.
        ImageLoadUtil.loadImage(mContext, data?.npcAvatar, ivNpcAvatar)

        // Manual play ignores fast repeat taps and does nothing while the row is typing or already
        // playing. A row without a messageUid shows a data error toast instead of requesting TTS.
        voiceView.setOnClickListener { v ->
            if (FastClickUtil.isNotFastClick(v)) {
                val typingItem = data
                if (typingItem?.isTyping == true) {
                    HiLog.logWarn(tag, "current is loading")
                    return@setOnClickListener
                }
                if (typingItem?.isPlayingAudio == true) {
                    HiLog.logWarn(tag, "current is playing")
                    return@setOnClickListener
                }
                if (typingItem?.record?.messageUid != null) {
                    playAudio(typingItem)
                } else {
                    ToastUtilsExt.toastInMainThread(activity, activity.getString(R.string.dataError))
                }
            }
        }

        // Sends a rectify request for this message. It fires only while rectifyCount is above
        // zero; otherwise it shows the R.string.cishu toast.
        ivRectify.setOnClickListener { v ->
            if (FastClickUtil.isNotFastClick(v)) {
                // rectifyCount is checked again at click time rather than relying on the
                // visibility set at bind.
                val flowData = data?.record?.rectifyCount ?: 0
                if (flowData > 0) {
                    val messageUid = data?.record?.messageUid
                    val content = data?.record?.content

                    // Both values must be non-empty. Otherwise a toast is shown, the item is
                    // logged and no callback runs.
                    if (messageUid.isNullOrEmpty() || content.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            mContext,
                            mContext.resources.getString(R.string.dataError)
                        )
                        HiLog.logWarnNew(tag, data)
                        return@setOnClickListener
                    }
                    // The extra view is hidden and all audio, typing and timeouts are stopped
                    // before handing off, so no playback or timeout callback overlaps the update.
                    extraView.visibility = View.GONE
                    stopAllAudioTasks()
                    callback?.onItemUpdate(data, messageUid, content)
                } else {
                    ToastUtil.showToast(mContext, mContext.resources.getString(R.string.cishu))
                }
            }
        }

        // Rewrite hides the extra view and stops all audio work before passing the item to
        // onItemDelete.
        ivReWrite.setOnClickListener { v ->
            if (FastClickUtil.isNotFastClick(v)) {
                extraView.visibility = View.GONE
                stopAllAudioTasks()
                callback?.onItemDelete(data)
            }
        }

        // Audio and typing stop before the isEnabled check, so a tap while disabled still stops
        // them. With a null callback the check is skipped and onItemSave is a no-op through the
        // safe call.
        ivContinue.setOnClickListener { v ->
            if (FastClickUtil.isNotFastClick(v)) {
                stopAllAudioTasks()
                if (callback != null) {
                    val enabled = callback!!.isEnabled
                    if (!enabled) {
                        return@setOnClickListener
                    }
                }
                extraView.visibility = View.GONE
                callback?.onItemSave(data)
            }
        }
    }

    /**
     * Full-bind form of the two payload updates. It applies the loading rule and the playing rule
     * together, so a rebound row matches what the payloads would show.
     */
    private fun updateVoiceViews(holder: BaseViewHolder, data: TypingItem?) {
        val playAnimation = holder.getView<LottieAnimationView>(R.id.playAnimation)
        val loadAudioAnimation = holder.getView<ImageView>(R.id.loadAudioAnimation)

        playAnimation?.setImageResource(
            if (hyVoice == true) R.mipmap.voice_all_hy else R.mipmap.voice_all
        )
        playAnimation?.setAnimation(
            if (hyVoice == true) "voice_hy.json" else "voice.json"
        )

        if (data?.isLoadingAudio == true) {
            playAnimation.visibility = View.GONE
            loadAudioAnimation.visibility = View.VISIBLE
            startRotation(imageView = loadAudioAnimation)
        } else {
            playAnimation.visibility = View.VISIBLE
            loadAudioAnimation.visibility = View.GONE
            cancelLoadingAnimation(loadAudioAnimation)
        }

        if (data?.isPlayingAudio == true && data?.isLoadingAudio == false) {
            playAnimation?.playAnimation()
        } else {
            playAnimation?.cancelAnimation()
            playAnimation?.progress = 0f
        }
    }

    /**
     * Auto-play after typing needs hyVoice to be true and the mode to pass
     * StringFlagChecker.isTrueFlag. Otherwise the user must tap.
     */
    private fun playIfAllowed(data: TypingItem) {
        if (hyVoice == true && StringFlagChecker.isTrueFlag(mode)) {
            playAudio(data)
        }
    }

    /**
     * Fills both identity lines from intro. A null item or intro leaves the text empty.
     */
    private fun bindNpcIntroduction(holder: BaseViewHolder, data: ChatItem?) {
        holder.getView<TextView?>(R.id.tv_npc_identity)?.let {
            it.text = data?.intro?.npcIdentity
        }

        holder.getView<TextView?>(R.id.tv_user_identity)?.let {
            it.text = data?.intro?.userIdentity
        }
    }

    /**
     * Spins the view one full turn per 1000 ms and repeats until cancelled by
     * cancelRotationAnimator or cancelLoadingAnimation. A new animator is built only when
     * rotationAnimator is null.
     */
    fun startRotation(imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        }
        rotationAnimator?.let {
            imageView.visibility = View.VISIBLE
            it.duration = 1000L
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }

    /**
     * Order matters. The player stops and the pending TTS request is cancelled first, so no new
     * track starts. Then typing stops, which may call onItemClick. Finally the flags are reset and
     * rows are notified, and the spinner animator is dropped.
     */
    fun stopAllAudioTasks() {
        Log.d(tag, "stopAllAudioTasks: 停止所有音频任务")

        // 停止播放器
        audioPlayerManager.stop()

        // 取消TTS网络请求
        viewModel?.cancelTtsCall()

        // 停止所有typing动画
        stopAllTypingAnimations()

        // 重置音频状态
        resetAllAudioStates()

        // 取消旋转动画
        cancelRotationAnimator()
    }

    /**
     * Setting the field to null makes the next startRotation build a new animator.
     */
    fun cancelRotationAnimator() {
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * Clears the loading and playing flags on every TypingItem and notifies only rows that had one
     * of them set. For example, if rows 2 and 5 were loading, each gets both payloads.
     * RecyclerView may deliver these in a single bind, which onBindViewHolder handles by iterating
     * over the payloads.
     */
    fun resetAllAudioStates() {
        Log.d(tag, "resetAllAudioStates: 重置所有音频状态")
        val updatedPositions = mutableListOf<Int>()

        items.forEachIndexed { index, item ->
            if (item is TypingItem) {
                var hasChanged = false

                // 重置loading状态
                if (item.isLoadingAudio) {
                    item.isLoadingAudio = false
                    hasChanged = true
                }

                // 重置播放状态
                if (item.isPlayingAudio) {
                    item.isPlayingAudio = false
                    hasChanged = true
                }

                if (hasChanged) {
                    updatedPositions.add(index)
                }
            }
        }

        // 批量更新UI
        updatedPositions.forEach { position ->
            notifyItemWithPayload(position, AUDIO_LOADING_PAYLOAD)
            notifyItemWithPayload(position, AUDIO_PLAYING_PAYLOAD)
        }
    }

    /**
     * Stops every reveal and settles the affected items. Visible text views are stopped, items
     * still marked needTyping are collected and cleared, and pending timeouts are dropped. Each
     * collected item then gets one onItemClick. Any exception is logged and stops the remaining
     * steps.
     */
    fun stopAllTypingAnimations() {
        Log.i(tag, "🛑 stopAllTypingAnimations: 停止所有typing动画")
        try {
            val interruptedItems = mutableListOf<TypingItem>()

            // 通过RecyclerView.ViewHolder停止所有typing动画
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val viewHolder = recyclerView.getChildViewHolder(child)
                if (viewHolder is BaseViewHolder &&
                    viewHolder.itemViewType == 1
                ) {

                    val tvReceive = viewHolder.getView<AppCompatTextView?>(R.id.tv_receive_text)
                    if (tvReceive != null) {
                        tvReceive.stopTyping()
                    }
                }
            }

            // 收集所有被打断的需要typing的items
            items.forEachIndexed { _, item ->
                if (item is TypingItem && item.needTyping == true) {
                    interruptedItems.add(item)
                    Log.d(
                        tag,
                        "stopAllTypingAnimations: 发现被打断的typing item: ${
                            item.record?.messageUid
                        }"
                    )
                }
            }

            // 重置所有item的typing状态
            items.forEachIndexed { _, item ->
                if (item is TypingItem && item.needTyping == true) {
                    item.needTyping = false
                    Log.d(tag, "stopAllTypingAnimations: 重置item的needTyping状态")
                }
            }

            // 清理超时保护任务（避免重复回调）
            clearAllTypingTimeoutTasks()

            // 对被打断的需要typing的items立即触发保护回调
            for (interruptedItem in interruptedItems) {
                // Timeouts were cleared just before this, so the callback here is the only one
                // these items receive from the timeout mechanism.
                Log.d(
                    tag,
                    "stopAllTypingAnimations: 触发被打断typing的保护回调: ${
                        interruptedItem.record?.messageUid
                    }"
                )

                // 触发回调，让调用方更新状态并显示音频按钮
                callback?.onItemClick(interruptedItem)
            }
        } catch (e: Exception) {
            Log.e(tag, "stopAllTypingAnimations: error stopping typing animations", e)
        }
    }

    /**
     * lifecycleScope runs on the main thread and drops the coroutine if the activity is destroyed.
     * The shared animator is cancelled and set to null straight away.
     */
    fun cancelLoadingAnimation(loadingView: ImageView?) {
        if (loadingView == null) {
            return
        }
        activity.lifecycleScope.launch {
            loadingView.visibility = View.GONE
        }
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * Needs a record with a messageUid; otherwise nothing happens and no toast is shown. The
     * loading state is set and shown before the request, so the spinner appears at once. The
     * response path in observeViewModel ends it.
     */
    fun playAudio(data: TypingItem) {
        val record = data.record
        if (record != null) {
            val messageUid = record.messageUid
            if (messageUid != null) {
                // 立即更新加载状态
                onLoadingAudioStart(data)

                // 发起网络请求
                viewModel?.requestTts(messageUid)
            }
        }
    }

    /**
     * Finds the row by messageUid. A match that is not a TypingItem is ignored.
     */
    private fun onPlayAudioStart(messageUid: String?) {
        Log.d(tag, "onPlayAudioStart: starting audio playback for message $messageUid")

        // 更新音频播放状态
        val index = items.indexOfFirst { it.record?.messageUid == messageUid }
        val typingItem = if (index > -1) items[index] as? TypingItem else null
        if (typingItem != null) {
            typingItem.isPlayingAudio = true
        }

        if (typingItem != null) {
            // The position is looked up again by equality before the row is notified.
            val position = items.indexOf(typingItem)
            if (position > -1) {
                Log.d(tag, "onPlayAudioStart: notifying change at index $position with PAYLOAD_AUDIO_PLAYING")
                notifyItemWithPayload(position, AUDIO_PLAYING_PAYLOAD)
            }
        }
    }

    /**
     * Same steps as onPlayAudioStart. It clears the flag and sends AUDIO_PLAYING_PAYLOAD, so
     * updateAudioPlayingViews resets the wave to frame 0.
     */
    private fun onPlayAudioEnd(msgUid: String?) {
        Log.d(tag, "onPlayAudioEnd: ending audio playback for message $msgUid")

        // 更新音频播放状态
        val index = items.indexOfFirst { it.record?.messageUid == msgUid }
        val typingItem = if (index > -1) items[index] as? TypingItem else null
        if (typingItem != null) {
            typingItem.isPlayingAudio = false
        }

        if (typingItem != null) {
            val position = items.indexOf(typingItem)
            if (position > -1) {
                Log.d(tag, "onPlayAudioEnd: notifying change at index $position with PAYLOAD_AUDIO_PLAYING")
                notifyItemWithPayload(position, AUDIO_PLAYING_PAYLOAD)
            }
        }
    }

    /**
     * Finds the row by equality of the item rather than by messageUid. An item not in the list
     * gets its flag set, but no row is notified.
     */
    fun onLoadingAudioStart(data: TypingItem) {
        Log.d(
            tag, "onLoadingAudioStart: starting audio loading for message ${
                data.record?.messageUid
            }"
        )

        // 更新音频加载状态
        data.isLoadingAudio = true

        val position = items.indexOf(data)
        if (position > -1) {
            Log.d(tag, "onLoadingAudioStart: notifying change at index $position with PAYLOAD_AUDIO_LOADING")
            notifyItemWithPayload(position, AUDIO_LOADING_PAYLOAD)
        }
    }

    /**
     * Called for every TTS response. An unknown or null id changes nothing when no TypingItem
     * matches.
     */
    private fun onLoadingAudioEnd(msgUid: String?) {
        Log.d(tag, "onLoadingAudioEnd: ending audio loading for message $msgUid")

        // 更新音频加载状态
        val index = items.indexOfFirst { it.record?.messageUid == msgUid }
        val typingItem = if (index > -1) items[index] as? TypingItem else null
        if (typingItem != null) {
            typingItem.isLoadingAudio = false
        }

        if (typingItem != null) {
            val position = items.indexOf(typingItem)
            if (position > -1) {
                notifyItemWithPayload(position, AUDIO_LOADING_PAYLOAD)
            }
        }
    }

    /**
     * Payload 1 is not one of the string payloads, so onBindViewHolder takes its else branch and
     * runs the base bind with the payload list.
     */
    fun refreshItem(position: Int) {
        notifyPayloadChanged(position, 1)
    }

    /**
     * Any playback, pending TTS or running reveal is stopped when a message arrives, which also
     * sends onItemClick for interrupted reveals.
     */
    fun onNewMessageAdded() {
        Log.d(tag, "onNewMessageAdded: 检测到新消息，停止当前音频任务")
        stopAllAudioTasks()
    }

    /**
     * Takes effect on the next bind and the next auto-play check. Rows already shown are not
     * refreshed here.
     */
    fun setModeAndVoice(mode: String?, hyVoice: Boolean) {
        this.mode = mode
        this.hyVoice = hyVoice
    }

    /**
     * Stores the view model, then starts observing. With null, the safe calls skip observing and
     * no TTS result is ever played.
     */
    fun bindViewModel(viewModel: RemasterViewModel?) {
        this.viewModel = viewModel
        observeViewModel()
    }

    /**
     * 监听滑动状态，记录用户是否正在滑动
     */
    fun setupScrollListener(recyclerView: RecyclerView) {
        // DRAGGING and SETTLING both count as scrolling, so a fling or a smooth scroll started in
        // code also suppresses the typing callbacks until the list is idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        userScrolling = false
                        Log.d(tag, "滑动停止")
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        userScrolling = true
                        Log.d(tag, "用户开始手动滑动")
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        userScrolling = true
                        Log.d(tag, "滑动惯性中")
                    }
                }
            }
        })
    }

    /**
     * 检查是否应该为指定数据项显示extraView（音频按钮）
     * @param data 要检查的数据项
     * @return 是否应该显示extraView
     */
    private fun shouldShowExtraView(data: ChatItem?): Boolean {
        // Returns true only for the last item in the list when it is a receive row, not an empty
        // view, and hasExtraView is false. For example, the last reply gives true; once another
        // message is appended after it, the same reply gives false.
        if (data == null || items.isEmpty()) {
            Log.d(tag, "shouldShowExtraView: data is null or list is empty")
            return false
        }

        // 检查是否是列表中的最后一个item
        val isLastItem = items.lastOrNull() == data

        // 检查是否是接收消息类型
        val isReceiveTextType = data.itemType == 1

        // 检查是否不是EmptyView（通过检查TypingItem的isEmptyView属性）
        val isNotEmptyView = if (data is TypingItem) {
            !data.isEmptyView
        } else {
            // 对于非TypingItem，默认为true
            true
        }

        // hasExtraView set to true hides the view even for the last receive row.
        val hasVibEmptyView = data.hasExtraView
        val shouldShow = isLastItem && isReceiveTextType && isNotEmptyView && !hasVibEmptyView
        // As a side effect, the result is stored on the item each time this check runs.
        data.showExtraView = shouldShow

        Log.d(
            tag,
            "shouldShowExtraView: isLastItem=$isLastItem, isReceiveTextType=$isReceiveTextType, isNotEmptyView=$isNotEmptyView, shouldShow=$shouldShow"
        )
        return shouldShow
    }

    /**
     * 停止播放并清理超时任务
     */
    fun release() {
        // Stops playback and drops every pending timeout, so no timeout-driven onItemClick fires
        // after release.
        audioPlayerManager.stop()
        // 清理所有超时保护任务
        clearAllTypingTimeoutTasks()
    }

    /**
     * Empty payloads mean a full bind through convert. Otherwise each payload is handled in turn.
     * The two audio payloads update only receive rows, EXTRA_VIEW_PAYLOAD does nothing, and any
     * other payload passes the whole payload list to the base class.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val data = getItem(position)

        payloads.forEach { payload ->
            when (payload) {
                AUDIO_LOADING_PAYLOAD -> {
                    when (holder.itemViewType) {
                        1 -> updateAudioLoadingViews(
                            holder,
                            data as? TypingItem
                        )
                    }
                }

                AUDIO_PLAYING_PAYLOAD -> {
                    when (holder.itemViewType) {
                        1 -> updateAudioPlayingViews(
                            holder,
                            data as? TypingItem
                        )
                    }
                }

                EXTRA_VIEW_PAYLOAD -> {
                    when (holder.itemViewType) {
                        1 -> {
                        }
                    }
                }

                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * 处理新添加的typing消息，立即启动超时保护
     * 这个方法可以在插入消息时被调用，而不需要等到UI绑定
     */
    fun onAddTypingMessage(item: TypingItem) {
        // Starts the timeout when the message is inserted, so the deadline counts from insertion.
        // A later bind sees the task and leaves it alone. An item without a messageUid gets no
        // timeout.
        val messageUid = item.record?.messageUid ?: ""
        if (messageUid.isEmpty()) {
            Log.w(tag, "onAddTypingMessage: messageUid is null or empty")
            return
        }

        if (item.needTyping == true) {
            val content = item.record?.content

            // 立即启动超时保护
            Log.i(tag, "🎬 新增typing消息，立即启动超时保护: messageUid=$messageUid")
            startTypingTimeoutTask(item, content)
        }
    }

    /**
     * 启动typing超时保护任务
     * 确保即使TypingAnimator回调失败，也能通过超时机制保证UI状态正确
     */
    private fun startTypingTimeoutTask(item: TypingItem?, content: String?) {
        // Any pending task for the same messageUid is replaced, so each message has at most one
        // timeout.
        val messageUid = item?.record?.messageUid ?: ""
        if (messageUid.isEmpty()) {
            Log.w(tag, "startTypingTimeoutTask: messageUid is null or empty")
            return
        }

        // 取消之前的超时任务
        cancelTypingTimeoutTask(messageUid)

        // 计算超时时间：根据内容长度动态调整
        val timeoutMs = computeTypingTimeout(content)

        Log.i(tag, "🛡️ 启动typing超时保护: messageUid=$messageUid, 超时时间=${timeoutMs}ms")

        // 创建新的超时任务
        val timeoutRunnable = Runnable { onTypingTimeout(messageUid) }

        // The task is stored before it is posted, so hasTimeoutTask and cancelTypingTimeoutTask
        // see it immediately.
        timeoutTasks[messageUid] = timeoutRunnable
        handler.postDelayed(timeoutRunnable, timeoutMs)
    }

    /**
     * 计算typing超时时间
     * 基于内容长度、TypingAnimator间隔和缓冲时间
     */
    private fun computeTypingTimeout(content: String?): Long {
        // Null or empty content returns 1000 ms, below the 5000 ms floor, because it returns
        // before the clamp.
        if (content.isNullOrEmpty()) return 1000

        val interval = DefaultInterceptorHolder.getDefaultInterceptor().currentMillis()
        val baseTime = content.length * interval + 200 // 内容时间 + 200ms缓冲
        // With a 50 ms interval, 100 characters give (5000 + 200) × 1.5 = 7800 ms. 10 characters
        // give 1050 ms, raised to 5000. 400 characters give 30300 ms, capped at 15000.
        val timeoutMs = (baseTime * 1.5).toLong().coerceIn(5000, 15000) // 限制在5-15秒

        Log.i(tag, "⏱️ 估算typing时间: 文本长度=${content.length}, 间隔=${interval}ms, 预估=${timeoutMs}ms")
        return timeoutMs
    }

    /**
     * typing超时处理
     * 当typing动画超时未完成或回调丢失时触发兜底保护
     */
    private fun onTypingTimeout(messageUid: String?) {
        // Calls onItemClick whether or not typing finished. The task is still pending only when
        // the watcher's direct path did not cancel it. The map entry is removed in every case,
        // including when the item has left the list.
        Log.w(tag, "🚨 超时保护触发: messageUid=$messageUid")

        val targetItem = items.filterIsInstance<TypingItem>()
            .find { item -> item.record?.messageUid == messageUid }

        if (targetItem != null) {
            if (targetItem.needTyping == true) {
                Log.i(tag, "✅ typing未完成，触发保护回调确保UI状态正确")
                // Clearing the flag makes the next bind show the full text instead of restarting
                // the reveal.
                targetItem.needTyping = false
                // 触发回调，确保UI状态正确
                callback?.onItemClick(targetItem)
            } else {
                // 即使typing已经完成，也要确保回调被正确触发
                Log.i(tag, "✅ typing已完成但跳过了回调，触发保护回调确保UI状态正确")
                callback?.onItemClick(targetItem)
            }
            timeoutTasks.remove(messageUid)
        } else {
            Log.d(tag, "目标item不存在，无需保护回调")
            timeoutTasks.remove(messageUid)
        }
    }

    /**
     * 取消指定消息的超时任务
     */
    private fun cancelTypingTimeoutTask(messageUid: String) {
        // Does nothing for a messageUid with no stored task.
        timeoutTasks[messageUid]?.let { runnable ->
            Log.d(tag, "cancelTypingTimeoutTask: messageUid=$messageUid")
            handler.removeCallbacks(runnable)
            timeoutTasks.remove(messageUid)
        }
    }

    /**
     * 清理所有超时任务
     */
    private fun clearAllTypingTimeoutTasks() {
        // Removes every pending runnable from the handler before emptying the map, so none can
        // fire afterwards.
        Log.d(tag, "clearAllTypingTimeoutTasks: 清理${timeoutTasks.size}个超时任务")
        for (runnable in timeoutTasks.values) {
            handler.removeCallbacks(runnable)
        }
        timeoutTasks.clear()
    }

    /**
     * 检查指定消息是否有活跃的超时任务
     */
    private fun hasTimeoutTask(messageUid: String?): Boolean {
        return timeoutTasks.containsKey(messageUid)
    }

    /**
     * String keys matched in onBindViewHolder. Any other payload object falls through to the base
     * bind.
     */
    companion object {
        const val AUDIO_LOADING_PAYLOAD = "audio_loading"
        const val AUDIO_PLAYING_PAYLOAD = "audio_playing"
        const val EXTRA_VIEW_PAYLOAD = "extra_view"
    }
}
