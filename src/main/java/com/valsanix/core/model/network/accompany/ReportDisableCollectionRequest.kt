/*
 * Request body that holds a single boolean flag, disable_remove_tts_remind.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class ReportDisableCollectionRequest(val disable_remove_tts_remind: Boolean)
