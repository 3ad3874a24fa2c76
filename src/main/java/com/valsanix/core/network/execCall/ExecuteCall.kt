/*
 * Runs a Retrofit call synchronously on the calling thread and turns every outcome into a
 * DataResponse, so callers check success instead of catching. Only HTTP 200 with a non-null body
 * counts as success. Every other outcome becomes a failure and goes through handleErrorResponse,
 * which reacts first to 401, then to the global err-to-toast mapping, then to the caller's
 * ErrToastPair list. The loading flag and per-call toast ids are published through state, and a
 * cookie through session, each changed atomically with update.
 */
package com.valsanix.core.network.execCall

import android.util.Log
import app.event2.ExecuteCallServiceEvent
import app.event2.ExecuteCallUIEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valsanix.core.event.CoreEventBus
import com.valsanix.core.util.LogUtil
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_utils.util.AppManager
import errorcode.ErrorCodeMapper
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Response

object ExecuteCall {
    // 初始化 Moshi 客户端
    val client = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * 执行网络请求，并处理部分异常
     *
     * @param caller 生成返回 [Response] 的回调函数。
     * @return 封装的数据响应实例 [DataResponse]。
     */
    inline fun <reified T> execute(caller: () -> Response<T>, vararg errToastPairs: ErrToastPair): DataResponse<T> {
        // Both catches below report code 0; the IOException catch must stay before the general
        // Exception catch so network failures keep NETWORK_ERROR.
        return try {
            // 1、调用caller，处理正常请求，catch 处理部分请求错误
            val response = caller.invoke()

            var httpCode: Int? = response?.code()

            LogUtil.logByClass(this, "response=$response")

            // 返回 处理
            if (response.code() == 200) {
                val body = response.body()
                // A 200 whose body converts to null is reported as RESPONSE_DATA_ERROR, so data is
                // non-null whenever success is true.
                if (body != null) {
                    LogUtil.logByClass(body, "response success body=$body")
                    DataResponse(true, response.code(), "", "", "", body)
                } else {
                    LogUtil.logByClass(this, "response failed body=$this")
                    val err = DataResponse<T>(
                        false, response.code(),
                        "RESPONSE_DATA_ERROR",
                        CommonApiError.RESPONSE_DATA_ERROR.message,
                        "",
                        null
                    )
                    handleErrorResponse(response.code(), err, *errToastPairs)
                }
            } else {
                // 错误 兜底
                val resultErr = response.errorBody()?.let { errBody ->
                    // http body 解析错误 兜底
                    var parseResult: ErrResponse? = null
                    // Parsing is best effort: string() consumes the one-shot error body, and a
                    // non-JSON body or one missing err or message throws here, which leads to the
                    // UNKNOWN_ERROR defaults.
                    try {
                        val wrapperAdapter = client.adapter(ErrResponse::class.java)
                        parseResult = wrapperAdapter.fromJson(errBody.string())
                    } catch (e: Exception) {
                        // 统一兜底处理 http code
                    }

                    // Example: a 400 with body {"err":"X","message":"m"} yields
                    // DataResponse(false, 400, "X", "m", "", null); a null errorBody falls to the
                    // UNKNOWN_ERROR response below.
                    val errDetail = DataResponse<T>(
                        false,
                        response.code(),
                        parseResult?.err ?: "UNKNOWN_ERROR",
                        parseResult?.message ?: CommonApiError.UNKNOWN_ERROR.message,
                        parseResult?.requestID ?: "",
                        null
                    )

                    errDetail
                } ?: DataResponse<T>(
                    false,
                    response.code(),
                    "UNKNOWN_ERROR",
                    CommonApiError.UNKNOWN_ERROR.message,
                    "",
                    null
                )

                LogUtil.logWithFilter("ExecuteCall", "api response with error: $resultErr")
                handleErrorResponse(httpCode, resultErr, *errToastPairs)
            }
        } catch (e: IOException) {
            // 网络错误捕获
            handleErrorResponse(null,
                DataResponse(
                    false,
                    0,
                    "NETWORK_ERROR",
                    CommonApiError.NETWORK_ERROR.message,
                    "",
                    null
                ), *errToastPairs
            )
        } catch (e: Exception) {
            // 全局兜底
            val err = DataResponse<T>(
                false,
                0,
                "UNKNOWN_ERROR",
                CommonApiError.UNKNOWN_ERROR.message,
                "",
                null
            )

            Log.e("ExecuteCall", "invoke: 解析err=${e.message}" )
            // Passing null for httpCode means an unexpected exception never reaches the 401
            // kick-out path.
            handleErrorResponse(null, err, *errToastPairs)
        }
    }

    /**
     * 处理错误响应。
     */
    fun <T> handleErrorResponse(
        httpCode: Int?,
        response: DataResponse<T>,
        vararg errToastPairs: ErrToastPair
    ): DataResponse<T> {
        // Successful responses pass through untouched, so this helper does nothing for them.
        if (response.success) return response

        // 401 过期 处理
        if (httpCode != null && 401 == httpCode) {
            // A 401 only emits the kicked-out event and returns, skipping every toast rule below,
            // even a matching ErrToastPair.
            CoreEventBus.sendKickedOutEvent(null)
            return response
        }

        // 优先统一错误处理
        ErrorCodeMapper.getToastResId(response.err)?.let {
            // A globally mapped err wins over per-call pairs; when no activity is current the
            // toast is skipped, but the pairs are still bypassed.
            val currentActivity = AppManager.getInstance().currentActivity
            if (currentActivity != null) {
                ToastUtilsExt.toastInMainThread(currentActivity, currentActivity.getString(it))
            }
            return response
        }

        // 该错误需要单独处理 或 通用处理
        for (errToastPair in errToastPairs) {
            // Pairs and their codes are scanned in order and the first hit wins, so a "*" entry
            // placed before a specific code shadows it.
            for (errDetailEle in errToastPair.errs) {
                if (errDetailEle == ErrToastPair.Pattern.ALL.value) {
                    // A match is published into state as toastResId rather than shown here;
                    // clearErrorCode resets it to null.
                    setErrorCode(errToastPair.resId)
                    return response
                }
                if (response.err == errDetailEle) {
                    setErrorCode(errToastPair.resId)
                    return response
                }
            }
        }

        // Unmatched failures get no UI feedback and are returned as they are.
        return response
    }

    // loading 状态
    private val mutableState = MutableStateFlow(ExecuteCallUIEvent())
    // 外部读取 MutableStateFlow 的只读版本，确保外部无法通过类型转换修改其内数据
    val state = mutableState.asStateFlow()

    /**
     * Loading is tracked by the userCleanUp flag in state: true here, false in hideLoading.
     */
    fun showLoading() {
        mutableState.update { it.copy(userCleanUp = true) }
    }

    fun setErrorCode(code: Int) {
        mutableState.update { it.copy(toastResId = code) }
    }

    fun clearErrorCode() {
        mutableState.update { it.copy(toastResId = null) }
    }

    fun hideLoading() {
        mutableState.update { it.copy(userCleanUp = false) }
    }

    /**
     * The cookie is held in session for its collectors; clearCookie sets it back to null.
     */
    fun setCookie(cookie: String) {
        mutableSession.update { it.copy(newCookie = cookie) }
    }

    fun clearCookie() {
        mutableSession.update { it.copy(newCookie = null) }
    }

    private val mutableSession = MutableStateFlow(ExecuteCallServiceEvent())
    // 外部读取 MutableStateFlow 的只读版本，确保外部无法通过类型转换修改其内数据
    val session = mutableSession.asStateFlow()
}
