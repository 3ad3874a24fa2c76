package com.valsanix.core.data.repository

import api.client.ApiClient
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse
import com.valsanix.core.network.execCall.CommonApiError
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.network.execCall.ExecuteCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * The signed-in user's details and the outfits their partners wear, fetched on the IO dispatcher.
 * A failed request gives a response whose data is null (the call layer has shown its error).
 */
object UserInfoRepository {

    suspend fun getUserDetailInfo(): DataResponse<UserDetailResponse>? = fetch { ApiClient.fetchUserDetail() }

    suspend fun getNpcWears(npcId: String?): DataResponse<UserNPCWearsResponse>? =
        fetch { ApiClient.getUserNpcWears(npcId) }

    private suspend fun <T> fetch(call: suspend () -> Response<T>): DataResponse<T> = withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            if (response.code() == 200 && body != null) {
                DataResponse(true, response.code(), "", "", "", body)
            } else {
                ExecuteCall.handleErrorResponse(
                    response.code(),
                    DataResponse<T>(false, response.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                )
            }
        } catch (e: IOException) {
            ExecuteCall.handleErrorResponse(
                null,
                DataResponse<T>(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null)
            )
        }
    }
}
