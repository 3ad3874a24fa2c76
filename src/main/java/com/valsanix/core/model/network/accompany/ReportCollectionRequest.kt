/*
 * Request body that holds a single boolean flag, disable_collect_tts_remind.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class ReportCollectionRequest(val disable_collect_tts_remind: Boolean)
