/*
 * Plays a sleep story's audio and shows its subtitle sentence by sentence with a typewriter
 * effect, closing the screen after the last sentence is typed. initEvents fetches the story
 * through SleepViewModel, and its observer hands the audio path to playAudio. The onPrepared
 * callback there starts playback and schedules the sentences on subtitleHandler. Each sentence
 * comes back to subtitleHandler as a message with what 1 and its index in arg1, and typeSubtitle
 * types it out on typewriterHandler. The player, loading helper and both handlers are created in
 * initPresenters and are used by every later step; onDestroy clears both handlers and releases the
 * player.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.model.network.sleep.SleepStoryResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivitySweetSleepTalkBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.SleepViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.prefs.AppConfig;
import app.dialog2.TipsDialog;

import java.io.IOException;

import callback.ResultCallback;

public class SweetSleepTalkActivity extends CommonActivity {

    public ActivitySweetSleepTalkBinding binding;

    public MediaPlayer mediaPlayer;
    public boolean isStarted = false;
    public boolean playerPrepared = false;
    public String storyType;

    public Handler subtitleHandler;
    public Handler typewriterHandler;

    /**
     * Only the moment path overwrites this, with the audio duration divided by the subtitle
     * length; it spaces sentence start times, while typing speed itself is fixed at 90 ms in
     * typeSubtitle.
     */
    public long charDelay = 278L;      // 每个字的显示间隔（毫秒），可调节
    /**
     * Read once when the activity object is created and applied to both channels in onPrepared.
     */
    public float volume = VolumeManager.INSTANCE.getTtsVolume();
    /**
     * Position within the sentence being typed, shared across sentences and reset to 0 when a
     * sentence finishes.
     */
    public int charIndex = 0;
    /**
     * Set by subtitleHandler when the last sentence's message arrives, so typeSubtitle finishes
     * the activity after typing that sentence.
     */
    public boolean finishWhenDone;
    public String subtitleText = "";

    public String audioPath,audioUrl;
    /**
     * Number of scheduled sentences; handleMessage compares arg1 with subtitleCount - 1 to detect
     * the last one.
     */
    public int subtitleCount;
    public SleepViewModel viewModel;
    public PageLoadingHelper loadingHelper;
    public ValueAnimator progressAnimator;
    public SleepStoryResponse story;
    public  String npcUid;

    private void initHook() {
        onHookInit();
    }

    /**
     * Counts 0 to 100 over AppConfig's timeout, passing each value to updateLoadingProgress.
     */
    private void startProgressAnimation() {
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);

                // The final update carries 100, so the screen finishes once, when the configured
                // timeout has elapsed.
                if (progress == 100) {
                    finish();
                }
            }
        });
        progressAnimator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        progressAnimator.start();
    }

    private void showLoading() {
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    //加载并播放音频
    private void playAudio(String audioUrl) {
        try {
            // reset returns a reused player to its idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // Runs once asynchronous preparation completes, so subtitle timing can use the known
            // duration: hides loading, marks the player prepared, applies volume, starts playback
            // and picks the subtitle mode by storyType.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadingHelper.stopLoading();
                    playerPrepared = true;
                    mediaPlayer.setVolume(volume, volume);
                    mediaPlayer.start();
                    Log.e("=dev=getDuration=", mp.getDuration() + "");
                    if ("moment".equals(storyType)) {
                        showMomentSubtitles(story);
                    } else {
                        showStorySubtitles(story);
                    }
                }
            });

            mediaPlayer.prepareAsync();
            // playerPrepared is set only in onPrepared. releasePlayer only uses it to decide
            // whether to stop.
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(SweetSleepTalkActivity.this, getResources().getString(R.string.playerr));
        }
    }

    /**
     * Appends one character per call and reposts itself every 90 ms until the text is done, then
     * resets charIndex and finishes the screen if this was the last sentence. Example: a
     * 4-character sentence shows its last character at 270 ms and resets at 360 ms.
     */
    private void typeSubtitle(String subtitleText) {

        // Starting a new sentence clears the previous one from the view.
        if (charIndex == 0) {
            binding.storyText.setText("");  // 清空文字再显示
        }

        if (charIndex < subtitleText.length()) {
            String displayed = binding.storyText.getText().toString() + subtitleText.charAt(charIndex);
            binding.storyText.setText(displayed);
            charIndex++;
            typewriterHandler.postDelayed(() -> typeSubtitle(subtitleText), 90);//typewriterHandler延迟每个字的打字速度
        } else {
            charIndex = 0;
            if (finishWhenDone) {
                Log.e("=dev=", subtitleText);
                finish();
            }
        }
    }

    // 停止并释放资源
    private void releasePlayer() {
        // An unprepared player is left for onDestroy to release.
        if (!playerPrepared) return;

        mediaPlayer.stop();
        mediaPlayer.release();
        // Nulling the field keeps onDestroy from releasing the same player twice.
        mediaPlayer = null;
        playerPrepared = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupExitButton() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    private void initLoadingHelper() {
        loadingHelper = new PageLoadingHelper(SweetSleepTalkActivity.this, new PageLoadingHelper.LoadingCallback() {

            @Override
            public void onLoadingComplete() {
                //加载完成时
            }
        });
    }

    @Override
    public View getBindingView() {
        binding = ActivitySweetSleepTalkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void onHookInit() {
    }

    @Override
    public void initViews() {
       // Picks the background by npcUid: one image for each of the two BgmCatalog keys, sleep_bg1
       // for any other value.
       if(npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())){
            binding.npcImage.setImageResource(R.mipmap.sleep_bg2);
        }else if (npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())){
           binding.npcImage.setImageResource(R.mipmap.bg_sleep_lyt);
        }else {
           binding.npcImage.setImageResource(R.mipmap.sleep_bg1);
        }

        // The blur view renders rootView behind it and is made visible only while the exit dialog
        // is open.
        binding.blurView.setupWith(binding.rootView).setFrameClearDrawable(getWindow().getDecorView().getBackground());
        // Back presses open the exit dialog instead of closing the screen directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);

        String storyId = getIntent().getStringExtra("stroy_id");
        this.storyType = getIntent().getStringExtra("type");
        int useSpeedUp = getIntent().getIntExtra("use_speed_up", 0);
        npcUid=getIntent().getStringExtra("npcUid");
        // Moment stories are fetched with the speed-up flag; every other type is fetched by story
        // id.
        if ("moment".equals(this.storyType)) {
            viewModel.fetchSleepStoryAt(npcUid,useSpeedUp);
            viewModel.getSleepStoryAltLiveData().observe(this, new Observer<SleepStoryResponse>() {
                @Override
                public void onChanged(SleepStoryResponse response) {
                    story = response;
                    //当用户点击加速，则扣除金币
                    if (1 == useSpeedUp) {
                        // The deduction is written straight to SPUtil as the stored balance minus
                        // the intent's cost, both defaulting to 0; 50 coins with a cost of 20
                        // stores 30.
                        int cost = getIntent().getIntExtra("speed_up_coin_cost", 0);
                        int coin = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
                        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coin - cost);
                    }
                    // Playback starts only for a non-null story with a non-empty audio path;
                    // otherwise stopLoading is never reached and the loading view stays up.
                    if (story != null) {
                        audioPath = story.getStory_audio();
                        // 开始播放音频
                        if (!TextUtils.isEmpty(audioPath)) {
                            playAudio(audioPath);
                        }
                    }
                }
            });
        }  else  {
            viewModel.fetchSleepStory(npcUid,storyId);
            viewModel.getSleepStoryLiveData().observe(this, new Observer<SleepStoryResponse>() {
                @Override
                public void onChanged(SleepStoryResponse response) {
                    story = response;
                    if (story != null) {
                        audioPath = story.getStory_audio();
                        // 开始播放音频
                        if (!TextUtils.isEmpty(audioPath)) {
                            playAudio(audioPath);
                        }
                    }
                }
            });
        }


    }

    /**
     * Splits the subtitle into sentences and schedules each on subtitleHandler at the cumulative
     * time of the characters before it.
     */
    public final void showMomentSubtitles(SleepStoryResponse response) {
        binding.loadingAnimation.setAnimation("sleep_voice.json");
        binding.loadingAnimation.playAnimation();

        // Integer division of the duration in ms by the character count; 60000 ms over 300
        // characters gives 200 ms per character.
        charDelay = (long) (mediaPlayer.getDuration() / story.getStory_subtitle().length()); // 按音频时长计算每个字的间隔
        Log.e("zhangsan","speed--" + charDelay);
        // Default split on newline; text without any newline becomes one sentence, which is what
        // remains when there is no 。 either.
        String[] momertTextList = story.getStory_subtitle().split("\n");
        int type = 0;
        // Newlines take precedence over 。; type 1 records that the 。 removed by split must be
        // re-appended for display.
        if (story.getStory_subtitle().contains("\n")) {
            momertTextList = story.getStory_subtitle().split("\n");
            type = 0;
        } else if (story.getStory_subtitle().contains("。")) {
            momertTextList = story.getStory_subtitle().split("。");
            type = 1;
        }
        subtitleCount = momertTextList.length;
        long totalDelay = 0;
        for (int i = 0; i < momertTextList.length; i++) {
            // Final copies so the anonymous Runnable can capture them.
            int finalType = type;
            String[] finalMomertTextList = momertTextList;
            final int index = i;
            subtitleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable only forwards the sentence as a message, so all typing runs
                    // through handleMessage.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    if (1 == finalType) {
                        msg.obj = finalMomertTextList[index] + "。";
                    } else {
                        msg.obj = finalMomertTextList[index];
                    }
                    msg.arg1 = index;
                    subtitleHandler.sendMessage(msg);
                }
            }, totalDelay);

            // The +1 counts the separator removed by split. With 200 ms per character and
            // sentences of 9 and 14 characters, they start at 0 ms and 2000 ms, and a third at
            // 5000 ms.
            totalDelay += (momertTextList[i].length() + 1) * charDelay;
        }
    }

    /**
     * Same scheduling as the moment path, but it always splits on 。 and re-appends it; the
     * per-character delay here is local, so the charDelay field stays unchanged.
     */
    public final void showStorySubtitles(SleepStoryResponse response) {
        binding.loadingAnimation.setAnimation("sleep_voice.json");
        binding.loadingAnimation.playAnimation();
        String storyText = response.getStory_subtitle();
        String[] textList = storyText.split("。");
        subtitleCount = textList.length;
        long charDelay = (long) (mediaPlayer.getDuration() / storyText.length()); // 按音频时长计算每个字的间隔
        long totalDelay = 0;
        for (int i = 0; i < textList.length; i++) {
            final int index = i;
            subtitleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = textList[index] + "。";
                    msg.arg1 = index;
                    subtitleHandler.sendMessage(msg);
                }
            }, totalDelay);

            totalDelay += (textList[i].length() + 1) * charDelay;
        }
    }

    
    /**
     * The blur view is shown while the dialog is open and hidden when it is dismissed; only a
     * "sure" result releases the player and closes the screen.
     */
    public final void showExitDialog() {
        initLanguage();

        // 第二个参数为提示类型
        TipsDialog tipsDialog = new TipsDialog(SweetSleepTalkActivity.this, 6);
        tipsDialog.show();
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });
        tipsDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                String result = (String) data;
                if (result.equals("sure")) {
                    releasePlayer();
                    finish();
                }
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initPresenters() {
        isReady = true;
        showPermissionHint();

        // The loading helper must exist before showLoading and before onPrepared calls
        // stopLoading.
        initLoadingHelper();
        showLoading();

        initHook();

        // Both handlers use the looper of the thread running initPresenters; typing steps and
        // sentence messages sit on separate handlers so onDestroy can clear each.
        typewriterHandler = new Handler();
        subtitleHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // arg1 holds the sentence index; reaching the last one sets finishWhenDone before
                // typing begins.
                if (msg.what == 1) {
                    if (msg.arg1 == subtitleCount - 1) {
                        finishWhenDone = true;
                    }
                    typeSubtitle((String) msg.obj);
                }
            }
        };

        setupExitButton();

        // The single player used by playAudio; releasePlayer or onDestroy releases it.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        showDelayedPrompt();

        // Dropping every pending sentence runnable, message and typing step keeps typeSubtitle
        // from touching views or calling finish after destruction.
        subtitleHandler.removeCallbacksAndMessages(null);
        typewriterHandler.removeCallbacksAndMessages(null);

        // Releases the player whether or not it was prepared; after the exit dialog's
        // releasePlayer the field is already null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;

        }

        if (progressAnimator != null) {
            // Cancelling the animator keeps finish() from running after the screen is gone.
            progressAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
