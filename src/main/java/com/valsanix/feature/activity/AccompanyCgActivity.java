/*
 * Runs a chat screen with one character shown over a CG image, which the user reaches with npcUid,
 * userCgUid and groupId extras. Requests go out through two view models, and LiveData observers
 * registered in initEvents turn each result into UI: a typewriter-style reply, chat and round
 * counters, spoken replies and favorite state. The user can send typed text or a recorded voice
 * clip, which is transcribed and then sent as text. The reply can also be regenerated, continued
 * or corrected. replyMessageId, replyText, the counters, voiceStatus and playMode are shared
 * across handlers. initEvents relies on npcUid, isVip, cgFlag, handler and mediaPlayer that
 * initPresenters sets, so initPresenters must run first.
 */
package com.valsanix.feature.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.accompany.ChatResponse;
import com.valsanix.core.model.network.accompany.UserCgsGroupResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityAccompanyCgBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.listener.BooleanCallback;
import com.valsanix.feature.listener.SoftKeyboardWatcher;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.feature.widget.SubscriptionPriceHelper;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import anim.ViewFadeHelper;
import app.dialog2.FavoriteDialog;
import app.dialog2.OneButtonTipsDialog;
import app.dialog2.RewardDialog2;
import app.font.EditTextFilters;
import app.prefs.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccompanyCgActivity extends CommonActivity {
    private ActivityAccompanyCgBinding binding;
    private boolean limitTipShown;
    private String identityIntroduction;
    private String avatarUrl;
    private String userCgUid;
    private String npcUid;
    private boolean isVip;

    /**
     * Index of the next character typeReplyText appends; every caller resets it to 0 before
     * starting a new reply.
     */
    private int typingIndex = 0;

    /**
     * Created in initPresenters and used for the typing effect; onDestroy clears its pending
     * callbacks so no typing step runs after teardown.
     */
    private Handler handler;
    /**
     * Milliseconds left on the countdown. showRecordingState resets it to maxRecordMs, each tick
     * overwrites it, and playback of a recording resets it to recordedMs. The recorded length is
     * derived from its value when recording stops.
     */
    private long remainingMs = 60000L;

    /**
     * Built lazily by startRotationAnimation and reused for every load; toggleAnimation ends it.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * Full text of the reply on screen. The correction button sends it back together with
     * replyMessageId.
     */
    private String replyText = "";

    /**
     * availableChatCount and totalChatCount are the message quota shown to non-VIP users.
     * availableChatRounds and totalChatRounds are the rounds left in this CG group; they are
     * ignored when travelReturn is true.
     */
    private int availableChatCount;
    private int totalChatRounds;
    private int availableChatRounds;
    private int totalChatCount;
    private String lastCgImage;
    /**
     * When true, the round limit is not checked or decremented, and the round labels are swapped
     * for the tvFan labels.
     */
    private boolean travelReturn;

    /**
     * Total from the history response. A value of 1 hides retry and correction at first, and it
     * makes onLoadingComplete show the limit tip.
     */
    private int historyTotal;

    /**
     * Reset to 2 whenever the correction button is pressed for a reply id other than pendingText,
     * so each reply gets at most two corrections.
     */
    private int remainingChances = 2; // 剩余修正次数
    private String pendingText = ""; // 上次修正的消息 id

    private AccompanyViewMode accompanyViewModel;
    /**
     * Read from the language-type preference in initPresenters. "1" shows the play-voice and
     * correction buttons and lets requestNextChat fetch speech automatically for VIP users.
     */
    private String cgFlag;

    private String voiceUrl;

    private MapViewModel mapViewModel;

    private PageLoadingHelper loadingHelper;

    /**
     * 0 means the audio is a spoken reply; 1 means it is the user's own recording. It decides what
     * completion, togglePlaybackState and the prompt hint do.
     */
    private int playMode;
    /**
     * 0 means the current reply is collected, 1 means it is not. The favorite click flips it
     * before sending the request, so the observer sees the new state.
     */
    private int collectState = 1;

    /**
     * primaryChatReady is set by the history observer and secondaryChatReady by the CG group
     * observer. tryStartPlayback needs both before it stops the loading view, and
     * hasTriggeredGroupWelcome makes that happen once.
     */
    private boolean primaryChatReady;
    private boolean secondaryChatReady;
    private boolean hasTriggeredGroupWelcome;

    @Override
    public View getBindingView() {
        // The binding must exist before any other method runs, because every handler below reads
        // views through it.
        binding = ActivityAccompanyCgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Sends the first requests and registers one observer per result stream. The observers are the
     * only place where server results change counters, reply state and visibility.
     */
    @Override
    public void initEvents() {
        accompanyViewModel = new ViewModelProvider(this).get(AccompanyViewMode.class);
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        userCgUid = getIntent().getStringExtra("userCgUid");
        String groupId = getIntent().getStringExtra("groupId");

        // Only the first message of this history result is used; it becomes the reply shown and
        // the id that later actions work on.
        accompanyViewModel.loadChatHistory(1, 1, 0L, npcUid, userCgUid);
        accompanyViewModel.getChatHistory().observe(this, chatHistoryResponse -> {
            if (chatHistoryResponse != null) {
                // A last_id of -200 ends the callback before primaryChatReady is set, so such an
                // emission does not count toward ending the loading view.
                if (chatHistoryResponse.getLast_id() == -200L) {
                    return;
                }
                historyTotal = chatHistoryResponse.getTotal();
                // With only one message in history there is nothing to regenerate yet, so retry
                // and correction stay hidden until updateHelpButton shows retry after the first
                // reply.
                binding.chongshuo.setVisibility(historyTotal == 1 ? View.GONE : View.VISIBLE);
                if (historyTotal == 1) {
                    binding.xiuzheng.setVisibility(View.GONE);
                }
                List<ChatHistoryResponse.Messages> messages = chatHistoryResponse.getMessages();
                if (messages != null && messages.size() > 0) {
                    ChatHistoryResponse.Messages messages1 = messages.get(0);
                    if (messages1 != null) {
                        binding.dengdai.setVisibility(View.GONE);
                        typingIndex = 0;
                        // Setting replyMessageId here ties the TTS, favorite, retry and correction
                        // buttons to this history message.
                        replyMessageId = messages1.getMessage_id();
                        replyText = messages1.getContent();
                        typeReplyText(messages1.getContent());
                    }
                }
            }

            // Set even when the response is null, so a failed history load still lets the loading
            // view end once the CG group has arrived.
            primaryChatReady = true;
            tryStartPlayback();
        });

        accompanyViewModel.fetchUserLinkDetail(npcUid);
        accompanyViewModel.getUserLinkDetail().observe(this, response -> {
            if (response != null) {
                avatarUrl = response.getAvatar_image_url();
            }
        });

        // isVip comes from initPresenters. VIP users never fetch the quota, and initViews hides
        // their counter.
        if (!isVip) {
            accompanyViewModel.fetchAvailableChatCount();
            accompanyViewModel.getAvailableChatCount().observe(this, response -> {
                if (response != null) {
                    availableChatCount = response.getAvailable_chat_count();
                    totalChatCount = response.getTotal_chat_count();
                    updateChatCountText();
                }
            });
        }

        // Result of a typed or transcribed message. For VIP users, requestNextChat may fetch
        // speech. For other users the local quota drops by one, for example 5/20 to 4/20, without
        // asking the server again. The round count drops by one unless travelReturn is set, and
        // reaching 0 shows the default dialog right away.
        accompanyViewModel.getChatText().observe(this, response -> {
            setReplyMessage(response);
            if (isVip) {
                requestNextChat();
            } else {
                availableChatCount--;
                updateChatCountText();
            }
            if (!travelReturn) {
                availableChatRounds--;
                updateRoundsText();
                if (availableChatRounds == 0) {
                    showDefaultDialog();
                }
            }
            updateHelpButton();
            // cgFlag must be non-null here; it is set in initPresenters.
            if (cgFlag.equals("1")) {
                binding.xiuzheng.setVisibility(View.VISIBLE);
            }
        });

        // Result of uploading a recording for transcription. The progress dialog and voice panel
        // are reset first. An empty transcript only shows a toast; otherwise the text goes through
        // sendMessageText like typed input.
        accompanyViewModel.getToChat().observe(this, response -> {
            dismissProgressDialog();
            resetVoiceUi();
            if (TextUtils.isEmpty(response.getContent())) {
                ChatToast.show(AccompanyCgActivity.this, ContextCompat.getString(AccompanyCgActivity.this, R.string.string_audio_empty));
                return;
            }
            sendMessageText(response.getContent());
        });

        // Result of the retry button. It only replaces the reply, and the quota and rounds are not
        // changed.
        accompanyViewModel.getTextResult().observe(this, s -> {
            setReplyMessage(s);
            requestNextChat();
        });

        // Result of the continue button. Unlike the chat result, it decrements availableChatCount
        // for VIP users too; their counter view is hidden by initViews.
        accompanyViewModel.getResponseText().observe(this, s -> {
            setReplyMessage(s);
            requestNextChat();
            availableChatCount--;
            updateChatCountText();
            if (!travelReturn) {
                availableChatRounds--;
                updateRoundsText();
                if (availableChatRounds == 0) {
                    showDefaultDialog();
                }
            }
            updateHelpButton();
            if (cgFlag.equals("1")) {
                binding.xiuzheng.setVisibility(View.VISIBLE);
            }
        });

        // Result of the correction button. replyMessageId is left unchanged, so the two-correction
        // cap in the click handler keeps applying to the same reply. requestNextChat runs before
        // typing starts and asks for speech for that same id.
        accompanyViewModel.getUpdateReply().observe(this, response -> {
            if (response != null && !TextUtils.isEmpty(response.getData())) {
                requestNextChat();
                binding.dengdai.setVisibility(View.GONE);
                typingIndex = 0;
                replyText = response.getData();
                typeReplyText(replyText);
            }
        });


        // Speech for the current reply. The spinner always stops. A URL makes the favorite button
        // visible and plays the audio in playMode 0; no URL hides the favorite button.
        // has_collected sets both collectState and the icon.
        accompanyViewModel.getTts().observe(this, response -> {
            toggleAnimation(false);
            dismissProgressDialog();
            if (response != null) {
                voiceUrl = response.getVoice_url();
                if (!TextUtils.isEmpty(voiceUrl)) {
                    binding.collection.setVisibility(View.VISIBLE);
                    playMode = 0;
                    playAudioFile(voiceUrl);

                    showVoiceAnimationState();
                } else {
                    binding.collection.setVisibility(View.GONE);
                }
                collectState = response.getHas_collected() ? 0 : 1;
                binding.collection.setImageResource(response.getHas_collected() ? R.mipmap.collection_has : R.mipmap.collection);
            }
        });


        // Result of a favorite toggle; the click handler has already flipped collectState. For a
        // new favorite, the stored collection flag picks between a toast (false) and
        // FavoriteDialog (true). Confirming that dialog calls fetchCollectionStatus, whose
        // observer stores false, so later favorites only show the toast.
        accompanyViewModel.getCollectionList().observe(this, response -> {
            if (collectState == 0) {
                boolean hasCollected = (boolean) SPUtil.get(AppConfig.INSTANCE.getCollection(), false);
                if (!hasCollected) {
                    ChatToast.show(this, getResources().getString(R.string.string_favorite_success));
                } else {
                    showCollectionDialog();
                }
            } else {
                ChatToast.show(this, getResources().getString(R.string.string_favorite_cancelled));
            }
            binding.collection.setImageResource(collectState == 0 ? R.mipmap.collection_has : R.mipmap.collection);
        });



        accompanyViewModel.getCollectionStatus().observe(this, response -> {
            // Written whenever the status observer fires, whatever the response holds.
            SPUtil.put(AppConfig.INSTANCE.getCollection(), Boolean.FALSE);
        });

        //获取CG分组
        mapViewModel.loadUserCgsGroup(this,groupId);
        // The CG group gives the round limits, the identity text and the travelReturn mode. The
        // image of the last list entry becomes the background and is also passed to the history
        // screen.
        mapViewModel.getUserCgsGroupData().observe(this,response -> {
            if (response != null) {
                availableChatRounds = response.getAvailable_chat_rounds();
                totalChatRounds = response.getTotal_chat_rounds();
                identityIntroduction = response.getIdentity_introduction();
                travelReturn = response.getTravel_return();
                binding.tv.setVisibility(travelReturn ? View.GONE : View.VISIBLE);
                binding.round.setVisibility(travelReturn ? View.GONE : View.VISIBLE);
                binding.tvFan.setVisibility(travelReturn ? View.VISIBLE : View.GONE);
                binding.tvFan1.setVisibility(travelReturn ? View.VISIBLE : View.GONE);
                updateRoundsText();


                List<UserCgsGroupResponse.UserCgGroupModel> cgGroupModels = response.getList();
                // getList is assumed non-null here; only an empty list skips the image.
                if (!cgGroupModels.isEmpty()) {
                    UserCgsGroupResponse.UserCgGroupModel cgGroupModel0 = cgGroupModels.get(cgGroupModels.size()-1);
                    cgGroupModel0.getStatus();
                    lastCgImage = cgGroupModel0.getCg_image();
                    Glide.with(AccompanyCgActivity.this)
                            .load(lastCgImage)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.imageView);
                }
            }
            // Set even when the response is null, for the same reason as primaryChatReady.
            secondaryChatReady = true;
            tryStartPlayback();

        });
    }

    /**
     * EventBus callback delivered on the main thread; it is registered in initPresenters and
     * unregistered in onDestroy. refreshCollection resets the favorite icon only when its label
     * matches the reply on screen. buySuccess re-reads the subscription flag so later checks treat
     * the user as VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        String name = event.getName();
        if (name.equals("refreshCollection")) {
            String messageId = event.getLabel();
            if (messageId.equals(replyMessageId)) {
                collectState = 1;
                binding.collection.setImageResource(R.mipmap.collection);
            }
        } else if (name.equals("buySuccess")) {
            isVip = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        }

    }

    /**
     * Guards startRecordingState and stopRecordingState so neither runs twice in a row. It stays
     * false if prepare or start fails.
     */
    private boolean isRecording = false;

    private MediaRecorder mediaRecorder;
    private String recordPath;
    /**
     * Recording state driven by the voiceInput button: 0 is idle, 1 is recording, 2 is recorded
     * and stopped, and 3 is playing the recording back.
     */
    private int voiceStatus;
    /**
     * Length of the last recording in milliseconds; the countdown restarts from it for playback.
     */
    private long recordedMs;
    /**
     * Recording cap of 60 seconds; the countdown starts from this value when recording begins.
     */
    private long maxRecordMs = 60000;
    private CountDownTimer countDownTimer;
    private long elapsedMs;
    /**
     * Matched in onRequestPermissionsResult to recognise the microphone and storage request.
     */
    private int permissionRequestCode = 10000;
    /**
     * A single player shared by reply speech and recording playback; it is created in
     * initPresenters and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared, so it stays false while async preparation is still running. It is
     * cleared on completion, on stop and on a data-source error.
     */
    private boolean isPlaying = false;
    /**
     * Marks that the voice panel was requested while the keyboard was open, so onKeyboardHidden
     * opens the panel after the keyboard closes.
     */
    private boolean isInputPanelOpen = false;
    /**
     * Id of the reply on screen. It is set from history or from the first parsed chunk, and it
     * keys TTS, favorites, retry, correction and refreshCollection events.
     */
    private String replyMessageId = "";


    /**
     * Passing false swaps the spinner for the play animation. Passing true leaves visibility
     * alone, as onDestroy does. Both cases end the rotation, which jumps it to its end value.
     */
    private void toggleAnimation(boolean isLoading){
        if (!isLoading) {
            binding.loadAnimation.setVisibility(View.GONE);
            binding.playAnimation.setVisibility(View.VISIBLE);
        }
        if (rotationAnimator != null) {
            rotationAnimator.end(); // 确保在这里结束动画
        }

    }

    /**
     * Fetches speech for replyMessageId only when the user is VIP and cgFlag is "1". Callers set
     * replyMessageId first: setReplyMessage does this before its observers call this method.
     */
    private void requestNextChat() {
        if (isVip && "1".equals(cgFlag)) {
            startRotationAnimation();
            accompanyViewModel.fetchTts(AccompanyCgActivity.this, replyMessageId);
        }
    }

    /**
     * Grey variants mark the three reply actions as disabled while a request or the typing effect
     * is running.
     */
    private void setButtonImages(boolean isEnabled) {
        binding.xiuzheng.setImageResource(isEnabled ? R.mipmap.xiuzheng : R.mipmap.xiuzheng_grey);
        binding.chongshuo.setImageResource(isEnabled ? R.mipmap.chongshuo : R.mipmap.chongshuo_grey);
        binding.jixushuo.setImageResource(isEnabled ? R.mipmap.jixushuo : R.mipmap.jixushuo_grey);
    }

    /**
     * The height is in pixels. The keyboard height is applied so the content sits above the
     * keyboard, and 0 restores the layout.
     */
    private void setPlaceholderHeight(int h) {
        ViewGroup.LayoutParams layoutParams = binding.placeHolderView.getLayoutParams();
        layoutParams.height = h;  // 设置新的高度（以像素为单位）
        binding.placeHolderView.setLayoutParams(layoutParams);  // 应用新的布局参数
    }

    /**
     * The dialog callback always opens PhonoGraphActivity for this npcUid; only a true value first
     * calls fetchCollectionStatus. The window is dimmed to 0.2 while the dialog is open and
     * restored to 1.0 on dismiss.
     */
    private void showCollectionDialog() {

        initLanguage();

        FavoriteDialog favoriteDialog = new FavoriteDialog(AccompanyCgActivity.this, "collection", new BooleanCallback() {
            @Override
            public void onChanged(boolean value) {
                if (value){
                    accompanyViewModel.fetchCollectionStatus(true);
                }
                Intent intent = new Intent(AccompanyCgActivity.this, PhonoGraphActivity.class);
                intent.putExtra("npcUid", npcUid);
                startActivity(intent);
            }
        });
        favoriteDialog.show();
        favoriteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BackgroundDimmer.setDimAlpha(AccompanyCgActivity.this, 1.0f);
            }
        });
        BackgroundDimmer.setDimAlpha(this, 0.2f);
    }

    private void showLoadingText() {
        loadingHelper.showLoading(getString(R.string.jiazaizhong),95);
    }

    /**
     * For example, 4 left of 20 shows the today label followed by "4/20". When languageType is not
     * "1", a reset-time note is appended and a different background is used.
     */
    private void updateChatCountText() {
        if ("1".equals(languageType)) {
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount);
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_js);
        } else {
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount + " " + getResources().getString(R.string.reset_at_23pm));
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_zh);
        }
    }

    /**
     * Shows a reward dialog with a single ThoughtItem redemption and dims the window to 0.5 until
     * it is dismissed.
     */
    private void showThoughtItemDialog() {
        initLanguage();

        List<Redemption> redemptionList = new ArrayList<>();
        Redemption redemption = new Redemption("1","","ThoughtItem");
        redemptionList.add(redemption);
        RewardDialog2 dialog2 = new RewardDialog2(this, redemptionList);
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BackgroundDimmer.setDimAlpha(AccompanyCgActivity.this, 1.0f);
            }
        });
        dialog2.show();
        BackgroundDimmer.setDimAlpha(AccompanyCgActivity.this, 0.5f);

    }

    private void updateRoundsText() {
        // For example, 3 rounds left of 10 reads "(3/10)".
        binding.round.setText("(" + availableChatRounds + "/" + totalChatRounds + ")");
    }

    /**
     * Limit dialog with the subscription price filled in. setDismissOnConfirm(false) keeps it open
     * on "sure" while the shop opens with type 4. After 300 ms the dialog is dismissed and the
     * voice panel reset. The blur view is visible for as long as the dialog is shown.
     */
    private void showLimitDialog() {
        initLanguage();

        String tips = String.format(getString(R.string.limit_chat), SubscriptionPriceHelper.fetchPrice(AccompanyCgActivity.this));
        OneButtonTipsDialog dialog = new OneButtonTipsDialog(this, ContextCompat.getString(this, R.string.string_limit_title), tips);
        dialog.setContinueText(R.string.string_continue);
        dialog.setDismissOnConfirm(false);
        dialog.show();
        dialog.setCallback(text -> {
            if (((String) text).equals("sure")) {
                Intent intent = new Intent(AccompanyCgActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        resetVoiceUi();
                    }
                }, 300L);
            }
        });
        dialog.setOnDismissListener(dialog1 -> binding.blurView.setVisibility(View.GONE));
        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * isCancel decides whether back and outside taps close the dialog; the loading-complete tip
     * passes false.
     */
    public final void showDialog(String title, String content,boolean isCancel) {
        initLanguage();
        OneButtonTipsDialog dialog = new OneButtonTipsDialog(this, title,content);
        dialog.setCancelable(isCancel);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> binding.blurView.setVisibility(View.GONE));
        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * Shown whenever the round count reaches 0 or an action is tried with no rounds left.
     */
    public final void showDefaultDialog() {
        initLanguage();
        OneButtonTipsDialog dialog = new OneButtonTipsDialog(this, 0);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> binding.blurView.setVisibility(View.GONE));
        binding.blurView.setVisibility(View.VISIBLE);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initClickListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.identify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1000 ms guard keeps a double tap from stacking two identity dialogs.
                if (FastClickUtil.isNotFastClick(1000L, v)) {
                    String title = ContextCompat.getString(AccompanyCgActivity.this,R.string.string_role_desc_title);
                    showDialog(title, identityIntroduction,true);
                }
            }
        });

        binding.playVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual play button fetches speech for any user, not only VIP users. The
                // getTts observer stops the spinner, closes the progress dialog and plays the
                // result.
                startRotationAnimation();
                AccompanyCgActivity.this.showProgressDialog();
                accompanyViewModel.fetchTts(AccompanyCgActivity.this,replyMessageId);
            }
        });

        binding.collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectState = (collectState == 0) ? 1 : 0;
                accompanyViewModel.fetchCollectionList(AccompanyCgActivity.this, replyMessageId, collectState);
            }
        });

        binding.xiuzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each reply action first stops any playing audio; for a recording, passing true
                // also returns voiceStatus to 2.
                togglePlaybackState(true);
                if (TextUtils.isEmpty(replyMessageId)||TextUtils.isEmpty(replyText)) {
                    ToastUtil.showToast(AccompanyCgActivity.this, getResources().getString(R.string.dataError));
                    return;
                }
                setInputEnabledState(false);
                // Trace: the first correction of reply A sets remainingChances to 2, sends, stores
                // A and leaves 1. A second press on A sends again, leaves 0 and hides the button.
                if (pendingText.equals(replyMessageId)) {
                    // 如果是同一句话，检查请求次数
                    if (remainingChances == 0) {
                        return; // 已达到请求上限
                    }
                } else {
                    // 如果是新文本，重置请求次数
                    remainingChances = 2;
                }
                binding.dengdai.setVisibility(View.VISIBLE);
                binding.aiText.setText("");
                accompanyViewModel.updateReply(replyMessageId,replyText);

                // 更新 pendingText 和请求次数
                pendingText = replyMessageId;
                remainingChances--;

                // 如果剩余次数为 0，隐藏按钮
                if (remainingChances == 0) {
                    binding.xiuzheng.setVisibility(View.GONE);
                } else {
                    if ("1".equals(cgFlag)) {
                        binding.xiuzheng.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.chongshuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlaybackState(true);
                // Retry needs only the reply id. Its result arrives in the getTextResult observer
                // and costs no quota or round.
                if (TextUtils.isEmpty(replyMessageId)) {
                    ToastUtil.showToast(AccompanyCgActivity.this, getResources().getString(R.string.dataError));
                    return;
                }
                binding.dengdai.setVisibility(View.VISIBLE);
                binding.aiText.setText("");
                setInputEnabledState(false);
                accompanyViewModel.fetchTextResult(1, replyMessageId,userCgUid);
            }
        });

        binding.jixushuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlaybackState(true);
                // Checks run in this order: the quota (non-VIP only), then rounds (unless
                // travelReturn), then the reply id. Only the first failing check shows its dialog
                // or toast.
                if (!isVip && availableChatCount == 0) {
                    showLimitDialog();
                    return;
                }
                if (!travelReturn && availableChatRounds == 0) {
                    showDefaultDialog();
                    return;
                }
                if (TextUtils.isEmpty(replyMessageId)) {
                    ToastUtil.showToast(AccompanyCgActivity.this, getResources().getString(R.string.dataError));
                    return;
                }
                binding.dengdai.setVisibility(View.VISIBLE);
                binding.aiText.setText("");
                setInputEnabledState(false);
                accompanyViewModel.fetchResponseText(1, npcUid, userCgUid);
            }
        });

        binding.chatHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen receives the ids, the last CG image and the character avatar.
                Intent mapDetailActivity = new Intent(AccompanyCgActivity.this, ChatHistoryActivity.class);
                mapDetailActivity.putExtra("npcUid", npcUid);
                mapDetailActivity.putExtra("userCgUid", userCgUid);
                mapDetailActivity.putExtra("lastCgImage", lastCgImage);
                mapDetailActivity.putExtra("npcImageUrl", avatarUrl);
                startActivity(mapDetailActivity);
            }
        });

        binding.sendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.input.getText().toString();
                // Empty input is ignored before playback is stopped or the quota is checked.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                togglePlaybackState(true);
                if (!isVip && availableChatCount == 0) {
                    showLimitDialog();
                    setKeyboardShown(false);
                    return;
                }
                sendMessageText(content);
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                binding.input.setText("");
                // The keyboard is hidden only if the watcher reported it as shown.
                if (keyboardVisible){
                    setKeyboardShown(false);
                }
            }
        });

        binding.voiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recording button cycles voiceStatus through 0 to 1 to 2, and between 2 and
                // 3. Passing false to togglePlaybackState keeps voiceStatus at 3, so the branch
                // below still handles stopping playback.
                Log.e("dbg","voiceStatus==="+voiceStatus);
                togglePlaybackState(false);
                if (voiceStatus == 0) {
                    // Without all three permissions, recording starts from
                    // onRequestPermissionsResult once the user grants them.
                    if (hasPermissions()) {
                        showRecordingState();
                        startCountdownTimer();
                        startRecordingState();
                    } else {
                        requestRecordPermissions();
                    }
                } else if (1 == voiceStatus) {
                    stopRecordingState();
                    scheduleElapsedTicker();
                    voiceStatus = 2;
                    cancelCountdown();
                    // Adds one second for the tick in progress. For example, stopping with 48000
                    // ms left gives 60000 - 48000 + 1000 = 13000, shown as 00:13; stopping before
                    // the first tick gives 1000.
                    recordedMs = maxRecordMs - remainingMs + 1000;
                    binding.time.setText(DateUtils.formatMinuteSecond(recordedMs));
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                } else if (2 == voiceStatus) {
                    // Playback of the recording reuses the countdown, starting from recordedMs, so
                    // the time label counts down while it plays.
                    voiceStatus = 3;
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.voice_play);
                    remainingMs = recordedMs;
                    playMode = 1;
                    playAudioFile(recordPath);
                    startCountdownTimer();
                } else if (3 == voiceStatus) {
                    // Stopping playback restores the full recorded length on the label and in
                    // remainingMs, so the next play starts from the beginning.
                    voiceStatus = 2;
                    remainingMs = recordedMs;
                    binding.time.setText(DateUtils.formatMinuteSecond(recordedMs));
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                    stopPlaybackState();
                    cancelCountdown();
                }
            }
        });

        binding.voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the keyboard is open it is hidden first; onKeyboardHidden then opens the
                // voice panel because this flag is set.
                isInputPanelOpen = true;
                if (keyboardVisible) {
                    setKeyboardShown(false);
                } else {
                    binding.voiceInputLayout.setVisibility(View.VISIBLE);
                    binding.voice.setVisibility(View.GONE);
                }
                binding.viewTouch.setVisibility(View.VISIBLE);
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the recording and returns to text input. playMode is not changed, so
                // stopPlaybackState only acts if a recording is still playing.
                binding.textInputLayout.setVisibility(View.VISIBLE);
                binding.voiceSendLayout.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.voiceInput.setImageResource(R.mipmap.voice_normal);
                binding.tips.setText(getResources().getString(R.string.string_click_to_record));
                binding.tips.setVisibility(View.VISIBLE);
                voiceStatus = 0;
                stopPlaybackState();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the quota is checked here. The round limit is checked later, when the
                // transcript reaches sendMessageText.
                if (!isVip && availableChatCount == 0) {
                    showLimitDialog();
                    return;
                }
                sendVoiceText(recordPath);
            }
        });

        binding.input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setKeyboardShown(true);
                    binding.voiceInputLayout.setVisibility(View.GONE);
                    binding.voice.setVisibility(View.VISIBLE);
                    binding.viewTouch.setVisibility(View.GONE);
                }
                return false;
            }
        });

        EditTextFilters.addNoWhitespaceFilter(binding.input);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send icon lights up only for non-blank text; the whitespace filter added
                // above also applies to what is typed.
                if (s.toString().trim().isEmpty()) {
                    binding.sendChat.setImageResource(R.mipmap.send);
                } else {
                    binding.sendChat.setImageResource(R.mipmap.send_liang);
                }

            }
        });



        binding.aiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every new request clears aiText, which fades the reply panel out; the first
                // typed character fades it back in.
                if (s.length()==0) {
                    ViewFadeHelper.INSTANCE.fadeOut(binding.scReplayPanel);
                }else {
                    ViewFadeHelper.INSTANCE.fadeIn(binding.aiText,binding.scReplayPanel);
                }
            }
        });

        //监听键盘
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // The watcher is the only place keyboardVisible changes; the send and voice
                // handlers read it.
                keyboardVisible = false;
                setPlaceholderHeight(0);
                // A pending voice-panel request is used once and cleared. Without one, the touch
                // overlay goes away with the keyboard.
                if (isInputPanelOpen) {
                    binding.voiceInputLayout.setVisibility(View.VISIBLE);
                    binding.voice.setVisibility(View.GONE);
                    isInputPanelOpen = false;
                }else {
                    binding.viewTouch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The overlay catches taps outside the input so viewTouch can close the keyboard.
                keyboardVisible = true;
                setPlaceholderHeight(keyboardHeight);
                binding.viewTouch.setVisibility(View.VISIBLE);
            }
        });

        binding.viewTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice panel closes on an outside tap only when idle (voiceStatus 0), so an
                // open recording is not lost; otherwise the tap only hides the keyboard.
                if (binding.voiceInputLayout.getVisibility() == View.VISIBLE && voiceStatus == 0) {
                    isInputPanelOpen = false;
                    binding.voiceInputLayout.setVisibility(View.GONE);
                    binding.voice.setVisibility(View.VISIBLE);
                    binding.viewTouch.setVisibility(View.GONE);
                }else {
                    setKeyboardShown(false);
                }
            }
        });
    }

    /**
     * Shared by typed and transcribed messages. The round check comes before the empty check. The
     * favorite button stays hidden until speech for the new reply arrives. The result is handled
     * by the getChatText observer.
     */
    private void sendMessageText(String content) {
        if (!travelReturn&&availableChatRounds == 0) {
            showDefaultDialog();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        setInputEnabledState(false);
        binding.dengdai.setVisibility(View.VISIBLE);
        binding.aiText.setText("");
        binding.collection.setImageResource(R.mipmap.collection);
        binding.collection.setVisibility(View.GONE);
        accompanyViewModel.fetchChatText(1, content,npcUid,userCgUid);
    }

    /**
     * The progress dialog stays up until the getToChat observer dismisses it.
     */
    private void sendVoiceText(String recordpath) {
        if (TextUtils.isEmpty(recordpath)) {
            ToastUtil.showToast(this,getResources().getString(R.string.yuyin));
        }
        AccompanyCgActivity.this.showProgressDialog();
        accompanyViewModel.fetchToChat(this,recordpath);
    }

    /**
     * Records AMR narrowband audio into an MPEG-4 file at one fixed path in the app's music
     * folder, replacing the previous recording each time.
     */
    private void startRecordingState() {
        if (isRecording) {
            return;
        }
        showPermissionHint();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recordPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/record_audio.mp4";
        mediaRecorder.setOutputFile(recordPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, getResources().getString(R.string.string_audio_failed));
        }
    }
    /**
     * stop can throw a RuntimeException, for example when almost nothing was recorded; it is
     * caught so the recorder is still released and isRecording cleared.
     */
    private void stopRecordingState() {
        if (!isRecording) {
            return;
        }
        showDelayedPrompt();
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
     * Counts down from remainingMs in one-second ticks. Any earlier timer is cancelled first so
     * two timers never write the label at the same time.
     */
    private void startCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.e("dbg", "countDownTimer != null");
        }
        countDownTimer = new CountDownTimer(remainingMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs = millisUntilFinished;
                binding.time.setText(DateUtils.formatMinuteSecond(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Reaching the 60-second cap while recording stops the recorder automatically, as
                // pressing the button would, and sets recordedMs to the full cap.
                if (1 == voiceStatus) {
                    stopRecordingState();
                    scheduleElapsedTicker();
                    voiceStatus = 2;
                    recordedMs = maxRecordMs;
                    binding.time.setText("00:60");
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                } else if (3 == voiceStatus || 2 == voiceStatus) {
                    if (recordedMs == maxRecordMs) {
                        binding.time.setText("00:60");
                    } else {
                        binding.time.setText(DateUtils.formatMinuteSecond(recordedMs));
                    }
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                }
            }
        }.start();
    }

    private void showVoiceAnimationState() {
        // VIP users get their own animation asset, matching the VIP icons used elsewhere.
        binding.playAnimation.setAnimation(isVip ? "voice_hy.json" : "voice.json");
        binding.playAnimation.playAnimation();
    }



    /**
     * Resets the shared player and prepares the source asynchronously; onPrepared applies the TTS
     * volume and starts playback. On completion, a recording returns voiceStatus to 2, while reply
     * speech stops the animation and shows the static icon.
     */
    private void playAudioFile(String audioFilePath) {
        if (1 == playMode) {
            showPermissionHint();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.prepareAsync(); // 异步准备，避免阻塞主线程
            mediaPlayer.setOnCompletionListener(mp -> {
                isPlaying = false;
                // 播放完毕，重置状态
                if (1==playMode) {
                    voiceStatus = 2;
                }else {
                    binding.playAnimation.pauseAnimation();
                    binding.playAnimation.setImageResource(isVip ? R.mipmap.voice_all_hy : R.mipmap.voice_all);
                }

                showDelayedPrompt();
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.setVolume(volume, volume);

                    mediaPlayer.start();
                    isPlaying = true;
                }
            });
        } catch (IOException e) {
            isPlaying = false;
            e.printStackTrace();
            ToastUtil.showToast(this, getResources().getString(R.string.playerr));
        }
    }





    /**
     * Spins loadAnimation once per 1000 ms, repeating until toggleAnimation ends it, and shows it
     * in place of the play animation.
     */
    private void startRotationAnimation() {
        // 初始化旋转动画
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.loadAnimation, "rotation", 0f, 360f);
            rotationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }
            });
        }
        // 启动旋转动画
        binding.loadAnimation.setVisibility(View.VISIBLE);
        binding.playAnimation.setVisibility(View.GONE);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * The id of the first chunk becomes replyMessageId. Only "answer" chunks add to the shown
     * text; the other chunk types only trigger a toast or a dialog. An empty list, which happens
     * when no line parses, shows dataError, hides the waiting animation and enables input again.
     */
    private void setReplyMessage(String reply) {
        ArrayList<ChatResponse> responses = parseChatResponses(reply);
        if (responses != null && responses.size() > 0) {
            replyMessageId = responses.get(0).getReply_message_id();
            StringBuilder builder = new StringBuilder();
            for (ChatResponse response : responses) {
                String type = response.getType();
                if (type.equals("answer")) {
                    builder.append(response.getContent());
                } else if (type.equals("bond_info")) {
                    String content = response.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            new JSONObject(content).optInt("add_bond_value");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } else if (type.equals("show_chat_delay_window")) {
                    ChatToast.show(this, getResources().getString(R.string.string_slow_reply));
                } else if (type.equals("show_unlock_thought_item")) {
                    showThoughtItemDialog();
                }
            }
            // Only answer chunks are joined, so chunks "Hel" and "lo" give "Hello".
            replyText = builder.toString();
            binding.dengdai.setVisibility(View.GONE);
            // When the reply has no answer text, typing does not start and the text view keeps
            // whatever it held; input is enabled again.
            if (!TextUtils.isEmpty(replyText)) {
                typingIndex = 0;
                typeReplyText(replyText);
            } else {
                setInputEnabledState(true);
            }
            return;
        }
        binding.dengdai.setVisibility(View.GONE);
        setInputEnabledState(true);
        ToastUtil.showToast(this,getResources().getString(R.string.dataError));
    }

    /**
     * Appends one character every 90 ms by posting itself on handler. It keeps input disabled
     * while typing and enables it after the last character. For example, a 20-character reply
     * takes about 1.8 s.
     */
    private void typeReplyText(String reply) {
        if (typingIndex == 0) {
            binding.aiText.setText(""); // Clear previous text
        }
        if (typingIndex < reply.length()) {
            binding.aiText.setText(binding.aiText.getText().toString() + reply.charAt(typingIndex));
            typingIndex++;
            handler.postDelayed(() -> typeReplyText(reply), 90); // Delay for typing effect
            setInputEnabledState(false);
        } else {
            // Enable input when done typing
            setInputEnabledState(true);
        }
    }


    /**
     * A single switch for every input and reply action, so a request in flight or the typing
     * effect cannot be interrupted from the UI.
     */
    private void setInputEnabledState(boolean isEnabled) {
        binding.sendChat.setEnabled(isEnabled);
        binding.playVoice.setEnabled(isEnabled);
        binding.collection.setEnabled(isEnabled);
        binding.xiuzheng.setEnabled(isEnabled);
        binding.chongshuo.setEnabled(isEnabled);
        binding.jixushuo.setEnabled(isEnabled);
        binding.input.setEnabled(isEnabled);
        binding.voice.setEnabled(isEnabled);
        binding.sendChat.setEnabled(isEnabled);
        binding.voiceInput.setEnabled(isEnabled);
        binding.cancel.setEnabled(isEnabled);
        binding.send.setEnabled(isEnabled);
        setButtonImages(isEnabled);
    }

    // 对话历史与 CG 分组都加载完成后，只结束一次加载动画
    public final synchronized void tryStartPlayback() {
        // Each observer sets its own flag before calling this, so whichever arrives second stops
        // the loading view; later emissions find the guard already set.
        if (primaryChatReady && secondaryChatReady && !hasTriggeredGroupWelcome) {
            loadingHelper.stopLoading();
            hasTriggeredGroupWelcome = true;
        }
    }

    public void cancelCountdown() {
        // Leaves remainingMs at the value of the last tick, which the voice handler uses to
        // compute the recorded length.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private boolean hasPermissions() {
        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Recording starts only when all three permissions are granted.
        return recordAudioPermission == PackageManager.PERMISSION_GRANTED &&
                writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestRecordPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked, which is RECORD_AUDIO because it comes first in
            // the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予，开始录音
                showRecordingState();
                startCountdownTimer();
                startRecordingState();

            } else {
                ChatToast.show(this,getResources().getString(R.string.luyin));
            }
        }
    }

    private void showRecordingState() {
        // remainingMs must be reset before startCountdownTimer reads it, and voiceStatus must
        // become 1 before the timer's onFinish checks it.
        binding.time.setVisibility(View.VISIBLE);
        binding.textInputLayout.setVisibility(View.INVISIBLE);
        remainingMs = maxRecordMs;
        voiceStatus = 1;
        binding.tips.setText(getResources().getString(R.string.string_click_to_pause));
        binding.voiceInput.setImageResource(R.mipmap.voice_start);
    }


    /**
     * For reply speech, shouldResume is cleared so stopPlaybackState skips its prompt and then
     * sets the flag back to true. For a recording, isStop also returns voiceStatus to 2, and the
     * label and countdown are reset to the recorded length.
     */
    private void togglePlaybackState(boolean isStop) {
        if (isPlaying) {
            if (playMode == 0) {
                shouldResume = false;
                stopPlaybackState();
                binding.playAnimation.pauseAnimation();
                binding.playAnimation.setImageResource(isVip ? R.mipmap.voice_all_hy : R.mipmap.voice_all);

            }else {
                if (isStop) {
                    voiceStatus = 2;
                }
                remainingMs = recordedMs;
                binding.time.setText(DateUtils.formatMinuteSecond(recordedMs));
                binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                stopPlaybackState();
                cancelCountdown();
            }
        }
    }

    private void stopPlaybackState() {
        // shouldResume is a one-shot switch: when it is false, one stop skips showDelayedPrompt
        // and turns it back on.
        if (!isPlaying) {
            return;
        }
        if (shouldResume) {
            showDelayedPrompt();
        }else {
            shouldResume = true;
        }
        mediaPlayer.stop();
        isPlaying = false;
    }

    @Override
    public void initPresenters() {
        // The helper must exist before showLoadingText uses it.
        initLoadingHelper();
        showLoadingText();

        OtherUtil.securityRegisterEventBus(this);

        isVip = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);

        // Created here on the main thread before any observer can start the typing effect.
        handler = new Handler();

        initClickListeners();

        mediaPlayer = new MediaPlayer();
        // The default "2" hides play-voice and correction until the preference is "1".
        cgFlag = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        binding.playVoice.setVisibility(cgFlag.equals("1")? View.VISIBLE : View.GONE);
        binding.xiuzheng.setVisibility(cgFlag.equals("1")? View.VISIBLE : View.GONE);

        binding.dengdai.setAnimation("chating.json");
        binding.dengdai.playAnimation();

        // npcUid is read here because initEvents passes it to the history and link-detail
        // requests.
        npcUid = getIntent().getStringExtra("npcUid");
        // Switches background music to the track for this character; onDestroy switches back to
        // the home track.
        sendBgmChangeDelayed(BgmCatalog.INSTANCE.getBgmRawRes(npcUid));
    }

    public final void initLoadingHelper() {
        loadingHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {

            @Override
            public void onLoadingComplete() {
                Log.e("=dbg=111","onAnimationComplete=="+limitTipShown);
                if (historyTotal == 1 && !travelReturn) {
                    String title = ContextCompat.getString(AccompanyCgActivity.this,R.string.string_limit_title);
                    String content = ContextCompat.getString(AccompanyCgActivity.this,R.string.string_cross_chat_limit_tip);
                    showDialog(title,content,false);
                    limitTipShown = false;
                }

            }
        });

    }

    /**
     * Read once when the activity is created, so every playback on this screen uses the same
     * volume.
     */
    private float volume = VolumeManager.INSTANCE.getTtsVolume();
    private boolean shouldResume = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
        // Removing handler callbacks stops any typing step that is still queued.
        handler.removeCallbacksAndMessages(null);
        cancelCountdown();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        sendBgmChangeDelayed(R.raw.home_bgm_new);
        toggleAnimation(true);
        binding.playAnimation.cancelAnimation();
        binding.dengdai.cancelAnimation();
    }

    @Override
    public void initViews() {
        // These views are set once from isVip; buySuccess events later change only the field.
        binding.playAnimation.setImageResource(isVip ? R.mipmap.voice_all_hy : R.mipmap.voice_all);
        binding.today.setVisibility(isVip ? View.GONE : View.VISIBLE);
        binding.blurView.setupWith(binding.containerLayout).setFrameClearDrawable(getWindow().getDecorView().getBackground());
    }

    private void updateHelpButton() {
        // Once the first reply arrives on a history of one message, retry becomes available.
        // historyTotal is not updated, so this runs after every reply.
        if (historyTotal == 1) {
            binding.chongshuo.setVisibility(View.VISIBLE);
        }
    }


    private void resetVoiceUi() {
        // Returns to text input with voiceStatus 0; unlike the cancel button, it does not stop
        // playback.
        binding.textInputLayout.setVisibility(View.VISIBLE);
        binding.voiceSendLayout.setVisibility(View.GONE);
        binding.time.setVisibility(View.GONE);
        binding.voiceInput.setImageResource(R.mipmap.voice_normal);
        binding.tips.setText(getResources().getString(R.string.string_click_to_record));
        binding.tips.setVisibility(View.VISIBLE);
        voiceStatus = 0;
    }

    /**
     * Splits the stream into lines and keeps those starting with "data: ". substring(6) removes
     * that prefix, so a line such as data:
     * {"content":"Hi","type":"answer","reply_message_id":"m1"} yields one ChatResponse. A line
     * missing any of the three keys is skipped, and the list is never null.
     */
    public ArrayList<ChatResponse> parseChatResponses(String responseText) {

        String[] lines = responseText.split("\n");

        ArrayList<ChatResponse> chatList = new ArrayList<>();

        for (String line : lines) {
            if (line.trim().startsWith("data: ")) {
                String jsonString = line.trim().substring(6);

                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String content = jsonObject.getString("content");
                    String type = jsonObject.getString("type");
                    String replyMessageId = jsonObject.getString("reply_message_id");

                    ChatResponse chatResponse = new ChatResponse(content, type, replyMessageId);
                    chatList.add(chatResponse);
                } catch (Exception e) {
                    System.err.println("解析 JSON 时出错: " + e.getMessage());
                }
            }
        }
        return chatList;
    }


    private void setKeyboardShown(boolean shown) {
        // Does nothing when no view has focus, so showing the keyboard requires the input to be
        // focused first.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                if (shown) {
                    inputManager.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }

    private final Handler uiHandler = new Handler();
    /**
     * Re-posts itself every second only while recordPath is empty; once a path exists, a single
     * run ends the loop.
     */
    private final Runnable elapsedTicker = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(recordPath)) {
                elapsedMs = 0;
            }
            if (TextUtils.isEmpty(recordPath)) {
                uiHandler.postDelayed(this, 1000);
            }
        }
    };


    public void scheduleElapsedTicker() {
        uiHandler.postDelayed(elapsedTicker, 1000);
    }

    private boolean keyboardVisible = false;

    @Override
    public void onStop() {
        super.onStop();
        togglePlaybackState(true);
    }

}
