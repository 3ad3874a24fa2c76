/*
 * Holds only origin_user_task_uid; equality and copy come from being a data class.
 */
package com.valsanix.core.model.network.travel

data class ReStartTaskRequest(
    val origin_user_task_uid: String
)
