/*
 * Fetches user detail and NPC wears by wrapping ApiClient calls in ExecuteCall.execute, which
 * turns each call into a DataResponse; both functions suspend and must run in a coroutine.
 */
package com.valsanix.core.data.repository

import api.client.ApiClient
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.network.execCall.ExecuteCall

/**
 * The user's detail and NPC wears from the server, through ExecuteCall: data is null when the
 * call fails, and a 401 reports the user as kicked out.
 */
object UserInfoRepository {

    suspend fun getUserDetailInfo(): DataResponse<UserDetailResponse> =
        ExecuteCall.execute({ ApiClient.fetchUserDetail() })

    /**
     * npcId is passed through unchanged, null included.
     */
    suspend fun getNpcWears(npcId: String?): DataResponse<UserNPCWearsResponse> =
        ExecuteCall.execute({ ApiClient.getUserNpcWears(npcId) })
}
