/*
 * Request carrying only the uid of the task to unlock.
 */
package com.valsanix.core.model.network.travel

data class UnLockTaskRequest(
    val task_uid: String
)
