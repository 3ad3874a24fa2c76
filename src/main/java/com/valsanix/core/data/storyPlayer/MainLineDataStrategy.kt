/*
 * Fetches and reports main-line story data over the network for one chapter section, given by the
 * MainLineChapterDetail passed at construction, whose chapter, section and language ids feed every
 * request. Each of the four strategy methods runs its request on the IO dispatcher and repeats the
 * same pattern: call ApiClient, treat HTTP 200 as success, and route a missing body, a non-200
 * code, an IOException or any other exception through ExecuteCall.handleErrorResponse. The page
 * loader and end report then map the response data to domain types, the progress update returns
 * only the success flag, and the start report returns the DataResponse itself.
 */
package com.valsanix.core.data.storyPlayer

import android.util.Log
import api.client.ApiClient
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.live2d.play.MainLineChapterDetail
import com.valsanix.core.model.network.storyPlay.mainline.CardStoryDataModel
import com.valsanix.core.model.network.storyPlay.mainline.CommonListDataModel
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetail
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetailModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportEndModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportRequestModel
import com.valsanix.core.model.network.storyPlay.mainline.ReportStoryStartRequest
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo
import com.valsanix.core.model.network.storyPlay.mainline.toDomain
import com.valsanix.core.network.execCall.CommonApiError
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.network.execCall.ErrResponse
import com.valsanix.core.network.execCall.ErrToastPair
import com.valsanix.core.network.execCall.ExecuteCall
import com.valsanix.core.util.logDebug
import com.valsanix.core.util.logError
import com.valsanix.lib_log.HiLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.StoryDataMapper
import java.io.IOException

/**
 * Holds only the chapter detail and keeps no other state between calls.
 */
class MainLineDataStrategy(
    private val mainLineData: MainLineChapterDetail
) : StoryDataStrategy {

    /**
     * Requests the card story page that starts at beginId for this chapter section and language,
     * and returns its list mapped to CardStoryData. It returns null whenever the final response
     * has no data or no list; each error DataResponse built here carries null data before it is
     * handed to handleErrorResponse.
     */
    override suspend fun loadStartStoryData(beginId: Int): List<CardStoryData>? = withContext(Dispatchers.IO) {
        val client = ExecuteCall
        // The empty array is spread into handleErrorResponse, so no ErrToastPair entries are
        // passed for any error.
        val toastFunc: Array<ErrToastPair> = arrayOf()
        // The whole request sits inside a try expression so that a thrown exception also yields a
        // DataResponse; the value of whichever branch runs, including the catch blocks, becomes
        // response.
        val response: DataResponse<out CommonListDataModel<CardStoryDataModel>> = try {
            val result = ApiClient.getCardStoryPage(
                mainLineData.chapterId,
                mainLineData.sectionId,
                beginId,
                mainLineData.languageType
            )
            // Kept so the non-200 branch can pass the same HTTP code to handleErrorResponse.
            val httpCode = result?.code()
            client.logDebug("response=$result")
            // Only exactly 200 counts as success; other codes such as 201 or 204 take the error
            // branch below.
            if (result.code() == 200) {
                val body = result.body()
                if (body != null) {
                    body.logDebug("response success body=$body")
                    // On success the three string fields are empty and the parsed body becomes
                    // data.
                    DataResponse(true, result.code(), "", "", "", body)
                } else {
                    client.logDebug("response failed body=$client")
                    // A 200 with a null body is treated as an error with code RESPONSE_DATA_ERROR,
                    // and whatever handleErrorResponse returns becomes response.
                    client.handleErrorResponse(
                        result.code(),
                        DataResponse(
                            false,
                            result.code(),
                            "RESPONSE_DATA_ERROR",
                            CommonApiError.RESPONSE_DATA_ERROR.message,
                            "",
                            null
                        ),
                        *toastFunc
                    )
                }
            } else {
                val errorBody = result.errorBody()
                // Without an error body there is nothing to parse, so the generic UNKNOWN_ERROR
                // code and message are used.
                val errorResponse = if (errorBody == null) {
                    DataResponse(false, result.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                } else {
                    // Parse failures are caught here so that a malformed error body still yields a
                    // DataResponse instead of reaching the outer catch.
                    val errResponse = try {
                        client.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                    } catch (e: Exception) {
                        null
                    }
                    // Each field falls back on its own: for example, a body that parses but has no
                    // message keeps its err and requestID and takes the UNKNOWN_ERROR message.
                    DataResponse(
                        false,
                        result.code(),
                        errResponse?.err ?: "UNKNOWN_ERROR",
                        errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                        errResponse?.requestID ?: "",
                        null
                    )
                }
                logError("ExecuteCall", "api response with error: $errorResponse")
                client.handleErrorResponse(httpCode, errorResponse, *toastFunc)
            }
        } catch (e: IOException) {
            // Transport failures get HTTP code null and status 0 with NETWORK_ERROR; this catch
            // has to come before the generic Exception one, which would otherwise take IOException
            // too.
            client.handleErrorResponse(
                null,
                DataResponse(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                *toastFunc
            )
        } catch (e: Exception) {
            // Any other exception, such as one thrown by the ApiClient call or while reading the
            // error body, becomes UNKNOWN_ERROR with status 0 after its message is logged.
            val errorResponse =
                DataResponse(false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
            Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
            client.handleErrorResponse(null, errorResponse, *toastFunc)
        }

        // Convert CardStoryDataModel to CardStoryData
        response.data?.list?.map { dataModel ->
            StoryDataMapper.toCardStoryData(dataModel)
        }
    }

    override suspend fun reportStoryEnd(recordUid: String): LinkBondDetail? = withContext(Dispatchers.IO){
        val client = ExecuteCall
        val toastFunc: Array<ErrToastPair> = emptyArray()
        // Same request, success and error handling as the page loader, typed to
        // LinkBondDetailModel.
        val response: DataResponse<out LinkBondDetailModel> = try {
            val request = MainLineReportEndModel(
                languageType = mainLineData.languageType,
                recordUid = recordUid
            )
            val result = ApiClient.reportMainLineEnd(request)
            val httpCode = result?.code()
            client.logDebug("response=$result")
            if (result.code() == 200) {
                val body = result.body()
                if (body != null) {
                    body.logDebug("response success body=$body")
                    DataResponse(true, result.code(), "", "", "", body)
                } else {
                    client.logDebug("response failed body=$client")
                    client.handleErrorResponse(
                        result.code(),
                        DataResponse(
                            false,
                            result.code(),
                            "RESPONSE_DATA_ERROR",
                            CommonApiError.RESPONSE_DATA_ERROR.message,
                            "",
                            null
                        ),
                        *toastFunc
                    )
                }
            } else {
                val errorBody = result.errorBody()
                val errorResponse = if (errorBody == null) {
                    DataResponse(false, result.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                } else {
                    val errResponse = try {
                        client.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                    } catch (e: Exception) {
                        null
                    }
                    DataResponse(
                        false,
                        result.code(),
                        errResponse?.err ?: "UNKNOWN_ERROR",
                        errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                        errResponse?.requestID ?: "",
                        null
                    )
                }
                logError("ExecuteCall", "api response with error: $errorResponse")
                client.handleErrorResponse(httpCode, errorResponse, *toastFunc)
            }
        } catch (e: IOException) {
            client.handleErrorResponse(
                null,
                DataResponse(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                *toastFunc
            )
        } catch (e: Exception) {
            val errorResponse =
                DataResponse(false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
            Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
            client.handleErrorResponse(null, errorResponse, *toastFunc)
        }
        // The null-aware call means any response without data, including each error built above,
        // gives null rather than throwing.
        response.data?.toDomain()
    }

    /**
     * Reports that storyId was reached in record recordUid. With waitForResult true it suspends
     * until the request finishes and returns its success flag; with false it starts the request in
     * GlobalScope and returns true at once, whatever the request later does.
     */
    override suspend fun updateStoryProgress(recordUid: String, storyId: Int, waitForResult: Boolean): Boolean {
        // Wrapped in a lambda so the same request code serves both the waiting path and the
        // background path below.
        val call: suspend () -> Boolean = {
            val client = ExecuteCall
            val toastFunc: Array<ErrToastPair> = emptyArray()
            val response: DataResponse<out Any> = try {
                val request = MainLineReportRequestModel(
                    languageType = mainLineData.languageType,
                    recordUid = recordUid,
                    storyId = storyId,
                )
                val result = ApiClient.reportMainLineProgress(request)
                val httpCode = result?.code()
                client.logDebug("response=$result")
                // Any 200 counts as success here, so the returned flag is true even when the body
                // is empty.
                if (result.code() == 200) {
                    // The body of a successful progress report is not read
                    DataResponse(true, result.code(), "", "", "", null)
                } else {
                    val errorBody = result.errorBody()
                    val errorResponse = if (errorBody == null) {
                        DataResponse(false, result.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                    } else {
                        val errResponse = try {
                            client.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                        } catch (e: Exception) {
                            null
                        }
                        DataResponse(
                            false,
                            result.code(),
                            errResponse?.err ?: "UNKNOWN_ERROR",
                            errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                            errResponse?.requestID ?: "",
                            null
                        )
                    }
                    logError("ExecuteCall", "api response with error: $errorResponse")
                    client.handleErrorResponse(httpCode, errorResponse, *toastFunc)
                }
            } catch (e: IOException) {
                client.handleErrorResponse(
                    null,
                    DataResponse(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                    *toastFunc
                )
            } catch (e: Exception) {
                val errorResponse =
                    DataResponse(false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
                client.handleErrorResponse(null, errorResponse, *toastFunc)
            }
            response.success
        }

        // Runs the call on the IO dispatcher and returns its own success value.
        return if (waitForResult) {
            withContext(Dispatchers.IO) {
                call()
            }
        } else {
            // Fire and forget: the result is only logged
            GlobalScope.launch(Dispatchers.IO) {
                val result = call()
                HiLog.logDebugLegacy(
                    "MainLineDataStrategy",
                    "Async updateStoryProgress result: $result for storyId: $storyId"
                )
            }
            // Returned before the launched request has finished, so true here only means the
            // report was started.
            true
        }
    }

    /**
     * Opens a play record for this chapter section and language. Unlike the other methods it
     * returns the DataResponse itself, so the caller gets the success flag, codes and messages as
     * well as the StartRecordInfo body.
     */
    override suspend fun reportStoryStart(): DataResponse<out StartRecordInfo?> = withContext(Dispatchers.IO) {
        val client = ExecuteCall
        val toastFunc: Array<ErrToastPair> = emptyArray()

        // The try expression is the last expression of the withContext block, so the value of its
        // branch is the method's result.
        try {
            val result = ApiClient.reportStoryStart(
                ReportStoryStartRequest(
                    languageType = mainLineData.languageType,
                    chapterId = mainLineData.chapterId,
                    sectionId = mainLineData.sectionId
                )
            )
            val httpCode = result?.code()
            client.logDebug("response=$result")
            // Same rule as above: only a 200 with a non-null body is a success, and a 200 with a
            // null body becomes RESPONSE_DATA_ERROR.
            if (result.code() == 200) {
                val body = result.body()
                if (body != null) {
                    body.logDebug("response success body=$body")
                    DataResponse(true, result.code(), "", "", "", body)
                } else {
                    client.logDebug("response failed body=$client")
                    client.handleErrorResponse(
                        result.code(),
                        DataResponse(
                            false,
                            result.code(),
                            "RESPONSE_DATA_ERROR",
                            CommonApiError.RESPONSE_DATA_ERROR.message,
                            "",
                            null
                        ),
                        *toastFunc
                    )
                }
            } else {
                val errorBody = result.errorBody()
                val errorResponse = if (errorBody == null) {
                    DataResponse(false, result.code(), "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
                } else {
                    val errResponse = try {
                        client.client.adapter(ErrResponse::class.java).fromJson(errorBody.string())
                    } catch (e: Exception) {
                        null
                    }
                    DataResponse(
                        false,
                        result.code(),
                        errResponse?.err ?: "UNKNOWN_ERROR",
                        errResponse?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                        errResponse?.requestID ?: "",
                        null
                    )
                }
                logError("ExecuteCall", "api response with error: $errorResponse")
                client.handleErrorResponse(httpCode, errorResponse, *toastFunc)
            }
        } catch (e: IOException) {
            // Here the DataResponse from handleErrorResponse goes straight back to the caller
            // instead of being reduced to null or false.
            client.handleErrorResponse(
                null,
                DataResponse(false, 0, "NETWORK_ERROR", CommonApiError.NETWORK_ERROR.message, "", null),
                *toastFunc
            )
        } catch (e: Exception) {
            val errorResponse =
                DataResponse(false, 0, "UNKNOWN_ERROR", CommonApiError.UNKNOWN_ERROR.message, "", null)
            Log.e("ExecuteCall", "invoke: \u89e3\u6790err=${e.message}")
            client.handleErrorResponse(null, errorResponse, *toastFunc)
        }
    }
}
