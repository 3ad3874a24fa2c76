/*
 * Request body pairing a photo generation task uid with an integer model version.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class UpDataGroupPhotoRequest(
    val photo_gen_task_uid: String,
    val model_version: Int
)
