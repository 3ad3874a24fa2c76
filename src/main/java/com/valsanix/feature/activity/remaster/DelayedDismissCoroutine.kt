/*
 * Waits 300 ms, then dismisses the dialog and resets the activity's voice-send view.
 */
package com.valsanix.feature.activity.remaster

import app.dialog2.OneButtonTipsDialog
import kotlinx.coroutines.delay

suspend fun RemasterChatActivity.DelayedDismissCoroutine(oneButtonTipsDialog: OneButtonTipsDialog) {
    delay(300)

    oneButtonTipsDialog.dismiss();
    resetSendVoiceView()
}
