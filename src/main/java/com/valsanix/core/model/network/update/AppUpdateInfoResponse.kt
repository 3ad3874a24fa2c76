/*
 * Carries two update thresholds, forced and suggested, each as a version name, a numeric version
 * code and prompt text.
 */
package com.valsanix.core.model.network.update

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class AppUpdateInfoResponse(
    val force_min_version: String,
    val force_min_version_code: Int,
    val force_update_prompt: String,
    val suggest_min_version: String,
    val suggest_min_version_code: Int,
    val suggest_update_prompt: String
) : ValsanixBaseResponse()
