/*
 * Listens to CoreEventBus's event stream for the lifetime of the process and reacts to two event
 * types. start launches a collector in GlobalScope on the IO dispatcher; EventCollector logs each
 * event, sends KickedOutEvent to the logout dialog, sends NetTroubleEvent to a network toast and
 * logs anything else as unhandled. The logout path shows a dialog that cannot be dismissed on the
 * resumed Activity; confirming it finishes all Activities, opens InitActivity, clears the saved
 * transition id and password, resets the shared transition LiveData and clears the flag so a later
 * kick-out can show the dialog again.
 */
package com.valsanix.feature.listener

import android.app.Activity
import android.content.Intent
import app.prefs.AppConfig
import com.valsanix.core.event.CoreEventBus
import com.valsanix.core.event.Event
import com.valsanix.core.event.KickedOutEvent
import com.valsanix.core.event.NetTroubleEvent
import com.valsanix.core.ui.widget.TipDialog
import com.valsanix.core.util.AppInitializer
import com.valsanix.feature.R
import com.valsanix.feature.activity.InitActivity
import com.valsanix.feature.helper.NetworkToastHelper
import com.valsanix.feature.viewModel.SharedLiveData
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.AppManager
import com.valsanix.lib_utils.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import callback.ResultCallback
import java.util.concurrent.atomic.AtomicBoolean

/** Global event dispatcher */
object GlobalEventDispatcher {

    /**
     * Set once the dialog has been scheduled and cleared only in the confirm callback; while it is
     * true, further KickedOutEvents are ignored.
     */
    private var exitDialogShown = AtomicBoolean(false)

    private const val TAG = "GlobalEventDispatcher"

    fun showExitDialogIfNeed(event: KickedOutEvent) {

        // Only shown while an Activity is resumed, and only once until the user confirms.
        // On confirm, close all Activities, navigate to InitActivity and clear the saved login data.
        if (exitDialogShown.get()) {
            return
        }
        // With no resumed Activity, the event is dropped and the flag stays false, so a later
        // event can still show the dialog.
        val activity = AppManager.getInstance().currentResumedActivity ?: return

        // emit runs on an IO thread, so the dialog and the LiveData value assignment are moved
        // onto the main thread through MainScope.
        MainScope().launch {
            AppInitializer().init(activity)
            val dialog =
                    TipDialog(
                            activity,
                            activity.resources.getString(R.string.string_invilate_token),
                            activity.resources.getString(R.string.string_setting_row_logout),
                            false,
                            true
                    )
            dialog.apply {
                setCanceledOnTouchOutside(false)
                setDismissible(false)
                setCancelable(false)
                show()
                setListener(
                        object : ResultCallback {
                            override fun onResult(data: Any?) {
                                HiLog.logInfo(
                                            TAG,
                                            "用户确认退出登录"
                                    )
                                AppManager.getInstance().finishAllActivity()
                                val intent = Intent(activity, InitActivity::class.java)
                                activity.startActivity(intent)
                                // The flag is cleared before the stored login data is wiped, after
                                // the Activities have been finished.
                                exitDialogShown.set(false)
                                SPUtil.put(AppConfig.transitionId, "")
                                SPUtil.put(AppConfig.password, "")
                                SharedLiveData.transitionLiveData.value = null
                            }
                        }
                )
            }
        }
        // This is set as soon as the coroutine is launched, before the dialog appears, so events
        // collected after this point are skipped.
        exitDialogShown.set(true)
    }

    private fun handleMessage(event: NetTroubleEvent) {

        // Lowercasing lets "Canceled" and "CANCELED" match too; when errorMsg is null the check is
        // skipped and the toast is still shown.
        event.errorMsg?.lowercase()?.run {
            // This returns from handleMessage, not just from the run block, so no toast is shown.
            if (contains("canceled")) return
        }

        NetworkToastHelper.onNetworkUnavailable(event)
    }

    fun start() {
        // Collection is not tied to any lifecycle, and emit handles events one at a time on the IO
        // dispatcher.
        GlobalScope.launch(Dispatchers.IO) { CoreEventBus.eventStream.collect(EventCollector) }
    }

    object EventCollector : FlowCollector<Event> {
        override suspend fun emit(value: Event) {
            HiLog.logInfo(
                        TAG,
                        "Received event: $value"
                )
            when (value) {
                is KickedOutEvent -> {
                    showExitDialogIfNeed(value)
                }
                is NetTroubleEvent -> {
                    handleMessage(value)
                }
                else -> {
                    HiLog.logW(
                                TAG,
                                "Unhandled event type: ${value::class.simpleName}"
                        )
                }
            }
        }
    }
}
