/*
 * Request carrying a single image_gen_task_uid string; as a data class, it compares by value.
 */
package com.valsanix.core.model.network.personal

data class UpdateAvatarRequest(
    val image_gen_task_uid: String
)
