/*
 * Shows a ChatToast from any thread: directly on the main thread, otherwise through a coroutine
 * launched on the main dispatcher.
 */
package com.valsanix.lib_common_ui.widget

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ToastUtilsExt {

    fun toastInMainThread(context: Context?, content: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ChatToast.show(context,content)
        } else {
            MainScope().launch {
                ChatToast.show(context,content)
            }
        }
    }
}
