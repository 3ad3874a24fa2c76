/*
 * Runs storage-permission checks and the save and download work for images and downloaded byte
 * streams, showing progress dialogs and result toasts along the way. Public entry methods may show
 * a storage tip dialog on API levels below 33 and then call a start* method. The @NeedsPermission
 * methods do the work through the DownLoadFileUtil writers. The wrapper methods pair an entry
 * method with a dispatcher from createLoadListener, which drives a DownloadDialog, shows toasts
 * through updateStatus and showTip, and reports to the OnCompleteListener. The cached activity
 * field is the shared state: it is set on create and attach and cleared on detach, and the dialog
 * paths skip their work when it is null.
 */
package com.valsanix.core.network.download

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.Rx2Api
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_common_ui.widget.DownloadDialog
import com.valsanix.lib_common_ui.widget.PermissionDialog
import com.valsanix.lib_common_ui.widget.PermissionTipDialog
import com.valsanix.lib_common_ui.widget.ToastUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.downloadfile.DownloadBlockInfo
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import com.valsanix.lib_network.downloadfile.OnCompleteListener
import com.valsanix.lib_network.downloadfile.DownLoadFileUtil.saveBitmapToCamera
import com.valsanix.lib_network.downloadfile.DownLoadFileUtil.writeBitmapToCamera
import com.valsanix.lib_network.downloadfile.DownLoadFileUtil.writeStreamToCameraFile
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.PermissionUtils
import com.valsanix.lib_utils.util.RxUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import com.valsanix.lib_utils.util.PermissionUtils as DispatcherPermissionUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.NumberFormat

@RuntimePermissions
class DownLoadFragment : Fragment() {

    /**
     * Receives onComplete from the dispatcher built by createLoadListener: true after onFailure,
     * and false after onStart and onFinish. When it is null, those callbacks only handle the
     * dialog and the toasts.
     */
    private var listener: OnCompleteListener? = null


    /**
     * Host activity cached from getActivity() in onCreate and onAttach and cleared in onDetach.
     * Every dialog path checks it for null, so calls made while detached show no dialog, and
     * createLoadListener then returns null.
     */
    private var activity: FragmentActivity? = null


    /**
     * Holds the toast settings for updateStatus, reusing DownloadBlockInfo's int fields as pairs
     * of message resource and toast type. It is created with defaults on first use if still null.
     */
    private var tipConfig: DownloadBlockInfo? = null

    /**
     * Shows permission denief.
     */
    @OnPermissionDenied(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun showPermissionDenied() {
        // Only a toast is shown here; no DownloadProgressDispatcher callback fires, so a waiting
        // listener gets no onComplete from this path.
        ToastUtil.show(activity, R.string.permissionDeny)
    }

    /**
     * Permission storage dialog
     */
    private var storagePermissionDialog: PermissionTipDialog? = null

    /**
     * Save bitmap.
     *
     * @param url      the url
     * @param bitmap   the bitmap
     * @param listener the listener
     */
    fun saveBitmap(url: String?, bitmap: Bitmap?, listener: DownloadProgressDispatcher?) {
        // Below API 33 (TIRAMISU) both storage permissions are checked; if either is missing, an
        // explanatory PermissionTipDialog is shown and kept so that onRequestPermissionsResult can
        // dismiss it. The check does not stop the call at the end of the method, which runs in
        // every case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(
                        it,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    storagePermissionDialog =
                        PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                            show()
                        }
                }
            }
        }
        // Passes true as the third argument; saveBitmapNearest runs the same path with that flag
        // chosen by the caller.
        this@DownLoadFragment.startBitmapDownload(url, bitmap, true, listener)
    }

    fun saveBitmapNearest(url: String?, bitmap: Bitmap?, isNearest: Boolean, listener: DownloadProgressDispatcher?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionDialog = PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                        show()
                    }
                }
            }
        }
        this@DownLoadFragment.startBitmapDownload(url, bitmap, isNearest, listener)
    }

    fun downloadFile(url: String?, listener: DownloadProgressDispatcher?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionDialog = PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                        show()
                    }
                }
            }
        }
        // Passes false in the position that downloadFileWithFlag fills with the caller's
        // replaceExisting.
        this@DownLoadFragment.startUrlDownload(url, false, listener)
    }

    fun downloadFileWithFlag(url: String?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionDialog = PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                        show()
                    }
                }
            }
        }
        this@DownLoadFragment.startUrlDownload(url, replaceExisting, listener)
    }

    fun saveBitmapSilently(url: String?, bitmap: Bitmap?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(
                        it,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    storagePermissionDialog =
                        PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                            show()
                        }
                }
            }
        }
        // Hands off to startBitmapSave with the caller's replaceExisting, after the same storage
        // check as the other entry methods.
        this@DownLoadFragment.startBitmapSave(url, bitmap, replaceExisting, listener)
    }

    fun downloadFileSilently(url: String?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionDialog = PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                        show()
                    }
                }
            }
        }
        // Fixes the first startFileDownload argument to true; downloadFileWithOptions takes that
        // argument from the caller as showProgress instead.
        this@DownLoadFragment.startFileDownload(true, url, replaceExisting, listener)
    }

    fun downloadFileWithOptions(
        showProgress: Boolean,
        url: String?,
        replaceExisting: Boolean,
        listener: DownloadProgressDispatcher?
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (!DispatcherPermissionUtils.hasSelfPermissions(
                        it,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    storagePermissionDialog =
                        PermissionTipDialog(it, getString(R.string.common_permission_storage_title), getString(R.string.common_permission_storage_content)).apply {
                            show()
                        }
                }
            }
        }
        this@DownLoadFragment.startFileDownload(showProgress, url, replaceExisting, listener)
    }

    /**
     * Save bitmap by url and bitmap async.
     *
     * @param url      the url
     * @param bitmap   the bitmap
     * @param listener the listener
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveBitmapAsync(url: String?, bitmap: Bitmap?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        // A null bitmap ends here with no listener callback, so a dialog or caller waiting on the
        // listener is never told.
        if (bitmap == null) {
            return
        }
        // A recycled bitmap cannot be compressed. onFinish is posted to the main thread, so a
        // listener from createLoadListener can dismiss its dialog and show the failure tip.
        if (bitmap.isRecycled) {
            GlobalScope.launch(Dispatchers.Main) {
                listener?.onFinish()
            }
            return
        }
        // Compression and writing run on the IO dispatcher in GlobalScope, so the job is not tied
        // to this fragment's lifecycle. PNG is lossless and ignores the quality value 100. The
        // whole encoded image is held in memory twice, in baos and in the copied byte array,
        // before it is streamed to writeStreamToCameraFile.
        GlobalScope.launch(Dispatchers.IO) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val isBm = ByteArrayInputStream(baos.toByteArray())
            writeStreamToCameraFile(url, replaceExisting, isBm, listener)
        }
    }

    /**
     * Save bitmap directly.
     *
     * @param url      the url
     * @param bitmap   the bitmap
     * @param listener the listener
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveBitmapDirect(url: String?, bitmap: Bitmap?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        // Runs on the calling thread with the application context from AppGlobals, so this path
        // does not depend on the activity field.
        saveBitmapToCamera(AppGlobals.get(), url, bitmap, replaceExisting, listener)
    }

    /**
     * Replaces the toast settings; any message field left at 0 is later filled with its default by
     * updateStatus.
     */
    fun setTipConfig(tipConfig: DownloadBlockInfo?) {
        this.tipConfig = tipConfig
    }

    fun setListener(listener: OnCompleteListener?) {
        this.listener = listener
    }


    /**
     * Maps a state to a toast. State 0 reads startOffset as the message and endOffset as the type,
     * state 1 reads totalBytes and downloadedBytes, and state 2 reads retryCount and threadId. A
     * message field of 0 counts as unset and is replaced, together with its type, by a default.
     */
    private fun updateStatus(state: Int) {
        if (tipConfig == null) {
            tipConfig = DownloadBlockInfo()
        }
        if (tipConfig != null && tipConfig?.startOffset == 0) {
            tipConfig?.startOffset = R.string.tip_save_download_to_album
            tipConfig?.endOffset = 1
        }
        // Example: with a fresh config and state 1, totalBytes 0 becomes tip_save_download_fail
        // and downloadedBytes becomes 3, so showTip(3, …) shows an error toast.
        if (tipConfig != null && tipConfig?.totalBytes == 0) {
            tipConfig?.totalBytes = R.string.tip_save_download_fail
            tipConfig?.downloadedBytes = 3
        }
        // The default for state 2 sets type 0, which showTip sends to its plain toast branch.
        if (tipConfig != null && tipConfig?.retryCount == 0) {
            tipConfig?.retryCount = R.string.tip_file_already_download
            tipConfig?.threadId = 0
        }
        // States outside 0..2 show nothing.
        when (state) {
            0 -> showTip(tipConfig?.endOffset, tipConfig?.startOffset)
            1 -> showTip(tipConfig?.downloadedBytes, tipConfig?.totalBytes)
            2 -> showTip(tipConfig?.threadId, tipConfig?.retryCount)
            else -> {}
        }
    }

    /**
     * Types 1, 2 and 3 select success, warning and error toasts; any other type, null included,
     * shows a plain toast. A null resId shows nothing. The styled branches assert that
     * AppGlobals.get() is non-null and throw if it is not.
     */
    fun showTip(type: Int?, resId: Int?) {
        if (resId == null) return
        when (type) {
            1 -> {
                ToastUtil.showSuccess(AppGlobals.get()!!, resId)
            }
            2 -> {
                ToastUtil.showWarning(AppGlobals.get()!!, resId)
            }
            3 -> {
                ToastUtil.showError(AppGlobals.get()!!, resId)
            }
            else -> {
                ToastUtil.show(AppGlobals.get(), resId)
            }
        }
    }

    companion object {

        /**
         * These are the states updateStatus accepts. The dispatcher from createLoadListener passes
         * STATE_NORMAL on onFailure, STATE_CANCELED on onStart and STATE_ERROR on onFinish.
         */
        const val STATE_NORMAL = 0
        const val STATE_ERROR = 1
        const val STATE_CANCELED = 2

        /**
         * Returns a new fragment on each call. The caller must attach it to an activity before any
         * dialog path can run, since activity is only set in onCreate and onAttach.
         */
        @JvmStatic
        fun getInstance(): DownLoadFragment {
            return DownLoadFragment()
        }

        private fun onMiuiSettingsClick(fragment: DownLoadFragment, builder: PermissionDialog, v: View) {
            // Passes the fragment's current activity, which is null if the fragment was detached
            // after the dialog was shown.
            PermissionUtils.gotoMiuiPermission(fragment.activity)
            builder.dismiss()
        }

        private fun onRationaleConfirmClick(request: PermissionRequest, builder: PermissionDialog, v: View) {
            // Resumes the pending permission request before closing the rationale dialog.
            request.proceed()
            builder.dismiss()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the fields and the pending Rx
        // subscriptions stay with the same object. The activity field is set here and on each attach.
        retainInstance = true
        activity = getActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Refreshes the cached host on each attach, which includes attaching to a new activity
        // after a configuration change while the instance is retained.
        activity = getActivity()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no new dialogs are built on a detached activity. A dispatcher from
        // createLoadListener keeps its own DownloadDialog, but its progress branch re-checks
        // getActivity().
        activity = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (activity != null) {
            // The tip dialog from the entry methods is dismissed before the result is forwarded,
            // so it does not stay over the rationale or settings dialog.
            storagePermissionDialog?.dismissIfNeeded(activity!!)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the two-argument PermissionsDispatcher handler for this class,
        // which picks the @NeedsPermission, denied or never-ask-again method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Each of these four wrappers pairs an entry method with a fresh dispatcher from
     * createLoadListener, so progress and tips appear only if the fragment has an activity at call
     * time.
     */
    fun downloadFileNoFlag(url: String?) {
        this.downloadFile(url, createLoadListener())
    }
    fun downloadFileDefault(url: String?, replaceExisting: Boolean) {
        this.downloadFileSilently(url, replaceExisting, createLoadListener())
    }

    fun downloadFileFlagged(url: String?, replaceExisting: Boolean) {
        this.downloadFileWithFlag(url, replaceExisting, createLoadListener())
    }

    /**
     * showProgress goes to downloadFileWithOptions and so to startFileDownload, not to a bitmap
     * path.
     */
    fun saveBitmapDefault(showProgress: Boolean, url: String?, replaceExisting: Boolean) {
        this.downloadFileWithOptions(showProgress, url, replaceExisting, createLoadListener())
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downloadFromUrl(showProgress: Boolean, url: String?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        // A null url returns without calling the listener.
        if (url == null) {
            return
        }
        // Rx2Api.create also receives the listener. The response body's byte stream is handed on
        // in onNext, and writeBitmapToCamera also receives showProgress. The Disposable passed to
        // onSubscribe is not stored.
        Rx2Api.create(listener).download(url)
            .compose(RxUtil.rxObservableSchedulerHelperOnIO<ResponseBody>()).subscribe(
                object : Observer<ResponseBody> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        writeBitmapToCamera(showProgress, url, responseBody.byteStream(), replaceExisting, listener)
                    }

                    // Errors are logged at debug level and reported as onFinish; with a
                    // createLoadListener dispatcher, that dismisses the dialog and shows the state
                    // 1 tip.
                    override fun onError(e: Throwable) {
                        HiLog.logDebugTagged("downloadFile", e.message)
                        listener?.onFinish()
                    }

                    override fun onComplete() {}
                }
            )
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downloadFromUrlFlagged(url: String?, replaceExisting: Boolean, listener: DownloadProgressDispatcher?) {
        // Same request as downloadFromUrl, except that the body is written by
        // writeStreamToCameraFile and there is no showProgress argument.
        if (url == null) {
            return
        }
        Rx2Api.create(listener).download(url)
            .compose(RxUtil.rxObservableSchedulerHelperOnIO<ResponseBody>()).subscribe(
                object : Observer<ResponseBody> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        writeStreamToCameraFile(url, replaceExisting, responseBody.byteStream(), listener)
                    }

                    override fun onError(e: Throwable) {
                        HiLog.logDebugTagged("downloadFile", e.message)
                        listener?.onFinish()
                    }

                    override fun onComplete() {}
                }
            )
    }

    /**
     * Builds the progress and result dispatcher used by the wrapper methods, or returns null when
     * there is no activity. Each call owns one DownloadDialog and a NumberFormat with no fraction
     * digits for percentages.
     */
    fun createLoadListener(): DownloadProgressDispatcher? {
        if (activity != null) {
            val nf: NumberFormat = NumberFormat.getInstance()
            nf.maximumFractionDigits = 0
            val store = DownloadDialog(activity!!)
            store.setDescribeText(activity!!.getString(R.string.tip_down_loading))
            return object : DownloadProgressDispatcher() {
                // onFailure shows the state 0 tip (by default, the saved-to-album success toast)
                // and reports true. onStart shows the state 2 tip and onFinish shows the state 1
                // tip, and both report false.
                override fun onFailure(filePath: String) {
                    store.dismiss()
                    updateStatus(STATE_NORMAL)
                    listener?.onComplete(true)
                }

                override fun onStart() {
                    if (store != null) {
                        store?.dismiss()
                    }
                    updateStatus(STATE_CANCELED)
                    listener?.onComplete(false)
                }

                override fun onFinish() {
                    if (store != null) {
                        store?.dismiss()
                    }
                    updateStatus(STATE_ERROR)
                    listener?.onComplete(false)
                }

                override fun handleProgress(readBytes: Long, totalBytes: Long, isCompleted: Boolean) {
                    if (isCompleted) {
                        if (store != null) {
                            store?.dismiss()
                        }
                        return
                    }
                    // 正常进度时
                    if (getActivity() != null && (getActivity() == null || !getActivity()!!.isDestroyed())) {
                        if (store != null && !store!!.isShowing() && !isCompleted) {
                            activity?.let {
                                if (!it.isFinishing) {
                                    store.show()
                                }
                            }
                        }
                        // Example: 512 of 2048 bytes gives 25.0, formatted as "25", so the bar
                        // shows 25. Rounding can format 99.6 as "100", which closes the dialog
                        // instead. A totalBytes of 0 makes the division non-finite, so the text is
                        // not a number, parseInt throws, and the catch also closes the dialog.
                        val progressStr: String = nf.format((readBytes.toFloat() / totalBytes) * 100)
                        try {
                            val progress: Int = Integer.parseInt(progressStr)
                            if (progress < 100) {
                                if (store != null) store!!.setProgress(progress)
                                if (store != null) store!!.setProgressPercent(progress)
                            } else {
                                if (store != null) {
                                    store?.dismiss()
                                }
                            }
                        } catch (pe: Exception) {
                            if (store != null) {
                                store?.dismiss()
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Shows the dialog leading to the permission settings after the permission was denied for good.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showPermissionSettingsDialog() {
        // Nothing is shown without an activity. The positive button calls onMiuiSettingsClick,
        // which navigates to the permission settings and then dismisses this dialog.
        if (activity != null) {
            val builder = PermissionDialog(activity!!)
            builder.setContentAndButtons(
                activity!!.getString(R.string.permission_sd_card_title),
                activity!!.getString(R.string.tip_permission_download_file),
                activity!!.getString(R.string.permission_goto),
                activity!!.getString(R.string.permission_cancel)
            ) { v -> onMiuiSettingsClick(this@DownLoadFragment, builder, v) }
            builder.show()
        }
    }

    /**
     * Shows permission rationale.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showPermissionRationale(request: PermissionRequest) {
        // Without an activity, the request is neither proceeded with nor cancelled. The single
        // button calls onRationaleConfirmClick, which proceeds with the request and closes the
        // dialog.
        val context = activity ?: return
        val builder = PermissionDialog(context)
        builder.setSingleButton(context.getString(R.string.permission_sd_card_title),
            context.getString(R.string.tip_permission_download_file)
        ) { v -> onRationaleConfirmClick(request, builder, v) }
        builder.show()
    }


}
