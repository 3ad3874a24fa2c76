/*
 * Turns ApiClient requests into observable state for the chat screens. Each fetch method enqueues
 * one request and, on success, posts the response into the MutableLiveData returned by its
 * matching getter, where observers read it. postValue can be called from any thread; if several
 * values are posted before the main thread runs, observers see only the last. Failure handling
 * varies: some calls post a placeholder so observers always get a value, while others leave
 * failures to the callback base class and post nothing. parseDataLines is a separate helper for
 * text framed in "data: " lines.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import api.client.ApiClient;

import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.ActionResponse;
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.DailyCheckInRewardResponse;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.TTSResponse;
import com.valsanix.core.model.network.accompany.ToChatResponse;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.feedback.FeedbackRequest;
import com.valsanix.core.model.network.remaster.TravelSettingsResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_network.bean.ErrorResponse;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import callback.ApiCallback;
import callback.ApiResultCallback;

public class AccompanyViewMode extends BaseViewModel {
    public String tag =AccompanyViewMode.class.getSimpleName();
    public final MutableLiveData<ChatHistoryResponse> chatHistory = new MutableLiveData<>();
    public final MutableLiveData<ToChatResponse> toChat = new MutableLiveData<>();
    /**
     * chatText, textResult and responseText hold raw strings from the three chat calls that use
     * ApiResultCallback rather than a typed response.
     */
    public final MutableLiveData<String> chatText = new MutableLiveData<>();
    public final MutableLiveData<UserLinkDetailResponse> userLinkDetail = new MutableLiveData<>();
    public final MutableLiveData<AvailableChatCountResponse> availableChatCount = new MutableLiveData<>();
    public final MutableLiveData<String> textResult = new MutableLiveData<>();
    public final MutableLiveData<String> responseText = new MutableLiveData<>();
    public final MutableLiveData<TTSResponse> tts = new MutableLiveData<>();
    public final MutableLiveData<UpdateReplyResponse> updateReply = new MutableLiveData<>();
    public final MutableLiveData<CollectionListResponse> collectionList = new MutableLiveData<>();

    public final MutableLiveData<AccountResponse> account = new MutableLiveData<>();

    /**
     * Fed only by submitBaseRequest; sendFeedback receives the same response type but discards it.
     */
    public final MutableLiveData<ValsanixBaseResponse> baseResponse = new MutableLiveData<>();

    public final MutableLiveData<FirstShareResponse> firstShare = new MutableLiveData<>();
    public final MutableLiveData<FirstShareResponse> firstShareUpdate = new MutableLiveData<>();

    public final MutableLiveData<ActionResponse> action = new MutableLiveData<>();
    /**
     * Both streams share a type: collectionStatus is fed by fetchCollectionStatus and
     * collectionStatusAlt by fetchCollectionStatusAlt, so an observer must watch the one that
     * matches its call.
     */
    public final MutableLiveData<CollectionStatusResponse> collectionStatus = new MutableLiveData<>();
    public final MutableLiveData<CollectionStatusResponse> collectionStatusAlt = new MutableLiveData<>();

    public final MutableLiveData<DailyCheckInRewardResponse> dailyCheckInReward = new MutableLiveData<>();

    /**
     * Posts the account on success. On failure it only runs the base callback's handling, so
     * account keeps its previous value.
     */
    public void fetchAccount() {
        ApiClient.getInstance()
                .getAccount()
                .enqueue(new ApiCallback<AccountResponse>() {
                    @Override
                    public void onSuccess(AccountResponse response) {
                        getAccount().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public MutableLiveData<AccountResponse> getAccount() {
        return account;
    }

    public MutableLiveData<ActionResponse> getAction() {
        return action;
    }

    /**
     * Same pattern as fetchAccount, feeding availableChatCount.
     */
    public void fetchAvailableChatCount() {

        ApiClient.getInstance()
                .getAvailableChatCount()
                .enqueue(new ApiCallback<AvailableChatCountResponse>() {
                    @Override
                    public void onSuccess(AvailableChatCountResponse response) {
                        getAvailableChatCount().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });

    }

    public MutableLiveData<AvailableChatCountResponse> getAvailableChatCount() {
        return availableChatCount;
    }

    /**
     * Requests one page with a fixed limit of 10; the empty string passed after persona_uid is
     * fixed here. This method only clears the loading flag, on all three outcomes, and never sets
     * it.
     */
    public void loadChatHistory(int conversation_type,int page,long active_time,String persona_uid,String session_id) {

        int limit = 10;

        ApiClient.getInstance()
                .getChatHistoryByType(conversation_type,page,limit,active_time,persona_uid,"",session_id)
                .enqueue(new ApiCallback<ChatHistoryResponse>() {

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        super.onError(errorResponse);
                        setLoading(false);
                        // On a server error, observers still receive a value: a response built
                        // from -200, 0 and an empty message list, instead of nothing.
                        List<ChatHistoryResponse.Messages> messages = new ArrayList<>();

                        ChatHistoryResponse vm = new ChatHistoryResponse(-200,0,messages);

                        getChatHistory().postValue(vm);
                    }

                    @Override
                    public void onSuccess(ChatHistoryResponse response) {

                        setLoading(false);
                        getChatHistory().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                        setLoading(false);
                        // A network failure posts the same placeholder as onError, so this value
                        // alone cannot tell the two apart.
                        List<ChatHistoryResponse.Messages> messages = new ArrayList<>();
                        ChatHistoryResponse vm = new ChatHistoryResponse(-200,0,messages);
                        getChatHistory().postValue(vm);
                    }
                });
    }

    public MutableLiveData<ChatHistoryResponse> getChatHistory() {
        return chatHistory;
    }


    /**
     * uid is checked before any request. TextUtils.isEmpty treats both null and "" as empty, and
     * either one shows the dataError toast and returns without posting to collectionList.
     */
    public void fetchCollectionList(Context context, String uid, int page) {


        if(TextUtils.isEmpty(uid)){
            ToastUtil.show(context, R.string.dataError);
            return;
        }

        ApiClient.getInstance()
                .getCollectionList(uid,page)
                .enqueue(new ApiCallback<CollectionListResponse>() {

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        super.onError(errorResponse);

                        // A server error posts a placeholder built from -50003, 0 and an empty
                        // list; a failure only runs the base handling and posts nothing.
                        CollectionListResponse errVm = new CollectionListResponse(-50003,0,new ArrayList<>());

                        getCollectionList().postValue(errVm);

                    }

                    @Override
                    public void onSuccess(CollectionListResponse response) {

                        getCollectionList().postValue(response);

                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public MutableLiveData<CollectionListResponse> getCollectionList() {
        return collectionList;
    }

    public MutableLiveData<DailyCheckInRewardResponse> getDailyCheckInReward() {
        return dailyCheckInReward;
    }

    public  MutableLiveData<FirstShareResponse> getFirstShareUpdate() {
        return firstShareUpdate;
    }

    public MutableLiveData<UserLinkDetailResponse> getUserLinkDetail() {
        return userLinkDetail;
    }

    /**
     * uid goes to the request unchecked, and only success posts a value.
     */
    public void fetchUserLinkDetail(String uid) {


        ApiClient.getInstance()
                .getUserLinkDetail(uid)
                .enqueue(new ApiCallback<UserLinkDetailResponse>() {
                    @Override
                    public void onSuccess(UserLinkDetailResponse response) {
                        getUserLinkDetail().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });

    }

    public void fetchTts(Context context, String text) {

        // Null or empty text shows the dataError toast and sends no request.
        if(TextUtils.isEmpty(text)){
            ToastUtil.show(context, R.string.dataError);
            return;
        }

        ApiClient.getInstance()
                .getTtsAudio(text)
                .enqueue(new ApiCallback<TTSResponse>() {
                    @Override
                    public void onSuccess(TTSResponse response) {
                        getTts().postValue(response);

                    }

                    // Does not call super. It posts a placeholder built from 500, false and an
                    // empty string, so the tts observer hears back after a network failure. Server
                    // errors use the inherited onError, which is not overridden here.
                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        TTSResponse vm = new TTSResponse(500,false,"");
                        getTts().postValue(vm);
                    }
                });
    }

    public MutableLiveData<TTSResponse> getTts() {
        return tts;
    }

    /**
     * Non-final and without a getter, unlike the other streams; only fetchTravelSettings posts to
     * it.
     */
    public MutableLiveData<TravelSettingsResponse> travelSettings = new MutableLiveData<>();

    public void fetchTravelSettings(String session_id) {

        // The loading flag is set before the request and cleared on success, failure and error
        // alike, so it does not stay on after any of those callbacks runs.
        setLoading(true);


        ApiClient.getInstance()
                .getTravelSettings(session_id)
                .enqueue(new ApiCallback<TravelSettingsResponse>() {


                    @Override
                    public void onSuccess(TravelSettingsResponse response) {
                        setLoading(false);
                        travelSettings.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        super.onFailure(t);
                        setLoading(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        super.onError(errorResponse);
                        setLoading(false);
                    }
                });

    }

    /**
     * Sends reply_uid with expression_tag and posts the result to updateReply, on success only.
     */
    public void updateReply(String reply_uid, String expression_tag) {

        ApiClient.getInstance()
                .updateReply(reply_uid,expression_tag)
                .enqueue(new ApiCallback<UpdateReplyResponse>() {


                    @Override
                    public void onSuccess(UpdateReplyResponse response) {
                        getUpdateReply().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }


                });
    }

    public MutableLiveData<UpdateReplyResponse> getUpdateReply() {
        return updateReply;
    }

    /**
     * Calls markNpc and feeds firstShare, while fetchFirstShareAlt calls updateNpc and feeds
     * firstShareUpdate, so observers must watch the matching field.
     */
    public void fetchFirstShare(String uid) {
        ApiClient.getInstance()
                .markNpc(uid)
                .enqueue(new ApiCallback<FirstShareResponse>() {
                    @Override
                    public void onSuccess(FirstShareResponse response) {
                        getFirstShare().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }
    public MutableLiveData<FirstShareResponse> getFirstShare() {
        return firstShare;
    }

    /**
     * Same shape as fetchFirstShare, but it calls updateNpc and posts into firstShareUpdate.
     */
    public void fetchFirstShareAlt(String uid) {

        ApiClient.getInstance()
                .updateNpc(uid)
                .enqueue(new ApiCallback<FirstShareResponse>() {
                    @Override
                    public void onSuccess(FirstShareResponse response) {
                        getFirstShareUpdate().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });


    }

    /**
     * Sends registerPushToken with type and uid and posts the response into baseResponse.
     */
    public void submitBaseRequest(int type, String uid) {


        ApiClient.getInstance()
                .registerPushToken(type,uid)
                .enqueue(new ApiCallback<ValsanixBaseResponse>() {

                    @Override
                    public void onSuccess(ValsanixBaseResponse response) {
                        getBaseResponse().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }

                });
    }


    public MutableLiveData<ValsanixBaseResponse> getBaseResponse() {
        return baseResponse;
    }

    /**
     * Calls reChat. ApiResultCallback delivers the body to onResult as a String, which is posted
     * unchanged to textResult.
     */
    public void fetchTextResult(int conversation_type,String reply_uid, String npc_uid) {


        ApiClient.getInstance()
                .reChat(conversation_type,reply_uid,npc_uid)
                .enqueue(new ApiResultCallback<String>() {
                    @Override
                    public void onResult(String text) {
                        getTextResult().postValue(text);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public MutableLiveData<String> getTextResult() {
        return textResult;
    }

    /**
     * Nothing is exposed: all three callbacks are overridden with empty bodies, so success,
     * failure and error reach neither the UI nor the base callback handling.
     */
    public void sendFeedback(String text) {

        ApiClient.getInstance()
                .submitFeedback(new FeedbackRequest(text))
                .enqueue(new ApiCallback<ValsanixBaseResponse>() {


                    @Override
                    public void onSuccess(ValsanixBaseResponse response) {

                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {

                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {

                    }
                });
    }

    /**
     * Only onResult is overridden, so failures go to ApiResultCallback's own handling and
     * dailyCheckInReward gets no value.
     */
    public void fetchDailyCheckInReward() {
        ApiClient.getInstance()
                .getDailyCheckIn()
                .enqueue(new ApiResultCallback<DailyCheckInRewardResponse>() {
                    @Override
                    public void onResult(DailyCheckInRewardResponse response) {
                        getDailyCheckInReward().postValue(response);
                    }
                });
    }

    public void fetchChatText(int conversation_type,String text, String uid,String persona_uid) {
        ApiClient.getInstance()
                .sendChatMessage(conversation_type,text,uid,persona_uid)
                .enqueue(new ApiResultCallback<String>() {
                    // The text parameter here belongs to the callback and hides the method's text
                    // parameter, so chatText receives the server's reply, not the message that was
                    // sent.
                    @Override
                    public void onResult(String text) {
                        getChatText().postValue(text);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }


                });
    }

    public MutableLiveData<String> getChatText() {
        return chatText;
    }

    /**
     * The boolean is sent unchanged through reportCollection, and the response goes to
     * collectionStatus.
     */
    public void fetchCollectionStatus(boolean collectionStatus) {
        ApiClient.getInstance()
                .reportCollection(collectionStatus)
                .enqueue(new ApiCallback<CollectionStatusResponse>() {
                    @Override
                    public void onSuccess(CollectionStatusResponse response) {
                        getCollectionStatus().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public MutableLiveData<CollectionStatusResponse> getCollectionStatus() {
        return collectionStatus;
    }

    /**
     * Same shape as fetchCollectionStatus, but it calls reportDisableCollection and feeds
     * collectionStatusAlt.
     */
    public void fetchCollectionStatusAlt(boolean collectionStatus) {

        ApiClient.getInstance()
                .reportDisableCollection(collectionStatus)
                .enqueue(new ApiCallback<CollectionStatusResponse>() {
                    @Override
                    public void onSuccess(CollectionStatusResponse response) {
                        getCollectionStatusAlt().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });


    }

    public MutableLiveData<CollectionStatusResponse> getCollectionStatusAlt() {
        return collectionStatusAlt;
    }

    /**
     * Calls getActionMessage for uid and posts the result into action.
     */
    public void fetchAction(String uid) {

        ApiClient.getInstance()
                .getActionMessage(uid)
                .enqueue(new ApiCallback<ActionResponse>() {

                    @Override
                    public void onSuccess(ActionResponse response) {
                        getAction().postValue(response);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }

                });
    }

    /**
     * Calls continueChat with type, reply_uid and message_uid; the string result goes to
     * responseText, kept apart from chatText and textResult.
     */
    public void fetchResponseText(int type,String reply_uid, String message_uid) {

        ApiClient.getInstance()
                .continueChat(type,reply_uid,message_uid)
                .enqueue(new ApiResultCallback<String>() {
                    @Override
                    public void onResult(String text) {
                        getResponseText().postValue(text);
                    }

                    @Override
                    public void onFailure(@androidx.annotation.NonNull Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public MutableLiveData<String> getResponseText() {
        return responseText;
    }

    /**
     * Splits input on newlines, keeps each line that starts with "data: " after trimming, parses
     * the rest as a JSON object and collects its content field in order. Trimming also strips a
     * trailing carriage return, so CRLF text works. A null input throws at split.
     */
    public String[] parseDataLines(String input) {
        // 存储所有 content
        List<String> contents = new ArrayList<>();

        // 按行分割
        String[] lines = input.split("\n");

        for (String line : lines) {
            // 检查是否以 "data: " 开头
            if (line.trim().startsWith("data: ")) {
                // 提取 JSON 部分
                String jsonPart = line.trim().substring(6); // 去掉 "data: "
                try {
                    // 使用 JSONObject 解析 JSON
                    JSONObject jsonObject = new JSONObject(jsonPart);

                    // 提取 content 字段
                    String content = jsonObject.getString("content");
                    contents.add(content); // 添加到列表中
                } catch (Exception e) {
                    System.err.println("解析 JSON 时出错: " + e.getMessage());
                }
            }
        }

        // 将 List 转换为数组
        return contents.toArray(new String[0]);
    }

    /**
     * Uploads the file at path. A server error posts a ToChatResponse built from two empty strings
     * so observers get a value; onFailure is not overridden, so a failure posts nothing to toChat.
     */
    public void fetchToChat(Context context, String path) {

        ApiClient.getInstance()
                .uploadChatFileFromPath(path)
                .enqueue(new ApiCallback<ToChatResponse>() {
                    @Override
                    public void onSuccess(ToChatResponse response) {
                        getToChat().postValue(response);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        super.onError(errorResponse);

                        ToChatResponse toChatResponse = new ToChatResponse("","");
                        getToChat().postValue(toChatResponse);
                    }


                });

    }

    public MutableLiveData<ToChatResponse> getToChat() {
        return toChat;
    }
}
