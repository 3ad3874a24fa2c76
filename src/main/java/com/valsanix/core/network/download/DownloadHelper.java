/*
 * Routes download and bitmap-save requests from an activity to a headless DownLoadFragment, which
 * is found by a fixed tag or added on first use. Most instance methods get that fragment through
 * getOrAddFragment and delegate to it, picking a different fragment method on Android 13 (API 33,
 * TIRAMISU) and above. The static download and downloadIfAbsent bypass the fragment and stream a
 * response body straight to a file path. They report progress through a
 * DownloadProgressDispatcher.
 */
package com.valsanix.core.network.download;

import api.Rx2Api;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.downloadfile.DownLoadFileUtil;
import com.valsanix.lib_network.downloadfile.DownloadBlockInfo;
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher;
import com.valsanix.lib_network.downloadfile.OnCompleteListener;
import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.lib_utils.util.FileUtil;
import com.valsanix.lib_utils.util.RxUtil;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observer;

// 封装简化方法调用
public class DownloadHelper {
    /**
     * The activity whose FragmentManager is searched by tag in getOrAddFragment and withFragment.
     */
    public final FragmentActivity activity;
    /**
     * One tag means one DownLoadFragment per activity, shared by every helper created for that
     * activity.
     */
    public static final String downloadFragmentTag = "tag_download_fragment";

    public DownloadHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The fragment is added without a container view. commitAllowingStateLoss is used so that a
     * call made after the activity saved its state does not throw.
     */
    public final DownLoadFragment getOrAddFragment(FragmentActivity activity) {
        DownLoadFragment downLoadFragment = (DownLoadFragment) this.activity.getSupportFragmentManager()
                .findFragmentByTag(downloadFragmentTag);
        if (downLoadFragment == null) {
            downLoadFragment = DownLoadFragment.getInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction()
                    .add(downLoadFragment, downloadFragmentTag)
                    .commitAllowingStateLoss();
            // Running the pending add immediately makes the fragment findable by tag on the next
            // call; otherwise a second call before the commit ran would add a duplicate.
            // executePendingTransactions must run on the main thread, so the methods that call
            // getOrAddFragment must too.
            fm.executePendingTransactions();
        }
        return downLoadFragment;
    }


    /**
     * Performs the same lookup-or-add inside runOnUiThread, then passes the fragment to
     * readyCallback, which may be null. When called off the main thread, the callback runs later
     * rather than before this method returns.
     */
    public final void withFragment(FragmentActivity activity, ReadyCallback readyCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DownLoadFragment downLoadFragment = (DownLoadFragment) DownloadHelper.this.activity.
                        getSupportFragmentManager().findFragmentByTag(downloadFragmentTag);
                if (downLoadFragment == null) {
                    downLoadFragment = DownLoadFragment.getInstance();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    fm.beginTransaction()
                            .add(downLoadFragment, downloadFragmentTag)
                            .commitAllowingStateLoss();
                    fm.executePendingTransactions();

                }

                if (readyCallback != null) {
                    readyCallback.onReady(downLoadFragment);
                }
            }
        });
    }

    /**
     * Creates a new helper on each call; helpers for the same activity still share its tagged
     * fragment.
     */
    public static DownloadHelper from(FragmentActivity activity) {
        return new DownloadHelper(activity);
    }


    public void cancelDownloadBlock(String url, boolean callbackFinished) {
        getOrAddFragment(activity).downloadFileDefault(url, callbackFinished);
    }

    public void cancelTask(String url, boolean isHighPriority) {
        getOrAddFragment(activity).downloadFileFlagged(url, isHighPriority);
    }

    public void enqueueDownload(String url, boolean isHighPriority, DownloadProgressDispatcher tipConfig) {
        // Android 13 and above takes the downloadFromUrlFlagged path; older versions use
        // downloadFileWithFlag with the same arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOrAddFragment(activity).downloadFromUrlFlagged(url, isHighPriority, tipConfig);
        } else {
            getOrAddFragment(activity).downloadFileWithFlag(url, isHighPriority, tipConfig);
        }
    }

    public void resumeDownload(String url, boolean isHighPriority, DownloadProgressDispatcher tipConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above this matches startDownload with flag true. Older versions
            // use downloadFileSilently, which takes no flag.
            getOrAddFragment(activity).downloadFromUrl(true, url, isHighPriority, tipConfig);
        } else {
            getOrAddFragment(activity).downloadFileSilently(url, isHighPriority, tipConfig);
        }
    }

    public void startDownload(boolean flag, String url, boolean isHighPriority, DownloadProgressDispatcher tipConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOrAddFragment(activity).downloadFromUrl(flag, url, isHighPriority, tipConfig);
        } else {
            getOrAddFragment(activity).downloadFileWithOptions(flag, url, isHighPriority, tipConfig);
        }
    }

    /**
     * @apiNote if the file for the given url has already been downloaded, using this method means
     * no need to check the download status by yourself
     */
    public void tryDownload(String url) {
        // If isLocalFileValid reports the file as present, only a toast is shown, using the
        // application context from AppGlobals, and nothing is downloaded.
        if (DownLoadFileUtil.isLocalFileValid(url)) {
            ToastUtil.show(AppGlobals.INSTANCE.get(), R.string.tip_file_already_download);
        } else {
            getOrAddFragment(activity).downloadFileNoFlag(url);
        }
    }

    /**
     * @apiNote check if the file for the given url has already been downloaded
     */
    public void downloadWithTip(String url, DownloadProgressDispatcher tipConfig) {
        if (DownLoadFileUtil.isLocalFileValid(url)) {
            ToastUtil.show(AppGlobals.INSTANCE.get(), R.string.tip_file_already_download);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Priority is fixed to false, so past the local-file check this matches
            // enqueueDownload(url, false, tipConfig) on Android 13 and above.
            getOrAddFragment(activity).downloadFromUrlFlagged(url, false, tipConfig);
        } else {
            getOrAddFragment(activity).downloadFile(url, tipConfig);
        }
    }

    public static void download(String url, String filePath, DownloadProgressDispatcher tipConfig) {
        // The request is built by Rx2Api from tipConfig and composed with RxUtil's IO scheduler
        // helper before subscribing.
        Rx2Api.create(tipConfig).download(url).compose(RxUtil.rxObservableSchedulerHelperOnIO()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull ResponseBody responseBody) {
                // Each emitted body is streamed to filePath by DownLoadFileUtil, which also
                // receives tipConfig.
                DownLoadFileUtil.writeFileToStorage(filePath, responseBody.byteStream(), tipConfig);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                HiLog.logWarnNew(e.toString());
                // On failure the error text is only logged, and tipConfig, if given, receives
                // onFinish.
                if (tipConfig != null) {
                    tipConfig.onFinish();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void downloadIfAbsent(String url, String filePath, DownloadProgressDispatcher tipConfig) {
        // A null or empty filePath skips the download and calls onFinish at once. tipConfig is
        // dereferenced without a null check on both direct paths, so it must be non-null.
        if (!TextUtils.isEmpty(filePath)) {
            if (FileUtil.isFileExist(filePath)) {
                // Only existence is checked. An existing file is reported through onStart (already
                // there) whatever its contents.
                tipConfig.onStart();
            } else {
                download(url, filePath, tipConfig);
            }
        } else {
            tipConfig.onFinish();
        }
    }

    /**
     * Receives the {@link DownLoadFragment} once it has been found or added on the main thread.
     */
    public interface ReadyCallback {
        void onReady(DownLoadFragment downLoadFragment);
    }

    public void removeDownload(boolean async, String imageUrl, boolean isHighPriority) {
        getOrAddFragment(activity).saveBitmapDefault(async, imageUrl, isHighPriority);

    }

    public void saveBitmap(String imageUrl, Bitmap resource, DownloadProgressDispatcher tipConfig) {
        // Android 13 and above calls saveBitmapAsync with its third argument fixed to true; older
        // versions call saveBitmap without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOrAddFragment(activity).saveBitmapAsync(imageUrl, resource, true, tipConfig);
        } else {
            getOrAddFragment(activity).saveBitmap(imageUrl, resource, tipConfig);
        }
    }


    public void addTaskListener(OnCompleteListener onCompleteListener) {
        // The listener goes to the shared tagged fragment, so it applies to requests made through
        // any helper on the same activity.
        getOrAddFragment(activity).setListener(onCompleteListener);
    }

    public void addProgressListener(DownloadBlockInfo downloadBlockInfo) {
        getOrAddFragment(activity).setTipConfig(downloadBlockInfo);
    }


}
