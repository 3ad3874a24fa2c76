/*
 * Runs a travel chat screen. init stores the session, record and travel ids, and each public
 * method sends one ApiClient request with enqueue. Each kind of result is posted to its own
 * LiveData with postValue, because the callbacks may run off the main thread. Call init before any
 * method that reads sessionUid, recordUid or travelUid, or those ids go out as null. The shared
 * state is the history cursor lastId, the current recordUid (which restartChat replaces) and at
 * most one tracked TTS call in ttsCall.
 */
package com.valsanix.feature.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse
import com.valsanix.core.model.network.accompany.TTSResponse
import com.valsanix.core.model.network.accompany.ToChatResponse
import com.valsanix.core.model.network.accompany.UpdateReplyResponse
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse
import com.valsanix.core.model.network.travel.travel3.ReChatInTravel3Request
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Request
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Response
import com.valsanix.core.model.network.travel.travel3.Travel3ChatRequest
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_network.bean.ErrorResponse
import retrofit2.Call
import callback.ApiCallback
import callback.ApiResultCallback

class RemasterViewModel : BaseViewModel() {
    /**
     * isEnd is true when the server's total equals the number of messages in the page. The error
     * paths leave it at its default of false.
     */
    data class TravelChatHistoryWrapper(val response: TravelChatHistroyResponse?, val isAuto: Boolean, val isEnd: Boolean = false)
    data class ReChatReplayModel(val messageId: String?, val replyStr: String?)
    data class TTSResponseWrapper(var messageId: String?, val response: TTSResponse?)
    data class UpdateChatReplayModel(val messageId: String?, val updateResponse: UpdateReplyResponse?)

    private var context: Context? = null
    private var sessionUid: String? = null
    private var travelUid: String? = null
    private var recordUid: String? = null
    /**
     * Holds the latest TTS request. requestTts cancels it before starting another, and TtsCallback
     * clears it when a result arrives.
     */
    private var ttsCall: Call<TTSResponse>? = null

    private var pageSize = 10
    /**
     * Cursor for paging history. It starts at 0, takes last_id from each loaded page and goes back
     * to 0 after a restart. It becomes null if a page carries no last_id.
     */
    private var lastId: Long? = 0

    val historyLiveData = MutableLiveData<TravelChatHistoryWrapper>()
    val sendResultLiveData = MutableLiveData<String?>()
    val chatResultLiveData = MutableLiveData<String?>()
    val replyLiveData = MutableLiveData<ReChatReplayModel>()
    val restartLiveData = MutableLiveData<ReStartChatInTravel3Response?>()
    val availableCountLiveData = MutableLiveData<AvailableChatCountResponse?>()
    val ttsLiveData = MutableLiveData<TTSResponseWrapper>()
    val toChatLiveData = MutableLiveData<ToChatResponse?>()
    val updateLiveData = MutableLiveData<UpdateChatReplayModel?>()

    /**
     * Cancels only a call that is not already canceled, then clears the field either way. With
     * nothing pending it just leaves ttsCall null.
     */
    fun cancelTtsCall() {
        ttsCall.run {
            if (this == null) return@run

            if (!isCanceled) {
                cancel()
            }
        }
        ttsCall = null
    }

    /**
     * Continues the chat in the stored record, with sessionUid sent as npc_uid. Observers of
     * chatResultLiveData get null both on error or failure and when a successful body is null.
     */
    fun sendTravelChat(content: String?) {
        ApiClient.getInstance().continueTravel3Chat(
            Travel3ChatRequest(
                content = content,
                npc_uid = sessionUid,
                stream = true,
                travelInternal = false,
                recordUid = recordUid
            )
        ).enqueue(object : ApiResultCallback<String?>() {

            override fun onError(response: String?) {
                super.onError(response)
                chatResultLiveData.postValue(null)
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                chatResultLiveData.postValue(null)
            }

            override fun onSuccess(response: String?) {
                chatResultLiveData.postValue(response)
            }
        })
    }

    /**
     * Uploads the file at path. On error it posts a response with an empty url and empty content
     * instead of null, so observers must check those fields.
     */
    fun sendToChat(context: Context?, path: String?) {
        ApiClient.getInstance().uploadChatFileFromPath(path).enqueue(object :
            ApiCallback<ToChatResponse>() {

            override fun onError(response: ErrorResponse?) {
                super.onError(response)
                val res = ToChatResponse(url = "", content = "")
                toChatLiveData.postValue(res)
            }

            override fun onSuccess(response: ToChatResponse?) {
                toChatLiveData.postValue(response)
            }
        })
    }

    /**
     * Only success posts anything. On error or failure availableCountLiveData keeps its previous
     * value.
     */
    fun loadAvailableChatCount() {
        ApiClient.getInstance().getAvailableChatCount().enqueue(object : ApiCallback<AvailableChatCountResponse?>() {

            override fun onError(response: ErrorResponse?) {
                super.onError(response)
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
            }

            override fun onSuccess(response: AvailableChatCountResponse?) {
                availableCountLiveData.postValue(response)
            }
        })
    }

    /**
     * The new call is stored before it is enqueued, so a later cancelTtsCall can reach it. If
     * getTtsAudio returns null, nothing is enqueued and ttsCall stays null.
     */
    fun requestTts(msgUid: String) {
        cancelTtsCall()
        ApiClient.getInstance().getTtsAudio(msgUid).let {
            ttsCall = it
            it?.enqueue(TtsCallback(msgUid, this))
        }
    }

    /**
     * 分页加载聊天记录，isAuto 为 true 时显示加载状态
     */
    fun loadChatHistory(isAuto: Boolean) {
        // ChatHistoryCallback receives the same isAuto, so loading is turned off only for loads
        // that turned it on.
        if (isAuto) {
            setLoading(true)
        }
        // Sends the current lastId as the cursor. Each successful page moves lastId forward, so
        // repeated calls page onward. Only restartChat sets it back to 0.
        ApiClient.getInstance().getTravelChatHistory(
            sessionUid, recordUid, false, pageSize, lastId
        ).enqueue(ChatHistoryCallback(isAuto, this))
    }

    /**
     * reply is sent as message_uid and echoed back as messageId, so the observer knows which
     * message the result belongs to. On error or failure replyStr is null.
     */
    fun sendReplyInTravel(reply: String?) {
        val request = ReChatInTravel3Request(
            message_uid = reply,
            stream = true,
            travel_internal = false,
            user_setting_record_uid = recordUid
        )
        ApiClient.getInstance().reChatTravel3(request)
            .enqueue(object : ApiResultCallback<String?>() {

                override fun onError(response: String?) {
                    replyLiveData.postValue(ReChatReplayModel(reply, null))
                }

                override fun onFailure(t: Throwable) {
                    replyLiveData.postValue(ReChatReplayModel(reply, null))
                }

                override fun onSuccess(response: String?) {
                    replyLiveData.postValue(ReChatReplayModel(reply, response))
                }
            })
    }

    /**
     * A restart starts a new record. On success recordUid and lastId are replaced so that later
     * sends and history loads target that record. On error or failure both keep their old values
     * and null is posted.
     */
    fun restartChat() {
        setLoading(true)
        ApiClient.getInstance().restartChatTravel3(
            ReStartChatInTravel3Request(
                record_uid = recordUid,
                travel_uid = travelUid,
                travel_internal = false
            )
        ).enqueue(object : ApiResultCallback<ReStartChatInTravel3Response>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                setLoading(false)
                restartLiveData.postValue(null)
            }

            override fun onError(response: ReStartChatInTravel3Response?) {
                super.onError(response)
                setLoading(false)
                restartLiveData.postValue(null)
            }

            override fun onSuccess(response: ReStartChatInTravel3Response?) {
                setLoading(false)
                // If the response is null, recordUid becomes null as well.
                recordUid = response?.new_record_uid
                lastId = 0L
                restartLiveData.postValue(response)
            }
        })
    }

    /**
     * The context is kept so UpdateReplyCallback can show toasts.
     */
    fun init(ctx: Context, sessionUid: String?, recordUid: String?, travelUid: String?) {
        this.context = ctx
        this.sessionUid = sessionUid
        this.recordUid = recordUid
        this.travelUid = travelUid
    }

    /**
     * Uses the session and tmpRecordId passed in rather than the stored fields, and calls
     * sendTravel3Chat instead of continueTravel3Chat. Results go to sendResultLiveData, which is
     * separate from chatResultLiveData.
     */
    fun sendChatWithSession(content: String?, sessionUid: String?, tmpRecordId: String?) {
        ApiClient.getInstance().sendTravel3Chat(
            Travel3ChatRequest(
                content = content,
                npc_uid = sessionUid,
                stream = true,
                travelInternal = false,
                recordUid = tmpRecordId
            )
        ).enqueue(object : ApiResultCallback<String?>() {

            override fun onError(response: String?) {
                super.onError(response)
                sendResultLiveData.postValue(null)
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                sendResultLiveData.postValue(null)
            }

            override fun onSuccess(response: String?) {
                sendResultLiveData.postValue(response)
            }
        })
    }

    fun updateReply(messageId: String, content: String) {
        ApiClient.getInstance().updateReply(messageId, content).enqueue(UpdateReplyCallback(messageId, this))
    }

    /**
     * Error and failure both post code 500 with an empty voice_url instead of null, so the
     * observer always receives msgUid. Every path clears model.ttsCall.
     */
    class TtsCallback(private val msgUid: String, private val model: RemasterViewModel) : ApiCallback<TTSResponse?>() {
        override fun onSuccess(response: TTSResponse?) {
            val wrapper = TTSResponseWrapper(msgUid, response)
            model.ttsLiveData.postValue(wrapper)
            model.ttsCall = null
        }

        override fun onError(response: ErrorResponse?) {
            super.onError(response)
            val wrapper = TTSResponseWrapper(msgUid, TTSResponse(code = 500, has_collected = false, voice_url = ""))
            model.ttsLiveData.postValue(wrapper)
            model.ttsCall = null
        }

        override fun onFailure(t: Throwable) {
            super.onFailure(t)
            val wrapper = TTSResponseWrapper(msgUid, TTSResponse(code = 500, has_collected = false, voice_url = ""))
            model.ttsLiveData.postValue(wrapper)
            model.ttsCall = null
        }
    }

    /**
     * Posts each history page, or a null response on error or failure, with loading ended only for
     * auto loads.
     */
    class ChatHistoryCallback(private val isAuto: Boolean, private val model: RemasterViewModel) : ApiCallback<TravelChatHistroyResponse?>() {
        override fun onSuccess(response: TravelChatHistroyResponse?) {
            if (isAuto) {
                model.setLoading(false)
            }
            // Stores the next page cursor, which becomes null when response is null.
            model.lastId = response?.last_id
            // Worked example: total 25 with a page of 10 messages gives isEnd false, and total 7
            // with 7 messages gives true. When response is null both sides are null and compare
            // equal, so isEnd is true.
            val wrapper = TravelChatHistoryWrapper(response, isAuto, response?.total == response?.messages?.size?.toLong())
            model.historyLiveData.postValue(wrapper)
        }

        override fun onError(response: ErrorResponse?) {
            super.onError(response)
            if (isAuto) {
                model.setLoading(false)
            }
            val wrapper = TravelChatHistoryWrapper(null, isAuto)
            model.historyLiveData.postValue(wrapper)
        }

        override fun onFailure(t: Throwable) {
            super.onFailure(t)
            if (isAuto) {
                model.setLoading(false)
            }
            val wrapper = TravelChatHistoryWrapper(null, isAuto)
            model.historyLiveData.postValue(wrapper)
        }
    }

    /**
     * Posts the edited reply, tagged with messageId, on success. Both error and failure post null.
     */
    class UpdateReplyCallback(private val messageId: String, private val model: RemasterViewModel) : ApiCallback<UpdateReplyResponse?>() {
        override fun onSuccess(response: UpdateReplyResponse?) {
            val wrapper = UpdateChatReplayModel(messageId, response)
            model.updateLiveData.postValue(wrapper)
        }

        override fun onError(response: ErrorResponse?) {
            // An ErrInternal error shows the server's message as a toast through the context
            // stored by init and skips the base handling. Any other error goes to ApiCallback.
            if (response?.err == "ErrInternal") ToastUtilsExt.toastInMainThread(model.context, response.message)
            else super.onError(response)
            model.updateLiveData.postValue(null)
        }

        override fun onFailure(t: Throwable) {
            super.onFailure(t)
            model.updateLiveData.postValue(null)
        }
    }
}
