/*
 * Runs one travel-task chat screen: the user sends text or a recorded voice clip, and the NPC
 * reply is typed out one character at a time. The reply can then be voiced through TTS, favorited
 * or regenerated. initPresenters reads the intent extras and starts the travel, task-detail and
 * chat-history loads. initEvents registers the observers that turn streamed chat replies,
 * speech-to-text results, TTS URLs and favorite results into UI changes. bindListeners wires the
 * buttons: a voiceState machine (0 idle, 1 recording, 2 recorded, 3 replaying) drives the
 * recorder, the MediaPlayer and one CountDownTimer. The typing flags, reply ids and counters are
 * fields shared by all these callbacks.
 */
package com.valsanix.feature.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse;
import com.valsanix.core.model.network.accompany.ChatResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.TTSResponse;
import com.valsanix.core.model.network.accompany.ToChatResponse;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.ReStartTaskRequest;
import com.valsanix.core.model.network.travel.StartTravelTaskResponse;
import com.valsanix.core.model.network.travel.TaskDetailResponse;
import com.valsanix.core.model.network.travel.TravelCharactersResponse;
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelTaskChatRequest;
import com.valsanix.core.model.network.travel.TravelTaskChatResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityTaskChatBinding;
import com.valsanix.feature.dialog.TravelHistroyDialog;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.listener.BooleanCallback;
import com.valsanix.feature.listener.SoftKeyboardWatcher;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.viewModel.UserViewModel;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.feature.widget.SubscriptionPriceHelper;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

import app.event.TravelTaskCompleteEvent;
import app.dialog2.FavoriteDialog;
import app.dialog2.OneButtonTipsDialog;
import app.dialog2.RestartTipDialog;
import app.dialog2.TaskDetailDialog;
import app.dialog2.TaskInfoDialog;
import app.dialog2.TaskFinishDialog;
import app.font.EditTextFilters;
import app.prefs.AppConfig;

import anim.ViewFadeHelper;
import callback.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public and are read and written from many callbacks, so their meanings are the
 * contract between the observers and the click handlers. Most of them are only touched on the main
 * thread.
 */
public class TravelTaskChat1Activity extends CommonActivity {
    /**
     * Created in initPresenters and carries the typewriter ticks and the delayed task-info dialog.
     * onDestroy clears every callback on it, so nothing queued here runs after the views are gone.
     */
    public Handler handler;
    /**
     * Position of the next character of typingText to append; typewrite, stopTyping and the reply
     * observers reset it to 0.
     */
    public int typeIndex = 0;
    /**
     * True only while a typewriter run is active; typeNextCharacter does nothing when it is false,
     * which is how cancelTyping stops a run.
     */
    public boolean isTyping = false;
    public String typingText = "";
    public TaskDetailResponse taskDetail;
    public PageLoadingHelper loadingHelper;
    public String npcAvatarUrl;
    public String npcCgImage;
    public String userAvatar;
    /**
     * Parsed from the stored language-type preference in initPresenters, with "2" as the default.
     * Only the value 1 shows the voice-play button and the correction icon, and
     * startVoiceTranslate also needs it.
     */
    public int chatMode = 2;
    /**
     * Full text of the reply now on screen; the correction button sends it back with
     * replyMessageId so the server can regenerate that reply.
     */
    public String replyText = "";
    /**
     * 1 means the current reply is not favorited and 0 means it is, as the icon mapping in the
     * collection observer shows. sendTextChat resets it to 1 for each new reply.
     */
    public int collectionState = 1;

    /**
     * Chats left today, from the server; each reply received in non-subscriber mode lowers it by
     * one locally, and at 0 the send buttons open the limit dialog.
     */
    public int availableChatCount;
    public int totalChatCount;
    /**
     * Corrections left for the reply whose id is in pendingNpcUid. A reply not corrected before
     * starts again at 2, so each reply can be regenerated twice.
     */
    public int remainingChatCount = 2;
    public String voiceUrl;
    public String npcUid;
    public TravelCharactersResponse.CharacterInfo characterInfo = null;
    public TravelViewModel travelViewModel;
    public String taskUid = null;
    public String taskUuid = null;
    /**
     * When true, the task-detail result opens the task-info dialog once and then sets this back to
     * FALSE. restartTask relies on showRestartDialog setting it to TRUE first.
     */
    public Boolean isFirstPlay = Boolean.FALSE;
    /**
     * Its presence decides which extra holds the task uid: "session_id" when the screen is opened
     * with a message uid, "taskuid" otherwise.
     */
    public String messageUid = null;

    /**
     * Stops the recording or replay countdown; countDownTimer stays non-null, and
     * startRecordCountdown cancels any old timer again before it makes a new one.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTyping();
        handler.removeCallbacksAndMessages(null);
        cancelCountdown();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        hideLoadingRotation(true);
        binding.playAnimation.cancelAnimation();
        binding.loadingAnimation.cancelAnimation();
    }

    public ActivityTaskChatBinding binding;
    public AccompanyViewMode accompanyViewModel;
    /**
     * The loading helper must exist before showLoadingDialog is called in initPresenters; its
     * completion callback does nothing, and loading is ended by the observers calling stopLoading.
     */
    private void initLoadingHelper() {
        loadingHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {

            }
        });

    }
    @Override
    public View getBindingView() {
        // Every other method goes through binding, so this inflation has to happen before
        // initViews, bindListeners or any observer runs.
        binding = ActivityTaskChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initViews() {
        // The daily-count label is only for non-subscriber mode, so it is hidden when isHyMode is
        // true.
        binding.today.setVisibility(isHyMode ? View.GONE : View.VISIBLE);
        // The blur view samples rootView with radius 15 and uses the window background as its
        // clear colour; the dialogs show and hide it to blur the chat behind them.
        binding.blurView.setupWith(binding.rootView)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15f);
        binding.playAnimation.setImageResource(isHyMode ? R.mipmap.voice_all_hy : R.mipmap.voice_all);
    }

    private void showLoadingDialog() {
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    public Handler mainHandler = new Handler();
    /**
     * While no recording path exists it zeroes idleTimestamp and posts itself again one second
     * later. Once audioPath is set, the next run neither posts again nor touches the timestamp, so
     * the loop ends by itself.
     */
    public Runnable emptyInputChecker = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(audioPath)){
                idleTimestamp = 0;
                if (TextUtils.isEmpty(audioPath)){
                    mainHandler.postDelayed(this, 1000);
                }
            }
        }
    };
    /**
     * Called each time a recording stops, whether by tap or when the 60-second countdown runs out;
     * it starts the one-second check loop above.
     */
    public void scheduleEmptyCheck() {
        mainHandler.postDelayed(emptyInputChecker, 1000);
    }
    @Override
    public void initPresenters() {
        // Reads the launch extras, restores the subscriber flag and language mode, then starts the
        // async loads. initEvents uses travelViewModel and npcUid from here, so this must run
        // before initEvents.
        HiLog.logDebug("===============>>"+getIntent().getExtras());
        messageUid = getIntent().getStringExtra("message_uid");
        if (messageUid == null){
            taskUid = getIntent().getStringExtra("taskuid");
        }else {
            taskUid = getIntent().getStringExtra("session_id");
        }
        taskUuid = getIntent().getStringExtra("taskUuid");
        isFirstPlay = getIntent().getBooleanExtra("isFirstPlay",false);
        initLoadingHelper();
        // The stored value is cast straight to Boolean, so the preference must have been written
        // as a Boolean.
        isHyMode = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), Boolean.FALSE);
        handler = new Handler();
        bindListeners();
        mediaPlayer = new MediaPlayer();
        // Only a String preference is parsed; a stored non-numeric string would make parseInt
        // throw here. Any other stored type leaves chatMode at its default of 2.
        Object languageTypeValue = SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        if (languageTypeValue instanceof String) {
            String languageType = (String) languageTypeValue;
            this.chatMode = Integer.parseInt(languageType);
        }
        binding.playVoiceLayout.setVisibility(1 == chatMode ? View.VISIBLE : View.GONE);
        binding.correctionIcon.setVisibility(1 == chatMode ? View.VISIBLE : View.GONE);
        // The "chating.json" animation plays until the first reply or history message hides
        // loadingAnimation.
        binding.loadingAnimation.setAnimation("chating.json");
        binding.loadingAnimation.playAnimation();
        TravelCharactersResponse.CharacterInfo info = (TravelCharactersResponse.CharacterInfo) getIntent().getSerializableExtra("data");
        if (info != null) {
            characterInfo = info;
        }
        travelViewModel = new TravelViewModel();
        HiLog.logDebug("\u5f00\u59cb\u7684taskid="+taskUid);
        showLoadingDialog();
        // With no task uid, neither the first-play dialog nor the chat-history observer is set up,
        // so history loaded later by bindTravelInfo is never shown.
        if (taskUid != null){
            if (isFirstPlay){
               // A separate view model is used so this one-time detail result does not reach the
               // travelViewModel observers.
               TravelViewModel travelViewModel1 = new TravelViewModel();
               travelViewModel1.getTaskDetail().observe(this, new Observer<TaskDetailResponse>() {
                   @Override
                   public void onChanged(final TaskDetailResponse result) {
                       taskDetail = result;
                       HiLog.logDebug("\u4efb\u52a1\u8be6\u60c5result==" + result.toString());
                       initLanguage();
                       final TaskInfoDialog taskInfoDialog = new TaskInfoDialog(TravelTaskChat1Activity.this);
                       loadingHelper.stopLoading();
                       taskInfoDialog.bindTaskDetail(result);
                       isFirstPlay = Boolean.FALSE;
                       taskInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                           @Override
                           public void onDismiss(DialogInterface dialog) {
                               binding.blurView.setVisibility(View.GONE);
                           }
                       });
                       // The dialog is shown 300 ms later and only if the activity is still alive;
                       // an exception from show() is caught and ignored, so the screen stays
                       // usable without the dialog.
                       handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               if (!TravelTaskChat1Activity.this.isFinishing() && !TravelTaskChat1Activity.this.isDestroyed()) {
                                   try {
                                       taskInfoDialog.show();
                                   } catch (Exception e) {
                                   }
                               }
                           }
                       }, 300);

                   }
               });
               travelViewModel1.loadTaskDetail(taskUid);
           }
           // History is requested with page 1 and size 1, so the first message is the latest
           // reply. It is typed out as the current reply and its id becomes replyMessageId for
           // TTS, favorites and correction.
           travelViewModel.getChatHistory().observe(this, new Observer<TravelChatHistroyResponse>() {
               @Override
               public void onChanged(TravelChatHistroyResponse chatHistroyResponse) {
                   loadingHelper.stopLoading();
                   HiLog.logDebug("\u7a7f\u8d8a1==message="+chatHistroyResponse.toString());
                   List<TravelChatHistroyResponse.MessageInfo> messages = chatHistroyResponse.getMessages();
                   if (!messages.isEmpty()){
                       TravelChatHistroyResponse.MessageInfo messageInfo = messages.get(0);
                       if (messageInfo!=null){
                           binding.loadingAnimation.setVisibility(View.GONE);
                           typeIndex = 0;
                           replyMessageId = messageInfo.getMessage_id();
                           replyText = messageInfo.getContent();
                           typewrite(messageInfo.getContent());
                       }
                   }
                   // When the history holds a single message, nothing can be corrected yet, so the
                   // correction icon is hidden.
                   if (chatHistroyResponse.getTotal() == 1){
                       binding.correctionIcon.setVisibility(View.GONE);
                   }
               }
           });
        }

        // With travel data in the intent the history load starts right away. Without it, the
        // latest travel is fetched first and loadTravelInfo later sets npcUid and starts the
        // history load.
        TravelInfoResponse travelInfoResponse = (TravelInfoResponse) getIntent().getSerializableExtra("travelData");
        if (travelInfoResponse == null){
            loadLatestTravel();
        }else {
            bindTravelInfo(travelInfoResponse);
            npcUid = travelInfoResponse.getData().getLink_npc_uid();
        }

    }

    @Override
    public void initEvents() {
        // The ViewModelProvider instance is the one the observers below listen to. npcUid holds
        // whatever initPresenters set synchronously, which is the travel-data value or null when
        // the latest travel is still loading.
        accompanyViewModel = new ViewModelProvider(this).get(AccompanyViewMode.class);
        accompanyViewModel.fetchUserLinkDetail(npcUid);
        accompanyViewModel.getUserLinkDetail().observe(this, new Observer<UserLinkDetailResponse>() {
            @Override
            public void onChanged(UserLinkDetailResponse userLinkDetail) {
                if (userLinkDetail != null) {
                    int bondLevel = userLinkDetail.getBond_level();
                    binding.jibanValue.setText(bondLevel + " ");
                }
            }
        });
        // The daily chat count is fetched and shown only for non-subscribers; subscribers have no
        // limit checks in the send handlers.
        if (!isHyMode) {
            accompanyViewModel.fetchAvailableChatCount();
            accompanyViewModel.getAvailableChatCount().observe(this, new Observer<AvailableChatCountResponse>() {
                @Override
                public void onChanged(AvailableChatCountResponse countResponse) {
                    if (countResponse != null) {
                        availableChatCount = countResponse.getAvailable_chat_count();
                        totalChatCount = countResponse.getTotal_chat_count();
                        updateChatLimitLabel();
                    }
                }
            });
        }
        // Each streamed reply is parsed and typed out. Subscribers then get automatic TTS, through
        // startVoiceTranslate when chatMode is 1. Non-subscribers lose one chat from the local
        // count without another server fetch, for example 5/10 becomes 4/10.
        travelViewModel.getTaskChatReply().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                handleChatResponse(result);
                if (isHyMode) {
                    startVoiceTranslate();
                } else {
                    availableChatCount = availableChatCount - 1;
                    updateChatLimitLabel();
                }
                if (chatMode == 1) {
                    binding.correctionIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // The speech-to-text result of a recorded clip comes back here. The voice panel is reset
        // first; empty text shows a toast, otherwise the text is sent like a typed message.
        accompanyViewModel.getToChat().observe(this, new Observer<ToChatResponse>() {
            @Override
            public void onChanged(ToChatResponse toChatResponse) {
                dismissProgressDialog();
                resetVoiceButton();
                if (TextUtils.isEmpty(toChatResponse.getContent())) {
                    ChatToast.show(TravelTaskChat1Activity.this, ContextCompat.getString(TravelTaskChat1Activity.this, R.string.string_audio_empty));
                    return;
                }
                sendTextChat(toChatResponse.getContent());
            }
        });
        // A non-empty voice URL is played as the reply voice (playbackMode 0), and the favorite
        // button appears only then. An empty URL hides the favorite button and shows the
        // empty-audio toast.
        accompanyViewModel.getTts().observe(this, new Observer<TTSResponse>() {
            @Override
            public void onChanged(TTSResponse ttsResponse) {
                hideLoadingRotation(false);
                dismissProgressDialog();
                if (ttsResponse != null) {
                    voiceUrl = ttsResponse.getVoice_url();
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        playbackMode = 0;
                        playTts(voiceUrl);
                        startVoiceAnimation();
                        binding.collection.setVisibility(View.VISIBLE);
                    } else {
                        binding.collection.setVisibility(View.GONE);
                        ChatToast.show(TravelTaskChat1Activity.this, ContextCompat.getString(TravelTaskChat1Activity.this, R.string.string_audio_empty));
                    }
                }
            }
        });
        // Result of a favorite toggle. The "50003" error shows the limit-reached message and
        // leaves the icon unchanged. Otherwise collectionState already holds the new state set by
        // the click handler, so 0 means just favorited and 1 means just unfavorited.
        accompanyViewModel.getCollectionList().observe(this, new Observer<CollectionListResponse>() {
            @Override
            public void onChanged(CollectionListResponse collectionListResponse) {
                initLanguage();
                if (collectionListResponse.getErr() != null && collectionListResponse.getErr().equals("50003")) {
                    ChatToast.show(TravelTaskChat1Activity.this, getResources().getString(R.string.string_favorite_failed_limit_reached));
                } else {
                    if (collectionState == 0) {
                        // While the stored collection flag is false a simple toast is shown; when
                        // it is true the favorite dialog opens instead.
                        if (!(Boolean) SPUtil.get(AppConfig.INSTANCE.getCollection(), Boolean.FALSE)) {
                            ChatToast.show(TravelTaskChat1Activity.this, getResources().getString(R.string.string_favorite_success));
                        } else {
                            showFavoriteDialog();
                        }
                    } else {
                        ChatToast.show(TravelTaskChat1Activity.this, getResources().getString(R.string.string_favorite_cancelled));
                    }
                    binding.collection.setImageResource(collectionState == 0 ? R.mipmap.collection_has : R.mipmap.collection);
                }
            }
        });
        accompanyViewModel.getCollectionStatus().observe(this, new Observer<CollectionStatusResponse>() {
            @Override
            public void onChanged(CollectionStatusResponse collectionStatusResponse) {
                // Any collection-status response sets the collection flag to false, so later
                // favorites show the plain toast instead of the dialog.
                SPUtil.put(AppConfig.INSTANCE.getCollection(), Boolean.FALSE);
            }
        });
        accompanyViewModel.getUpdateReply().observe(this, new Observer<UpdateReplyResponse>() {
            @Override
            public void onChanged(UpdateReplyResponse updateReplyResponse) {
                // A non-empty regenerated reply replaces the current one and is typed out from the
                // start. Subscribers in chatMode 1 also get it voiced automatically.
                // replyMessageId stays the same, so a second correction targets the same reply.
                if (updateReplyResponse != null && !TextUtils.isEmpty(updateReplyResponse.getData())) {
                    startVoiceTranslate();
                    binding.loadingAnimation.setVisibility(View.GONE);
                    typeIndex = 0;
                    replyText = updateReplyResponse.getData();
                    typewrite(replyText);
                }
            }
        });
    }

    @SuppressLint("SuspiciousIndentation")
    private void loadUserAvatar() {
        UserViewModel userViewModel = new UserViewModel();
        userViewModel.getUserDetailResult().observe(this, new Observer<UserDetailResponse>() {
            @Override
            public void onChanged(UserDetailResponse userDetailResult) {
                userAvatar = userDetailResult.getAvatar();
            }
        });
        userViewModel.loadUserDetail();
    }

    /**
     * Appends one character per call and reposts itself through typeRunnable every 90 ms, so a
     * 20-character reply takes about 1.8 s. Input stays disabled on every tick. When typeIndex
     * reaches the end, stopTyping runs and input is enabled again.
     */
    public final void typeNextCharacter() {
        if (isTyping && !TextUtils.isEmpty(typingText)) {
            if (typeIndex < typingText.length()) {
                String currentText = binding.aiText.getText().toString();
                currentText += typingText.charAt(typeIndex);
                binding.aiText.setText(currentText);
                typeIndex++;
                // The delay runs on handler, so removing typeRunnable from it (cancelTyping,
                // stopTyping, onDestroy) is what halts the typing.
                handler.postDelayed(typeRunnable, 90);
                setInputEnabled(false);
            } else {
                stopTyping();
            }
        }
    }
    public final Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            typeNextCharacter();
        }
    };
    /**
     * Maximum recording length in ms: 60000 is 60 s. recordCountdownMillis starts from it and
     * keeps the time left across pause and replay.
     */
    public long defaultRecordDuration = 60000;
    public long recordCountdownMillis = defaultRecordDuration;
    public int permissionRequestCode = 10000;
    public boolean isRecording = false;
    public boolean isPlaying = false;
    public boolean isVoiceClicked = false;

    /**
     * Only keeps the reply id from a non-null response, and shows the data-error toast for null.
     */
    public final void handleTaskChatResponse(TravelTaskChatResponse taskChatResponse) {
        if (taskChatResponse == null) {
            ToastUtil.show(this, getResources().getString(R.string.dataError));
            return;
        }
        replyMessageId = taskChatResponse.getReply_message_uid();
    }

    // Parses the "data: " lines of a streamed reply into chat chunks
    public ArrayList<ChatResponse> parseChatStream(String responseString) {
        // Lines are split on newline and trimmed before the check, so lines with leading spaces
        // are still read. Lines without the "data: " prefix, such as blank separators, are
        // skipped.
        String[] lines = responseString.split("\n");
        ArrayList<ChatResponse> responseList = new ArrayList<>();
        for (String line : lines) {
            if (line.trim().startsWith("data: ")) {
                // substring(6) drops the six characters of "data: ". For example, data:
                // {"content":"Hi","type":"answer","reply_message_id":"m1"} gives a chunk with
                // content "Hi", type "answer" and id "m1".
                String jsonString = line.trim().substring(6);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String content = jsonObject.getString("content");
                    String type = jsonObject.getString("type");
                    String replyMessageId = jsonObject.getString("reply_message_id");
                    ChatResponse response = new ChatResponse(content, type, replyMessageId);
                    responseList.add(response);
                } catch (Exception e) {
                    System.err.println("\u89e3\u6790 JSON \u65f6\u51fa\u9519: " + e.getMessage());
                }
            }
        }
        return responseList;
    }
    /**
     * Ends a typing run for good: it clears the text and index, removes the pending tick and
     * enables input again, unlike cancelTyping.
     */
    public final void stopTyping() {
        isTyping = false;
        typingText = "";
        typeIndex = 0;
        handler.removeCallbacks(typeRunnable);
        setInputEnabled(true);

    }
    /**
     * One switch for every control that could start a new request, so nothing can be sent, voiced,
     * favorited or corrected while a reply is pending or being typed. The correction icon also
     * switches to a grey image when disabled.
     */
    private void setInputEnabled(boolean enabled) {
        binding.sendChatButton.setEnabled(enabled);
        binding.playVoiceLayout.setEnabled(enabled);
        binding.collection.setEnabled(enabled);
        binding.correctionIcon.setEnabled(enabled);
        binding.input.setEnabled(enabled);
        binding.voiceButton.setEnabled(enabled);
        binding.sendChatButton.setEnabled(enabled);
        binding.voiceInput.setEnabled(enabled);
        binding.cancelButton.setEnabled(enabled);
        binding.sendButton.setEnabled(enabled);
        binding.correctionIcon.setImageResource(enabled ? R.mipmap.xiuzheng : R.mipmap.xiuzheng_grey);
    }
    /**
     * Joins every "answer" chunk into one reply and handles the side-channel chunk types as they
     * appear in the stream. If there is no answer text, or no chunk could be parsed, input is
     * enabled straight away because no typing run would do it.
     */
    private void handleChatResponse(String result) {
        ArrayList<ChatResponse> responseList = parseChatStream(result);
        if (responseList != null && responseList.size() > 0) {
            // The first chunk's id is used for the whole reply; later chunks are not checked for a
            // different id.
            replyMessageId = responseList.get(0).getReply_message_id();
            StringBuilder allAnswer = new StringBuilder();
            for (ChatResponse response : responseList) {
                String type = response.getType();
                if (type.equals("answer")) {
                    allAnswer.append(response.getContent());
                } else if (type.equals("bond_info")) {
                    String content = response.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // optInt gives 0 when "add_bond_value" is missing, so the slide-in
                            // would show 0 rather than fail.
                            int addBondValue = jsonObject.optInt("add_bond_value");
                            binding.addValue.setText(String.valueOf(addBondValue));
                            playBondAnimation();
                        } catch (JSONException e) {
                            Log.e("TaskChat", "bond_info parse error", e);
                        }
                    }
                }
                else if(type.equals("travel_task_value")){
                    HiLog.logDebug("\u804a\u5929\u8fc7\u7a0b\u4e2d\u4efb\u52a1\u503c\u4f1a\u53d1\u751f\u53d8\u5316=="+"value="+response.getContent());
                    binding. chatLevelText.setText(response.getContent());
                }else if (type.equals("show_travel_task_finish_window")){
                    // The finish dialog opens as soon as the chunk is read, while the reply may
                    // still be typing behind it.
                    showTaskFinishDialog();
                    HiLog.logDebug("\u804a\u5929\u8fc7\u7a0b\u4e2d\u4efb\u52a1\u5b8c\u6210\u5219\u4f1a\u63a8\u9001\u8fd9\u4e2atag");
                }
            }

            replyText = allAnswer.toString();

            binding.loadingAnimation.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(replyText)){
                typeIndex = 0;
                typewrite(replyText);
            } else {
                setInputEnabled(true);
            }

        } else {
            ToastUtil.show(this, getResources().getString(R.string.dataError));
            setInputEnabled(true);
        }
    }
    /**
     * Passes the local recording path to the speech-to-text request; the result comes back through
     * the getToChat observer in initEvents, which sends it as text.
     */
    private void sendVoiceChat(String voiceContent) {
        if (TextUtils.isEmpty(voiceContent)) {
            ToastUtil.show(this, getResources().getString(R.string.yuyin));
        }
        showProgressDialog();
        accompanyViewModel.fetchToChat(this, voiceContent);
    }
    private void sendTextChat(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Input stays disabled until handleChatResponse either starts typing (which enables input
        // when done) or enables it directly.
        setInputEnabled(false);
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        binding.aiText.setText("");
        binding.collection.setImageResource(R.mipmap.collection);
        collectionState = 1;
        binding.collection.setVisibility(View.GONE);
        // taskDetail must already be loaded for its NPC uid. The task detail observers set it. The
        // reply area is cleared and the favorite button hidden until the new reply's voice arrives.
        TravelTaskChatRequest request = new TravelTaskChatRequest(
                content,
                taskDetail.getNpc_uid(),
                true,
                 taskUid

        );
        travelViewModel.sendTaskChat(request);
    }
    /**
     * Length of the finished recording in ms, used to restart the countdown for each replay.
     */
    public long recordRemaining;

    public boolean isHyMode;
    /**
     * 0 idle, 1 recording, 2 recorded and stopped, 3 replaying the recording; the voiceInput click
     * handler moves between these.
     */
    public int voiceState;
    /**
     * Places the bond badge one screen width to the right and slides it to x = 0 over 1000 ms. It
     * is hidden 1000 ms after the slide ends, using a Handler made on the calling (main) thread.
     */
    private void playBondAnimation() {
        binding.addValueLayout.setVisibility(View.VISIBLE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        binding.addValueLayout.setTranslationX(screenWidth);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.addValueLayout, "translationX", screenWidth, 0);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.addValueLayout.setVisibility(View.GONE);
                    }
                },1000);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }
    /**
     * Automatic voicing applies only to subscribers in chatMode 1; other users must tap the play
     * button, which fetches TTS unconditionally.
     */
    private void startVoiceTranslate() {
        if (isHyMode && 1 == chatMode) {
            showLoadingRotation();
            accompanyViewModel.fetchTts(this, replyMessageId);
        }
    }

    /**
     * Builds text such as the "today" string followed by 3/10. The non-"1" language type also
     * appends the reset-time note and uses a different background. languageType is not assigned in
     * this class.
     */
    private void updateChatLimitLabel() {
        if ("1".equals(languageType)) {
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount);
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_js);
        } else {
            binding. today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount + " " + getResources().getString(R.string.reset_at_23pm));
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_zh);
        }
    }

    /**
     * Id of the reply now shown; TTS, favorite and correction requests all send it, and it starts
     * empty until a reply or history message arrives.
     */
    public String replyMessageId = "";
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// 获取是否从 Notification 进入 Activity
                boolean isFromNotification = getIntent().getBooleanExtra("notification", false);
                Log.e("=zmfn=accompany",isFromNotification + "");
                // Opened from a notification, the screen starts MainActivity before finishing so
                // back does not leave the app.
                if (isFromNotification) {
                    // 返回到 MainActivity
                    Intent intent = new Intent(TravelTaskChat1Activity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();

            }
        });
        binding.taskInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached taskDetail is shown at once; otherwise it is loaded with taskUid and
                // kept for later clicks.
                if (taskDetail != null) {
                    showCompleteDialog();
                }else {
                    TravelViewModel travelViewModel1 = new TravelViewModel();
                    travelViewModel1.getTaskDetail().observe(TravelTaskChat1Activity.this, new Observer<TaskDetailResponse>() {
                        @Override
                        public void onChanged(TaskDetailResponse result) {
                            HiLog.logDebug("\u4efb\u52a1\u8be6\u60c5result==" + result.toString());
                            taskDetail = result;
                            showCompleteDialog();
                        }
                    });
                    travelViewModel1.loadTaskDetail(taskUid);
                }
            }
        });

        binding.chatRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();
                TravelHistroyDialog taskChatHistoryDialog = new TravelHistroyDialog(TravelTaskChat1Activity.this);
                // The data source returns the current field values each time the dialog asks, so
                // values loaded after opening are still seen. Its npc-uid getter returns taskUid.
                taskChatHistoryDialog.listener = new TravelHistroyDialog.DialogDataSource() {
                    @Override
                    @org.jetbrains.annotations.NotNull
                    public TaskDetailResponse getTaskDetail() {
                        return taskDetail;
                    }

                    @Override
                    @org.jetbrains.annotations.NotNull
                    public String getNpcUid() {
                        return taskUid;
                    }

                    @Override
                    @org.jetbrains.annotations.NotNull
                    public String getMaleImageUrl() {
                        return npcCgImage;
                    }

                    @Override
                    @org.jetbrains.annotations.NotNull
                    public String getUserAvatar() {
                        return userAvatar;
                    }

                    @Override
                    @org.jetbrains.annotations.NotNull
                    public String getNpcHeadUrl() {
                        return npcAvatarUrl;
                    }



                    @Override
                    @org.jetbrains.annotations.NotNull
                    public LifecycleOwner getLifecycleOwner() {

                        return TravelTaskChat1Activity.this;
                    }
                };
                taskChatHistoryDialog.show();
                taskChatHistoryDialog.bindListeners();
                taskChatHistoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding. blurView.setVisibility(View.GONE);
                    }
                });
                // The blur is turned on after the dismiss listener is set, and that listener turns
                // it off again.
                binding.blurView.setVisibility(View.VISIBLE);
            }
        });
        binding.playVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner replaces the play icon until the TTS observer calls
                // hideLoadingRotation(false).
                showLoadingRotation();
                showProgressDialog();
                accompanyViewModel.fetchTts(TravelTaskChat1Activity.this, replyMessageId);
            }
        });
        binding.collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the request, so the collection observer reads the
                // new state: 1 goes to 0 (favorite) and 0 goes to 1 (unfavorite).
                collectionState = collectionState == 0 ? 1 : 0;
                accompanyViewModel.fetchCollectionList(TravelTaskChat1Activity.this, replyMessageId, collectionState);
            }
        });
        binding.correctionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any voice playback is stopped first, and a replay of the user's own clip drops
                // back to state 2.
                setVoiceStop(true);
                if (TextUtils.isEmpty(replyMessageId) || TextUtils.isEmpty(replyText)) {
                    ToastUtil.show(TravelTaskChat1Activity.this, getResources().getString(R.string.dataError));
                    return;
                }
                setInputEnabled(false);

                // pendingNpcUid holds the id of the reply last corrected. For the same reply the
                // count goes 1 then 0, and the icon hides at 0. When the count is already 0, input
                // stays disabled here until a later reply enables it.
                if (pendingNpcUid.equals(replyMessageId)) {
                    if (remainingChatCount != 0) {
                        binding.loadingAnimation.setVisibility(View.VISIBLE);
                        binding.aiText.setText("");
                        accompanyViewModel.updateReply(replyMessageId, replyText);
                        remainingChatCount = remainingChatCount - 1;
                        if (remainingChatCount == 0) {
                            binding.correctionIcon.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.loadingAnimation.setVisibility(View.VISIBLE);
                    binding.aiText.setText("");
                    // A reply not corrected before resets the budget to 2 and uses one right away,
                    // leaving 1.
                    remainingChatCount = 2;
                    accompanyViewModel.updateReply(replyMessageId, replyText);
                    pendingNpcUid = replyMessageId;
                    remainingChatCount = remainingChatCount - 1;
                    if (chatMode == 1) {
                        binding.correctionIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.sendChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.input.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                setVoiceStop(true);
                // The limit is checked before sending, and the input text is kept, so the user can
                // retry after buying more chats.
                if (!isHyMode && availableChatCount == 0) {
                    showChatLimitDialog();
                    return;
                }
                // The input is cleared only after sendTextChat has taken its text.
                sendTextChat(content);
                if (!TextUtils.isEmpty(content)) {
                    binding.input.setText("");
                    if (isKeyboardVisible) {
                        toggleKeyboard(false);
                    }
                }
            }
        });
        // Each tap moves the voice state machine one step. 0 starts recording (after permissions),
        // 1 stops it, 2 replays the clip and 3 stops the replay. setVoiceStop(false) stops any
        // reply voice but leaves voiceState as it is.
        binding. voiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("zmf", "voiceStatus===" + voiceState);
                setVoiceStop(false);
                if (voiceState == 0) {
                    if (hasRecordPermissions()) {
                        beginRecordingUi();
                        startRecordCountdown();
                        startRecording();
                    } else {
                        requestRecordPermissions();

                    }
                } else if (1 == voiceState) {
                    stopRecorder();
                    scheduleEmptyCheck();
                    voiceState = 2;
                    cancelCountdown();
                    // Time left is the countdown value at the last tick, so 60000 - 45000 + 1000 =
                    // 16000 ms is shown as the length for a stop at 45 s left. The extra 1000 adds
                    // back the second not yet counted down by the one-second ticks.
                    recordRemaining = defaultRecordDuration - recordCountdownMillis + 1000;
                    binding. time.setText(DateUtils.formatMinuteSecond(recordRemaining));
                    binding.tips.setVisibility(View.GONE);
                    binding. voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                } else if (2 == voiceState) {
                    voiceState = 3;
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.voice_play);
                    // Replay counts down from the recorded length, so a 16-second clip shows 16 s
                    // down to 0 while it plays.
                    recordCountdownMillis = recordRemaining;
                    playbackMode = 1;
                    playTts(audioPath);
                    startRecordCountdown();
                } else if (3 == voiceState) {
                    voiceState = 2;
                    recordCountdownMillis = recordRemaining;
                    binding.time.setText(DateUtils.formatMinuteSecond(recordRemaining));
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                    stopPlayer();
                    cancelCountdown();
                }
            }
        });
        // When the keyboard is open it is only hidden here; isVoiceClicked makes the
        // keyboard-hidden callback show the voice panel once the keyboard is gone.
        binding.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVoiceClicked = true;
                if (isKeyboardVisible) {
                    toggleKeyboard(false);
                } else {
                    binding. voiceInputLayout.setVisibility(View.VISIBLE);
                    binding.voiceButton.setVisibility(View.GONE);
                }
                binding.touchView.setVisibility(View.VISIBLE);
            }
        });
        // Throws away the recorded clip from the UI's point of view and returns to state 0. The
        // file at audioPath stays and is overwritten by the next recording.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textInputLayout.setVisibility(View.VISIBLE);
                binding.voiceSendLayout.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.voiceInput.setImageResource(R.mipmap.voice_normal);
                binding.tips.setText(getResources().getString(R.string.string_click_to_record));
                binding.tips.setVisibility(View.VISIBLE);
                voiceState = 0;
                stopPlayer();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same daily-limit check as text sending, done before any speech-to-text
                // request is made.
                if (!isHyMode && availableChatCount == 0) {
                    showChatLimitDialog();
                    return;
                }
                sendVoiceChat(audioPath);
            }
        });
        EditTextFilters.addNoWhitespaceFilter(binding.input);
        // Returning false lets the EditText still handle the touch, so focus and the cursor work
        // while the voice panel is swapped out.
        binding.input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleKeyboard(true);
                    binding. voiceInputLayout.setVisibility(View.GONE);
                    binding.voiceButton.setVisibility(View.VISIBLE);
                    binding.touchView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString().trim();
                binding.sendChatButton.setImageResource(input.isEmpty() ? R.mipmap.send : R.mipmap.send_liang);
            }
        });
        // The reply panel fades out whenever the reply text becomes empty, as sendTextChat and
        // correction clear it, and fades in with the first typed character.
        binding.aiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ViewFadeHelper.INSTANCE.hide(binding.replayPanel);
                } else {
                    ViewFadeHelper.INSTANCE.show(binding.aiText, binding.replayPanel);
                }
            }
        });
        binding.touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An idle open voice panel is closed by a tap outside it; in any other case the
                // tap only hides the keyboard, so an active recording panel stays up.
                if (binding. voiceInputLayout.getVisibility() == View.VISIBLE && voiceState == 0) {
                    isVoiceClicked = false;
                    binding. voiceInputLayout.setVisibility(View.GONE);
                    binding. voiceButton.setVisibility(View.VISIBLE);
                    binding. touchView.setVisibility(View.GONE);
                } else {
                    toggleKeyboard(false);
                }
            }
        });
        // The voice panel gets the keyboard's height so switching between keyboard and voice input
        // keeps the layout in place; when the keyboard hides, the height is set to 0.
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                Log.e("=zmf=keyBoardShow", keyboardHeight + "");
                isKeyboardVisible = true;
                setVoiceContainerHeight(keyboardHeight);
                binding.touchView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int previousHeight) {
                Log.e("=zmf=keyBoardHide", previousHeight + "");
                isKeyboardVisible = false;
                setVoiceContainerHeight(0);
                Log.e("=zmf=isClickVoice", isVoiceClicked + "");
                if (isVoiceClicked) {
                    binding.voiceInputLayout.setVisibility(View.VISIBLE);
                    binding.voiceButton.setVisibility(View.GONE);
                    isVoiceClicked = false;
                } else {
                    binding. touchView.setVisibility(View.GONE);
                }
            }
        });
        // This local view model hides the field of the same name; it only fills taskDetail and the
        // task-value label when the activity is set up.
        TravelViewModel travelViewModel = new TravelViewModel();
        // 任务详情
        travelViewModel.getTaskDetail().observe(TravelTaskChat1Activity.this, new Observer<TaskDetailResponse>() {
            @Override
            public void onChanged(TaskDetailResponse result) {
                HiLog.logDebug("\u4efb\u52a1\u8be6\u60c5result==" + result.toString());
                taskDetail = result;
                binding. chatLevelText.setText(""+taskDetail.getTravel_task_value());
            }
        });
        travelViewModel.loadTaskDetail(taskUid);
    }

    /**
     * Only the height is changed on the existing layout params, and setLayoutParams triggers the
     * new layout.
     */
    private void setVoiceContainerHeight(int keyboardHeight) {
            ViewGroup.LayoutParams params = binding.voiceInputLayout.getLayoutParams();
            params.height = keyboardHeight;
            binding.voiceInputLayout.setLayoutParams(params);

    }

    /**
     * Does nothing when no view has focus, for showing as well as hiding; showing always targets
     * the chat input.
     */
    private void toggleKeyboard(boolean show) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (show) {
                    imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public CountDownTimer countDownTimer;

    /**
     * Every new recording starts from the full 60 s and moves to state 1, and the tips text
     * changes to the pause prompt.
     */
    private void beginRecordingUi() {
        binding.time.setVisibility(View.VISIBLE);
        binding.textInputLayout.setVisibility(View.INVISIBLE);
        recordCountdownMillis = defaultRecordDuration;
        voiceState = 1;
        binding.tips.setText(getResources().getString(R.string.string_click_to_pause));
        binding.voiceInput.setImageResource(R.mipmap.voice_start);
    }

    /**
     * Recording starts only if all three permissions are granted; otherwise the voice tap requests
     * them.
     */
    private boolean hasRecordPermissions() {
        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return recordAudioPermission == PackageManager.PERMISSION_GRANTED
                && writeStoragePermission == PackageManager.PERMISSION_GRANTED
                && readStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestRecordPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                permissionRequestCode
        );
    }
    /**
     * The timer runs from the current recordCountdownMillis, and onTick keeps writing the time
     * left back into it. That stored value lets the stop tap work out the clip length.
     */
    private void startRecordCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.e("zmf", "countDownTimer != null");
        }
        countDownTimer = new CountDownTimer(recordCountdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                recordCountdownMillis = millisUntilFinished;
                binding.time.setText(DateUtils.formatMinuteSecond(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out during recording it acts like the stop tap, but the
                // clip length is set to the full 60000 ms.
                if (1 == voiceState) {
                    stopRecorder();
                    scheduleEmptyCheck();
                    voiceState = 2;
                    recordRemaining = defaultRecordDuration;
                    binding.time.setText("00:60");
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                } else if (3 == voiceState || 2 == voiceState) {
                    if (recordRemaining == defaultRecordDuration) {
                        binding.time.setText("00:60");
                    } else {
                        binding.time.setText(DateUtils.formatMinuteSecond(recordRemaining));
                    }
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                }
            }
        }.start();
    }
    public int playbackMode;
    /**
     * Stops whatever the player is doing, reply voice (playbackMode 0) or the user's clip (1).
     * isCodePlay = false tells stopPlayer the stop came from code. The argument only decides
     * whether a clip replay goes back to state 2.
     */
    private void setVoiceStop(boolean shouldStopPlayback) {
        if (isPlaying) {
            if (playbackMode == 0) {
                    isCodePlay = false;
                    stopPlayer();
                    binding.playAnimation.pauseAnimation();
                    binding.playAnimation.setImageResource(isHyMode ? R.mipmap.voice_all_hy : R.mipmap.voice_all);
            } else {
                if (shouldStopPlayback) {
                    voiceState = 2;
                }
                recordCountdownMillis = recordRemaining;
                binding.time.setText(DateUtils.formatMinuteSecond(recordRemaining));
                binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                stopPlayer();
                cancelCountdown();
            }
        }
    }
    public MediaRecorder recorder;
    public boolean isCodePlay = true;
    public String audioPath;

    /**
     * A second call does nothing because isRecording is false after the first. stop() can throw
     * when almost nothing was recorded; the exception is caught so the recorder is still released.
     */
    private void stopRecorder() {
        if (!isRecording) {
            return;
        }
        showDelayedPrompt();
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            isRecording = false;
        }
    }
    public String pendingNpcUid = "";
    private void playTts(String url) {
        // Replaying the user's own clip also calls showPermissionHint first.
        if (1 == playbackMode) {
            showPermissionHint();
        }
        try {
            // reset() is needed before each new data source, because the one MediaPlayer is reused
            // for both TTS URLs and the local clip.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A finished clip replay returns to state 2. Finished reply voice only stops
                    // the play animation and restores the static icon.
                    isPlaying = false;
                    if (1 == playbackMode) {
                        voiceState = 2;
                    } else {
                        binding.playAnimation.pauseAnimation();
                        binding.playAnimation.setImageResource(isHyMode ? R.mipmap.voice_all_hy : R.mipmap.voice_all);
                    }
                    showDelayedPrompt();
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback uses the TTS volume read when the activity was created, for both
                    // channels.
                    mediaPlayer.setVolume(textVolume, textVolume);
                    mediaPlayer.start();
                    isPlaying = true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Only a setDataSource IOException is handled here; errors during async preparation
            // leave isPlaying false because onPrepared never runs.
            isPlaying = false;
            ToastUtil.show(TravelTaskChat1Activity.this, getResources().getString(R.string.playerr));
        }

    }

    /**
     * Read once when the activity object is created, so volume changes made while the screen is
     * open take effect only on a new screen.
     */
    public float textVolume = VolumeManager.INSTANCE.getTtsVolume();

    public boolean isKeyboardVisible = false;
    public long idleTimestamp;

    /**
     * Does nothing unless something is playing. A stop from setVoiceStop's reply-voice branch
     * skips showDelayedPrompt and sets isCodePlay back to true; other stops call it.
     */
    private void stopPlayer() {
        if (!isPlaying) {
            return;
        }
        if (isCodePlay) {
            showDelayedPrompt();
        } else {
            isCodePlay = true;
        }
        mediaPlayer.stop();
        isPlaying = false;
    }

    /**
     * Records AMR-NB audio in an MPEG-4 file at a fixed app-music path, so each recording
     * overwrites the last. isRecording is set only after start succeeds, so a failed prepare
     * leaves the state unchanged except for the toast.
     */
    private void startRecording() {
        if (isRecording) {
            return;
        }
        showPermissionHint();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        audioPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + "record_audio.mp4";
        recorder.setOutputFile(audioPath);

        try {
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, getResources().getString(R.string.string_audio_failed));
        }
    }

    public MediaPlayer mediaPlayer;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result, RECORD_AUDIO, is checked before recording starts, even though
            // three permissions are requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginRecordingUi();
                startRecordCountdown();
                startRecording();
            } else {
                ChatToast.show(this, getResources().getString(R.string.luyin));
            }
        }
    }

    /**
     * Unlike stopTyping this keeps typingText and typeIndex and does not enable input; typewrite
     * calls it before starting a new run.
     */
    public void cancelTyping() {
        if (isTyping) {
            handler.removeCallbacks(typeRunnable);
        }
        isTyping = false;
    }

    /**
     * Clears the reply view and starts at character 0; typeNextCharacter then reposts itself every
     * 90 ms until the text is done.
     */
    private void typewrite(String fullText) {
        cancelTyping();
        typingText = fullText;
        typeIndex = 0;
        isTyping = true;
        binding.aiText.setText("");
        typeNextCharacter();
    }
    public ObjectAnimator rotateAnimator;
    /**
     * With false (TTS result) the spinner is swapped back for the play icon. With true (onDestroy)
     * only the animator is cancelled.
     */
    private void hideLoadingRotation(boolean shouldHideAnimation) {
        if (!shouldHideAnimation) {
            binding.loadAnimation.setVisibility(View.GONE);
            binding.playAnimation.setVisibility(View.VISIBLE);
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
    /**
     * The animator is made once and reused: one full turn per 1000 ms, repeated until
     * hideLoadingRotation cancels it.
     */
    private void showLoadingRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.loadAnimation, "rotation", 0f, 360f);
        }

        binding.loadAnimation.setVisibility(View.VISIBLE);
        binding. playAnimation.setVisibility(View.GONE);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void onStop() {
        // Leaving the screen stops reply voice or clip replay, and a clip replay drops back to
        // state 2.
        super.onStop();
        setVoiceStop(true);
    }
    private void showChatLimitDialog() {
        initLanguage();
        String limit_chat = getString(R.string.limit_chat);
        // The limit text is a format string filled with the subscription price from
        // SubscriptionPriceHelper.
        limit_chat = String.format(limit_chat, SubscriptionPriceHelper.fetchPrice(this));
        String detailMessage = limit_chat;
        OneButtonTipsDialog oneButtonTipsDialog = new OneButtonTipsDialog(this, ContextCompat.getString(this, R.string.string_limit_title), detailMessage);
        oneButtonTipsDialog.setContinueText(R.string.string_continue);
        oneButtonTipsDialog.setDismissOnConfirm(false);
        oneButtonTipsDialog.show();
        oneButtonTipsDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object resultMsg) {
                String sure = (String) resultMsg;
                // Only the "sure" result opens the shop (type 4). The dialog is dismissed 300 ms
                // later and the voice panel is reset, because the dialog does not dismiss itself
                // on confirm.
                if(sure.equals("sure")){
                    Intent intent = new Intent(TravelTaskChat1Activity.this, ShoppingMallActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            oneButtonTipsDialog.dismiss();
                            resetVoiceButton();
                        }
                    }, 300);

                }
            }
        });
        oneButtonTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TravelTaskChat1Activity.this.binding. blurView.setVisibility(View.GONE);
            }
        });
        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * The animated voice asset replaces the static image set in initViews; the completion and stop
     * paths put the static image back.
     */
    private void startVoiceAnimation() {
        binding.playAnimation.setAnimation(isHyMode ? "voice_hy.json" : "voice.json");
        binding.playAnimation.playAnimation();
    }
    /**
     * Separate view model: the result shows the travel background, starts the history load through
     * bindTravelInfo and sets npcUid only after the response arrives.
     */
    private void loadTravelInfo(String npcUid) {
        TravelViewModel travelViewModel1 = new TravelViewModel();
        travelViewModel1.getTravelInfo().observe(this, new Observer<TravelInfoResponse>() {
            @Override
            public void onChanged(TravelInfoResponse travelInfoResponse) {
                HiLog.logDebug("==home\u7684\u7a7f\u8d8a\u4fe1\u606f\u83b7\u53d6\u6210\u529f==" + travelInfoResponse.toString());
                bindTravelInfo(travelInfoResponse);
                loadNpcAvatar(travelInfoResponse.getData().getLink_npc_uid());
                TravelTaskChat1Activity.this.npcUid = travelInfoResponse.getData().getLink_npc_uid();
            }
        });
        travelViewModel1.loadTravelInfo(npcUid);
    }

    /**
     * A new AccompanyViewMode is made here instead of the provider one, so this avatar fetch does
     * not trigger the bond-level observer in initEvents.
     */
    public final void loadNpcAvatar(String uid) {
        AccompanyViewMode accompanyViewMode = new AccompanyViewMode();
        accompanyViewMode.getUserLinkDetail().observe(this, new Observer<UserLinkDetailResponse>() {
            @Override
            public void onChanged(UserLinkDetailResponse userLinkDetail) {
                npcAvatarUrl = userLinkDetail.getAvatar_image_url();
            }
        });
        accompanyViewMode.fetchUserLinkDetail(uid);
    }
    /**
     * Shows the NPC artwork, keeps its URL for the history dialog, and loads the latest history
     * message. An "npc_uid" intent extra, when present, replaces the travel's linked NPC uid for
     * that request.
     */
    public final void bindTravelInfo(TravelInfoResponse travelInfo) {
        if (travelInfo!=null){
            ImageLoadUtil.loadImage(this, travelInfo.getData().getLink_npc_cg_image(), binding.background);
            npcCgImage = travelInfo.getData().getLink_npc_cg_image();
            String npc_uid = getIntent().getStringExtra("npc_uid");
            if (TextUtils.isEmpty(npc_uid)){
                travelViewModel.loadChatHistory(1, 1, 0L, travelInfo.getData().getLink_npc_uid(), taskUid, "");
            }else {
                travelViewModel.loadChatHistory(1, 1, 0L, npc_uid, taskUid, "");
            }
            loadNpcAvatar(travelInfo.getData().getLink_npc_uid());
        }
    }


    /**
     * Used only when no travel data came with the intent: latest travel, then travel info, then
     * history, each step starting from the last one's observer.
     */
    private void loadLatestTravel() {
        TravelViewModel travelViewModel1 = new TravelViewModel();
        travelViewModel1.getLatestTravel().observe(this, new Observer<LatestTravelResponse>() {
            @Override
            public void onChanged(LatestTravelResponse result) {
                HiLog.logDebug("=home=\u6700\u65b0\u7684\u7a7f\u8d8a\u6d3b\u52a8\u83b7\u53d6\u6210\u529f==" + result.toString());
                loadTravelInfo(result.getTravel_uid());
            }
        });
        travelViewModel1.loadLatestTravel();
    }

    /**
     * The parameter hides the taskUuid field, so only taskUid switches to the new task; taskUuid
     * keeps the intent value. loadFirstTaskDetail then shows the info dialog and reloads history
     * for the new task.
     */
    public final void restartTask(final String taskUuid) {
        TravelViewModel travelViewModel1 = new TravelViewModel();
        travelViewModel1.getTaskDetail().observe(this, new Observer<TaskDetailResponse>() {
            @Override
            public void onChanged(final TaskDetailResponse result) {
                HiLog.logDebug("\u91cd\u65b0\u5f00\u59cb\u4efb\u52a1\u8be6\u60c5result==" + result.toString());
                taskDetail = result;
                binding. chatLevelText.setText(""+taskDetail.getTravel_task_value());
                taskUid=taskUuid;
                loadFirstTaskDetail();
            }
        });
        travelViewModel1.loadTaskDetail(taskUuid);
    }

    public void showRestartDialog() {
        initLanguage();
        RestartTipDialog restartTipDialog = new RestartTipDialog(TravelTaskChat1Activity.this);
        restartTipDialog.show();
        // The blur is turned on in a later main-thread message, after show() has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                binding.blurView.setVisibility(View.VISIBLE);
            }
        });
        restartTipDialog.setListener(new RestartTipDialog.RestartTipListener() {
            @Override
            public void onConfirm() {
                HiLog.logDebug("\u786e\u8ba4\u91cd\u65b0\u5f00\u59cb\u4efb\u52a1");
                TravelViewModel travelViewModel1 = new TravelViewModel();
                travelViewModel1.getRestartTaskResult().observe(TravelTaskChat1Activity.this, new Observer<StartTravelTaskResponse>() {
                    @Override
                    public void onChanged(final StartTravelTaskResponse result) {
                        HiLog.logDebug("\u786e\u8ba4\u91cd\u65b0\u5f00\u59cb\u4efb\u52a1--result==" + result.toString());
                        restartTipDialog.dismiss();
                        // Setting this before restartTask is what lets loadFirstTaskDetail pass
                        // its isFirstPlay check and show the info dialog for the restarted task.
                        isFirstPlay = Boolean.TRUE;
                        restartTask(result.getUser_task_uid());

                    }
                });
                travelViewModel1.restartTask(new ReStartTaskRequest(taskUid));
            }
        });
        restartTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding. blurView.setVisibility(View.GONE);
            }
        });

    }

    public final void loadFirstTaskDetail() {
        Log.e("tttt","isFirstPlay is:"+isFirstPlay+",taskId is:"+taskUid);
        // Needs a task uid and isFirstPlay; the history reload uses the NPC uid from the detail
        // instead of the travel's link uid.
        if (taskUid != null && isFirstPlay) {
            final TravelViewModel travelViewModel1 = new TravelViewModel();
            travelViewModel1.getTaskDetail().observe(this, new Observer<TaskDetailResponse>() {
                @Override
                public void onChanged(final TaskDetailResponse result) {
                    taskDetail = result;
                    HiLog.logDebug("\u4efb\u52a1\u8be6\u60c5result==" + result.toString());
                    initLanguage();
                    final TaskInfoDialog taskInfoDialog = new TaskInfoDialog(TravelTaskChat1Activity.this);
                    taskInfoDialog.show();

                    taskInfoDialog.bindTaskDetail(result);
                    isFirstPlay = Boolean.FALSE;
                    String npc_uid = result.getNpc_uid();
                    travelViewModel.loadChatHistory(1,1,0,npc_uid,taskUid,"");
                }
            });
            travelViewModel1.loadTaskDetail(taskUid);
        }
    }

    public final void showTaskFinishDialog() {
        initLanguage();
        TaskFinishDialog taskFinishDialog = new TaskFinishDialog(TravelTaskChat1Activity.this);
        taskFinishDialog.setListener(new TaskFinishDialog.TaskFinishListener() {
            @Override
            public void onConfirm() {
                // The event carries npcUid and the intent's taskUuid, then the screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TravelTaskCompleteEvent(npcUid, taskUuid));
                finish();
            }
        });
        taskFinishDialog.show();
        binding.blurView.setVisibility(View.VISIBLE);
        taskFinishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding. blurView.setVisibility(View.GONE);
            }
        });
    }

    public void showCompleteDialog() {
        initLanguage();
        TaskDetailDialog taskDetailDialog = new TaskDetailDialog(TravelTaskChat1Activity.this);
        taskDetailDialog.show();
        // taskDetail must be non-null here; the taskInfo click handler makes sure of this by
        // loading it first when needed.
        taskDetailDialog.bindTaskDetail(taskDetail);
        taskDetailDialog.setListener(new TaskDetailDialog.TaskDetailListener() {
            @Override
            public void onConfirm() {
                // Confirming the task details leads to the restart confirmation, closing this
                // dialog first.
                taskDetailDialog.dismiss();
                showRestartDialog();
            }
        });
        taskDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding. blurView.setVisibility(View.GONE);
                    }
                });
    }

    public int Num = 0;

    private void showFavoriteDialog() {
        initLanguage();
        Dialog favoriteDialog = new FavoriteDialog(this, "collection", new BooleanCallback() {
            @Override
            public void onChanged(boolean confirmed) {
                // Only a confirmed choice sends the collection status; the navigation below runs
                // on either choice as long as npcUid is known.
                if (confirmed) {
                    accompanyViewModel.fetchCollectionStatus(true);
                }
                if (TextUtils.isEmpty(npcUid)) {
                    ToastUtil.showRes(TravelTaskChat1Activity.this, R.string.dataError);
                    return;
                }
                Intent intent = new Intent(TravelTaskChat1Activity.this, PhonoGraphActivity.class);
                intent.putExtra("npcUid", npcUid);
                startActivity(intent);
            }
        });
        favoriteDialog.show();
        favoriteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BackgroundDimmer.setBackgroundAlpha(TravelTaskChat1Activity.this, 1.0F);
            }
        });
        // The window is dimmed to 0.7 while this dialog is up, instead of the blur view, and set
        // back to 1.0 on dismiss.
        BackgroundDimmer.setBackgroundAlpha(this, 0.7F);
    }

    /**
     * Same UI reset as the cancel button but without stopping the player; it is used after
     * speech-to-text returns and after the limit dialog sends the user to the shop.
     */
    private void resetVoiceButton() {
        binding.textInputLayout.setVisibility(View.VISIBLE);
        binding. voiceSendLayout.setVisibility(View.GONE);
        binding.time.setVisibility(View.GONE);
        binding. voiceInput.setImageResource(R.mipmap.voice_normal);
        binding.tips.setText(getResources().getString(R.string.string_click_to_record));
        binding.tips.setVisibility(View.VISIBLE);
        voiceState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is fetched again on each resume, so a change made on another screen shows up
        // in the history dialog.
        loadUserAvatar();
        // The subscription flag is read again on each resume. The observers chosen in
        // initEvents keep the value from creation.
        isHyMode = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), Boolean.FALSE);
    }
}
