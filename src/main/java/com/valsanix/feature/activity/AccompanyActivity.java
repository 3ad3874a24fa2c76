/*
 * Runs the chat screen for one NPC, named by the npcUid extra. It loads the latest history message
 * and link details through AccompanyViewMode, sends typed text or a recorded voice clip, and types
 * each reply into aiText one character at a time. Reply text arrives as lines of the form "data:
 * {json}". parseReplyEvents turns these lines into ChatResponse events, and showChatReply folds
 * the events into the shown text plus side effects such as the bond gain slide-in or a reward
 * dialog. Speech for a reply comes from fetchTts and plays through the shared mediaPlayer, which
 * also replays the recorded clip; ttsPlaying tells the two uses apart, and the story player runs
 * only during speech. Voice input is a state machine in voiceStatus, driven by the voiceInput
 * click handler and a CountDownTimer capped at 60 seconds, and the binding, npcUid, storyPlayer
 * and isPurchased must be set before initViews and initEvents read them.
 */
package com.valsanix.feature.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.util.MusicBroadcaster;
import com.valsanix.core.model.network.accompany.ActionResponse;
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse;
import com.valsanix.core.model.network.accompany.CardFeedback;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.accompany.ChatResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.TTSResponse;
import com.valsanix.core.model.network.accompany.ToChatResponse;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.remaster.TravelSettingsResponse;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.AccompanyPageModelPlayer2;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.PlayerCallback;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityAccompanyBinding;
import com.valsanix.feature.dialog.remaster.TravelRemasterSettingsDialog;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.listener.BooleanCallback;
import com.valsanix.feature.listener.SoftKeyboardWatcher;
import com.valsanix.feature.viewModel.AccompanyViewMode;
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
import app.event.NPCAvatarChangedEvent;
import app.event.NPCChangedEvent;
import app.event.NPCDecorationChangedEvent;
import app.font.EditTextFilters;
import app.font.FontLoader;
import app.prefs.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccompanyActivity extends CommonActivity {
    /**
     * Position of the next character typeReplyText appends. Every caller sets it to 0 before a new
     * text, so the first step clears aiText instead of appending to the previous reply.
     */
    private int typingIndex = 0; // 记录当前显示的字符索引
    /**
     * Created in initPresenters on the main thread. It carries the 90 ms typing steps, and
     * onDestroy removes all of its pending callbacks.
     */
    private Handler handler;

    /**
     * Shows the model loading overlay from showModelLoading until the story player calls
     * onPlayerReady. onDetachedFromWindow resets it.
     */
    private PageLoadingHelper loadingHelper;
    /**
     * Recording cap in milliseconds. enterRecordingState copies it into remainingTime, so every
     * recording counts down from the full 60 s.
     */
    private long maxDuration = 60000; // 总时长：60秒
    /**
     * Updated on each countdown tick, so it holds the time left when the user stops. For playback
     * it is first set to currentTime, so the same timer counts down the clip's length instead.
     */
    private long remainingTime = 60000; // 剩余时间
    /**
     * A new recorder is built for each recording. stopRecording or onDestroy releases it and sets
     * it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Set only after prepare and start succeed. It makes a second startRecording a no-op and makes
     * stopRecording return at once when nothing is recording.
     */
    private boolean isRecording = false;
    /**
     * Set when the voice button is tapped while the keyboard is up. onKeyboardHidden then opens
     * the voice panel and clears the flag. A touch on the text input clears it too.
     */
    private boolean isClickVoice = false;
    /**
     * A single timer is shared by recording and clip playback. startCountDown cancels any previous
     * one before starting the next.
     */
    private CountDownTimer countDownTimer;
    /**
     * Output file of the last recording, under the app's external music directory. It is the same
     * name every time, so a new recording overwrites the old one. The send button hands it to
     * sendVoiceMessage.
     */
    private String recordPath;
    /**
     * Shared by speech and clip playback. playAudio resets it before each use, the IOException
     * path swaps in a new instance, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer; // 媒体播放器
    private int permissionRequestCode = 10000; // 请求录音和写入权限的请求码
    /**
     * Set from link details or NPCAvatarChangedEvent, and passed to the travel settings dialog. It
     * is null until one of them arrives.
     */
    private String avatarUrl;
    /**
     * Length of the recorded clip in milliseconds. Each playback starts its countdown from it, and
     * the label shows it again when playback ends.
     */
    private long currentTime;
    /**
     * Transitions: 0 to 1 when recording starts (enterRecordingState); 1 to 2 when it is stopped or the 60 s timer
     * ends; 2 and 3 swap on play and stop; cancel and resetVoicePanel return to 0.
     */
    private int voiceStatus; //0 语音默认没有录制 未播放状态 1录制状态 可停止录制 2 录制后 可播放 3 播放中
    /**
     * Id of the reply on screen. Speech, collection, xiuzheng and chongshuo requests all use it.
     * It is empty until a history message or the first parsed reply sets it.
     */
    private String replyMessageId = "";
    /**
     * Total from the history response. A value of 1 hides chongshuo and xiuzheng until a reply
     * arrives.
     */
    private int historyTotal;
    /**
     * Comes from the is_from_map_page extra and is forwarded to the story player and to
     * DecorationActivity.
     */
    private boolean fromMapPage;
    /**
     * With remainingChances this limits xiuzheng per reply. Moving to a different replyMessageId
     * resets the allowance to 2.
     */
    private String lastCorrectedMessageId = "";
    /**
     * True for speech, false for the recorded clip. playAudio pauses background music and starts
     * the story player based on it, and the completion listener uses it to pick which icon or
     * state to restore.
     */
    private boolean ttsPlaying = false;
    /**
     * 0 means collected and 1 means not collected. The click handler flips it before the request,
     * so during a request it holds the state being asked for.
     */
    private int collectionStatus = 1;//1未收藏
    private int remainingChances = 2; // 剩余机会次数，默认为2
    /**
     * Read from SPUtil in initPresenters and again on a buySuccess event. It decides icons,
     * automatic speech, and whether the chat count is checked.
     */
    private boolean isPurchased;
    /**
     * Full text of the shown reply. xiuzheng sends it back with updateReply, and typeReplyText
     * reads it one character at a time.
     */
    private String replyText = "";
    private String voiceUrl;
    /**
     * Read from the preference under AppConfig's getLanguageType key, with "2" as default. Only
     * "1" shows playVoice and xiuzheng and allows automatic speech.
     */
    private String voiceMode; // 1-有声，2-无声
    /**
     * Read once when the activity is created and applied to every playback in onPrepared.
     */
    private float volume = VolumeManager.INSTANCE.getTtsVolume();
    /**
     * When true, stopPlaying calls showDelayedPrompt. stopPlaybackBeforeAction clears it for
     * speech, so that one stop skips the prompt, and stopPlaying sets it back to true.
     */
    private boolean shouldResume = true;
    /**
     * Set from link details. Levels below 5 show the locked hongshui icon and block opening
     * SweetSleepActivity.
     */
    private  int bondLevel;
    private boolean keyboardShown = false;
    private ActivityAccompanyBinding binding;
    private AccompanyViewMode viewModel;
    private AccompanyPageModelPlayer2 storyPlayer;
    /**
     * True from onPrepared until completion, stopPlaying or a prepare failure. stopPlaying and
     * stopPlaybackBeforeAction do nothing while it is false.
     */
    private boolean isPlaying = false;
    /**
     * Starts from the intent extra and is replaced on a decoration change. It is passed to the
     * story player and to DecorationActivity.
     */
    private boolean useUrModel;
    /**
     * Local count of chats left for non-subscribers. Each text reply lowers it by one, and the
     * send paths block at 0.
     */
    private int availableChatCount;
    private int totalChatCount;
    /**
     * Rotation for the loading spinner. It is created lazily on first use and then reused.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * Bound to the looper of the thread that creates the activity. It runs idleCheckRunnable.
     */
    private final Handler uiHandler = new Handler();


    /**
     * While recordPath is empty, this resets idleTime and posts itself again one second later.
     * Once a recording path exists, it does nothing and is not posted again.
     */
    private final Runnable idleCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(recordPath)) {
                idleTime = 0;
                if (TextUtils.isEmpty(recordPath)) {
                    uiHandler.postDelayed(this, 1000);
                }
            }
        }
    };
    private long idleTime;
    /**
     * Set from the npcUid extra in initPresenters. onNewIntent replaces it when the new intent
     * carries the notification flag.
     */
    private String npcUid;

    @Override
    public View getBindingView() {
        binding = ActivityAccompanyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

        if (isPurchased) {
            binding.playAnimation.setImageResource(R.mipmap.voice_all_hy);
        } else {
            binding.playAnimation.setImageResource(R.mipmap.voice_all);
        }

        // The waiting animation plays continuously, and the rest of the class only switches its
        // visibility while a reply is pending.
        binding.dengdai.setAnimation("chating.json");
        binding.dengdai.playAnimation();
        binding.today.setVisibility(isPurchased?View.GONE:View.VISIBLE);
        // BgmCatalog keys the title by npcUid, which is the same key used to pick the background
        // music in initPresenters.
        binding.npcName.setText(BgmCatalog.INSTANCE.getBgmTitle(npcUid));
        binding.addValueLayout.setVisibility(View.GONE);
        // setTypeface with BOLD can turn on synthetic bold on the paint when the font has no bold
        // face. The setFakeBoldText(false) below turns that off again, so the label draws with the
        // loaded weight only.
        Typeface typeface = FontLoader.loadSourceHanSerifMedium(this);
        binding.addValue.setTypeface(typeface, Typeface.BOLD);
        binding.addValue.setIncludeFontPadding(false);
        binding.addValue.getPaint().setFakeBoldText(false);
    }

    @Override
    public void initPresenters() {

        // Read first, because initViews and the count observer in initEvents both branch on it.
        isPurchased = (Boolean)SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        initStoryPlayer();
        OtherUtil.securityRegisterEventBus(this);
        Intent intent = getIntent();
        // A route extra of 1 shows zhaodai. Any other value, including a missing extra (default
        // 0), hides it.
        int from = intent.getIntExtra("route", 0);
        useUrModel = getIntent().getBooleanExtra("useUrModel", false);
        fromMapPage = getIntent().getBooleanExtra("is_from_map_page", false);
        boolean fromPush = getIntent().getBooleanExtra("notification", false);
        Log.e("=notification444=","聊天页initviews");
        npcUid = getIntent().getStringExtra("npcUid");

        binding.zhaodai.setVisibility(from == 1 ? View.VISIBLE : View.GONE);
        // handler and mediaPlayer must exist before any click handler or observer can start typing
        // or playback.
        handler = new Handler();
        initClickListeners();
        mediaPlayer = new MediaPlayer();
        // Preference values are compared as strings, "1" against anything else.
        voiceMode = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(),"2");
        binding.playVoice.setVisibility(voiceMode.equals("1")?View.VISIBLE:View.GONE);
        binding.xiuzheng.setVisibility(voiceMode.equals("1")?View.VISIBLE:View.GONE);
        loadingHelper = new PageLoadingHelper(this, null);
        showModelLoading();
        // Switches the background music only when the cached key differs from this NPC. The first
        // share observer later stores npcUid as that key, and onDestroy switches back to the home
        // track.
        if (!AppConfig.INSTANCE.getCachedKey().equals(npcUid)){
            int resId = BgmCatalog.INSTANCE.getBgmRawRes(npcUid);
            sendBgmChangeDelayed(resId);
        }
    }

    /**
     * Slides addValueLayout in from the right edge over one second, then hides it a second after
     * it lands. For example, on a 1080 px wide screen translationX goes from 1080 to 0.
     */
    private void showBondValueGain() {
        // 显示悬浮视图
        binding.addValueLayout.setVisibility(View.VISIBLE);
        //动画 从屏幕外滑入 1秒显示 1秒消失
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        binding.addValueLayout.setTranslationX(screenWidth);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.addValueLayout, "translationX", screenWidth, 0f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // The listener is added after start, but the end callback still reaches it because the
        // animation runs on later frames.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            // The hide is posted with a fresh main-thread Handler one second after the slide ends.
            // It is not tied to handler, so onDestroy does not remove it.
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                //1秒后消失
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.addValueLayout.setVisibility(View.GONE);
                    }
                }, 1000);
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
     * Turns a raw reply stream into the shown text. The first event gives replyMessageId, and
     * events are then handled in order. For example, answer "Hel", bond_info and answer "lo" type
     * "Hello" and slide in the bond gain.
     */
    private void showChatReply(String result) {
        ArrayList<ChatResponse> chatResponses = parseReplyEvents(result);
        // parseReplyEvents never returns null, so this branch fires when no line parsed. It
        // unlocks the inputs the send path locked and leaves replyMessageId unchanged.
        if (chatResponses == null||chatResponses.size() <= 0) {
            ToastUtil.show(this, getResources().getString(R.string.dataError));
            binding.dengdai.setVisibility(View.GONE);
            setInputsEnabled(true);
            return;
        }

        // replyMessageId must be set here before callers fetch the collection status, since they
        // read it right after showChatReply returns.
        replyMessageId = chatResponses.get(0).getReply_message_id();
        StringBuilder contentBuilder= new StringBuilder();
        // Unknown event types fall through every branch and are ignored.
        for (ChatResponse response : chatResponses) {
            String type = response.getType();
            if (type.equals("answer")) {
                contentBuilder.append(response.getContent());
            }else if (type.equals("bond_info")){
                //{"add_bond_value": 6}
                String contentJson = response.getContent();
                //如果contentJson 不为null
                if (!TextUtils.isEmpty(contentJson)) {
                    JSONObject contentObject = null;
                    try {
                        contentObject = new JSONObject(contentJson);
                        // optInt yields 0 when the key is missing, so the label can show 0.
                        int add_bond_value = contentObject.optInt("add_bond_value");
                        binding.addValue.setText(String.valueOf(add_bond_value));
                        // 显示悬浮视图
                        showBondValueGain();
                    } catch (JSONException e) {
                        // A bond_info content that is not valid JSON is rethrown unchecked, which
                        // ends this call inside the observer before replyText is updated.
                        throw new RuntimeException(e);
                    }
                }
            }else if (type.equals("show_chat_delay_window")){
                ChatToast.show(this,getResources().getString(R.string.string_slow_reply));
            }else if (type.equals("show_unlock_thought_item")){
                showThoughtItemReward();
            }
        }

        // Events that carry no answer text, for example only bond_info, leave replyText empty. In
        // that case the inputs are unlocked without any typing.
        replyText =contentBuilder.toString();
        binding.dengdai.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(replyText)) {
            typingIndex = 0;
            typeReplyText(replyText);
        } else {
            setInputsEnabled(true);
        }
    }
    /**
     * Reads only lines that start with "data: " after trimming, and drops those six characters.
     * Each line needs content, type and reply_message_id, and a line missing any of them is
     * printed to stderr and skipped. The result can be empty but is never null.
     */
    public ArrayList<ChatResponse> parseReplyEvents(String result) {
        // Splits on "\n" only, so a "\r" before the newline stays on the line. trim removes it
        // before the prefix check.
        String[] lines = result.split("\n");
        ArrayList<ChatResponse> chatResponses = new ArrayList<>();
        for (String line : lines) {
            if (line.trim().startsWith("data: ")) {
                //去掉前面的data: 6个字符
                String jsonString = line.trim().substring(6);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String content = jsonObject.getString("content");
                    String type = jsonObject.getString("type");
                    String reply_message_id = jsonObject.getString("reply_message_id");
                    ChatResponse response = new ChatResponse(content, type, reply_message_id);
                    chatResponses.add(response);
                } catch (Exception e) {
                    System.err.println("解析 JSON 时出错: " + e.getMessage());
                }
            }
        }
        return chatResponses;
    }



    // 启动空闲检测
    public void startIdleCheck() {
        // Each call posts one more copy of idleCheckRunnable. Nothing here removes the earlier
        // copies.
        uiHandler.postDelayed(idleCheckRunnable, 1000);
    }

    /**
     * Looks the dimension up by name in the platform's "android" package. It returns 0 when the
     * resource does not exist.
     */
    public int getNavigationBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Creates the view model, starts the history and link detail loads, and registers every
     * observer. storyPlayer.initData runs last, so it comes after all of them.
     */
    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(AccompanyViewMode.class);
        //加载聊天记录
        viewModel.loadChatHistory(0, 1, 0, npcUid,"");
        // Only the first message of the history is shown. Its id becomes replyMessageId, so
        // speech, collection and xiuzheng act on it.
        viewModel.getChatHistory().observe(this, new Observer<ChatHistoryResponse>() {
            @Override
            public void onChanged(ChatHistoryResponse chatHistoryResponse) {
                if (chatHistoryResponse != null) {
                    // A last_id of -200 makes this response leave historyTotal, the buttons and
                    // the text untouched.
                    if (chatHistoryResponse.getLast_id() == -200) return;
                    historyTotal = chatHistoryResponse.getTotal();
                    // With a single history message, retell and correct are hidden. showRetellButton shows
                    // retell again once a new reply arrives.
                    binding.chongshuo.setVisibility(historyTotal==1?View.GONE:View.VISIBLE);
                    if(historyTotal == 1) {
                        binding.xiuzheng.setVisibility(View.GONE);
                    }

                    List<ChatHistoryResponse.Messages> messages = chatHistoryResponse.getMessages();//取第一条
                    if (messages != null && messages.size() > 0) {
                        ChatHistoryResponse.Messages message = messages.get(0);
                        if (message != null) {
                            binding.dengdai.setVisibility(View.GONE);
                            typingIndex = 0;
                            replyMessageId = message.getMessage_id();
                            replyText = message.getContent();

                            typeReplyText(replyText);
                        }
                    }
                }
            }
        });

        // One link detail response drives both bond level labels, the hongshui lock icon and the
        // stored NPC avatar.
        viewModel.fetchUserLinkDetail(npcUid);
        viewModel.getUserLinkDetail().observe(this, new Observer<UserLinkDetailResponse>() {
            @Override
            public void onChanged(UserLinkDetailResponse userLinkDetailResponse) {
                if (userLinkDetailResponse != null) {
                    bondLevel = userLinkDetailResponse.getBond_level();
                    avatarUrl = userLinkDetailResponse.getAvatar_image_url();
                    binding.heart.setText(String.valueOf(bondLevel));
                    binding.jibanValue.setText(String.valueOf(bondLevel));
                    //解锁等级
                    int unlockLevel = 5;
                    // The lock icon uses the same threshold of 5 that the hongshui click handler
                    // checks.
                    binding.hongshui.setCompoundDrawablesWithIntrinsicBounds(0,bondLevel<unlockLevel?R.mipmap.hongshui_lock:R.mipmap.hongshui,0,0);
                    SPUtil.put(AppConfig.INSTANCE.getNpcAvatar(),userLinkDetailResponse.getAvatar_image_url());
                }
            }
        });
        // Subscribers never fetch or observe the count, so availableChatCount stays 0 for them.
        // Every send path skips the zero check when isPurchased is true.
        if (!isPurchased){
            viewModel.fetchAvailableChatCount();
            viewModel.getAvailableChatCount().observe(this, new Observer<AvailableChatCountResponse>() {
                @Override
                public void onChanged(AvailableChatCountResponse availableChatCountResponse) {
                    if (availableChatCountResponse != null) {
                        availableChatCount = availableChatCountResponse.getAvailable_chat_count();//剩余次数
                        totalChatCount = availableChatCountResponse.getTotal_chat_count();//总次数
                        updateChatCountLabel();
                    }
                }
            });
        }

        // Result of a typed or transcribed message. Subscribers get speech through fetchReplySpeech. Others
        // spend one local chat, e.g. 3/10 becomes 2/10. The send handlers block at 0, so this
        // count is not checked here.
        viewModel.getChatText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resultText) {
                // showChatReply runs first, because fetchReplySpeech reads the replyMessageId it
                // sets.
                showChatReply(resultText);
                if (isPurchased){
                        fetchReplySpeech();
                }else {
                        availableChatCount--;//消耗
                        updateChatCountLabel();
                }
                // After the first reply, a history total of 1 no longer hides chongshuo.
                showRetellButton();
                // xiuzheng returns in voice mode "1" after each reply, even if its two uses were
                // spent on the previous reply.
                if (voiceMode.equals("1"))binding.xiuzheng.setVisibility(View.VISIBLE);
            }
        });
        //事件到语音转文本
        viewModel.getToChat().observe(this, new Observer<ToChatResponse>() {
            // Result of speech to text for a sent clip. The progress dialog from sendVoiceMessage
            // is dismissed and the panel goes back to state 0. The recognised text then follows
            // the typed-text path.
            @Override
            public void onChanged(ToChatResponse toChatResponse) {
                dismissProgressDialog();
                resetVoicePanel();
                // Empty recognised text only shows a toast. The panel is already reset, so the
                // clip is not sent again.
                if (TextUtils.isEmpty(toChatResponse.getContent())){
                    ChatToast.show(AccompanyActivity.this,ContextCompat.getString(AccompanyActivity.this, R.string.string_audio_empty));
                }else {
                    sendChatText(toChatResponse.getContent());
                }
            }
        });
        //重说的回复 流式响应返回的结果 构造为json返回
        viewModel.getTextResult().observe(this, new Observer<String>() {
            // Result of chongshuo. It does not change the chat count or the button visibility, and
            // fetchReplySpeech returns early for non-subscribers.
            @Override
            public void onChanged(String resultText) {
                showChatReply(resultText);
                fetchReplySpeech();
            }
        });
        // Result of jixushuo. Unlike the text observer, it lowers availableChatCount whether or
        // not the user subscribes. For subscribers the label stays hidden from initViews.
        viewModel.getResponseText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resultText) {
                showChatReply(resultText);
                fetchReplySpeech();
                availableChatCount--;//消耗
                updateChatCountLabel();
                showRetellButton();
                if (voiceMode.equals("1"))binding.xiuzheng.setVisibility(View.VISIBLE);
            }

        });
        // Result of xiuzheng. Speech is requested before typing starts, using the unchanged
        // replyMessageId. A null or empty result leaves the waiting animation and locked inputs
        // from the xiuzheng handler as they are.
        viewModel.getUpdateReply().observe(this, new Observer<UpdateReplyResponse>() {
            @Override
            public void onChanged(UpdateReplyResponse updateReplyResponse) {
                if (updateReplyResponse != null) {
                    if (!TextUtils.isEmpty(updateReplyResponse.getData())) {
                        fetchReplySpeech();
                        binding.dengdai.setVisibility(View.GONE);
                        typingIndex = 0;
                        replyText = updateReplyResponse.getData();
                        typeReplyText(replyText);
                    }
                }
            }
        });
        // Every speech response first stops the spinner and the progress dialog, whether it came
        // from playVoice or from fetchReplySpeech.
        viewModel.getTts().observe(this, new Observer<TTSResponse>() {
            @Override
            public void onChanged(TTSResponse ttsResponse) {
                stopLoadingSpinner(false);
                dismissProgressDialog();
                if (ttsResponse != null) {
                    voiceUrl = ttsResponse.getVoice_url();//先判断是否有voiceurl
                    // Without a voice URL nothing plays and the collection view is hidden. The
                    // collected flag below still updates collectionStatus and the icon.
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        // ttsPlaying is set before playAudio, so background music keeps playing
                        // and onPrepared starts the story player.
                        ttsPlaying = true;
                        playAudio(voiceUrl);
                        playVoiceAnimation();
                        binding.collection.setVisibility(View.VISIBLE);
                    }else {
                        binding.collection.setVisibility(View.GONE);
                    }
                    // Maps the server flag onto this class's convention: collected gives 0 and not
                    // collected gives 1.
                    collectionStatus = ttsResponse.getHas_collected() ? 0 : 1;//0收藏，1取消收藏
                    binding.collection.setImageResource(ttsResponse.getHas_collected() ? R.mipmap.collection_has : R.mipmap.collection);
                }
            }
        });

        // Confirms the flip made by the collection click handler. A total of -50003 reverts
        // collectionStatus to 1 and shows the limit toast. In that case the icon is not touched.
        viewModel.getCollectionList().observe(this, new Observer<CollectionListResponse>() {
            @Override
            public void onChanged(CollectionListResponse collectionListResponse) {
                dismissProgressDialog();
                if (collectionListResponse != null) {
                    if (collectionListResponse.getTotal()==-50003){
                        collectionStatus = 1;
                        ChatToast.show(AccompanyActivity.this,ContextCompat.getString(AccompanyActivity.this,R.string.string_favorite_failed_limit_reached));
                        return;
                    }
                    //收藏成功的提示
                    if (collectionStatus==0) {
                        // The stored getCollection flag picks a dialog or a toast after a
                        // successful collect. The dialog's true choice calls
                        // fetchCollectionStatus, and its response clears the flag below, so later
                        // collects show only the toast.
                        boolean collectionDialogStatus = (boolean)SPUtil.get(AppConfig.INSTANCE.getCollection(), false);
                        Log.e("=dbg=collectionDialogStatus367=","" + collectionDialogStatus);
                        if (!collectionDialogStatus){
                            ChatToast.show(AccompanyActivity.this,getResources().getString(R.string.string_favorite_success));
                        }else {
                            showCollectionDialog();
                        }
                    }else {
                        ChatToast.show(AccompanyActivity.this,getResources().getString(R.string.string_favorite_cancelled));
                    }
                    //收藏状态反转
                    binding.collection.setImageResource(collectionStatus == 0 ? R.mipmap.collection_has : R.mipmap.collection);
                }
            }
        });
        // Both observers on the same LiveData fire on each status response. One clears the
        // getCollection flag and the other clears the getRemoveCollection flag.
        viewModel.getCollectionStatus().observe(this, new Observer<CollectionStatusResponse>() {
            @Override
            public void onChanged(CollectionStatusResponse collectionStatusResponse) {
                SPUtil.put(AppConfig.INSTANCE.getCollection(), false);
            }
        });
        viewModel.getCollectionStatus().observe(this, new Observer<CollectionStatusResponse>() {
            @Override
            public void onChanged(CollectionStatusResponse collectionStatusResponse) {
                SPUtil.put(AppConfig.INSTANCE.getRemoveCollection(), false);
            }
        });
        // Marks this NPC as the cached key, so returning here later keeps the current music. It
        // then announces the change, opens MainActivity and finishes this screen.
        viewModel.getFirstShareUpdate().observe(this, new Observer<FirstShareResponse>() {
            @Override
            public void onChanged(FirstShareResponse firstShareResponse) {
                AppConfig.INSTANCE.setCachedKey(npcUid);
                EventBus.getDefault().post(new NPCChangedEvent(npcUid));
                Intent intent = new Intent(AccompanyActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        viewModel.getAction().observe(this, new Observer<ActionResponse>() {
            @Override
            public void onChanged(ActionResponse actionResponse) {
                // Passes the action string from the view model straight to the story player as a
                // motion.
                storyPlayer.playMotion(actionResponse.getAction());
            }
        });

        observeLoading();
        observeTravelSettings();

        // Called after the observers are registered. The model loads into the frame set up by
        // initStoryPlayer, and onPlayerReady ends the loading overlay.
        storyPlayer.initData(npcUid, useUrModel, fromMapPage);
    }


    /**
     * Automatic speech only for subscribers in voice mode "1". The spinner from startLoadingSpinner is stopped by
     * the TTS observer.
     */
    private void fetchReplySpeech() {
        // Only subscribers get speech without tapping, and only in voice mode "1". playVoice
        // bypasses this check and fetches speech directly.
        if (!isPurchased){
            return;
        }
        if ("1".equals(voiceMode)) {
            startLoadingSpinner();
            viewModel.fetchTts(this, replyMessageId);
        }
    }

    /**
     * Stops the ticks but keeps the reference. The next startCountDown cancels it again and
     * replaces it.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * With keepSpinner false the spinner is swapped back for the play icon. With true only the rotation
     * is cancelled, which is what onDestroy needs.
     */
    private void stopLoadingSpinner(boolean keepSpinner) {
        // With keepSpinner false the loading view is hidden and the play icon shown again.
        if (!keepSpinner) {
            binding.loadAnimation.setVisibility(View.GONE);
            binding.playAnimation.setVisibility(View.VISIBLE);
        }
        // 停止动画
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    /**
     * True only when audio recording and both storage permissions are all granted. When any is
     * missing, the voice handler requests all three again.
     */
    private boolean hasRecordPermissions() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return (permissionCheck1 == PackageManager.PERMISSION_GRANTED) && (permissionCheck2 == PackageManager.PERMISSION_GRANTED) && (permissionCheck3 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns the voice panel to state 0 without stopping playback or the countdown. recordPath is
     * kept, so the send button would still find the last file.
     */
    private void resetVoicePanel() {
        binding.textInputLayout.setVisibility(View.VISIBLE);
        binding.voiceSendLayout.setVisibility(View.GONE);
        binding.time.setVisibility(View.GONE);
        binding.voiceInput.setImageResource(R.mipmap.voice_normal);
        binding.tips.setText(getResources().getString(R.string.string_click_to_record));
        binding.tips.setVisibility(View.VISIBLE);
        voiceStatus = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initClickListeners() {
        binding.back.setOnClickListener(v -> {
            // 处理返回按钮点击事件
            exitPage();
        });
        binding.heartLayout.setOnClickListener(v -> {
            // 处理心事件
            ChatToast.show(this,getResources().getString(R.string.string_bond_gain_hint));
        });

        // Fetches speech for the shown reply regardless of isPurchased or voiceMode. The speech
        // observer ends both the spinner and the progress dialog.
        binding.playVoice.setOnClickListener(v -> {
            // 处理耳机图标点击事件
            startLoadingSpinner();
            showProgressDialog();
            viewModel.fetchTts(this, replyMessageId);
        });
        binding.collection.setOnClickListener(v -> {
            // 处理收藏图标点击事件
            collectionStatus = collectionStatus == 0 ? 1 : 0;
            // The request carries the flipped state. For example, tapping while not collected (1)
            // sends 0, and the list observer then shows the collect result.
            viewModel.fetchCollectionList(this, replyMessageId, collectionStatus);
        });

        // xiuzheng lets the same reply be redone at most twice. Both the id and the text of the
        // shown reply are needed, because updateReply sends them.
        binding.xiuzheng.setOnClickListener(v -> {
            stopPlaybackBeforeAction(true);
            if (TextUtils.isEmpty(replyMessageId)||TextUtils.isEmpty(replyText)){
                ToastUtil.show(this,getResources().getString(R.string.dataError));
                return;
            }
            // 处理修正按钮点击事件
            binding.collection.setImageResource(R.mipmap.collection);
            // The collection view is hidden until the new speech response shows it again.
            binding.collection.setVisibility(View.GONE);
            // Inputs stay locked until the corrected text finishes typing.
            setInputsEnabled(false);
            // A match with lastCorrectedMessageId means this is a repeat correction of the same reply.
            if (lastCorrectedMessageId.equals(replyMessageId)) {
                if (remainingChances  == 0) {
                    return;
                }

                // A repeat on the same reply spends one more chance. For example, 1 left goes to 0
                // and xiuzheng is hidden.
                binding.dengdai.setVisibility(View.VISIBLE);
                binding.aiText.setText("");
                viewModel.updateReply(replyMessageId, replyText);
                remainingChances--;//更新机会次数
                if (remainingChances == 0) {
                    binding.xiuzheng.setVisibility(View.GONE);
                }
            }else {
                binding.dengdai.setVisibility(View.VISIBLE);
                binding.aiText.setText("");
                // A new reply resets the allowance to 2 and spends one at once, so exactly one
                // more correction of this reply remains.
                remainingChances = 2;//更新机会次数
                viewModel.updateReply(replyMessageId, replyText);
                lastCorrectedMessageId = replyMessageId;
                remainingChances--;//更新机会次数
                if ("1".equals(voiceMode)) binding.xiuzheng.setVisibility(View.VISIBLE);
            }
        });

        // chongshuo does not check or spend the chat count. Its result lands in the getTextResult
        // observer.
        binding.chongshuo.setOnClickListener(v -> {
            // 重说按钮的点击事件处理
            stopPlaybackBeforeAction(true);
            if (TextUtils.isEmpty(replyMessageId)){
                ToastUtil.show(this,getResources().getString(R.string.dataError));
                return;
            }
            binding.collection.setImageResource(R.mipmap.collection);
            binding.collection.setVisibility(View.GONE);
            binding.dengdai.setVisibility(View.VISIBLE);
            binding.aiText.setText("");
            setInputsEnabled(false);
            viewModel.fetchTextResult(0, replyMessageId,"");
        });
        binding.jixushuo.setOnClickListener(v -> {
            // 处理继续说按钮点击事件
            stopPlaybackBeforeAction(true);
            // jixushuo checks the count like the send paths. It also needs a shown reply, even
            // though the request itself only carries npcUid.
            if (!isPurchased&&availableChatCount == 0) {
                showChatLimitDialog();
                return;
            }
            if (TextUtils.isEmpty(replyMessageId)){
                ToastUtil.show(this,getResources().getString(R.string.dataError));
                return;
            }
            binding.collection.setImageResource(R.mipmap.collection);
            binding.collection.setVisibility(View.GONE);
            binding.dengdai.setVisibility(View.VISIBLE);
            binding.aiText.setText("");
            setInputsEnabled(false);
            viewModel.fetchResponseText(0, npcUid,"");
        });
        // Opens MemoryActivity with npcUid and the current bondLevel.
        binding.huiyi.setOnClickListener(v -> {
            Intent intent = new Intent(this, MemoryActivity.class);
            intent.putExtra("npcUid", npcUid);
            intent.putExtra("bondLevel",bondLevel);
            startActivity(intent);
        });
        binding.remaster.setOnClickListener(v -> {
            // 处理点击事件
            if (FastClickUtil.isNotFastClick(2000, v)) {
                // Taps within 2000 ms of the last one are ignored. observeTravelSettings shows the
                // result.
                viewModel.fetchTravelSettings(npcUid);
            }
        });

        binding.zhaodai.setOnClickListener(v -> {
            // 处理点击事件
            if (FastClickUtil.isNotFastClick(1000, v)) {
                // Taps within 1000 ms are ignored. The first share observer then finishes this
                // screen.
                viewModel.fetchFirstShareAlt(npcUid);
            }
        });
        // Empty input returns before stopPlaybackBeforeAction, so tapping send with nothing typed does not stop
        // playback.
        binding.sendChat.setOnClickListener(v -> {
            // Checks the raw text, so input made only of spaces still passes this check, while the
            // send icon stays in its idle look.
            String inputText = binding.input.getText().toString();
            if (TextUtils.isEmpty(inputText)) {
                return;
            }
            stopPlaybackBeforeAction(true);
            // A free user at 0 chats gets the limit dialog, and the typed text stays in the field.
            if (!isPurchased && availableChatCount == 0) {
                showChatLimitDialog();
                return;
            }

            sendChatText(inputText);
            // The input is cleared and the keyboard hidden only after the request is sent.
            if (!TextUtils.isEmpty(inputText)) {
                binding.input.setText("");
                if (keyboardShown) {//关闭键盘
                    setKeyboardVisible(false);
                }
            }

        });

        // Drives voiceStatus. State 0 starts recording, 1 stops it, 2 plays the clip and 3 stops
        // playback. Playback of any kind is stopped first.
        binding.voiceInput.setOnClickListener(v -> {
            Log.e("dbg", "voiceStatus===" + voiceStatus);
            // Passing false keeps voiceStatus at 3 while a clip is stopped, so the state 3 branch
            // below still runs. With true the state would turn into 2 and this tap would start the
            // clip again.
            stopPlaybackBeforeAction(false);//跳出播放语音
            if (0 == voiceStatus) {//默认没有录制
                // Without all three permissions the request goes out, and
                // onRequestPermissionsResult starts recording if audio is granted.
                if (hasRecordPermissions()) {//转变为变为录制状态
                    enterRecordingState();
                    startCountDown();
                    startRecording();
                } else {//没有录制权限 申请权限
                    requestRecordPermissions();
                }
            } else if (1 == voiceStatus) {//开始录制中 可停止录制
                //停止录制
                stopRecording();
                // Called after stopRecording, so recordPath is already set and idleCheckRunnable
                // stops after one run.
                startIdleCheck();
                voiceStatus = 2;
                cancelCountDown();
                // Stopping with 45,000 ms left gives 60000 - 45000 + 1000 = 16000 ms as the clip
                // length.
                currentTime = maxDuration - remainingTime + 1000;
                binding.time.setText(DateUtils.formatMinuteSecond(currentTime));
                binding.tips.setVisibility(View.GONE);
                binding.voiceSendLayout.setVisibility(View.VISIBLE);
                binding.voiceInput.setImageResource(R.mipmap.stop_voice);

            } else if (2 == voiceStatus) {//录制后 可播放
                voiceStatus = 3;
                binding.tips.setVisibility(View.GONE);
                binding.voiceSendLayout.setVisibility(View.VISIBLE);
                binding.voiceInput.setImageResource(R.mipmap.voice_play);

                // Playback reuses the countdown with the recording length. ttsPlaying false makes
                // playAudio pause background music and return to state 2 on completion.
                remainingTime = currentTime;
                // ttsPlaying false makes playAudio pause background music. The completion listener
                // then sets voiceStatus back to 2 without touching the speech icon.
                ttsPlaying = false;
                playAudio(recordPath);
                // Counts down from the clip length because remainingTime was set to currentTime
                // just above.
                startCountDown();
            } else if (3 == voiceStatus) {//播放中
                // Puts the label back to the full clip length, so the next play starts from the
                // same value.
                voiceStatus = 2;
                remainingTime = currentTime;
                binding.time.setText(DateUtils.formatMinuteSecond(currentTime));
                binding.voiceInput.setImageResource(R.mipmap.stop_voice);

                stopPlaying();
                cancelCountDown();
            }
        });

        binding.voice.setOnClickListener(v -> {
            // 用户选择语音输入
            isClickVoice = true;
            // If the keyboard is up it is hidden first, and onKeyboardHidden opens the voice panel
            // because isClickVoice is set. Otherwise the panel opens at once.
            int isHasKeyboard = keyboardShown ? View.VISIBLE : View.GONE;
            if (isHasKeyboard == View.VISIBLE) {//关闭键盘
                setKeyboardVisible(false);
            } else {
                binding.voiceInputLayout.setVisibility(View.VISIBLE);
                binding.voice.setVisibility(View.GONE);
            }
            // viewTouch is shown in both cases so that a tap outside can close the panel or the
            // keyboard.
            binding.viewTouch.setVisibility(View.VISIBLE);

        });
        binding.cancel.setOnClickListener(v -> {
            binding.textInputLayout.setVisibility(View.VISIBLE);
            binding.voiceSendLayout.setVisibility(View.GONE);
            binding.time.setVisibility(View.GONE);
            binding.voiceInput.setImageResource(R.mipmap.voice_normal);
            binding.tips.setText(getResources().getString(R.string.string_click_to_record));
            binding.tips.setVisibility(View.VISIBLE);
            // Returns to state 0 like resetVoicePanel, but also stops a playing clip.
            voiceStatus = 0;

            // A countdown left from playback keeps running. With voiceStatus 0 its onFinish
            // matches neither branch and changes nothing.
            stopPlaying();
        });



        binding.zhuangshi.setOnClickListener(v -> {
            // Sends a tracking event, then opens DecorationActivity. The latestTravel_name extra
            // is passed through from this activity's own intent.
            TrackerApi.INSTANCE.sendEvent("jhnuqp");
            Intent intent = new Intent(this, DecorationActivity.class);
            intent.putExtra("npcUid", npcUid);
            intent.putExtra("useUrModel", useUrModel);
            intent.putExtra("is_from_map_page", fromMapPage);
            intent.putExtra("latestTravel_name", getIntent().getStringExtra("latestTravel_name"));
            startActivity(intent);
        });
        binding.hongshui.setOnClickListener(v -> {
            TrackerApi.INSTANCE.sendEvent("iu77mf");
            // Same level 5 threshold the link detail observer uses for the lock icon.
            if(bondLevel < 5){
                ChatToast.show(this,ContextCompat.getString(this, R.string.unlock_sleep));
                return;
            }
            Intent intent = new Intent(this, SweetSleepActivity.class);
            intent.putExtra("bondLevel", bondLevel);
            intent.putExtra("npcUid", npcUid);
            startActivity(intent);
        });
        binding.send.setOnClickListener(v -> {
            if (!isPurchased){
                if (availableChatCount == 0) {
                    showChatLimitDialog();
                    return;
                }
            }
            // Sends the last recorded file. sendVoiceMessage shows a toast when no recording has
            // been made yet.
            sendVoiceMessage(recordPath);
        });

        EditTextFilters.apply(binding.input);
        // On ACTION_DOWN this switches back to text mode. Returning false lets the field's normal
        // touch handling go on, so focus and the cursor still work.
        binding.input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.input.requestFocus();
                    isClickVoice = false;
                    binding.voiceInputLayout.setVisibility(View.GONE);
                    binding.voice.setVisibility(View.VISIBLE);
                    binding.viewTouch.setVisibility(View.GONE);
                }
                return false;
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = editable.toString().trim();
                // The send icon looks active only when the trimmed text is not empty.
                binding.sendChat.setImageResource((inputText.isEmpty()) ? R.mipmap.send : R.mipmap.send_liang);
            }
        });

            // Every new request clears aiText, which fades the reply panel out. The first typed
            // character fades it back in.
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
                        // 文本框为空，隐藏按钮
                        ViewFadeHelper.INSTANCE.fadeOut(binding.scReplayPanel);
                    } else {
                        // 文本框有内容，显示按钮
                        ViewFadeHelper.INSTANCE.fadeIn(binding.aiText, binding.scReplayPanel);
                    }
                }
            });
        // The placeholder takes the keyboard's height so the layout moves up above it, and drops
        // to 0 when the keyboard closes.
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                Log.e("=dbg=keyBoardShow", "" + keyboardHeight);
                keyboardShown = true;
                setPlaceholderHeight(keyboardHeight);
                binding.viewTouch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                Log.e("=dbg=keyBoardHide", "" + keyboardHeight);
                keyboardShown = false;
                setPlaceholderHeight(0);
                Log.e("=dbg=isClickVoice", "" + isClickVoice);
                // A keyboard close started by the voice button opens the voice panel and keeps
                // viewTouch. Any other close also hides viewTouch.
                if (isClickVoice) {
                    binding.voiceInputLayout.setVisibility(View.VISIBLE);
                    binding.voice.setVisibility(View.GONE);
                    isClickVoice = false;
                }else {
                    binding.viewTouch.setVisibility(View.GONE);
                }
            }
        });
        // When the voice panel is open and idle in state 0, a tap outside closes it. In states 1
        // to 3, or with the keyboard up, it only hides the keyboard.
        binding.viewTouch.setOnClickListener(v -> {
            if (binding.voiceInputLayout.getVisibility() == View.VISIBLE&&voiceStatus==0) {
                isClickVoice = false;
                binding.voiceInputLayout.setVisibility(View.GONE);
                binding.voice.setVisibility(View.VISIBLE);
                binding.viewTouch.setVisibility(View.GONE);
            }else {
                setKeyboardVisible(false);
            }
        });
    }
    /**
     * Shared by the back button and onBackPressed. A screen opened from a notification starts
     * MainActivity before finishing.
     */
    private void exitPage() {
        boolean push = getIntent().getBooleanExtra("notification", false);
        Log.e("=dbgn=accompany", "" + push);
        if (push) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void setKeyboardVisible(boolean show) {
        // Does nothing when no view has focus. Showing always targets the input field, and hiding
        // uses the focused view's window token.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                if (show) {
                    inputMethodManager.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * onPlayerReady ends the overlay that showModelLoading shows, including the one showModelLoading shows again after a
     * decoration change.
     */
    private void initStoryPlayer() {
        // The player draws into live2dFrameLayout. Card feedback is ignored on this screen.
        storyPlayer = new AccompanyPageModelPlayer2(this, binding.live2dFrameLayout, new PlayerCallback() {
            @Override
            public void onPlayerReady() {
                loadingHelper.stopLoading();
            }

            @Override
            public void onCardFeedback(CardFeedback feedback) {
            }
        });
    }

    private void observeLoading() {
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Reflects the view model's loading flag through the shared progress dialog.
                if (isLoading) showProgressDialog();
                else dismissProgressDialog();

            }
        });
    }

    private void observeTravelSettings() {
        viewModel.travelSettings.observe(this, new Observer<TravelSettingsResponse>() {
            @Override
            public void onChanged(TravelSettingsResponse travelSettingsResponse) {
                // Each emission builds and shows a new settings dialog with the current npcUid and
                // avatarUrl.
                dismissProgressDialog();
                TravelRemasterSettingsDialog dialog = new TravelRemasterSettingsDialog(AccompanyActivity.this);
                dialog.bindSettings(travelSettingsResponse, npcUid, avatarUrl);
                dialog.show();
            }
        });
    }

    /**
     * The array order matters: onRequestPermissionsResult reads only the first result, which is
     * RECORD_AUDIO.
     */
    private void requestRecordPermissions() {
        // 动态申请录音和写入权限
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Swaps the three reply action icons between their normal and grey versions, in step with
     * setInputsEnabled.
     */
    private void updateReplyActionIcons(boolean enabled) {
        binding.xiuzheng.setImageResource(enabled ? R.mipmap.xiuzheng : R.mipmap.xiuzheng_grey);
        binding.chongshuo.setImageResource(enabled ? R.mipmap.chongshuo : R.mipmap.chongshuo_grey);
        binding.jixushuo.setImageResource(enabled ? R.mipmap.jixushuo : R.mipmap.jixushuo_grey);
    }

    private void setPlaceholderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.placeHolderView.getLayoutParams();
        // The new height takes effect only after setLayoutParams triggers a new layout pass.
        layoutParams.height = height;
        binding.placeHolderView.setLayoutParams(layoutParams);
    }

    /**
     * Either choice opens PhonoGraphActivity. Only true also calls fetchCollectionStatus.
     */
    private void showCollectionDialog() {
        dismissProgressDialog();
        // The true flag and "collection" key go to FavoriteDialog. Whatever the callback's value,
        // PhonoGraphActivity opens for this npcUid.
        Dialog dialog = new FavoriteDialog(this, "collection", true, new BooleanCallback() {
            @Override
            public void onChanged(boolean isRequestCollectionList) {
                if (isRequestCollectionList) {
                    viewModel.fetchCollectionStatus(true);
                }
                //进入收藏详情页面
                Intent intent = new Intent(AccompanyActivity.this, PhonoGraphActivity.class);
                intent.putExtra("npcUid", npcUid);
                startActivity(intent);
            }
        });
        dialog.show();
        dialog.setOnDismissListener(v -> {
        });
    }

    private void showModelLoading() {
        // Used at start and after a decoration change. onPlayerReady ends it.
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);

    }

    private void updateChatCountLabel() {
        // For example, 3 chats left of 10 shows the today text followed by "3/10". Outside
        // languageType "1" the reset note is appended and a different background is used.
        if ("1".equals(languageType)) {
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount);
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_js);
        }else {
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount + " " + getResources().getString(R.string.reset_at_23pm));
            binding.today.setBackgroundResource(R.mipmap.bg_xianzhi_zh);
        }
    }

    private void showRemoveCollectionDialog() {
        dismissProgressDialog();
        // Confirming calls fetchCollectionStatusAlt, whose response clears the getRemoveCollection
        // flag through the observers above.
        Dialog dialog = new FavoriteDialog(this, "removeCollection", new BooleanCallback() {
            @Override
            public void onChanged(boolean result) {
                if (result) {
                    viewModel.fetchCollectionStatusAlt(true);
                }
            }
        });
        dialog.show();
        dialog.setOnDismissListener(v -> {
            BackgroundDimmer.setBackgroundAlpha(this, 1.0f);
        });
        // The window is dimmed to 0.2 after show and restored to 1.0 when the dialog is dismissed.
        BackgroundDimmer.setBackgroundAlpha(this, 0.2f);
    }

    private void showRetellButton() {
        // Only a history total of 1 hid chongshuo. In every other case it is already visible, so
        // nothing changes.
        if (historyTotal == 1) {
            binding.chongshuo.setVisibility(View.VISIBLE);
        }
    }

    private void showThoughtItemReward() {
        //弹出redemption弹窗
        dismissProgressDialog();
        List<Redemption> dataList = new ArrayList<>();
        // Shows a single ThoughtItem entry in RewardDialog2, and the window dims to 0.5 until the
        // dialog closes.
        Redemption redemption = new Redemption("1","","ThoughtItem");
        dataList.add(redemption);
        RewardDialog2 rewardDialog2 = new RewardDialog2(this, dataList);
        rewardDialog2.setOnDismissListener(dialog -> {
            BackgroundDimmer.setBackgroundAlpha(this, 1.0f);
        });
        rewardDialog2.show();
        BackgroundDimmer.setBackgroundAlpha(this, 0.5f);
    }

    private void showChatLimitDialog() {
        dismissProgressDialog();
        // The subscription price is formatted into the limit_chat text shown in the dialog.
        String actual1Price = SubscriptionPriceHelper.fetchPrice(this);
        String fullText = String.format(getString(R.string.limit_chat),actual1Price);

        OneButtonTipsDialog dialog = new OneButtonTipsDialog(this, getString(R.string.string_limit_title), fullText,true);
        dialog.setContinueText(R.string.string_continue);
        // The dialog stays open after confirm. It closes 300 ms after the store page opens,
        // together with a voice panel reset.
        dialog.setDismissOnConfirm(false);
        dialog.show();
        dialog.setCallback(result -> {
            // Only the "sure" result opens ShoppingMallActivity. Any other result leaves the
            // dialog open.
            if (((String) result).equals("sure")) {
                Intent intent = new Intent(AccompanyActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    dialog.dismiss();
                    resetVoicePanel();
                }, 300);

            }
        });

        dialog.setOnDismissListener(v -> {
        });
    }


    /**
     * Locks every input while a reply is pending or being typed. The end of typeReplyText, or a reply in showChatReply
     * with no events or no answer text, unlocks them again.
     */
    private void setInputsEnabled(boolean isEnable) {
        binding.sendChat.setEnabled(isEnable);
        binding.playVoice.setEnabled(isEnable);
        binding.collection.setEnabled(isEnable);
        binding.xiuzheng.setEnabled(isEnable);
        binding.chongshuo.setEnabled(isEnable);
        binding.jixushuo.setEnabled(isEnable);
        binding.input.setEnabled(isEnable);
        binding.voice.setEnabled(isEnable);
        binding.sendChat.setEnabled(isEnable);
        binding.voiceInput.setEnabled(isEnable);
        binding.cancel.setEnabled(isEnable);
        binding.send.setEnabled(isEnable);
        // Icons follow the enabled state, so a locked screen shows the grey reply actions.
        updateReplyActionIcons(isEnable);
    }

    private void enterRecordingState() {
        binding.time.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the text input's space in the layout while the recording controls show.
        binding.textInputLayout.setVisibility(View.INVISIBLE);
        // Resets the budget to the full 60 s and moves to state 1 before the countdown and
        // recorder start.
        remainingTime = maxDuration;
        voiceStatus = 1;
        binding.tips.setText(getResources().getString(R.string.string_click_to_pause));
        binding.voiceInput.setImageResource(R.mipmap.voice_start);
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.e("dbg", "countDownTimer != null");
        }

        // Counts from remainingTime in one-second ticks. For recording that is 60000 ms, and for
        // playback it is the clip length.
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                binding.time.setText(DateUtils.formatMinuteSecond(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Reaching the cap while recording stops it like a tap in state 1. The clip length
                // is fixed at maxDuration and the label is set to the literal "00:60".
                if (1 == voiceStatus) {//开始录制中 可停止录制
                    //停止录制
                    stopRecording();
                    startIdleCheck();
                    voiceStatus = 2;
                    // Set to exactly maxDuration, so the comparison below can pick the "00:60"
                    // label again after playback.
                    currentTime = maxDuration;
                    binding.time.setText("00:60");
                    //录制时间显示为00：60
                    binding.tips.setVisibility(View.GONE);
                    binding.voiceSendLayout.setVisibility(View.VISIBLE);
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);

                } else if (3 == voiceStatus || 2 == voiceStatus) {//录制后 可发送 或者开始播放中
                    // In states 2 and 3 only the label and icon are restored here. playAudio's
                    // completion listener moves state 3 back to 2.
                    if(currentTime==maxDuration){
                        binding.time.setText("00:60");
                    }else {
                        binding.time.setText(DateUtils.formatMinuteSecond(currentTime));
                    }
                    binding.voiceInput.setImageResource(R.mipmap.stop_voice);
                }
            }
        }.start();
    }

    private void playVoiceAnimation() {
        // Picks the subscriber or regular animation asset. The completion listener swaps back to
        // the still icon.
        binding.playAnimation.setAnimation(isPurchased ? "voice_hy.json" : "voice.json");
        binding.playAnimation.playAnimation();
    }

    private void playAudio(String audioSource) {
        // Only the recorded clip pauses background music. Speech plays over it.
        if (!ttsPlaying) {
            MusicBroadcaster.INSTANCE.sendPause(this);
        }
        try {
            // reset brings the player back to idle from any earlier state, so it can be reused
            // after a stop or a completion.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioSource);
            mediaPlayer.prepareAsync();
            // Listeners are set on the same main-thread pass as prepareAsync, so they are in place
            // before preparation reports back.
            mediaPlayer.setOnCompletionListener(mp -> {
                isPlaying = false;
                storyPlayer.stopPlayer();
                // A finished clip returns to state 2, while finished speech puts back the still
                // icon. Both stop the story player and call showDelayedPrompt.
                if (!ttsPlaying) {
                    voiceStatus = 2;
                } else {
                    binding.playAnimation.pauseAnimation();
                    binding.playAnimation.setImageResource(isPurchased?R.mipmap.voice_all_hy:R.mipmap.voice_all);
                }
                showDelayedPrompt();

            });
            // Playback starts only once preparation ends, and isPlaying becomes true only then.
            // Until then stopPlaying treats the player as idle.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.start();
                if (ttsPlaying){
                    storyPlayer.startPlayer();
                }
                isPlaying = true;
            });
        } catch (IOException e) {
            // On a data source or prepare failure, the player is released and replaced so the next
            // playAudio starts clean, and a toast reports it.
            if (ttsPlaying){
                storyPlayer.stopPlayer();
            }
            isPlaying = false;

            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            e.printStackTrace();
            ToastUtil.show(this, getResources().getString(R.string.playerr));
        }
    }

    /**
     * A second call while recording is ignored. Each recording gets a new recorder, which stopRecording
     * releases.
     */
    private void startRecording() {
        if (isRecording) {
            return;
        }
        // Background music is paused before the microphone opens.
        MusicBroadcaster.INSTANCE.sendPause(this);
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // The audio is AMR narrowband inside an MPEG-4 container, written to the fixed path below.
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        recordPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/record_audio" + ".mp4";
        mediaRecorder.setOutputFile(recordPath);

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // On failure isRecording stays false, so a later stopRecording returns at once, even
            // though the panel already shows state 1.
            isRecording = true;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, getResources().getString(R.string.string_audio_failed));
        }
    }

    /**
     * The animator is created once and reused. It repeats until stopLoadingSpinner cancels it.
     */
    private void startLoadingSpinner() {
        // Built only on first use. Duration and repeat are applied again on each start, and
        // stopLoadingSpinner cancels it.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.loadAnimation, "rotation", 0f, 360f);
        }
        binding.loadAnimation.setVisibility(View.VISIBLE);
        binding.playAnimation.setVisibility(View.GONE);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();
    }

    private void typeReplyText(String content) {
        // Each call adds one character and schedules the next 90 ms later. For example, a
        // 20-character reply takes about 1.8 s, with inputs locked until the last step.
        if (typingIndex == 0) {
            // 如果是第一次显示文本，则清空 aiText
            binding.aiText.setText("");
        }
        // 按照字符逐步显示文本
        if (typingIndex < content.length()) {
            // Appends to whatever aiText holds now, and the lambda keeps its own copy of content
            // for each step.
            String displayedText = binding.aiText.getText().toString() + content.charAt(typingIndex);
            binding.aiText.setText(displayedText);
            typingIndex++;
            // 延迟一段时间后显示下一个字符
            handler.postDelayed(() -> typeReplyText(content), 90);
            setInputsEnabled(false);
        } else {
            // 文本显示完毕，恢复点击事件
            setInputsEnabled(true);
        }
    }

    private void stopPlaying() {
        // Returns at once unless playback has actually started in onPrepared.
        if (!isPlaying) return;
        if (shouldResume) {
            showDelayedPrompt();
        }else {
            shouldResume = true;
        }
        // stop leaves the player stopped, and the next playAudio's reset brings it back to idle.
        mediaPlayer.stop();
        if (ttsPlaying){
            storyPlayer.stopPlayer();
        }
        isPlaying = false;
    }

    private void stopRecording() {
        // Returns unless a recording is running. showDelayedPrompt runs before the recorder is
        // stopped.
        if (!isRecording) return;
        showDelayedPrompt();

        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example right after start. The exception is printed, and the recorder is
                // still released.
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
     * Stops any playback before another action. Speech skips the delayed prompt and puts back the
     * still icon. A clip has its countdown and label restored, and back decides whether
     * voiceStatus returns to 2.
     */
    private void stopPlaybackBeforeAction(boolean back) {
        if (isPlaying) {
            if (ttsPlaying)
            {
                shouldResume = false;
                stopPlaying();
                binding.playAnimation.pauseAnimation();
                binding.playAnimation.setImageResource(isPurchased?R.mipmap.voice_all_hy:R.mipmap.voice_all);
            }else {
                if (back){
                voiceStatus = 2;
            }
            remainingTime = currentTime;
            binding.time.setText(DateUtils.formatMinuteSecond(currentTime));
            binding.voiceInput.setImageResource(R.mipmap.stop_voice);

            stopPlaying();
            cancelCountDown();
            }
        }
    }

    /**
     * Locks inputs, shows the waiting animation and clears the previous reply. The result comes
     * back through the getChatText observer.
     */
    private void sendChatText(String inputText) {
        if (TextUtils.isEmpty(inputText)) return;
        setInputsEnabled(false);
        binding.dengdai.setVisibility(View.VISIBLE);
        binding.aiText.setText("");
        binding.collection.setImageResource(R.mipmap.collection);
        binding.collection.setVisibility(View.GONE);
        viewModel.fetchChatText(0, inputText, npcUid,"");
    }

    /**
     * A missing recording only shows a toast. Otherwise the progress dialog stays until the
     * getToChat observer dismisses it.
     */
    private void sendVoiceMessage(String record) {
        if (TextUtils.isEmpty(record)) {
            ToastUtil.show(this, getResources().getString(R.string.yuyin));
            return;
        }
        showProgressDialog();
        viewModel.fetchToChat(this, record);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so no event reaches views being torn down. Pending typing steps are
        // removed, but uiHandler keeps its posts.
        OtherUtil.securityUnregisterEventBus(this);
        handler.removeCallbacksAndMessages(null);

        cancelCountDown();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Switches back to the home music that initPresenters may have replaced.
        sendBgmChangeDelayed(R.raw.home_bgm_new);
        // true cancels the rotation without touching view visibility.
        stopLoadingSpinner(true);

        binding.playAnimation.cancelAnimation();
        binding.dengdai.cancelAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the loading overlay once the window is detached.
        loadingHelper.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Handles two names: refreshCollection and buySuccess. Any other name is ignored.
        String msg = event.getName();
        if (msg.equals("refreshCollection")){
            //刷新收藏
            String labelId = event.getLabel();
            // Only a refresh for the reply now shown resets the icon and status to not collected.
            if (labelId.equals(replyMessageId)){
                collectionStatus = 1;
                binding.collection.setImageResource(R.mipmap.collection);
            }
        }else if (msg.equals("buySuccess")){
            // Only the flag changes. Icons and the count label set in initViews keep their current
            // state, and the count observer is not registered now.
            isPurchased = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("=notification444=","聊天页onNewIntent");
        // Only a notification intent replaces npcUid. Nothing is reloaded here, so later calls
        // simply use the new value.
        if (intent.getBooleanExtra("notification", false) ) {
            npcUid = intent.getStringExtra("npcUid");

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNpcAvatarChanged(NPCAvatarChangedEvent event) {
        // Ignores avatar changes meant for other NPCs.
        if (npcUid!=null&&npcUid.equals(event.component1())) {
            avatarUrl = event.component2();
        }
    }

    /**
     * showModelLoading brings back the loading overlay until the story player reports the model loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNpcDecorationChanged(NPCDecorationChangedEvent event) {
        if (npcUid!=null&&npcUid.equals(event.component1())) {
            showModelLoading();
            storyPlayer.setLive2DInfo(npcUid,event.component2() );
            // Stored so that the next DecorationActivity intent carries the new model choice.
            useUrModel = event.component2();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Only grantResults[0] decides, which is RECORD_AUDIO because it is first in requestRecordPermissions's
            // array. Keep it first there.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enterRecordingState();
                startCountDown();
                startRecording();
            } else {//显示Toast提示
                ChatToast.show(this,getResources().getString(R.string.luyin));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // exitPage runs after the default back handling, so a notification launch still opens
        // MainActivity.
        exitPage();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops speech or the recorded clip whenever the screen leaves view. A clip returns to
        // state 2.
        stopPlaybackBeforeAction(true);
    }

}
