/*
 * Adds locale selection, lazily created loading and progress dialogs, and music-service messaging
 * on top of TiaBaseActivity. The language code stored under "language_type" is read when the field
 * is initialized and used in attachBaseContext to wrap the base context with a Japanese or Chinese
 * locale. It is read again in onCreate, before super.onCreate, to set the default locale and
 * update the resources. Dialogs are kept in fields and dismissed only while the activity is still
 * alive, and music actions are forwarded to MusicBroadcaster either immediately or after a 600 ms
 * delay.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;

import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.LoadingDialog;
import com.valsanix.core.util.MusicBroadcaster;
import com.valsanix.core.util.ServiceUtils;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.Locale;

import dialog.ProgressLoadingDialog;

public abstract class CommonActivity extends TiaBaseActivity {
    public ProgressLoadingDialog progressDialog;
    public LoadingDialog loadingDialog;
    public boolean isReady = false;
    public boolean isBound = false;
    /**
     * Assigned during construction, which comes before attachBaseContext, so the stored value is
     * already available there. "1" selects Japanese, "2" Chinese, and any other value, including
     * the default "0", keeps the system locale.
     */
    public String languageType = SPUtil.get("language_type", "0");

    /**
     * Builds a new Configuration holding only this locale and pushes it into the base context's
     * resources, so later resource lookups resolve in that language; Locale.setDefault also
     * changes the process-wide default.
     */
    private void setLocaleConfig(String language, String country) {
        // 构建语言ID
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // 更新Configuration
        Configuration config = new Configuration();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        getBaseContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    }

    @Override
    public abstract void initPresenters();

    public void sendBgmChangeDelayed(int bgm) {
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicBroadcaster.INSTANCE.sendChangeById(bgm, CommonActivity.this);
            }
        }, 600);
    }

    public void sendBgmChangeByUrl(String url) {
        MusicBroadcaster.INSTANCE.sendChangeByUrl(url, this);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Once the activity is finishing or destroyed, the dialog is dropped rather than
            // dismissed, so a later ensureLoadingDialog builds a fresh one.
            if (isFinishing() || isDestroyed()) {
                //当前页面已经结束，不再dismiss loadingDialog
                loadingDialog = null;
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    public void ensureLoadingDialog() {
        // An existing dialog is reused as is, so its cancel settings are applied only when it is
        // first created.
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        // The back key may cancel the dialog, but a touch outside it does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    //检查服务的运行情况
    public final void checkMusicService() {
        //启动音乐服务
        startMusicService();
        // The result is only logged; the method returns nothing and takes no other action.
        boolean serviceRunning = ServiceUtils.isServiceRunning(this, "com.valsanix.feature.service.MusicService");
        if (serviceRunning) {
            HiLog.logDebug("musicser正在运行");
        } else {
            HiLog.logDebug("musicser没运行");
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Same rule as dismissLoadingDialog: after finish or destroy, the reference is cleared
            // instead of dismissing.
            if (isFinishing() || isDestroyed()) {
                //当前页面已经结束，不再dismiss progressDialog
                progressDialog = null;
            } else {
                progressDialog.dismiss();
            }
        }
    }

    public void showPermissionHint() {
        MusicBroadcaster.INSTANCE.sendPause(this);
    }

    public void showPermissionDialog() {
        MusicBroadcaster.INSTANCE.sendMainPage(this);
    }

    public void initLanguage() {
        HiLog.logDebug("设置语言===");
        languageType = SPUtil.get("language_type", "0");
        // Values other than "1" and "2" leave the locale untouched, so the system language stays
        // in effect.
        if ("1".equalsIgnoreCase(languageType)) {
            setLocaleConfig("ja", "JP");
        } else if ("2".equalsIgnoreCase(languageType)) {
            setLocaleConfig("zh", "CN");
        }
        HiLog.logDebug("设置后的language=" + Locale.getDefault().getLanguage());
    }

    public void updateLoadingProgress(int progress) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setProgress(progress);
        }
    }

    /**
     * Unlike setLocaleConfig, this starts from the resources' current Configuration, so settings
     * other than the locale carry over.
     */
    public final void applyLocale(String languageCode) {
        // 创建Locale对象并设置默认语言环境
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        // 获取当前的配置并更新语言环境
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        getBaseContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so it depends on languageType as set by the field initializer; a
        // value saved later applies to activities created afterwards.
        if ("1".equalsIgnoreCase(languageType)) {
            super.attachBaseContext(LocaleWrapper.wrap(newBase, new Locale("ja")));
        } else if ("2".equalsIgnoreCase(languageType)) {
            super.attachBaseContext(LocaleWrapper.wrap(newBase, new Locale("zh")));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    public void showCenteredMessage(int id) {
        MusicBroadcaster.INSTANCE.sendVolume(id, this);
    }

    /**
     * 加载进度弹窗
     */
    public void showProgressDialog() {
        // A visible dialog is dismissed first and the same instance is then shown again, so
        // repeated calls do not stack two progress dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog(this);
            // Neither the back key nor an outside touch closes it; it has to be closed through
            // dismissProgressDialog.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on a destroyed activity would fail, so nothing is shown once the
        // activity is destroyed.
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.show();
        }
    }

    public void showLoadingDialog(String text) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ensureLoadingDialog();
        // ensureLoadingDialog always leaves the field non-null, so in practice this check only
        // guards against a destroyed activity.
        if (loadingDialog != null && !isDestroyed()) {
            loadingDialog.setContent(text);
            loadingDialog.show();
            loadingDialog.loadGif(this);
        }
    }

    public void showDelayedPrompt() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicBroadcaster.INSTANCE.sendPlay(CommonActivity.this);
            }
        }, 600);
    }

    public final void startMusicService() {
        Intent intent = new Intent();
        // Explicit component: this app's package and the service's full class name.
        intent.setClassName(this, "com.valsanix.feature.service.MusicService");
        startService(intent);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the locale is already set when TiaBaseActivity inflates
        // the content view in its own onCreate.
        initLanguage();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        createConfigurationContext(getResources().getConfiguration());
    }
}
