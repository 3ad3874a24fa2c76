/*
 * Runs the launch screen: it loops a bundled guide video, settles the app language, checks for app
 * and resource updates, downloads changed resources one file at a time, then logs the user in and
 * starts whichever screen matches their guide progress. initPresenters wires the buttons, the
 * app-update observer and a delayed step that asks for a language before firing the update checks,
 * while initEvents registers the user-detail and resource-update observers that those checks
 * answer. Downloads flow from loadGuideData through startDownload and the downloadResource chain,
 * with byte counts and percentages handed to ProgressHandler on the main thread. After login,
 * loadTravelData leads to loadUserDetail, whose result stores user settings in preferences and
 * picks the next activity. Boolean fields such as noticeShowing, loginDialogShowing and
 * confirmDialogShowing keep each dialog from being opened twice, and preferences carry the
 * transition id, password and language type between steps.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valsanix.core.model.network.emails.LoginResponse;
import com.valsanix.core.model.network.emails.VerifyEmailCodeResponse;
import com.valsanix.core.model.network.notice.NewNoticeInfo;
import com.valsanix.core.model.network.notice.NewNoticeListResponse;
import com.valsanix.core.model.network.transition.CreateTransitionResponse;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.update.AppUpdateInfoResponse;
import com.valsanix.core.model.network.update.ResourceUpdateResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityInitBinding;
import com.valsanix.feature.helper.ViewBindingPreloadManager;
import com.valsanix.feature.viewModel.GuideViewModel;
import com.valsanix.feature.viewModel.MessageEmailViewModel;
import com.valsanix.feature.viewModel.NoticeViewModel;
import com.valsanix.feature.viewModel.SharedLiveData;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.viewModel.UserViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.RetxCallBackProgress;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.BrowserHelper;
import com.valsanix.lib_utils.util.BuildProperties;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.font.FontLoader;
import app.dialog2.AppVersionDialog;
import app.dialog2.EmailVerifyDialog;
import app.dialog2.LanguageDialog;
import app.dialog2.LoginDialog;
import app.dialog2.NoticeDialog;
import app.dialog2.PasswordSetDialog;
import app.dialog2.ResourceUpdateDialog;
import app.event.AccountChangedEvent;
import event.StoryEndEvent;
import app.prefs.AppConfig;
import api.client.FileDownloader;
import network.DownloadClient;

import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InitActivity extends CommonActivity {
    /**
     * Set by getBindingView; every method here reaches views through it, so none of them may run
     * before the layout is inflated.
     */
    public ActivityInitBinding binding;
    public TransitionViewModel transitionViewModel;
    /**
     * Read from the "notification" extra in initPresenters; when true, finishing the resource
     * check or download logs in automatically, and a user whose guide is complete is sent on by
     * routeNotification instead of MainActivity.
     */
    public boolean fromNotification;
    public FileDownloader helper;
    /**
     * Resources still to download, set by startDownload; currentIndex walks it, and
     * ProgressHandler treats the download as complete once currentIndex reaches its size.
     */
    public List<ResourceUpdateResponse.ResourceUpdate> resourceUpdates;
    public ProgressBar progressBar;
    public TextView percentText, detailText;
    public GuideViewModel guideViewModel;
    public TravelViewModel travelViewModel;
    public UserViewModel userViewModel;
    /**
     * Lets performLogin open GuidePvActivity only once; performLogin clears it and a TaggedItem
     * event named "refeshGPv" sets it back to true.
     */
    public boolean needRefresh = true;
    public String userToken, userAccount;
    /**
     * Seconds of guide-video playback counted by progressRunnable; -1 means the ticker has never
     * run, which is the only case in which onPrepared starts it.
     */
    public int progressStep = -1;
    /**
     * Time of the last progress message sent to progressHandler, used to throttle UI updates to
     * one per 200 ms.
     */
    public long lastRefreshTime = 0;
    public boolean noticeShowing = false;
    public boolean loginDialogShowing = false;
    public boolean confirmDialogShowing = false;
    public long startTime = 0;
    /**
     * Makes ProgressHandler open the notice dialog at most once per activity instance during a
     * download.
     */
    public boolean noticeShown = false;
    public int currentIndex = 0;
    /**
     * Bytes of files already finished, added in onLoading when isLoading is false; totalBytes is
     * the summed size of every resource queued by loadGuideData.
     */
    public long downloadedBytes = 0;
    public long totalBytes = 0;
    /**
     * Start time and byte count of the current speed-measurement window in onLoading;
     * downloadSpeed keeps the last formatted result, so messages sent between windows repeat it.
     */
    public long speedStartMillis = 0;
    public long lastBytes = 0;
    public String downloadSpeed = "0B/s";

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * onDestroy removes progressRunnable from it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Ticks once a second while the guide video plays and stops rescheduling itself as soon as the
     * video is not playing; because onPrepared only posts it while progressStep is -1, a stopped
     * ticker is not restarted by a later prepare.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.videoPlayer.isPlaying()) {
                // reportProgressStep already stores multiples of five in progressStep; the
                // assignment after it advances the counter on every other second too. Example: at
                // progressStep 4 the next tick passes 5, sends that step's event and leaves
                // progressStep at 5.
                int nextStep = progressStep + 1;
                reportProgressStep(nextStep);
                progressStep = nextStep;
                uiHandler.postDelayed(this, 1000); // 每1秒执行一次
            }
        }
    };

    /**
     * Delivered on the main thread through the EventBus registration made in initPresenters; opens
     * PrimaryActivity and records in preferences that the first story has been played to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoryEndEvent event) {
        startActivity(new Intent(InitActivity.this, PrimaryActivity.class));
        SPUtil.put(AppConfig.INSTANCE.getFirstStoryPlayEnd(), true);

    }

    /**
     * Re-arms needRefresh so the next login of a newly registered user may open GuidePvActivity
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        if (event.getName().equals("refeshGPv")) {
            needRefresh = true;
        }
    }

    /**
     * Inflates the layout and keeps the binding before returning its root view, so the binding
     * field is filled before any view access.
     */
    @Override
    public View getBindingView() {
        binding = ActivityInitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Localized pieces of the download detail line, cached here and refreshed by changeLocale so
     * ProgressHandler's text follows the chosen language without calling getString on every
     * update.
     */
    public String loadingResourceText = null;
    public String loadingTitleText = null;
    public String loadingSpeedText = null;

    /**
     * Reports a download failure to Firebase Crashlytics as a non-fatal exception with the action
     * and message as custom keys; any Throwable from the reporting itself is swallowed so
     * onFailure still goes on to restore the start layout.
     */
    public final void logImageLoadError(String errorMsg) {
        try {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.setCustomKey("action", "loading image Error");
            instance.setCustomKey("errorMsg", errorMsg);
            instance.recordException(new Exception("DownResourceFailed"));

        } catch (Throwable ignore) {
        }
    }

    /**
     * Starts the helper download only when both storage permissions are already granted; otherwise
     * asks for them with request code 100, the same code requestNotificationPermission uses, and
     * onRequestPermissionsResult handles both in one branch where it only logs the outcome.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            HiLog.logDebug("已经权限授予了");
            helper.download("", "Ucz64rDM");
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        }
    }

    /**
     * Registers the user-detail and resource-update observers; loadGuideData also creates
     * guideViewModel, which the delayed step in initPresenters calls, so that step relies on
     * guideViewModel existing by the time it fires.
     */
    @Override
    public void initEvents() {
        loadUserData();
        loadGuideData();
    }

    /**
     * Re-applies the language saved under "language_type": "1" selects Japanese, "2" Chinese, and
     * any other value, including the default "0", leaves the current locale untouched. Called
     * before dialogs are built so their strings come from the chosen language.
     */
    public final void restoreLanguage() {
        String type = (String) SPUtil.get("language_type", "0");
        if ("1".equalsIgnoreCase(type)) {
            changeLocale("ja", "JP");
        } else if ("2".equalsIgnoreCase(type)) {
            changeLocale("zh", "CN");
        }
    }

    /**
     * Opens the system application-details settings screen for this package.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Sets up the screen: background music, EventBus registration, the looping guide video, the
     * privacy checkbox, the start, notice and transfer buttons, the app-update observer and the
     * delayed language and update step.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void initPresenters() {
        // Tracking event sent once each time this setup runs.
        TrackerApi.INSTANCE.sendEvent("d1tkg6");
        Intent intent = getIntent();

        fromNotification = intent.getBooleanExtra("notification", false);

        checkMusicService();
        sendBgmChangeDelayed(R.raw.bgm_welcome);
        // Registers this activity so both onMessageEvent overloads receive events; onDestroy
        // unregisters it.
        OtherUtil.securityRegisterEventBus(this);

        initProgressViews();

        transitionViewModel = new TransitionViewModel();
        // The guide video is played from the app's raw resources through an android.resource URI,
        // so it needs no download.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guide);
        binding.videoPlayer.setVideoURI(videoUri);
        // Seeking back to 0 and starting again on completion makes the guide video loop.
        binding.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.videoPlayer.seekTo(0);
                binding.videoPlayer.start();

            }
        });
        binding.videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (progressStep == -1) {//第一次的时候
                    uiHandler.post(progressRunnable);
                    TrackerApi.INSTANCE.sendEvent("sc1jha");
                }
            }
        });

        // The checkbox state is restored from and written back to the private-term preference, so
        // the agreement survives restarts.
        boolean prechecked = (boolean) SPUtil.get(AppConfig.INSTANCE.getPrivateTerm(), false);
        binding.privacyCheckBox.setChecked(prechecked);
        binding.privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.put(AppConfig.INSTANCE.getPrivateTerm(), isChecked);
            }
        });


        binding.startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreLanguage();
                TrackerApi.INSTANCE.sendEvent("m6zktj");

                // Disabling the start area for 3 seconds blocks repeated taps from firing several
                // transition or login requests while one is still pending.
                binding.startLayout.setEnabled(false);
                binding.startLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.startLayout.setEnabled(true);
                    }
                }, 3000);
                // With the agreement accepted, a user without a stored transition id first gets
                // one created and then logs in with an empty password; a user with one logs in at
                // once with the stored password. Without agreement only a toast naming the privacy
                // and terms pages is shown.
                boolean check = binding.privacyCheckBox.isChecked();
                if (check) {
                    binding.loadImage.setVisibility(View.VISIBLE);
                    showLoadingGif(InitActivity.this);
                    HiLog.logDebug("选中");
                    String transitionstr = (String) SPUtil.get(AppConfig.INSTANCE.getTransitionId(), "");
                    if (TextUtils.isEmpty(transitionstr)) {
                        TransitionViewModel transitionViewModel = new TransitionViewModel();
                        SharedLiveData.instance.getTransitionLiveData().observe(InitActivity.this, new Observer<CreateTransitionResponse>() {
                            @Override
                            public void onChanged(CreateTransitionResponse response) {
                                if (response == null)
                                    return;

                                HiLog.logDebug("返回的transitionid==" + response.getTransition_id());
                                // The id is stored before performLogin because performLogin reads
                                // the transition id back from preferences rather than taking it as
                                // an argument.
                                SPUtil.put(AppConfig.INSTANCE.getTransitionId(), response.getTransition_id());


                                performLogin("");

                            }
                        });
                        transitionViewModel.createTransition();

                    } else {
                        String pass = (String) SPUtil.get(AppConfig.INSTANCE.getPassword(), "");
                        performLogin(pass);
                    }

                } else {

                    HiLog.logDebug("选中没有");
                    String pre = getString(R.string.string_setting_row_privacy);
                    String trem = getString(R.string.string_setting_row_terms);
                    String txt = TextImageSpans.formatString(InitActivity.this,
                            R.string.string_aggreement_unselected, pre, trem);

                    ChatToast.show(InitActivity.this, txt);
                }

            }
        });

        binding.privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.termText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the notice list; showNoticeDialog's noticeShowing guard ignores taps while a
        // notice is loading or shown.
        binding.gonggaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreLanguage();
                TrackerApi.INSTANCE.sendEvent("28ymvh");

                showNoticeDialog();

            }
        });

        binding.yinjiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreLanguage();
                // loginDialogShowing is set before the dialog opens and cleared only by its
                // dismiss listener, so taps while the transfer-login dialog is up are ignored.
                if (loginDialogShowing) {
                    HiLog.logDebug("引继登录对话框正在显示中，忽略新的弹出请求");
                    return;
                }

                loginDialogShowing = true;

                TrackerApi.INSTANCE.sendEvent("b33ta2");
                // 初始化语言
                initLanguage();

                LoginDialog dialog = new LoginDialog(InitActivity.this);

                // Two paths leave the transfer dialog: onLoginClicked runs email verification
                // followed by setting a new password, and onSubmit checks the entered account and
                // password before asking for confirmation.
                dialog.setListener(new LoginDialog.LoginListener() {
                    @Override
                    public void onLoginClicked() {

                        initLanguage();
                        // 创建并显示邮箱验证对话框
                        EmailVerifyDialog emailVerifyDialog = new EmailVerifyDialog(InitActivity.this);
                        // Verification runs in two calls: onCodeRequested asks the server to send
                        // a code to the email, and onSubmit checks the code, whose response
                        // carries the verify token used to set the password.
                        emailVerifyDialog.show();
                        emailVerifyDialog.setListener(new EmailVerifyDialog.VerifyListener() {
                            @Override
                            public void onCodeRequested(String type, String email) {

                                TransitionViewModel verifyEmailViewModel = new TransitionViewModel();
                                verifyEmailViewModel.getEmailTransitionResult().observe(InitActivity.this, new Observer<ValsanixBaseResponse>() {
                                    @Override
                                    public void onChanged(ValsanixBaseResponse loginResponse) {

                                    }
                                });

                                verifyEmailViewModel.bindEmailTransition(email, type, InitActivity.this);
                            }

                            @Override
                            public void onSubmit(String type, String email, String code) {

                                TransitionViewModel verifyEmailcodeViewModel = new TransitionViewModel();
                                verifyEmailcodeViewModel.getVerifyEmailCodeResult().observe(InitActivity.this, new Observer<VerifyEmailCodeResponse>() {
                                    @Override
                                    public void onChanged(VerifyEmailCodeResponse response) {
                                        if (response != null) {

                                            // The verify dialog's buttons are shown while the
                                            // password dialog is open and hidden again by the
                                            // password dialog's dismiss listener.
                                            emailVerifyDialog.setButtonsVisible(true);
                                            String verifyToken = response.getVerify_token();

                                            // 初始化语言
                                            initLanguage();
                                            // The verify token is handed to the password dialog as
                                            // its storage key and comes back in onPasswordSet for
                                            // the reset request.
                                            PasswordSetDialog passwordDialog = new PasswordSetDialog(InitActivity.this);
                                            passwordDialog.setStorageKey(verifyToken);

                                            passwordDialog.setCallback(new PasswordSetDialog.PasswordSetCallback() {
                                                @Override
                                                public void onPasswordSet(String password, String verifyToken) {
                                                    TransitionViewModel resetPasswordViewModel = new TransitionViewModel();
                                                    resetPasswordViewModel.getResetPasswordResult().observe(InitActivity.this, new Observer<ValsanixBaseResponse>() {
                                                        @Override
                                                        public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {

                                                            // Once the reset result arrives the new password is
                                                            // saved locally, so later performLogin calls that
                                                            // read the password preference use it, and both
                                                            // dialogs close.
                                                            SPUtil.put(AppConfig.INSTANCE.getPassword(), password);
                                                            passwordDialog.dismiss();
                                                            emailVerifyDialog.dismiss();
                                                        }
                                                    });
                                                    resetPasswordViewModel.resetPassword(password, verifyToken);
                                                }

                                                @Override
                                                public TransitionViewModel getViewModel() {
                                                    return null;
                                                }
                                            });

                                            passwordDialog.show();

                                            // 对话框关闭时恢复按钮状态
                                            passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    emailVerifyDialog.setButtonsVisible(false);
                                                }
                                            });

                                        }


                                    }

                                });
                                verifyEmailcodeViewModel.verifyTransitionCode(email, type, code, InitActivity.this);

                            }


                        });

                        // Pre-fills the verification email with the account typed into the
                        // transfer dialog.
                        emailVerifyDialog.setEmail(dialog.getAccount());


                    }

                    @Override
                    public void onSubmit(String email, String pass) {


                        // Account and password are kept in fields because showConfirmDialog's
                        // confirm callback logs in with them after the check succeeds.
                        userAccount = dialog.getAccount();
                        userToken = dialog.getPassword();
                        TransitionViewModel transitionViewModel = new TransitionViewModel();
                        transitionViewModel.getCheckTransitionResult().observe(InitActivity.this, new Observer<ValsanixBaseResponse>() {
                            @Override
                            public void onChanged(ValsanixBaseResponse response) {
                                HiLog.logDebug("返回了用户验证==");
                                // A null check result means the account check failed and the
                                // transfer dialog stays open; otherwise it closes and the
                                // confirmation dialog takes over.
                                if (response == null) {
                                    ToastUtil.show(InitActivity.this, getString(R.string.checkuser_fail));
                                    return;
                                }

                                dialog.dismiss();


                                // 使用统一的方法显示确认对话框
                                showConfirmDialog();


                            }

                        });
                        transitionViewModel.checkTransition(email, pass, InitActivity.this);

                    }

                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loginDialogShowing = false;
                        HiLog.logDebug("引继登录对话框已关闭，可以再次点击");
                    }
                });
                dialog.show();


            }
        });


        // Compares the server's minimum versions with the installed version name; the forced
        // minimum is tested first, so a forced dialog wins over a suggested one. Example:
        // installed "1.2.3" with forced "1.3.0" gives a dialog that cannot be closed; forced
        // "1.2.0" with suggested "1.2.4" gives a closable one.
        SharedLiveData.instance.getAppUpdateLiveData().observe(this, new Observer<AppUpdateInfoResponse>() {
            @Override
            public void onChanged(AppUpdateInfoResponse appUpdateInfoResponse) {
                HiLog.logDebug("更新app版本信息请求成功==appUpdateInfoResponse=" + appUpdateInfoResponse.toString());
                int currentVersionCode = getVersionCode();
                String currentVersionName = getVersionName();
                HiLog.logDebug("=currentVersionCode=" + currentVersionCode);
                if (isVersionGreater(appUpdateInfoResponse.getForce_min_version(), currentVersionName)) {
                    // 强制升级
                    showUpdateDialog(true, appUpdateInfoResponse.getForce_update_prompt());
                } else if (isVersionGreater(appUpdateInfoResponse.getSuggest_min_version(), currentVersionName)) {
                    // 建议升级
                    showUpdateDialog(false, appUpdateInfoResponse.getSuggest_update_prompt());
                }
            }
        });


        // Posts this step to run 100 ms later on the main thread. With no language stored, the
        // non-cancelable language dialog must be dismissed before the update checks start;
        // otherwise the stored language is applied and the checks start immediately, so in both
        // cases the update dialogs are built after the language is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String type = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "");


                if (TextUtils.isEmpty(type)) {
                    LanguageDialog dialog = new LanguageDialog(InitActivity.this);
                    dialog.updateTexts(isChineseLocale());//初始化赋值
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            transitionViewModel.checkAppUpdate();

                            guideViewModel.requestResourceUpdate();


                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setListener(new LanguageDialog.OnLanguageChangeListener() {

                        @Override
                        public void onLanguageSelected(int selectedLanguage) {
                            // Choice 1 switches to Japanese and 2 to Chinese; other values keep
                            // the current locale.
                            if (selectedLanguage == 1) {
                                changeLocale("ja", "JP");
                            } else if (selectedLanguage == 2) {
                                changeLocale("zh", "CN");
                            }

                        }
                    });

                    dialog.show();
                } else {
                    if (type.equalsIgnoreCase("1")) {
                        changeLocale("ja", "JP");
                    } else if (type.equalsIgnoreCase("2")) {
                        changeLocale("zh", "CN");
                    }

                    transitionViewModel.checkAppUpdate();


                    guideViewModel.requestResourceUpdate();


                }
            }
        }, 100);

        HiLog.logDebug("test00000");

        logCountryCode();

        // Caches the download detail strings in the locale active at this point; changeLocale
        // refreshes them when the language changes later.
        loadingResourceText = getString(R.string.loading_resource);
        loadingTitleText = getString(R.string.loading_title);
        loadingSpeedText = getString(R.string.loading_speed);

        HiLog.logDebug("系统语言是中文ee=" + isChineseLocale());

        // 应用字体设置
        applyFonts();

        // 启动预加载管理器
        ViewBindingPreloadManager.INSTANCE.startPreload(InitActivity.this);
    }

    // 更新对话框方法
    public final void showUpdateDialog(boolean force, String updateMessage) {

        // 初始化语言
        restoreLanguage();

        // The PUBLISH_ON_GOOGLE_PLAY build-config value decides whether the update link opens the
        // store listing through an ACTION_VIEW intent or a web page through BrowserHelper.
        AppVersionDialog dialog = new AppVersionDialog(this);
        dialog.setListener(new AppVersionDialog.UpdateListener() {
            @Override
            public void onSelect(String url) {
                boolean isGooglePlayVersion = (boolean) BuildProperties.getBuildConfigValue(InitActivity.this, "PUBLISH_ON_GOOGLE_PLAY");
                if (isGooglePlayVersion) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game")));
                }else{
                    BrowserHelper.Companion.openUrl(InitActivity.this.context, "https://studio.example/home", false);
                }

            }
        });
        dialog.show();

        // For a forced update the button is hidden, the prompt shown and cancel disabled, so the
        // dialog cannot be closed and the app cannot be used past it.
        if (force) {
            // 强制升级时禁止关闭弹窗
            dialog.hideButton(updateMessage);
            dialog.setCancelable(false);
        }
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws; the update observer
     * only logs it.
     */
    public final int getVersionCode() {
        String packageName = this.getPackageName();
        try {
            PackageInfo packageInfo = null;
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            String version = packageInfo.versionName;
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns "" when the lookup fails; isVersionGreater then finds one part instead of three and
     * answers false, so no update dialog appears.
     */
    public final String getVersionName() {
        String packageName = this.getPackageName();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Showing a notice takes three steps: fetch the list for the stored language, load each image
     * notice's picture with Glide, then show it in a NoticeDialog. noticeShowing stays true across
     * all three and is cleared on each exit: empty or malformed list, no image notice, dismissal,
     * load failure, cleared target or destroyed activity.
     */
    public void showNoticeDialog() {
        // 防止重复弹出
        if (noticeShowing) {
            HiLog.logWarn("NoticeDialog正在显示中，忽略新的弹出请求");
            return;
        }

        noticeShowing = true;

        binding.loadImage.setVisibility(View.VISIBLE);
        showLoadingGif(InitActivity.this);
        NoticeViewModel viewModel = new NoticeViewModel();
        viewModel.getNewNoticeListLiveData().observe(this, new Observer<NewNoticeListResponse>() {

            @Override
            public void onChanged(NewNoticeListResponse newNoticeListResponse) {
                HiLog.logDebug("返回了公告信息====");
                // The response is accepted only when it lists exactly two notices; anything else
                // ends the request with the flag reset.
                if (newNoticeListResponse == null || newNoticeListResponse.getList() == null || newNoticeListResponse.getList().size() != 2) {
                    noticeShowing = false;  // 如果没有数据，重置标志
                    binding.loadImage.setVisibility(View.GONE);
                    return;
                }

                boolean hasImageNotice = false;  // 标记是否处理了图片公告

                for (NewNoticeInfo noticeInfo : newNoticeListResponse.getList()) {
                    if (noticeInfo.getType() == 1) {
                        hasImageNotice = true;
                        // One dialog is built per type-1 notice; it is only shown after its image
                        // has loaded.
                        NoticeDialog noticeDialog = new NoticeDialog(InitActivity.this, InitActivity.this);

                        noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                noticeShowing = false;
                                HiLog.logDebug("NoticeDialog已关闭，可以再次点击");
                            }
                        });

                        // Activity状态安全检查
                        if (InitActivity.this.isDestroyed() || InitActivity.this.isFinishing()) {
                            noticeShowing = false;  // 重置标志
                            continue;
                        }

                        try {
                            Glide.with(InitActivity.this)
                                    .load(noticeInfo.getImage())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(new CustomTarget<Drawable>() {
                                        // Glide may deliver the image after the activity has gone,
                                        // so the state is checked again before showing the dialog.
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            // 检查Activity状态
                                            if (!(InitActivity.this.isDestroyed() || InitActivity.this.isFinishing())) {
                                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                                noticeDialog.setFragmentBitmap(bitmap);
                                                noticeDialog.show();
                                                // 隐藏加载动画
                                                binding.loadImage.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // 当资源被清除时也需要重置标志
                                            noticeShowing = false;
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            noticeShowing = false;
                                            binding.loadImage.setVisibility(View.GONE);
                                        }
                                    });
                        } catch (IllegalArgumentException e) {
                            HiLog.logWarnNew("Glide加载公告图片失败，Activity可能已销毁: " + e.getMessage());
                            noticeShowing = false;  // 重置标志
                        }
                    }
                }

                // 如果没有找到type=1的公告，也需要重置标志
                if (!hasImageNotice) {
                    noticeShowing = false;
                    binding.loadImage.setVisibility(View.GONE);
                }
            }
        });
        // The language type preference defaults to "2" and must hold an integer string, the form
        // loadUserData stores; Integer.parseInt throws on anything else.
        viewModel.loadNewNotices(Integer.parseInt((String) (SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"))));

    }


    /**
     * Turns the bundles posted by onLoading into the progress bar, percent text and detail line,
     * and at set points opens the notice dialog and finishes the download flow. Created in a field
     * initializer, so it runs on the main thread.
     */
    public final class ProgressHandler extends Handler {

        /**
         * activityRef is checked for null before a message touches the activity.
         */
        public WeakReference<InitActivity> activityRef;

        public ProgressHandler(InitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null && msg.getData() != null) {
                int progress = (int) msg.getData().get("progress");
                long current = (long) msg.getData().get("current");
                long downloaded = (long) msg.getData().get("downloaded");
                boolean isLoading = (boolean) msg.getData().get("isloading");
                String downloadSpeed = msg.getData().getString("downloadSpeed", "--");

                // Messages from a finished file (isloading false) are skipped; their bytes are
                // already counted in downloaded by onLoading.
                if (!isLoading) {
                    return;
                }

                // 更新总体进度
                long totalCurrent = downloaded + current;
                // Overall percent = (finished bytes + current file bytes) / totalBytes. Example:
                // 30 MB finished, 10 MB of the current file and totalBytes 80 MB give 50%.
                // totalBytes is set in loadGuideData before the first download starts.
                int totalProgress = (int) ((float) totalCurrent / activityRef.get().totalBytes * 100f);

                // 更新进度条和百分比
                activityRef.get().percentText.setText(totalProgress + "%");
                activityRef.get().progressBar.setProgress(totalProgress);

                // 更新详细信息
                int totalSizeMB = (int) (activityRef.get().totalBytes / 1024 / 1024);
                // Megabytes use integer division, so 1.9 MB shows as 1MB.
                int downloadedMB = (int) (totalCurrent / 1024 / 1024);
                activityRef.get().detailText.setText(activityRef.get().loadingResourceText + "[" + downloadedMB + "MB/" + totalSizeMB + "MB] " + activityRef.get().loadingTitleText + "，" + activityRef.get().loadingSpeedText + downloadSpeed);

                // 当进度达到20%且未显示过公告时，显示公告弹窗
                if (!activityRef.get().noticeShown && progress >= 20) {
                    // The threshold uses the current file's own percent, not the overall one, so
                    // the notice appears once any file reaches 20%.
                    activityRef.get().noticeShown = true;
                    // 确保Activity未被销毁
                    InitActivity activity = activityRef.get();
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        activity.showNoticeDialog();
                    }
                }

                // 所有文件下载完成时的处理
                if (progress == 100 && activityRef.get().currentIndex >= activityRef.get().resourceUpdates.size()) {

                    // Completion requires the current file at 100% and currentIndex past the end
                    // of the list, which onSuccess of the last file produces. Fonts are applied
                    // again here.
                    activityRef.get().applyFonts();

                    // A launch from a notification logs in straight away; otherwise the start
                    // layout replaces the download layout and the user must tap start.
                    if (fromNotification) {
                        //如果是通过推送跳转过来的，就自动执行登录
                        String pass = (String) SPUtil.get(AppConfig.INSTANCE.getPassword(), "");
                        performLogin(pass);
                    } else {
                        //如果是自己点开的
                        activityRef.get().binding.cl0Layout.setVisibility(View.VISIBLE);
                        activityRef.get().binding.resourceDownLayout.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * Picks units by size: 512 gives "512B/s", 1536 gives "1.5KB/s" and 3145728 gives "3.0MB/s".
     */
    public final String formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        } else if (bytesPerSecond < 1024 * 1024) {
            return String.format("%.1fKB/s", bytesPerSecond / 1024.0);
        } else {
            return String.format("%.1fMB/s", bytesPerSecond / (1024.0 * 1024.0));
        }
    }

    // 下载资源方法
    public final void downloadResource(ResourceUpdateResponse.ResourceUpdate resourceUpdate) {

        // Downloads a single resource and, on success, starts the next one, so files are fetched
        // strictly one after another. Clearing queued messages first keeps a previous file's stale
        // progress from being shown.
        progressHandler.removeCallbacksAndMessages(null);

        // A new speed window starts with the current time and the bytes finished so far.
        speedStartMillis = System.currentTimeMillis();
        lastBytes = downloadedBytes;

        // The base URL comes from the build config; the file name and expected size come from the
        // update entry.
        DownloadClient.download((String) (BuildProperties.getBuildConfigValue(context, "BASE_URL")), resourceUpdate.url, resourceUpdate.getSize(), InitActivity.this, resourceUpdate.getName(), new RetxCallBackProgress() {
            @Override
            public void onFailure(String msg) {
                Log.d("test", "RetrofitX 下载文件失败");
                logImageLoadError(msg);
                // On failure the remaining files are abandoned and the start layout is shown;
                // because md5 values are stored only on success, the next launch queues the failed
                // file and those after it again.
                binding.cl0Layout.setVisibility(View.VISIBLE);
                binding.resourceDownLayout.setVisibility(View.GONE);
            }

            @Override
            public void onLoading(long total, long progress, boolean isLoading) {
                // isLoading false marks the file's final report, so its byte count is folded into
                // downloadedBytes.
                if (!isLoading) {
                    downloadedBytes += progress;
                }
                long now = System.currentTimeMillis();
                long currentBytes = downloadedBytes + progress;

                // Speed is measured over windows of at least 200 ms as bytesDiff * 1000 /
                // timeDiff. Example: 307200 bytes in 250 ms gives 1228800 B/s, shown as "1.2MB/s".
                // A window with no new bytes keeps the previous speed text.
                if (now - speedStartMillis >= 200) { // 200ms更新一次
                    long timeDiff = now - speedStartMillis;
                    long bytesDiff = currentBytes - lastBytes;

                    if (timeDiff > 0 && bytesDiff > 0) {
                        long windowSpeedBytesPerSec = bytesDiff * 1000 / timeDiff;
                        downloadSpeed = formatSpeed(windowSpeedBytesPerSec);

                        if (downloadSpeed.equals("0B/s")) {
                            Log.e("tttx", "timeDiff is:" + timeDiff + "," + "bytesDiff is:" + bytesDiff);
                        }
                    }


                    speedStartMillis = now;
                    lastBytes = currentBytes;
                }
                // Percent of the current file only; ProgressHandler turns the byte counts into the
                // overall figure.
                int percent = (int) (((float) progress / total) * 100);
                Message message = progressHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("progress", percent);
                bundle.putLong("current", progress);
                bundle.putBoolean("isloading", isLoading);
                bundle.putLong("downloaded", downloadedBytes);
                bundle.putString("downloadSpeed", downloadSpeed);
                message.setData(bundle);

                long currentTime = System.currentTimeMillis();
                // Sends at most one message per 200 ms, but always the 100% one, so the handler's
                // completion check is not throttled away.
                if (currentTime - lastRefreshTime > 200 || percent == 100) { // 200ms刷新一次UI
                    progressHandler.sendMessage(message);
                    lastRefreshTime = currentTime;
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call) {
                Log.d("test", "Retrofit contacted and has file");
            }

            @Override
            public void onSuccess(okhttp3.Response file, Response<ResponseBody> response) {
                Log.d("test", "onSuccess==file");

                if (currentIndex < resourceUpdates.size()) {
                    // The md5 is saved under the resource name, which loadGuideData compares on
                    // the next launch to skip unchanged files.
                    SPUtil.put(resourceUpdate.getName(), resourceUpdate.getMd5());

                    currentIndex++;
                    if (currentIndex < resourceUpdates.size()) {
                        downloadResource(resourceUpdates.get(currentIndex));
                    }
                }
            }
        });
    }


    /**
     * Loads the animated loading GIF into loadImage only while the activity is alive; Glide's
     * IllegalArgumentException for a destroyed activity is caught and logged.
     */
    public void showLoadingGif(Context context) {
        // Activity状态安全检查
        if (!this.isDestroyed() && !this.isFinishing()) {
            try {
                Glide.with(this)
                        .asGif()
                        .load(com.valsanix.core.R.drawable.loadinggif)
                        .into(binding.loadImage);
            } catch (IllegalArgumentException e) {
                HiLog.logWarnNew("Glide加载失败，Activity可能已销毁: " + e.getMessage());
            }
        } else {
            HiLog.logWarn("Activity已销毁或正在销毁，跳过Glide加载");
        }
    }

    /**
     * 获取中文
     */
    public boolean isChineseLocale() {
        // Reads the application's current configuration locale; the language dialog uses the
        // result to pick its initial texts.
        Resources resources = getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();

        // 获取当前locale的语言
        String language = config.locale.getLanguage();
        HiLog.logDebug("language66==" + language + "country=" + config.locale.getCountry());

        // 判断当前locale是否是中文
        return "ZH".equalsIgnoreCase(language);
    }


    /**
     * Asks for notification permission and preloads the loading GIF into Glide's cache so
     * showLoadingGif can display it without waiting.
     */
    @Override
    public void initViews() {
        requestNotificationPermission();
        Glide.with(this).asGif().load(R.drawable.loadinggif).preload();


    }


    /**
     * Returns true only when version1 is strictly newer than version2 and both have exactly three
     * dot-separated parts, compared as integers major, minor, then patch. Examples: "2.0.0" vs
     * "1.9.9" and "1.10.0" vs "1.9.0" are true; equal versions and "1.2" vs "1.2.0" are false. A
     * non-numeric part makes Integer.parseInt throw.
     */
    public final boolean isVersionGreater(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        if (v1.length == 3 && v2.length == 3) {
            if (Integer.parseInt(v1[0]) > Integer.parseInt(v2[0])) {
                return true;
            } else if (Integer.parseInt(v1[0]) == Integer.parseInt(v2[0])) {
                if (Integer.parseInt(v1[1]) > Integer.parseInt(v2[1])) {
                    return true;
                } else if (Integer.parseInt(v1[1]) == Integer.parseInt(v2[1])) {
                    if (Integer.parseInt(v1[2]) > Integer.parseInt(v2[2])) {
                        return true;
                    }
                }
            }
        }
        return false; // 版本号相同或不符合要求
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
     * versions skip the request.
     */
    public final void requestNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // 检查是否已经拥有通知权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // 申请通知权限
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        100);
            }
        }
    }

    /**
     * Only logs the outcome for request code 100, reading just the first result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户已经授予权限
                HiLog.logDebug("权限授予了");
            } else {
                // 用户拒绝了权限
                HiLog.logDebug("权限被拒绝了");
            }
        }
    }

    /**
     * Sets serif faces on the start and agreement texts and sans faces on the notice and transfer
     * labels; it runs at the end of setup and again when all downloads finish.
     */
    public void applyFonts() {
        binding.startTouchText.setTypeface(FontLoader.loadSourceHanSerifBlack(this));
        binding.term00Text.setTypeface(FontLoader.loadSourceHanSerifRegular(this));
        binding.termText.setTypeface(FontLoader.loadSourceHanSerifRegular(this));
        binding.privacyText.setTypeface(FontLoader.loadSourceHanSerifRegular(this));
        binding.gonggaoText.setTypeface(FontLoader.loadSourceHanSansRegular(this));
        binding.yinjiText.setTypeface(FontLoader.loadSourceHanSansRegular(this));
    }


    /**
     * Opens the story line at chapter 1, section 1, route 0.
     */
    public final void openStoryLineActivity() {
        Intent videoIntent = new Intent(InitActivity.this, StoryLineActivity.class);
        videoIntent.putExtra("chapter_id", 1); // 第一章
        videoIntent.putExtra("section_id", 1); // 第一节
        videoIntent.putExtra("route", 0);
        startActivity(videoIntent);

    }

    /**
     * Sends one tracking event at each five-second mark from 5 to 90 seconds; other multiples of
     * five, such as 0 or 95, only update progressStep, and a step equal to the stored one sends
     * nothing.
     */
    public final void reportProgressStep(int newStep) {
        if (newStep % 5 == 0 && newStep != progressStep) { // 每5秒上报一次，且不上报重复步骤
            progressStep = newStep;
            switch (newStep) {
                case 5:
                    TrackerApi.INSTANCE.sendEvent("bfx74w");
                    break;

                case 10:

                    TrackerApi.INSTANCE.sendEvent("oy13ho");
                    break;

                case 15:

                    TrackerApi.INSTANCE.sendEvent("v9xtil");
                    break;

                case 20:

                    TrackerApi.INSTANCE.sendEvent("gvmx9z");
                    break;

                case 25:

                    TrackerApi.INSTANCE.sendEvent("vn69ds");
                    break;

                case 30:

                    TrackerApi.INSTANCE.sendEvent("p4spdu");
                    break;

                case 35:

                    TrackerApi.INSTANCE.sendEvent("uxum7d");
                    break;

                case 40:

                    TrackerApi.INSTANCE.sendEvent("k615ek");
                    break;

                case 45:

                    TrackerApi.INSTANCE.sendEvent("99ml8u");
                    break;

                case 50:

                    TrackerApi.INSTANCE.sendEvent("bahuzr");
                    break;

                case 55:

                    TrackerApi.INSTANCE.sendEvent("momum8");
                    break;

                case 60:

                    TrackerApi.INSTANCE.sendEvent("iwjb30");
                    break;

                case 65:

                    TrackerApi.INSTANCE.sendEvent("rbj1qm");
                    break;

                case 70:

                    TrackerApi.INSTANCE.sendEvent("1xeztf");
                    break;

                case 75:

                    TrackerApi.INSTANCE.sendEvent("37l8qn");
                    break;

                case 80:

                    TrackerApi.INSTANCE.sendEvent("ssfveh");
                    break;

                case 85:

                    TrackerApi.INSTANCE.sendEvent("y3xqtk");
                    break;

                case 90:

                    TrackerApi.INSTANCE.sendEvent("9xsvyz");
                    break;


            }
        }
    }

    /**
     * Only logs the localized privacy row string.
     */
    public final void logCountryCode() {

        HiLog.logDebug("countrycode===" + getResources().getString(R.string.string_setting_row_privacy));

    }

    /**
     * Requesting the latest travel starts the post-login routing: its result triggers
     * loadUserDetail in the observer set up by loadUserData.
     */
    public final void loadLatestTravelData() {
        travelViewModel.loadLatestTravel();
    }

    public final void loadTravelData() {
        loadLatestTravelData();
    }

    /**
     * Creates guideViewModel and observes the resource-update result, which the delayed step in
     * initPresenters requests. Each server entry whose md5 differs, ignoring case, from the one
     * stored under its name is queued. Example: entries of 10, 20 and 30 MB where only the first
     * is unchanged queue two files with totalSize 50 MB.
     */
    public void loadGuideData() {

        guideViewModel = new GuideViewModel();

        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.loadImage.setVisibility(View.VISIBLE);
        showLoadingGif(InitActivity.this);
        guideViewModel.getUpdateResult().observe(this, new Observer<ResourceUpdateResponse>() {
            @Override
            public void onChanged(ResourceUpdateResponse resourceUpdateResponse) {
                HiLog.logInfo("收到了更新消息resourceUpdateResponse=" + (resourceUpdateResponse.getList() == null ? null : resourceUpdateResponse.getList().size()));

                if (resourceUpdateResponse.getList() != null) {
                    List<ResourceUpdateResponse.ResourceUpdate> serverAssets = new ArrayList<>();
                    long totalSize = 0;
                    for (int i = 0; i < resourceUpdateResponse.getList().size(); i++) {
                        ResourceUpdateResponse.ResourceUpdate resourceUpdate = resourceUpdateResponse.getList().get(i);
                        String md5 = (String) SPUtil.get(resourceUpdate.getName(), "");
                        if (md5.equalsIgnoreCase(resourceUpdate.md5)) {//如果本地记录的md5和服务器返回的相同

                        } else {
                            totalSize += resourceUpdateResponse.getList().get(i).getSize();
                            serverAssets.add(resourceUpdate);
                        }

                    }
                    // totalSize is positive only when at least one resource was added, so
                    // startDownload always receives a non-empty list from here. An empty server
                    // list has nothing to download and shows the start layout.
                    if (totalSize > 0) {
                        binding.progressBar.setVisibility(View.VISIBLE);

                        // 初始化语言
                        restoreLanguage();
                        ResourceUpdateDialog dialog = new ResourceUpdateDialog(InitActivity.this);
                        dialog.setListener(new ResourceUpdateDialog.UpdateListener() {
                            @Override
                            public void onDownload() {
                                dialog.dismiss();
                                // 开始下载资源
                                startDownload(serverAssets);
                            }
                        });
                        dialog.show();
                        // totalBytes is set here, after show, yet before any download, because
                        // startDownload only runs from the dialog's button; the dialog shows whole
                        // megabytes, so 52428800 bytes appear as 50.
                        totalBytes = totalSize;
                        dialog.setSize(totalSize / (1024 * 1024));
                    } else {
                        // Nothing to download: a notification launch logs in at once; otherwise
                        // the start layout shows and the notice list opens.
                        if (fromNotification) {
                            //如果是通过推送跳转过来的，就自动执行登录
                            String pass = (String) SPUtil.get(AppConfig.INSTANCE.getPassword(), "");
                            performLogin(pass);
                        } else {
                            binding.cl0Layout.setVisibility(View.VISIBLE);
                            binding.resourceDownLayout.setVisibility(View.GONE);
                            showNoticeDialog();

                        }
                    }
                }
                // The loading image is hidden in every case, including a null list, which shows
                // neither the update dialog nor the start layout.
                binding.loadImage.setVisibility(View.GONE);
            }
        });
    }

    // 根据服务器返回的资源列表下载资源
    public final void startDownload(List<ResourceUpdateResponse.ResourceUpdate> serverAssets) {
        // 保存需要更新的资源列表
        resourceUpdates = serverAssets;
        // Resets the index and finished-byte count before starting the chain at the first entry;
        // get(0) needs a non-empty list.
        currentIndex = 0;
        downloadedBytes = 0;
        downloadResource(resourceUpdates.get(currentIndex));
    }

    /**
     * Logs in with the given password and the stored transition id, then routes. A newly
     * registered user goes to the story line when the first-void-play flag is set, otherwise to
     * GuidePvActivity once per needRefresh. An existing user with no stored guide progress (-1)
     * goes to the story line and skips the device report; one with progress loads travel data,
     * which ends in the user-detail routing.
     */
    public final void performLogin(String loginpass) {
        // 显示加载动画
        binding.loadImage.setVisibility(View.VISIBLE);

        // 创建并观察登录结果
        MessageEmailViewModel loginViewModel = new MessageEmailViewModel();
        loginViewModel.getLoginResult().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse response) {
                // A null result only hides the loading image.
                binding.loadImage.setVisibility(View.GONE);
                if(response==null)
                    return;
                HiLog.logDebug("用户登录成功==" + response.toString());

                                    boolean needshowstory = (boolean) SPUtil.get(AppConfig.INSTANCE.getFirstVoidPlay(), false);
                                    if (response.getFrom_register()) {
                                        if (needshowstory) {

                                            openStoryLineActivity();
                                        } else {

                                            if (needRefresh) {
                                                needRefresh = false;
                                                Intent intent = new Intent(InitActivity.this, GuidePvActivity.class);
                                                intent.putExtra("chapter_id", 1); // 第一章
                                                intent.putExtra("section_id", 1); // 第一节
                                                intent.putExtra("route", 0);
                                                startActivity(intent);
                                            }
                                        }

                                    } else {
                                        int progress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
                                        if (progress < 0) {
                                            openStoryLineActivity();
                                            return;
                                        } else {

                                            loadTravelData();
                                        }
                                    }
                                    // Reports manufacturer and model, the version name and the
                                    // constant 1 once routing has been started.
                                    transitionViewModel.reportDevice(context, Build.MANUFACTURER + " " + Build.MODEL, getVersionName(), 1);


            }
        });

        String transitionId = (String) SPUtil.get(AppConfig.INSTANCE.getTransitionId(), "");
        loginViewModel.login(loginpass, transitionId);
    }

    /**
     * Switches the app language: sets the default Locale so Locale.getDefault() matches, updates
     * the resources' configuration so later getString calls return the new language, then
     * refreshes the button labels, the cached download strings and the agreement text.
     */
    public final void changeLocale(String language, String country) {
        Locale locale = new Locale(language, country);
        //设置成默认区域方便应用内多语言直接用Locale.getDefault()
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getBaseContext().createConfigurationContext(configuration);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        binding.gonggaoText.setText(R.string.string_public);
        binding.yinjiText.setText(R.string.string_code);

        loadingResourceText = getString(R.string.loading_resource);
        loadingTitleText = getString(R.string.loading_title);
        loadingSpeedText = getString(R.string.loading_speed);

        SpannableStringBuilder agreement = new SpannableStringBuilder();

        // Builds the welcome text with the terms and privacy names inserted, then finds where each
        // name first appears so the clickable and underline spans cover exactly those words.
        String terms = getString(R.string.string_aggreement_welcome, getString(R.string.string_setting_row_terms), getString(R.string.string_setting_row_privacy));
        String usertkIndexKey = getString(R.string.string_setting_row_terms);
        String privateIndexKey = getString(R.string.string_setting_row_privacy);
        // 查找需要添加点击事件的文本位置
        int usertkIndex = terms.indexOf(usertkIndexKey);
        int privateIndex = terms.indexOf(privateIndexKey);

        HiLog.logDebug("usertkIndex==" + usertkIndex + "==privateIndex=" + privateIndex);

        agreement.append(terms);


        agreement.setSpan(new ForegroundColorSpan(getColor(R.color.transparent)), usertkIndex,
                usertkIndex + usertkIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreement.setSpan(new ForegroundColorSpan(getColor(R.color.cC6A97F)), privateIndex,
                privateIndex + privateIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opens the terms page in ContractActivity; updateDrawState drops the default underline
        // and sets the accent color, and the separate UnderlineSpans added below supply the
        // underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HiLog.logDebug("000click====");
                Intent intent = new Intent(InitActivity.this, ContractActivity.class);
                intent.putExtra("url", "https://studio.example/newTermOfUse");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置点击文本的样式，比如下划线和颜色
                ds.drawableState = null;
                ds.setUnderlineText(false);
                ds.setColor(getColor(R.color.cC6A97F));
                ds.clearShadowLayer();
            }
        };

        // 设置自定义的ClickableSpan到指定位置的文本
        agreement.setSpan(clickableSpan1, usertkIndex, usertkIndex + usertkIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Works like the terms span but opens the privacy page.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HiLog.logDebug("000click====");
                Intent intent = new Intent(InitActivity.this, ContractActivity.class);
                intent.putExtra("url", "https://studio.example/newPrivacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置点击文本的样式，比如下划线和颜色
                ds.drawableState = null;

                ds.setUnderlineText(false);
                ds.setColor(getColor(R.color.cC6A97F));
                ds.clearShadowLayer();
            }
        };

        // 设置自定义的ClickableSpan到指定位置的文本
        agreement.setSpan(clickableSpan2, privateIndex, privateIndex + privateIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加下划线到点击文本
        agreement.setSpan(new UnderlineSpan(), usertkIndex, usertkIndex + usertkIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new UnderlineSpan(), privateIndex, privateIndex + privateIndexKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.term00Text.setText(agreement);

        //控件必须设置MovementMethod才能响应点击
        binding.term00Text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // 加载用户数据
    public final void loadUserData() {

        // 初始化 ViewModel
        travelViewModel = new TravelViewModel();
        // 获取到最新旅行后加载用户详情
        travelViewModel.getLatestTravel().observe(this, new Observer<LatestTravelResponse>() {

            // loadUserData chains two view models: a latest-travel result triggers loadUserDetail,
            // and the detail result stores user settings and starts the next screen. userViewModel
            // is created after this observer is registered, which works because it is only used
            // once a travel result arrives.
            @Override
            public void onChanged(LatestTravelResponse latestTravelResponse) {
                userViewModel.loadUserDetail();
            }
        });
        // 初始化UserViewModel
        userViewModel = new UserViewModel();
        // 设置用户详情更新回调
        userViewModel.getUserDetailResult().observe(this, new Observer<UserDetailResponse>() {

            @Override
            public void onChanged(UserDetailResponse response) {
                HiLog.logDebug("获取了用户详情");
                // A null detail result leaves the screen as it is.
                if (response == null) {
                    return;
                }

                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                instance.setCustomKey("current_user_id", response.getNew_guide_progress());

                // Server flags are copied into preferences for later screens; the language type
                // and user uid are stored as strings, the form the language code elsewhere parses.
                SPUtil.put(AppConfig.INSTANCE.getRemoveCollection(), response.getShow_remove_tts_remind());
                SPUtil.put(AppConfig.INSTANCE.getCollection(), response.getShow_collect_tts_remind());

                SPUtil.put(AppConfig.INSTANCE.getTransitionIdKey(), response.getTransition_id());
                SPUtil.put(AppConfig.INSTANCE.getCanUpdateBirthday(), response.getCan_update_birthday());

                SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), response.getNew_guide_progress());

                SPUtil.put(AppConfig.INSTANCE.getBindEmail(), response.getBind_email());
                SPUtil.put(AppConfig.INSTANCE.getHasPassword(), response.getHas_password());
                SPUtil.put(AppConfig.INSTANCE.getLanguageType(), response.getLanguage_type() + "");
                SPUtil.put(AppConfig.INSTANCE.getUserUid(), response.getUser_uid() + "");

                // Both branches map language 1 to Japanese and 2 to Chinese; the first takes the
                // value from the response and the second from the string just stored.
                String pstr = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
                if (!pstr.equals(response.getLanguage_type())) {
                    if (response.getLanguage_type() == 1) {
                        changeLocale("ja", "JP");
                    } else if (response.getLanguage_type() == 2) {
                        changeLocale("zh", "CN");
                    }
                } else {
                    if (Integer.parseInt(pstr) == 1) {
                        changeLocale("ja", "JP");
                    } else if (Integer.parseInt(pstr) == 2) {
                        changeLocale("zh", "CN");
                    }
                }

                // An empty linked id falls back to BgmCatalog's haru key; the result is cached in
                // AppConfig and sent with AccountChangedEvent.
                String linkNpcId = response.getLink_npc_id();
                if (TextUtils.isEmpty(linkNpcId)) {
                    linkNpcId = BgmCatalog.INSTANCE.getHaruKey();
                }
                AppConfig.INSTANCE.setCachedKey(linkNpcId);

                Log.e("=notification333=", "初始页==新手流程是否完成" + response.getComplete_new_guide());
                // A completed guide routes by notification payload or to MainActivity. Otherwise
                // the guide progress picks the screen: 0 PrimaryActivity, 2 RouseActivity, 4
                // MapActivity, and 1, 3 and 9 MainActivity; 5, 6 and 7 first rewrite the stored
                // progress to 3, and 8 rewrites it to 9, before opening MainActivity. Any other
                // value starts nothing.
                if (response.getComplete_new_guide()) {

                    Log.e("=notification333=", "初始页==新手流程完成");
                    if (fromNotification) {
                        //如果是通过推送跳转过来的，就按通知内容跳转
                        Log.e("=notification333=", "初始页==通知跳转");
                        routeNotification();
                    } else {
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);
                    }

                } else {

                    if (response.getNew_guide_progress() == 0) {
                        Intent videoIntent = new Intent(InitActivity.this, PrimaryActivity.class);
                        startActivity(videoIntent);
                    } else if (response.getNew_guide_progress() == 1) {
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    } else if (response.getNew_guide_progress() == 2) {
                        Intent videoIntent = new Intent(InitActivity.this, RouseActivity.class);
                        startActivity(videoIntent);
                    } else if (response.getNew_guide_progress() == 3) {
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);
                    } else if (response.getNew_guide_progress() == 4) {
                        Intent videoIntent = new Intent(InitActivity.this, MapActivity.class);
                        startActivity(videoIntent);
                    } else if (response.getNew_guide_progress() == 5) {

                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 3);
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    } else if (response.getNew_guide_progress() == 6) {

                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 3);
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    } else if (response.getNew_guide_progress() == 7) {

                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 3);
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    } else if (response.getNew_guide_progress() == 8) {

                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 9);
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    } else if (response.getNew_guide_progress() == 9) {
                        Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(videoIntent);

                    }

                }

                // Posted whichever route was taken, including when no activity was started.
                EventBus.getDefault().post(new AccountChangedEvent(linkNpcId));


            }
        });


        // 设置用户详情加载完成回调
        userViewModel.getUserDetailLoaded().observe(this, new Observer<Boolean>() {

            // Once the detail has loaded, the stored language type is applied again: "1" Japanese,
            // "2" Chinese, with "2" as default.
            @Override
            public void onChanged(Boolean loaded) {
                // 用户数据加载完成后的回调
                String pstr = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");


                if (Objects.equals(pstr, "1")) {
                    changeLocale("ja", "JP");
                } else if (Objects.equals(pstr, "2")) {
                    changeLocale("zh", "CN");
                }


            }
        });
    }


    /**
     * Created in a field initializer, so its Handler belongs to the main thread; onDestroy clears
     * its pending messages.
     */
    public ProgressHandler progressHandler = new ProgressHandler(this);

    /**
     * Caches the three views ProgressHandler writes to and clears them; must run before the first
     * progress message.
     */
    public void initProgressViews() {
        progressBar = binding.progressBar;//进度条
        percentText = binding.progressText;//下载进度百分比
        detailText = binding.descText;//下面具体内容

        percentText.setText("");
        progressBar.setProgress(0);//这个是进度条的值
        detailText.setText("");
    }

    /**
     * Removing the ticker and pending progress messages stops them from touching views after
     * destruction; the EventBus registration from initPresenters is also undone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 移除所有回调，防止内存泄漏
        if (uiHandler != null) {
            uiHandler.removeCallbacks(progressRunnable);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }

        OtherUtil.securityUnregisterEventBus(this);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);

        // Clears the notice and confirmation guards so dialogs can open again when the activity is
        // brought back with a new intent; loginDialogShowing is left to its own dismiss listener.
        resetFlags(); // 每次重新回到这个页面时进行重置

        sendBgmChangeDelayed(R.raw.bgm_welcome);
    }

    public final void resetFlags() {
        noticeShowing = false;
        confirmDialogShowing = false;
    }

    /**
     * Pauses the guide video while in the background; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.start();

    }

    // 统一的确认对话框显示方法
    public final void showConfirmDialog() {
        // confirmDialogShowing blocks a second dialog; it is cleared by the dismiss listener on
        // either button and right after a confirmed login is sent.
        if (confirmDialogShowing) return;  // 防止重复弹出

        confirmDialogShowing = true;

        String title = getString(R.string.string_trans_sure_title);
        String message = getString(R.string.yinji_login_confirm);

        ConfirmDialog confirmDialog = new ConfirmDialog(InitActivity.this, title, message, true, true);
        confirmDialog.setButtonTexts(getString(R.string.string_confirm), getString(R.string.string_cancel));

        confirmDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {

                // On confirm, logs in with the account and password kept by the transfer dialog's
                // onSubmit.
                String account = userAccount;
                String password = userToken;


                // 创建并观察登录结果
                MessageEmailViewModel loginViewModel = new MessageEmailViewModel();
                loginViewModel.getLoginResult().observe(InitActivity.this, new Observer<LoginResponse>() {
                    @Override
                    public void onChanged(LoginResponse response) {
                        if (response == null)
                            return;

                        // The loading image is shown for a fixed 3 seconds, independent of the
                        // travel request.
                        binding.loadImage.setVisibility(View.VISIBLE);
                        showLoadingGif(InitActivity.this);

                        binding.loadImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                binding.loadImage.setVisibility(View.GONE);

                            }
                        }, 3000);

                        // The account is stored as the transition id and the password under the
                        // password key, so later performLogin calls, which send the password and
                        // the stored transition id, repeat this login. This matches the argument
                        // order of login below: password first, account in the transition-id
                        // position.
                        SPUtil.put(AppConfig.INSTANCE.getTransitionId(), userAccount);
                        SPUtil.put(AppConfig.INSTANCE.getPassword(), userToken);


                        HiLog.logDebug("用户登录成功==");

                        confirmDialog.dismiss();

                        loadTravelData();
                        transitionViewModel.reportDevice(context, Build.MANUFACTURER + " " + Build.MODEL, getVersionName(), 1);

                    }
                });
                confirmDialogShowing = false;
                loginViewModel.login(password, account);
            }
        });

        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                confirmDialogShowing = false;  // 无论是"确认"还是"取消"，都会执行到这里
            }
        });

        confirmDialog.show();

    }

    /**
     * Routes a notification launch from the JSON in the "json_str" extra: source_type "1" opens
     * AccompanyActivity with the npc uid, "11" opens TravelTaskChat1Activity with message uid, npc
     * uid and session id, and anything else opens MainActivity. optString returns "" for missing
     * keys, so a payload without source_type reaches MainActivity; malformed JSON is rethrown as a
     * RuntimeException.
     */
    public final void routeNotification() {
        Intent intent = getIntent();
        String jsonStr = intent.getStringExtra("json_str");

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String sourceType = jsonObject.optString("source_type");
            String messageUid = jsonObject.optString("message_uid");
            String npcUid = jsonObject.optString("npc_uid");
            String sessionId = jsonObject.optString("session_id");

            if ("1".equals(sourceType)) { //日常陪伴
                Log.e("=notification333=", "初始页==通知跳转-->日常陪伴");
                Intent startIntent = new Intent(this, AccompanyActivity.class);
                startIntent.putExtra("notification", true);
                startIntent.putExtra("npcUid", npcUid);
                startActivity(startIntent);
            } else if ("11".equals(sourceType)) { //旅行任务对话
                Intent startIntent = new Intent(this, TravelTaskChat1Activity.class);
                startIntent.putExtra("notification", true);
                startIntent.putExtra("message_uid", messageUid);
                startIntent.putExtra("npc_uid", npcUid);
                startIntent.putExtra("session_id", sessionId);
                startActivity(startIntent);
            } else {
                Intent videoIntent = new Intent(InitActivity.this, MainActivity.class);
                startActivity(videoIntent);
            }

        } catch (JSONException e) {
            // 处理JSON解析错误
            throw new RuntimeException(e);
        }
    }
}
