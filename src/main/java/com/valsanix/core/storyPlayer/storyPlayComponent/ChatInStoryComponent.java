/*
 * Provides an in-story chat panel where the player types text or records voice, and sees the AI
 * reply typed out one character at a time, with optional voice playback of replies. User actions
 * go out through the EventSink given to setListener: text goes through logError, the recorded file
 * path through logWarning, corrections through logPair and voice requests through logCount. The
 * host feeds results back through onReplyReceived, showStoryReply, showReply and updateKeywords.
 * Voice input is a small state machine in recordState, driven by the voiceInput button and a
 * CountDownTimer that shares remainingTime and elapsedTime with it. The inner ChatEventHandler is
 * the player component: it shows the panel for cards that contain AI chat and relays music pause
 * and resume events. setupChatMode and setListener must be called before replies or scenes arrive,
 * because chatFlag and eventSink are used without null checks.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.valsanix.core.R;
import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.databinding.ViewChatStoryLayoutBinding;
import com.valsanix.core.model.live2d.play.CardStoryData;
import com.valsanix.core.model.live2d.play.ChatAIDataInfo;
import com.valsanix.core.model.network.accompany.ChatResponse;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder;
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent;
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.util.DateUtils;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.core.util.TaskDialogs;
import com.valsanix.lib_common_ui.widget.ToastUtil;

import anim.BubbleAnimator;
import app.dialog.TipsOneBtnDialog;
import app.player.PlayerContext;
import callback.ResultCallback;
import input.InputHelper;
import story.StoryUiData;
import view.keyboard.EventSink;
import view.keyboard.KeyboardHeightProvider;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements ComponentHolder so that the story player reaches this view's behaviour through the
 * ChatEventHandler returned by getComponent.
 */
public class ChatInStoryComponent extends FrameLayout implements ComponentHolder {

    /**
     * Bridge to the player: it posts music and NPC speech events and gives access to the story
     * player for stopping the chat element or showing dialogs.
     */
    private ChatEventHandler eventHandler;
    private ViewChatStoryLayoutBinding binding;
    private Context context;
    /**
     * Runs the delayed typewriter steps of typeText; release removes all of its pending callbacks
     * so typing stops with the view.
     */
    private Handler mainHandler;
    private MediaRecorder mediaRecorder;
    /**
     * Index of the next character typeText appends. A value of 0 also makes typeText clear aiText
     * first, so each new reply must reset it before typing starts.
     */
    private int charIndex = 0;
    private CountDownTimer countDownTimer;
    /**
     * Set when the voice button is tapped while the keyboard is open, so onKeyboardHidden knows to
     * switch to the voice layout and then clears it.
     */
    private boolean clickVoice = false;
    /**
     * Voice input state: 0 idle, 1 recording, 2 recording stopped and ready, 3 playing back the
     * player's own recording.
     */
    private int recordState = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Recording cap of 60 seconds. It is also the start value of remainingTime, which each
     * countdown tick overwrites with the milliseconds left.
     */
    private long maxRecordTime = 60000L;
    private long remainingTime = maxRecordTime;
    /**
     * Length of the finished recording. For example, stopping when remainingTime is 42000 gives
     * 60000 - 42000 + 1000 = 19000 ms, which becomes the countdown length for playback.
     */
    private long elapsedTime;
    /**
     * Rounds left in mode 1. Each received reply lowers it by one, and at 0 both send paths open
     * the exit dialog instead of sending.
     */
    private int currentCount;
    private String audioPath;
    /**
     * Chat mode: 1 shows the round counter, task and history controls; 2 enables card end marks,
     * keyword suggestions and tracking.
     */
    private int chatMode;
    private boolean allowReplay;
    private ObjectAnimator rotateAnimator;
    private boolean isRecording = false;
    private EventSink eventSink;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int recordRequestCode = 10000;
    /**
     * Text of the latest reply; the correction button sends it with msgUid.
     */
    private String currentReply = "";
    /**
     * Id of the latest reply, taken from the first parsed response or from showStoryReply. The
     * correction and voice requests refer to it.
     */
    private String msgUid = "";
    /**
     * Message whose correction chances are being counted; a different msgUid resets the count.
     */
    private String lastMsgUid = "";
    /**
     * Corrections left for lastMsgUid. A new message resets it to 2 and the click uses one at
     * once, so each message allows two corrections in total.
     */
    private int chancesLeft = 2;
    private int maxCount;
    private String task = "";
    private String taskFinishText = "";
    /**
     * True from onPrepared until completion or stopNpcVoice; toggleVoice and stopNpcVoice do
     * nothing while it is false.
     */
    private boolean voicePlaying = false;
    /**
     * Tells NPC reply audio (true) apart from playback of the player's own recording (false). It
     * decides whether music is paused, which events are posted and what state completion returns
     * to.
     */
    private boolean isNpcSpeak;
    /**
     * Ensures the task text is sent to eventSink automatically only on the first chat scene; later
     * scenes only update the task field.
     */
    private boolean taskPending = true;
    private int cardId;
    /**
     * End mark found in a reply by handleReply. It is kept until typeText finishes the reply, so
     * the story only stops or shows a dialog after the text is fully shown.
     */
    private boolean hasEndMark;
    private String endMark;
    private boolean voiceHy;
    /**
     * When "1", the replay voice button and the correction button may be shown.
     */
    private String chatFlag;
    /**
     * Read once when the view is built, so later volume changes do not affect this instance.
     */
    private float ttsVolume = VolumeManager.INSTANCE.getTtsVolume();
    /**
     * Cleared by toggleVoice so that the next stopNpcVoice skips resuming music once, because a
     * new message is about to be sent; stopNpcVoice then sets it back to true.
     */
    private boolean resumeMusicOnEnd = true;
    /**
     * Suggested reply copied into the input when the recommendation panel is tapped; set only in
     * updateKeywords and cleared when the wait indicator is shown.
     */
    private String keywordReply = "";
    /**
     * Passed to the restart dialog shown when a storyline task finishes.
     */
    private boolean restartFlag;

    private Handler handler = new Handler();

    /**
     * Reschedules itself every second for as long as audioPath is empty; once a path is set it
     * stops reposting.
     */
    private Runnable checkRecordingRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(audioPath) && TextUtils.isEmpty(audioPath)) {
                handler.postDelayed(this, 1000); // 如果文件还未保存，每隔1秒检查一次
            }
        }
    };
    /**
     * Updated only by the KeyboardHeightProvider callbacks; the send and voice handlers read it to
     * decide whether to hide the keyboard.
     */
    private boolean keyboardShown = false;

    public ChatInStoryComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatInStoryComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this view and keeps it hidden until a scene with AI chat arrives. A
     * single MediaPlayer is created here and reused for every playback.
     */
    private void init(Context context) {
        this.context = context;
        binding = ViewChatStoryLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        eventHandler = new ChatEventHandler();
        mainHandler = new Handler();
        mediaPlayer = new MediaPlayer();
        setVisibility(View.GONE);
        bindListeners();
        Glide.with(this).asGif().load(R.drawable.loadinggif).into(binding.loadingImage);
    }

    /**
     * Wires every control. The suppression is needed because the input field gets a raw touch
     * listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Sends the task text to eventSink again so it can be shown on request.
        binding.task.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventSink != null && !TextUtils.isEmpty(task)) {
                    eventSink.logMessage(task);
                }
            }
        });
        InputHelper.setup(binding.input);
        // On the first touch this brings up the keyboard and swaps the voice layout back for the
        // voice button. Returning false lets the EditText still take focus and place the cursor.
        binding.input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setKeyboardVisible(true);
                    binding.voiceInputLayout.setVisibility(GONE);
                    binding.voice.setVisibility(VISIBLE);
                    binding.viewTouch.setVisibility(GONE);
                }
                return false;
            }
        });
        // Correction flow: asks eventSink for a new reply to the current message while counting
        // the chances per message.
        binding.xiuzheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoice(true);
                if (TextUtils.isEmpty(msgUid) || TextUtils.isEmpty(currentReply)) {
                    ToastUtil.show(context, getResources().getString(R.string.dataError));
                    return;
                }
                //置灰废弃
                setButtonsEnabled(false);

                // Trace: on a new message the else branch runs and chances go from 2 to 1. A
                // second click on the same message goes from 1 to 0 and hides the button. Any
                // later click returns at the chancesLeft check and enables the buttons again.
                if (lastMsgUid.equals(msgUid)) {    //当前修正
                    if (chancesLeft == 0) {
                        setButtonsEnabled(true);
                        return;
                    }
                    binding.dengdai.setVisibility(VISIBLE);
                    binding.aiText.setText("");
                    eventSink.logPair(msgUid, currentReply);
                    chancesLeft--;
                    if (chancesLeft == 0) {
                        binding.xiuzheng.setVisibility(GONE);
                    }
                } else {    //新修正
                    // A different message starts a fresh pair of chances, and this click uses the
                    // first of them.
                    chancesLeft = 2;
                    binding.dengdai.setVisibility(VISIBLE);
                    binding.aiText.setText("");
                    eventSink.logPair(msgUid, currentReply);

                    lastMsgUid = msgUid;
                    chancesLeft--;
                    // The button is shown again only for chatFlag "1", so other flags keep it
                    // hidden.
                    if ("1".equals(chatFlag)) {
                        binding.xiuzheng.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Starts the spinner and shows the loading overlay, then asks eventSink for voice with
        // type 3 for msgUid; handleReply uses type 2 for the same call.
        binding.playVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRotateAnimation();
                if (eventSink != null) {
                    binding.loading.setVisibility(View.VISIBLE);
                    eventSink.logCount(msgUid, 3);
                }
            }
        });

        // Sends typed text. Any playing voice is stopped first so the reply audio does not overlap
        // it.
        binding.sendChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageStr = binding.input.getText().toString();
                //没有输入内容不可发送
                if (TextUtils.isEmpty(messageStr)) {
                    return;
                }
                toggleVoice(true);
                // In mode 1, with no rounds left, the player is offered restart or exit instead of
                // sending.
                if (1 == chatMode) {
                    if (currentCount == 0) {
                        showTaskDialog(3);
                        return;
                    }
                }
                eventSink.logError(messageStr);
                //置灰废弃
                setButtonsEnabled(false);
                if (!TextUtils.isEmpty(messageStr)) {    //文字已发送
                    binding.input.setText("");
                    if (keyboardShown) {
                        setKeyboardVisible(false);
                    }
                }
                binding.aiText.setText("");
                // Tracking runs only for mode 2 cards that allow replay, and reportTrackEvent
                // sends something only for the card ids it lists.
                if (2 == chatMode && allowReplay) {
                    reportTrackEvent(cardId);
                }
            }
        });
        // Each tap moves recordState one step: 0 to 1 starts recording, 1 to 2 stops it, 2 to 3
        // plays it back, and 3 to 2 stops playback.
        binding.voiceInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false stops any audio without forcing recordState, so this handler's own
                // branch decides the state.
                toggleVoice(false);
                if (recordState == 0) {    //初始状态
                    // Without all three permissions, a request is made instead, and
                    // onRequestPermissionsResult starts recording if the first permission is
                    // granted.
                    if (checkPermissions()) {
                        showRecordingUi();
                        startCountDown();
                        startRecording();
                    } else {
                        requestRecordPermissions();
                    }
                } else if (recordState == 1) {
                    stopRecording();
                    getAudioPath();
                    recordState = 2;
                    cancelCountDown();
                    // The extra 1000 ms accounts for the countdown reporting whole-second steps.
                    // For example, a stop after one tick, with remainingTime at 59000, gives 2000
                    // ms.
                    elapsedTime = maxRecordTime - remainingTime + 1000L;
                    binding.time.setText(DateUtils.formatMinutesSeconds(elapsedTime));
                    binding.tips.setVisibility(GONE);
                    binding.voiceSendLayout.setVisibility(VISIBLE);
                    binding.voiceInput.setImageResource(R.drawable.stop_voice);
                } else if (recordState == 2) {
                    recordState = 3;
                    binding.tips.setVisibility(GONE);
                    binding.voiceSendLayout.setVisibility(VISIBLE);
                    binding.voiceInput.setImageResource(R.drawable.icon_voice_play);
                    remainingTime = elapsedTime;
                    // Marking this as the player's own audio makes playNpcVoice pause music and
                    // makes completion return recordState to 2.
                    isNpcSpeak = false;
                    playNpcVoice(audioPath);
                    // The countdown runs from elapsedTime, because remainingTime was just set to
                    // it, so the display counts down during playback.
                    startCountDown();
                } else if (recordState == 3) {
                    recordState = 2;
                    remainingTime = elapsedTime;
                    binding.time.setText(DateUtils.formatMinutesSeconds(elapsedTime));
                    binding.voiceInput.setImageResource(R.drawable.stop_voice);
                    stopNpcVoice();
                    cancelCountDown();
                }
            }
        });

        // Switches to voice input. If the keyboard is open, it is hidden first and
        // onKeyboardHidden shows the voice layout because clickVoice is set; otherwise the layout
        // is shown at once.
        binding.voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == chatMode) {
                    if (currentCount == 0) {
                        showTaskDialog(3);
                        return;
                    }
                }
                clickVoice = true;
                if (keyboardShown) {
                    setKeyboardVisible(false);  //切换成语音输入对话
                } else {
                    binding.voiceInputLayout.setVisibility(VISIBLE);
                    binding.voice.setVisibility(GONE);
                }
                // viewTouch covers the screen so a tap outside can close the voice layout or the
                // keyboard.
                binding.viewTouch.setVisibility(VISIBLE);
            }
        });
        // Throws away the current recording: the UI goes back to the idle layout, recordState
        // becomes 0 and any playback stops.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textInputLayout.setVisibility(VISIBLE);
                binding.voiceSendLayout.setVisibility(GONE);
                binding.time.setVisibility(GONE);
                binding.voiceInput.setImageResource(R.drawable.icon_voice_ready);
                binding.tips.setText(getResources().getString(R.string.string_click_to_record));
                binding.tips.setVisibility(VISIBLE);
                recordState = 0;
                stopNpcVoice();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // audioPath is set only by startRecording, so this rejects sending before anything
                // has been recorded.
                if (TextUtils.isEmpty(audioPath)) {
                    ToastUtil.show(context, getResources().getString(R.string.yuyin));
                    return;
                }
                binding.loading.setVisibility(View.VISIBLE);
                //置灰发送按钮
                setSendChatBackground(false);
                //置灰废弃
                setButtonsEnabled(false);
                // The recording file path goes to eventSink; the reply comes back later through
                // onReplyReceived.
                eventSink.logWarning(audioPath);

                if (2 == chatMode && allowReplay) {
                    reportTrackEvent(cardId);
                }
            }
        });
        binding.chatHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventSink != null) {
                    eventSink.clear();
                }
            }
        });
        // The send icon is lit only while the trimmed text is non-empty, so "  " leaves it grey.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (!text.isEmpty()) {
                    setSendChatBackground(true);
                } else {
                    setSendChatBackground(false);
                }
            }
        });

        // Clearing aiText hides the reply bubble and any text shows it. Because typeText sets the
        // text on every step, show is called once per typed character.
        binding.aiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    BubbleAnimator.INSTANCE.hide(binding.scReplayPanel);
                } else {
                    BubbleAnimator.INSTANCE.show(binding.aiText, binding.scReplayPanel);
                }
            }
        });

        // Filling the input fires the input watcher, which lights the send icon when the
        // suggestion is not blank.
        binding.recommendReplyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.input.setText(keywordReply);
            }
        });

        // Tap outside the controls: if the voice layout is open and idle, it closes back to the
        // voice button; otherwise the keyboard is hidden. While recording or holding a recording,
        // the voice layout stays open.
        binding.viewTouch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.voiceInputLayout.getVisibility() == VISIBLE && recordState == 0) {
                    clickVoice = false;
                    binding.voiceInputLayout.setVisibility(GONE);
                    binding.voice.setVisibility(VISIBLE);
                    binding.viewTouch.setVisibility(GONE);
                } else {
                    setKeyboardVisible(false);
                }
            }
        });

        // An empty listener makes the loading overlay consume taps, so the controls under it
        // cannot be pressed while it is shown.
        binding.loading.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Returns true only when all three permissions are granted; any one missing leads to a
     * permission request.
     */
    private boolean checkPermissions() {
        int permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        int permissionResult2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionResult3 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return permissionResult == PackageManager.PERMISSION_GRANTED && permissionResult2 == PackageManager.PERMISSION_GRANTED && permissionResult3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires the context to be an Activity because of the cast. Nothing happens when no view in
     * the window has focus.
     */
    private void setKeyboardVisible(boolean show) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (show) {
                    imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Stops whatever audio is playing before a new action. For NPC audio, the next music resume is
     * skipped once and the static voice icon is restored. For the player's own playback, the timer
     * display goes back to the recording length, and isSendMessage forces recordState to 2.
     */
    private void toggleVoice(boolean isSendMessage) {

        if (voicePlaying) {
            if (isNpcSpeak) {
                resumeMusicOnEnd = false;
                stopNpcVoice();
                binding.playAnimation.pauseAnimation();
                binding.playAnimation.setImageResource(voiceHy ? R.drawable.voice_all_hy : R.drawable.voice_all);
            } else {
                if (isSendMessage) {
                    recordState = 2;
                }
                remainingTime = elapsedTime;
                binding.time.setText(DateUtils.formatMinutesSeconds(remainingTime));
                binding.voiceInput.setImageResource(R.drawable.stop_voice);
                stopNpcVoice();
                cancelCountDown();
            }
        }
    }

    /**
     * Must run before startCountDown, because it resets remainingTime to the full 60 s that the
     * new timer counts from, and it sets recordState to 1.
     */
    private void showRecordingUi() {
        binding.time.setVisibility(VISIBLE);
        binding.textInputLayout.setVisibility(INVISIBLE);

        remainingTime = maxRecordTime;
        recordState = 1;
        binding.tips.setText(getResources().getString(R.string.string_click_to_pause));
        binding.voiceInput.setImageResource(R.drawable.icon_voice_record_start);
    }

    /**
     * Enables or disables every input control together and swaps the xiuzheng icon for its grey
     * image while disabled.
     */
    private void setButtonsEnabled(boolean enabled) {
        binding.sendChat.setEnabled(enabled);
        binding.playVoice.setEnabled(enabled);
        binding.xiuzheng.setEnabled(enabled);
        binding.input.setEnabled(enabled);
        binding.voice.setEnabled(enabled);
        binding.voiceInput.setEnabled(enabled);
        binding.cancel.setEnabled(enabled);
        binding.send.setEnabled(enabled);
        binding.recommendReplyLayout.setEnabled(enabled);
        binding.xiuzheng.setImageResource(enabled ? R.drawable.icon_xiuzheng : R.drawable.xiuzheng_grey);
    }

    /**
     * The placeholder takes the keyboard's height so the panel sits above the keyboard;
     * onKeyboardHidden sets it back to 0.
     */
    private void setPlaceHolderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.placeHolderView.getLayoutParams();
        layoutParams.height = height;
        binding.placeHolderView.setLayoutParams(layoutParams);
    }

    private void setSendChatBackground(boolean type) {
        binding.sendChat.setImageResource(!type ? R.drawable.icon_gray_send_message_in_chat : R.drawable.icon_light_send_message_in_chat);
    }

    /**
     * Cancels any running timer so only one counts at a time, then counts down from remainingTime
     * in 1 s steps. Each tick stores the value, so a later stop can work out elapsedTime.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Cancel existing countdown if any
            Log.e("dbg", "countDownTimer != null");
        }

        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                binding.time.setText(DateUtils.formatMinutesSeconds(millisUntilFinished));
            }

            // Reaching zero while recording means the 60 s cap was hit, so recording stops as if
            // the button had been pressed, with the full length. Reaching zero in playback states
            // only restores the length display and the icon.
            public void onFinish() {
                if (1 == recordState) {
                    stopRecording();
                    getAudioPath();
                    recordState = 2;
                    elapsedTime = maxRecordTime;
                    binding.time.setText("00:60");
                    binding.tips.setVisibility(GONE);
                    binding.voiceSendLayout.setVisibility(VISIBLE);
                    binding.voiceInput.setImageResource(R.drawable.stop_voice);
                } else if (3 == recordState) {
                    if (elapsedTime == maxRecordTime) {
                        binding.time.setText("00:60");
                    } else {
                        binding.time.setText(DateUtils.formatMinutesSeconds(elapsedTime));
                    }
                    binding.voiceInput.setImageResource(R.drawable.stop_voice);
                } else if (2 == recordState) {
                    if (elapsedTime == maxRecordTime) {
                        binding.time.setText("00:60");
                    } else {
                        binding.time.setText(DateUtils.formatMinutesSeconds(elapsedTime));
                    }
                    binding.voiceInput.setImageResource(R.drawable.stop_voice);
                }
            }
        };

        countDownTimer.start();
    }

    /**
     * Public and safe to call with no timer. remainingTime keeps the value of the last tick.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Cancel the countdown timer
        }
    }

    /**
     * Plays a file path or URL through the shared player; reset allows reuse after an earlier
     * stop. Music is paused only for the player's own recording. Playback starts in onPrepared
     * because prepareAsync returns before the player is ready.
     */
    private void playNpcVoice(String audioUrl) {
        if (!isNpcSpeak) {
            eventHandler.pauseMusic();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            // The player's own playback returns to state 2; NPC audio restores the static icon and
            // posts the end event. Both cases resume background music.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //不播放了
                    voicePlaying = false;
                    if (!isNpcSpeak) {
                        recordState = 2;
                    } else {
                        binding.playAnimation.pauseAnimation();
                        binding.playAnimation.setImageResource(voiceHy ? R.drawable.voice_all_hy : R.drawable.voice_all);
                        if (isNpcSpeak) {
                            eventHandler.postEvent("on_npc_speak_end");
                        }
                    }
                    //回调通知游戏，去恢复当前的背景音乐的播放
                    eventHandler.resumeMusic();
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 开始播放音频
                    mediaPlayer.setVolume(ttsVolume, ttsVolume);
                    mediaPlayer.start();
                    eventHandler.postEvent("on_npc_speak_end");
                    if (isNpcSpeak) {
                        eventHandler.postEvent("on_npc_speak_start");
                    }
                    voicePlaying = true;
                }
            });
        } catch (IOException e) {
            // On a failed data source, voicePlaying stays false, so toggleVoice and stopNpcVoice
            // treat nothing as playing.
            voicePlaying = false;
            e.printStackTrace();
        }
    }

    /**
     * Always posts the speech end event, but stops the player only if something is playing. Music
     * resumes unless toggleVoice just cleared resumeMusicOnEnd, which is set back to true here.
     */
    private void stopNpcVoice() {
        eventHandler.postEvent("on_npc_speak_end");
        if (!voicePlaying) {
            return;
        }
        if (resumeMusicOnEnd) {
            eventHandler.resumeMusic();
        } else {
            resumeMusicOnEnd = true;
        }
        mediaPlayer.stop();
        voicePlaying = false;
    }

    /**
     * Picks the animated asset that matches the static image chosen in setupChatMode from voiceHy,
     * then starts it.
     */
    private void resetVoiceRecordUiAnimation() {
        binding.playAnimation.setAnimation(voiceHy ? "voice_hy.json" : "voice.json");
        binding.playAnimation.playAnimation();
    }

    /**
     * Does nothing if a recording is already running. The output is an MPEG-4 file with AMR-NB
     * audio at one fixed path in the app's external music folder, so each recording replaces the
     * last. If prepare or start fails, a toast is shown and isRecording stays false.
     */
    private void startRecording() {
        if (isRecording) {
            return;
        }
        eventHandler.pauseMusic();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        audioPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + "record_audio.mp4";

        mediaRecorder.setOutputFile(audioPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, getResources().getString(R.string.string_audio_failed));
        }
    }

    /**
     * Resumes the music that startRecording paused. MediaRecorder.stop throws a RuntimeException
     * when no valid audio was captured, for example right after start, so the exception is caught
     * and the recorder is still released.
     */
    private void stopRecording() {
        if (!isRecording) {
            return;
        }
        eventHandler.resumeMusic();
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
        }
    }

    /**
     * Appends one character every 90 ms by reposting itself on mainHandler, so a 20-character
     * reply takes about 1.8 s, and inputs stay disabled meanwhile. After the last character, it
     * enables the inputs again and acts on any end mark from handleReply.
     */
    private void typeText(String reply) {
        String text = reply;
        if (charIndex == 0) {
            binding.aiText.setText("");
        }

        if (charIndex < text.length()) {
            String newText = binding.aiText.getText().toString() + text.charAt(charIndex);
            binding.aiText.setText(newText);
            charIndex++;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    typeText(text);
                }
            }, 90L);
            setButtonsEnabled(false);
        } else {
            //恢复发送按钮
            setSendChatBackground(!TextUtils.isEmpty(binding.input.getText()));
            //恢复废弃按钮
            setButtonsEnabled(true);
            if (hasEndMark) {
                hasEndMark = false;
                // The card finish mark stops the chat element and clears the bubble; the task chat
                // end mark only stops the element; the storyline finish mark opens the restart
                // dialog instead.
                if (endMark.equals("card_story_finish_mark")) {
                    eventHandler.getPlayerContext().getStoryPlayer()
                            .stopElement(ComponentType.TYPE_CHAT);
                    binding.aiText.setText("");
                } else if (endMark.equals("task_chat_end_mark")) {
                    eventHandler.getPlayerContext().getStoryPlayer()
                            .stopElement(ComponentType.TYPE_CHAT);
                } else if (endMark.equals("storyline_task_finish_mark")) {
                    showTaskDialog(2);
                }
                // Cleared so the next reply starts without a leftover mark.
                endMark = "";
            }
        }
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getTask() {
        return task;
    }

    /**
     * Returns nothing; it only schedules checkRecordingRunnable one second later.
     */
    public void getAudioPath() {
        handler.postDelayed(checkRecordingRunnable, 1000);
    }

    /**
     * Showing the wait indicator clears the previous keywords and suggestion, so a stale
     * suggestion cannot be inserted.
     */
    public void setWaitKeywordsVisibility(int visibility) {
        if (visibility == VISIBLE) {
            binding.keywords.setText("");
            keywordReply = "";
        }
        binding.waitKeywords.setVisibility(visibility);
    }

    /**
     * Sends a fixed tracking event for each listed card id; any other id sends nothing.
     */
    public final void reportTrackEvent(int eventKey) {
        switch (eventKey) {
            case 4:
                TrackerApi.INSTANCE.sendEvent("xetzhd");

                break;

            case 7:
                TrackerApi.INSTANCE.sendEvent("51fx3n");

                break;

            case 10:
                TrackerApi.INSTANCE.sendEvent("lq201m");
                break;

            case 14:
                TrackerApi.INSTANCE.sendEvent("y3bm7q");
                break;

            case 17:
                TrackerApi.INSTANCE.sendEvent("gtokf2");
                break;

            case 20:
                TrackerApi.INSTANCE.sendEvent("k8rlkv");
                break;
        }
    }

    /**
     * The animator is created once and reused. It spins loadAnimation a full turn every second
     * until stopRotateAnimation cancels it, with the voice animation hidden meanwhile.
     */
    public void startRotateAnimation() {
        if (rotateAnimator == null) {
            // 第一次创建，初始化整个动画对象
            rotateAnimator = ObjectAnimator.ofFloat(binding.loadAnimation, "rotation", 0f, 360f);
        }
        binding.loadAnimation.setVisibility(VISIBLE);
        binding.playAnimation.setVisibility(GONE);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * During release, isDestroy is true, so only the animator is cancelled and visibility is left
     * as it is.
     */
    public void stopRotateAnimation(boolean isDestroy) {
        if (!isDestroy) {
            binding.loadAnimation.setVisibility(GONE);
            binding.playAnimation.setVisibility(VISIBLE);
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel(); // 停止动画
        }
    }

    /**
     * Same UI reset as the cancel button, but it leaves any playback running.
     */
    public void resetVoiceInput() {
        binding.textInputLayout.setVisibility(VISIBLE);
        binding.voiceSendLayout.setVisibility(GONE);
        binding.time.setVisibility(GONE);
        binding.voiceInput.setImageResource(R.drawable.icon_voice_ready);
        binding.tips.setText(getResources().getString(R.string.string_click_to_record));
        binding.tips.setVisibility(VISIBLE);
        recordState = 0;
    }

    // 截取当前窗口内容，去掉顶部状态栏部分
    public static Bitmap captureScreen(Activity activity) {
        // The crop starts at the top of the visible frame, which skips the status bar. For
        // example, a 1080x2400 display with the frame top at 80 gives a 1080x2320 bitmap. The
        // drawing cache is turned off again after the bitmap is made.
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Stops pending typewriter steps, frees the player and recorder, and stops the timer and
     * animations. The player is set to null, so playback must not be started after this.
     */
    public void release() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cancelCountDown();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        stopRotateAnimation(true);
        binding.playAnimation.cancelAnimation();
        binding.dengdai.cancelAnimation();

    }

    /**
     * Reads a stream of lines and keeps only those starting with "data: " after trimming. Each
     * line's JSON must have content, type and reply_message_id. Lines that fail to parse are
     * logged and skipped, so the result is an empty list, never null, when nothing parses.
     */
    public ArrayList<ChatResponse> parseResponses(String responses) {
        String[] lines = responses.split("\n");
        ArrayList<ChatResponse> responseList = new ArrayList<>();

        for (String line : lines) {
            if (line.trim().startsWith("data: ")) {
                // 去掉 "data: " 前缀
                String jsonString = line.trim().substring(6);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String content = jsonObject.getString("content");
                    String type = jsonObject.getString("type");
                    String replyMessageId = jsonObject.getString("reply_message_id");
                    responseList.add(new ChatResponse(content, type, replyMessageId));
                } catch (Exception e) {
                    System.err.println("解析 JSON 时出错: " + e.getMessage());
                }
            }
        }

        return responseList;
    }


    /**
     * Requests the same three permissions that checkPermissions tests, under recordRequestCode.
     */
    private void requestRecordPermissions() {
        String permission1 = Manifest.permission.RECORD_AUDIO;
        String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permission3 = Manifest.permission.READ_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission1, permission2, permission3}, recordRequestCode);
    }

    @Override
    public PlayerComponent getComponent() {
        return eventHandler;
    }

    /**
     * Player-facing half of the view: ordering 0, and it reacts only to play_new_scenes, always
     * returning false.
     */
    public class ChatEventHandler extends BaseComponent {

        @Override
        public void init(PlayerContext context) {
            super.init(context);
        }

        @Override
        public int getOrder() {
            return 0;
        }

        @Override
        public boolean onEvent(@NonNull String event, Object... args) {
            switch (event) {
                case "play_new_scenes":
                    // The panel is hidden on every new scene and shown again only when the card
                    // contains AI chat. cardId is updated even for cards without chat. args[0]
                    // must be a StoryUiData or null.
                    ChatInStoryComponent.this.setVisibility(View.GONE);
                    StoryUiData newStoryUiData = (StoryUiData) args[0];
                    if (newStoryUiData == null) {
                        break;
                    }
                    CardStoryData cardStoryData = newStoryUiData.getCardStoryData();
                    ChatAIDataInfo aiChatData = cardStoryData.getAiChatData();
                    int localCardId = cardStoryData.getId();
                    cardId = localCardId;
                    if (!cardStoryData.getContainAiChat()) {
                        break;
                    }
                    if (cardStoryData.getContainAiChat()) {
                        ChatInStoryComponent.this.setVisibility(View.VISIBLE);
                        // eventSink is used here without a null check, so setListener must be
                        // called before the first chat scene.
                        eventSink.setLevel(localCardId);
                        if (aiChatData != null) {
                            task = aiChatData.getTask();
                            taskFinishText = aiChatData.getTaskFinishText();
                            if (eventSink != null && !TextUtils.isEmpty(task) && taskPending) {
                                eventSink.logMessage(task);
                                taskPending = false;
                            }
                        }
                    }
                    break;
            }
            return false;
        }

        /**
         * Both helpers post player events through BaseComponent.postEvent; they are paired around
         * recording and playback.
         */
        public void pauseMusic() {
            postEvent("music_pause");
        }

        public void resumeMusic() {
            postEvent("music_resume");
        }
    }

    /**
     * A View does not receive permission results by itself, so the hosting Activity must pass them
     * in. Only the first result, RECORD_AUDIO, decides whether recording starts.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == recordRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showRecordingUi();
                startCountDown();
                startRecording();
            } else {
                ToastUtil.show(context, getResources().getString(R.string.luyin));
            }
        }
    }

    /**
     * An empty URL is ignored. NPC audio does not pause music, and the voice animation starts
     * together with playback.
     */
    public void playVoice(String voiceUrl) {
        if (!TextUtils.isEmpty(voiceUrl)) {
            isNpcSpeak = true;
            playNpcVoice(voiceUrl);
            resetVoiceRecordUiAnimation();
        }
    }

    /**
     * Keyboard tracking starts when the view is attached. Hiding the keyboard resets the
     * placeholder and either opens the voice layout, when clickVoice is set, or removes the touch
     * catcher. Showing the keyboard sizes the placeholder and shows the catcher.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            KeyboardHeightProvider.attach(((Activity) getContext()),
                    new KeyboardHeightProvider.KeyboardListener() {
                        @Override
                        public void onKeyboardHidden(int height) {
                            Log.e("=dbg=keyBoardHide", height + "");
                            keyboardShown = false;
                            setPlaceHolderHeight(0);
                            Log.e("=dbg=isClickVoice", clickVoice + "");
                            if (clickVoice) {
                                binding.voiceInputLayout.setVisibility(VISIBLE);
                                binding.voice.setVisibility(GONE);
                                clickVoice = false;
                            } else {
                                binding.viewTouch.setVisibility(GONE);
                            }
                        }

                        @Override
                        public void onKeyboardShown(int height) {
                            Log.e("=dbg=keyBoardShow", height + "");
                            keyboardShown = true;
                            setPlaceHolderHeight(height);
                            binding.viewTouch.setVisibility(VISIBLE);
                        }
                    });
        }
    }

    /**
     * Same end state as a finished typeText run, for use when a request fails or ends without
     * typed text.
     */
    public void refreshSendButton() {
        //恢复发送按钮
        setSendChatBackground(!TextUtils.isEmpty(binding.input.getText()));
        //恢复废弃按钮
        setButtonsEnabled(true);
    }

    /**
     * chatFlag must already be set by setupChatMode. For flag "1", mode 2 card replies hide the
     * correction button and other replies show it. Every call uses one round, for example 6 to 5,
     * which turns the counter red.
     */
    public void onReplyReceived(String content, boolean isCard) {
        if (chatFlag.equals("1")) {
            if (2 == chatMode && isCard) {
                binding.xiuzheng.setVisibility(View.GONE);
            } else {
                binding.xiuzheng.setVisibility(View.VISIBLE);
            }
        }
        handleReply(content);
        currentCount = currentCount - 1;
        refreshCount();
    }

    /**
     * msgUid comes from the first response, and eventSink gets a type 2 count for it. Only answer
     * contents are joined for display; the mark types set an end mark depending on the mode. An
     * empty result shows an error toast, and a reply with no answer text is not typed.
     */
    private void handleReply(String response) {
        ArrayList<ChatResponse> parsedResponses = parseResponses(response);
        if (parsedResponses == null || parsedResponses.size() <= 0) {
            ToastUtil.show(context, getResources().getString(R.string.dataError));
            return;
        }
        msgUid = parsedResponses.get(0).getReply_message_id();
        eventSink.logCount(msgUid, 2);
        StringBuilder replyStr = new StringBuilder();
        for (ChatResponse parsedResponse : parsedResponses) {
            String replyType = parsedResponse.getType();
            if (replyType.equals("answer")) {
                replyStr.append(parsedResponse.getContent());
            } else if (replyType.equals("card_story_finish_mark")) {
                // In mode 1 this mark is ignored.
                if (2 == chatMode) {
                    endMark = "card_story_finish_mark";
                    hasEndMark = true;
                }
            } else if (replyType.equals("storyline_task_finish_mark")) { //任务已完成
                endMark = "storyline_task_finish_mark";
                hasEndMark = true;
            } else if (replyType.equals("task_chat_end_mark")) {
                // In mode 1 the exit dialog opens right away; in mode 2 the chat element is
                // stopped after the reply has been typed.
                if (1 == chatMode) {   //提示框
                    showTaskDialog(3);
                } else if (2 == chatMode) {
                    endMark = "task_chat_end_mark";
                    hasEndMark = true;
                }
            }
        }
        currentReply = replyStr.toString();
        Log.e("=dbg=replyStr=", currentReply);
        binding.dengdai.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(currentReply)) {
            charIndex = 0;
            typeText(currentReply);
        }
    }

    private void showTipsDialog() {
        new AppInitializer().init(context);
        new TipsOneBtnDialog(context, 0).show();
    }

    /**
     * Only mode 2 card replies show the suggestion panel. Empty key words leave the previous
     * keywords and keywordReply unchanged.
     */
    public void updateKeywords(boolean isCard, UpdateReplyResponse updateReplyResponse) {
        if (2 == chatMode && isCard) {
            binding.recommendReplyLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(updateReplyResponse.getKey_words())) {
                binding.keywords.setText(updateReplyResponse.getKey_words());
                keywordReply = updateReplyResponse.getReply();
            }
        } else {
            binding.recommendReplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the round limits and the restart flag, then redraws the counter; level is not used
     * here.
     */
    public void showStoryLine(int count, int current, boolean restart, int level) {
        Log.e("=dbg=showStoryLineView=", restart + "");
        maxCount = count;
        restartFlag = restart;
        currentCount = current;
        refreshCount();
    }

    /**
     * Example: current 5 of max 20 shows "(5/20)" in the cf4887a colour; at 6 or more the text is
     * white.
     */
    public void refreshCount() {
        binding.round.setText("(" + currentCount + "/" + maxCount + ")");
        if (currentCount <= 5) {    //5次以内变成红色
            binding.round.setTextColor(ContextCompat.getColor(context, R.color.cf4887a));
        } else {
            binding.round.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Type 2 shows the restart dialog with the task finish text, and "task_continue" stops the
     * chat element. Type 3 shows the exit dialog: restart pauses the player and exit hides its
     * controls. Any other type shows nothing.
     */
    public void showTaskDialog(int type) {
        if (type == 2) {
            Log.e("=dbg=showTaskDialog=", restartFlag + "");
            TaskDialogs.showRestartDialog(context, restartFlag, taskFinishText, new ResultCallback() {
                @Override
                public void onResult(Object value) {
                    if (value.equals("task_continue")) {    //继续试试
                        eventHandler.getPlayerContext().getStoryPlayer()
                                .stopElement(ComponentType.TYPE_CHAT);
                    }
                }
            });
        } else if (type == 3) {
            TaskDialogs.showExitDialog(context, new ResultCallback() {
                @Override
                public void onResult(Object value) {
                    switch ((String) value) {
                        case "task_restart":
                            eventHandler.getPlayerContext().getStoryPlayer().pause();
                            break;
                        case "task_exit":   //退出
                            eventHandler.getPlayerContext().getStoryPlayer().hideControls();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Must be set before the panel is used; the send, correction and scene handlers call it.
     */
    public void setListener(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * Showing the wait indicator also clears the reply text, which hides the bubble through the
     * aiText watcher.
     */
    public void setLoadingVisibility(int visibility) {
        binding.dengdai.setVisibility(visibility);
        if (visibility == VISIBLE) {
            binding.aiText.setText("");
        }
    }

    public void setHttpLoadingVisibility(int visibility) {
        binding.loading.setVisibility(visibility);
    }

    /**
     * Types a reply without changing msgUid, so a correction still refers to the previous message
     * id.
     */
    public void showReply(String reply) {
        binding.dengdai.setVisibility(GONE);
        charIndex = 0;
        currentReply = reply;
        typeText(currentReply);
    }

    /**
     * Empty replies are ignored. msgUid is replaced so that later correction and voice requests
     * refer to this reply, and xiuzhengType 1 hides the correction button for it.
     */
    public void showStoryReply(String reply, String msgId, int xiuzhengType) {
        if (TextUtils.isEmpty(reply)) {
            return;
        }
        currentReply = reply;
        msgUid = msgId;

        binding.dengdai.setVisibility(GONE);
        if (xiuzhengType == 1) {
            binding.xiuzheng.setVisibility(GONE);
        }
        charIndex = 0;
        typeText(currentReply);
    }

    /**
     * Configures the panel for a chat. The replay button depends only on flag "1"; the round, task
     * and history controls appear only in mode 1. Mode 2 with replay allowed hides the correction
     * button; otherwise flag "1" shows it. Both wait indicators start their looping animation.
     */
    public void setupChatMode(int mode, String flag, boolean voiceHy, boolean allowReplay) {
        this.chatMode = mode;
        this.voiceHy = voiceHy;
        this.chatFlag = flag;
        this.allowReplay = allowReplay;
        binding.playVoice.setVisibility(flag.equals("1") ? VISIBLE : GONE);
        binding.playAnimation.setImageResource(voiceHy ? R.drawable.voice_all_hy : R.drawable.voice_all);
        binding.roundLayout.setVisibility(1 == mode ? View.VISIBLE : View.GONE);
        binding.task.setVisibility(1 == mode ? View.VISIBLE : View.GONE);
        binding.chatHistory.setVisibility(1 == mode ? View.VISIBLE : View.GONE);
        binding.dengdai.setAnimation("chating.json");
        binding.dengdai.playAnimation();
        binding.waitKeywords.setAnimation("chating.json");
        binding.waitKeywords.playAnimation();
        if (2 == mode && allowReplay) {
            binding.xiuzheng.setVisibility(View.GONE);
        } else {
            binding.xiuzheng.setVisibility(flag.equals("1") ? VISIBLE : GONE);
        }
    }
}
