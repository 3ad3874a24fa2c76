/*
 * Provides the card-story form of StoryDataStrategy. It loads the story entries for one card and
 * reports playback start, progress and end to the server, with every request keyed by the
 * CardDetailInfo passed to the constructor. Each method follows the same request shape. It calls
 * ApiClient on Dispatchers.IO and wraps an HTTP 200 in a successful DataResponse. A missing body,
 * a non-200 code, an IOException or any other exception becomes a failed DataResponse that is
 * passed through ExecuteCall.handleErrorResponse. The only state is cardInfo, which every call
 * reads, and no call order is enforced here.
 */
package com.valsanix.core.data.storyPlayer

import android.util.Log

import com.valsanix.core.model.live2d.play.CardDetailInfo
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.network.storyPlay.card.CardReportEndRequest
import com.valsanix.core.model.network.storyPlay.card.CardReportProgressRequest
import com.valsanix.core.model.network.storyPlay.card.CardReportStartRequest
import com.valsanix.core.model.network.storyPlay.mainline.CardStoryDataModel
import com.valsanix.core.model.network.storyPlay.mainline.CommonListDataModel
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetail
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo
import com.valsanix.core.network.execCall.CommonApiError
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.network.execCall.ErrResponse
import com.valsanix.core.network.execCall.ErrToastPair
import com.valsanix.core.network.execCall.ExecuteCall
import com.valsanix.core.util.LogUtil
import com.valsanix.lib_log.HiLog

import api.client.ApiClient

import mapper.StoryDataMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException

class CardDataStrategy(
    private val cardInfo: CardDetailInfo
) : StoryDataStrategy {

    /**
     * Fetches the card's stories from beginId onward using cardInfo.cardId, then maps each list
     * entry through StoryDataMapper. The result is null when the final response has null data or a
     * null list. It is an empty list when the server sends an empty list.
     */
    override suspend fun loadStartStoryData(beginId: Int): List<CardStoryData>? {
        // The value of the try/catch expression becomes response. That value is either the success
        // DataResponse built here or whatever handleErrorResponse returns.
        val response = withContext(Dispatchers.IO) {
            // The array is empty, so no error-to-toast pairs reach handleErrorResponse, but the
            // spread argument still needs an array.
            val errToastPairs = arrayOf<ErrToastPair>()
            try {
                val apiResponse = ApiClient.getCardStories(cardId = cardInfo.cardId, beginId)
                LogUtil.logD(ExecuteCall, "response=$apiResponse")
                // Only exactly 200 counts as success, so a 201 or 204 takes the error branch.
                if (apiResponse.code() == 200) {
                    val body = apiResponse.body()
                    // A 200 with a null body is reported as RESPONSE_DATA_ERROR instead of
                    // success, which keeps the success path's data non-null.
                    if (body != null) {
                        LogUtil.logD(body, "response success body=$body")
                        // On success, err, message and requestID are empty strings and the parsed
                        // body becomes data.
                        DataResponse<CommonListDataModel<CardStoryDataModel>>(true, apiResponse.code(), "", "", "", body)
                    } else {
                        LogUtil.logD(ExecuteCall, "response failed body=$ExecuteCall")
                        ExecuteCall.handleErrorResponse(
                            apiResponse.code(),
                            DataResponse<CommonListDataModel<CardStoryDataModel>>(
                                false, apiResponse.code(), "RESPONSE_DATA_ERROR",
                                CommonApiError.RESPONSE_DATA_ERROR.message, "", null
                            ),
                            *errToastPairs
                        )
                    }
                } else {
                    val errorBody = apiResponse.errorBody()
                    // With no error body at all, the failure keeps the HTTP code but uses the
                    // UNKNOWN_ERROR err and message.
                    val errorResponse = if (errorBody == null) {
                        DataResponse<CommonListDataModel<CardStoryDataModel>>(
                            false, apiResponse.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                        )
                    } else {
                        // An unparsable error body falls back to the default error fields
                        val errResponse = try {
                            // Reads the error body text and decodes it as ErrResponse with
                            // ExecuteCall.client's adapter. A thrown parse error or a null
                            // fromJson result leaves errResponse null.
                            ExecuteCall.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                        } catch (e: Exception) {
                            null
                        }
                        // Each ErrResponse field falls back on its own. For example, a body with
                        // err but no message keeps the server's err and takes the UNKNOWN_ERROR
                        // message.
                        DataResponse<CommonListDataModel<CardStoryDataModel>>(
                            false,
                            apiResponse.code(),
                            errResponse?.err ?: "UNKNOWN_ERROR",
                            errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                            errResponse?.requestID ?: "",
                            null
                        )
                    }
                    LogUtil.logE("ExecuteCall", "api response with error: $errorResponse")
                    // Status code, error response and the empty toast pairs go to
                    // handleErrorResponse, whose return value becomes response.
                    ExecuteCall.handleErrorResponse(apiResponse.code(), errorResponse, *errToastPairs)
                }
            } catch (e: IOException) {
                // A network failure has no HTTP response, so the status passed is null and the
                // code in the DataResponse is 0.
                ExecuteCall.handleErrorResponse(
                    null,
                    DataResponse<CommonListDataModel<CardStoryDataModel>>(
                        false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null
                    ),
                    *errToastPairs
                )
            } catch (e: Exception) {
                // Any other exception from the call or from building the response becomes
                // UNKNOWN_ERROR with code 0. The IOException clause must stay first, or network
                // failures would be reported here instead.
                val errorResponse = DataResponse<CommonListDataModel<CardStoryDataModel>>(
                    false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                )
                Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
                ExecuteCall.handleErrorResponse(null, errorResponse, *errToastPairs)
            }
        }
        // Mapping happens after withContext returns, so StoryDataMapper runs on the caller's
        // dispatcher, not on IO.
        return response.data?.list?.map { StoryDataMapper.map(it) }
    }

    /**
     * Reports the start of playback with cardInfo.cardPoolId and a fixed second field of 0. The
     * DataResponse is returned unchanged, so callers can read success, code and err alongside the
     * StartRecordInfo.
     */
    override suspend fun reportStoryStart(): DataResponse<StartRecordInfo?> {
        val response = withContext(Dispatchers.IO) {
            val errToastPairs = arrayOf<ErrToastPair>()
            try {
                val apiResponse = ApiClient.reportCardStart(
                    CardReportStartRequest(cardInfo.cardPoolId,0)
                )
                LogUtil.logD(ExecuteCall, "response=$apiResponse")
                // Same branching as loadStartStoryData: a 200 with a body succeeds, a 200 without
                // one is RESPONSE_DATA_ERROR, and anything else is decoded from the error body.
                if (apiResponse.code() == 200) {
                    val body = apiResponse.body()
                    if (body != null) {
                        LogUtil.logD(body, "response success body=$body")
                        DataResponse<StartRecordInfo?>(true, apiResponse.code(), "", "", "", body)
                    } else {
                        LogUtil.logD(ExecuteCall, "response failed body=$ExecuteCall")
                        ExecuteCall.handleErrorResponse(
                            apiResponse.code(),
                            DataResponse<StartRecordInfo?>(
                                false, apiResponse.code(), "RESPONSE_DATA_ERROR",
                                CommonApiError.RESPONSE_DATA_ERROR.message, "", null
                            ),
                            *errToastPairs
                        )
                    }
                } else {
                    val errorBody = apiResponse.errorBody()
                    val errorResponse = if (errorBody == null) {
                        DataResponse<StartRecordInfo?>(
                            false, apiResponse.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                        )
                    } else {
                        // An unparsable error body falls back to the default error fields
                        val errResponse = try {
                            // A parse failure here falls back to UNKNOWN_ERROR fields, just as it
                            // does when loading stories.
                            ExecuteCall.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                        } catch (e: Exception) {
                            null
                        }
                        DataResponse<StartRecordInfo?>(
                            false,
                            apiResponse.code(),
                            errResponse?.err ?: "UNKNOWN_ERROR",
                            errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                            errResponse?.requestID ?: "",
                            null
                        )
                    }
                    LogUtil.logE("ExecuteCall", "api response with error: $errorResponse")
                    ExecuteCall.handleErrorResponse(apiResponse.code(), errorResponse, *errToastPairs)
                }
            } catch (e: IOException) {
                ExecuteCall.handleErrorResponse(
                    null,
                    DataResponse<StartRecordInfo?>(
                        false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null
                    ),
                    *errToastPairs
                )
            } catch (e: Exception) {
                val errorResponse = DataResponse<StartRecordInfo?>(
                    false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                )
                Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
                ExecuteCall.handleErrorResponse(null, errorResponse, *errToastPairs)
            }
        }
        // The body is not inspected further, so a successful response carries whatever
        // StartRecordInfo the server sent.
        return response
    }

    /**
     * Reports storyId for cardInfo.cardPoolId. When isAsync is true, the caller suspends until the
     * request finishes and gets its success flag. When it is false, the request is launched and
     * true comes back at once.
     */
    override suspend fun updateStoryProgress(key: String, storyId: Int, isAsync: Boolean) : Boolean{

        // Defined locally so both branches send the identical request. It has no withContext of
        // its own, so the dispatcher is chosen by the branch that calls it.
        suspend fun call() : Boolean{
            val errToastPairs = arrayOf<ErrToastPair>()
            val response = try {
                val apiResponse = ApiClient.reportCardProgress(
                    CardReportProgressRequest(cardInfo.cardPoolId,storyId)
                )
                LogUtil.logD(ExecuteCall, "response=$apiResponse")
                if (apiResponse.code() == 200) {
                    // For progress reports the body of a 200 is not read; only the success flag
                    // matters.
                    DataResponse<Any>(true, apiResponse.code(), "", "", "", null)
                } else {
                    val errorBody = apiResponse.errorBody()
                    val errorResponse = if (errorBody == null) {
                        DataResponse<Any>(
                            false, apiResponse.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                        )
                    } else {
                        // An unparsable error body falls back to the default error fields
                        val errResponse = try {
                            ExecuteCall.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                        } catch (e: Exception) {
                            null
                        }
                        DataResponse<Any>(
                            false,
                            apiResponse.code(),
                            errResponse?.err ?: "UNKNOWN_ERROR",
                            errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                            errResponse?.requestID ?: "",
                            null
                        )
                    }
                    LogUtil.logE("ExecuteCall", "api response with error: $errorResponse")
                    // handleErrorResponse's return value supplies the success flag read at the
                    // end.
                    ExecuteCall.handleErrorResponse(apiResponse.code(), errorResponse, *errToastPairs)
                }
            } catch (e: IOException) {
                ExecuteCall.handleErrorResponse(
                    null,
                    DataResponse<Any>(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                    *errToastPairs
                )
            } catch (e: Exception) {
                val errorResponse = DataResponse<Any>(
                    false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                )
                Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
                ExecuteCall.handleErrorResponse(null, errorResponse, *errToastPairs)
            }
            // This is the flag from the 200 DataResponse or from whatever handleErrorResponse
            // returned on the failure paths.
            return response.success
        }

        if (isAsync) {
            // Suspends the caller until the report completes, and the server outcome decides the
            // returned Boolean.
            return withContext(Dispatchers.IO) {
                call()
            }
        } else {
            // GlobalScope is not tied to the caller, so cancelling the caller does not stop this
            // request, and its result only reaches the debug log.
            GlobalScope.launch(Dispatchers.IO) {
                val result = call()
                HiLog.logDebugLegacy("CardDataStrategy", "Async updateStoryProgress result: $result for storyId: $storyId")
            }
            // The true returned here is produced before the request finishes, so it says nothing
            // about the server's answer.
            return true // Return true for async operation after launching the coroutine
        }
    }

    /**
     * Reports the end of playback for cardInfo.cardPoolId. The request result is kept nowhere, and
     * the method returns null on every path, so any failure shows only through handleErrorResponse
     * and the logs.
     */
    override suspend fun reportStoryEnd(storyId: String): LinkBondDetail? {
        // The DataResponse built inside this block is dropped once withContext returns. The block
        // still suspends the caller until the request ends.
        withContext(Dispatchers.IO) {
            val errToastPairs = arrayOf<ErrToastPair>()
            try {
                val apiResponse = ApiClient.reportCardEnd(
                    CardReportEndRequest(cardInfo.cardPoolId)
                )
                LogUtil.logD(ExecuteCall, "response=$apiResponse")
                // A 200 is enough for success and the response body is not read.
                if (apiResponse.code() == 200) {
                    DataResponse<Any>(true, apiResponse.code(), "", "", "", null)
                } else {
                    val errorBody = apiResponse.errorBody()
                    val errorResponse = if (errorBody == null) {
                        DataResponse<Any>(
                            false, apiResponse.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                        )
                    } else {
                        // An unparsable error body falls back to the default error fields
                        val errResponse = try {
                            // An unparsable error body falls back to UNKNOWN_ERROR fields, as in
                            // the other reports.
                            ExecuteCall.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                        } catch (e: Exception) {
                            null
                        }
                        DataResponse<Any>(
                            false,
                            apiResponse.code(),
                            errResponse?.err ?: "UNKNOWN_ERROR",
                            errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                            errResponse?.requestID ?: "",
                            null
                        )
                    }
                    LogUtil.logE("ExecuteCall", "api response with error: $errorResponse")
                    ExecuteCall.handleErrorResponse(apiResponse.code(), errorResponse, *errToastPairs)
                }
            } catch (e: IOException) {
                // Network failures pass a null status and code 0, matching the other methods.
                ExecuteCall.handleErrorResponse(
                    null,
                    DataResponse<Any>(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                    *errToastPairs
                )
            } catch (e: Exception) {
                val errorResponse = DataResponse<Any>(
                    false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null
                )
                Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
                ExecuteCall.handleErrorResponse(null, errorResponse, *errToastPairs)
            }
        }
        // Callers expecting a LinkBondDetail always receive null from this strategy.
        return null
    }
}
