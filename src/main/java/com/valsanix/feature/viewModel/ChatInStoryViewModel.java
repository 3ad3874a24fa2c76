/*
 * Backs the in-story chat screen by turning user actions into ApiClient requests and publishing
 * each response into its own LiveData field for observers. Two methods validate input first:
 * sendMemoryMessage and playTts show a dataError toast and send nothing when the relevant text is
 * empty. Failure handling differs per request. fetchToChat and playTts post placeholder responses
 * so observers still receive a value, and sendMemoryMessage turns the shared BaseViewModel loading
 * flag on and off around its request. The remaining requests only delegate failures to the base
 * callbacks, leaving their field unchanged. chatUpdate and storyUpdate share a type but are filled
 * by different endpoints.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.accompany.ActionResponse;
import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.core.model.network.accompany.StoryLineRecordsResponse;
import com.valsanix.core.model.network.accompany.TTSResponse;
import com.valsanix.core.model.network.accompany.ToChatResponse;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_network.bean.ErrorResponse;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

/**
 * ViewModel for story dialogue and chat interactions
 * Manages messaging, TTS, action responses, and dialogue history
 */
public class ChatInStoryViewModel extends BaseViewModel {


    /**
     * Result of sendMemoryMessage; it is posted before the loading flag is cleared.
     */
    public final MutableLiveData<MemoryMessageResponse> memoryMessage = new MutableLiveData<>();
    public final MutableLiveData<TTSResponse> tts = new MutableLiveData<>();
    /**
     * Raw reply string returned by sendMessage for the latest updateChatLine call.
     */
    public final MutableLiveData<String> replyText = new MutableLiveData<>();
    public final MutableLiveData<ToChatResponse> toChat = new MutableLiveData<>();
    /**
     * Written only by updateReply, while storyUpdate below is written only by fetchStoryUpdate;
     * observers must pick the holder that matches the endpoint they care about.
     */
    public final MutableLiveData<UpdateReplyResponse> chatUpdate = new MutableLiveData<>();
    public final MutableLiveData<UpdateReplyResponse> storyUpdate = new MutableLiveData<>();
    public final MutableLiveData<StoryLineRecordsResponse> storyRecords = new MutableLiveData<>();
    public final MutableLiveData<UserLinkDetailResponse> userLinkDetail = new MutableLiveData<>();
    public final MutableLiveData<ActionResponse> actionResult = new MutableLiveData<>();

    public MutableLiveData<UpdateReplyResponse> getStoryUpdate() {
        return storyUpdate;
    }

    /**
     * Forwards all six arguments unchanged to sendMessage and posts the reply text. The failure
     * overrides below only call super, so a failed send leaves replyText at its previous value.
     */
    public void updateChatLine(int languageId, String text, int type, String depart,
                               String dialogueId, String replyContent) {
        ApiClient.getInstance().sendMessage(languageId, text, type, depart, dialogueId, replyContent)
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(String reply) {
                        replyText.postValue(reply);
                    }


                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }

                    @Override
                    public void onError(String err) {
                        super.onError(err);
                    }
                });
    }

    public MutableLiveData<String> getReplyText() {
        return replyText;
    }

    /**
     * Loads the action message for a dialogue into actionResult. Server errors are not overridden
     * here and transport failures only reach the base handler, so actionResult changes only on
     * success.
     */
    public void fetchAction(String dialogueId) {
        ApiClient.getInstance().getActionMessage(dialogueId)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(ActionResponse actionResponse) {
                        actionResult.postValue(actionResponse);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }

    /**
     * Sends depart through uploadChatFileFromPath and publishes the ToChatResponse. A server error
     * still produces a value, so observers are not left waiting, but transport failures use the
     * default handling and post nothing.
     */
    public void fetchToChat(Context context, String depart) {
        ApiClient.getInstance().uploadChatFileFromPath(depart)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(ToChatResponse response) {
                        toChat.postValue(response);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        super.onError(error);
                        // The placeholder is built from two empty strings, letting observers tell
                        // the error case apart from a real response by its empty contents.
                        ToChatResponse response = new ToChatResponse("", "");
                        toChat.postValue(response);
                    }

                });
    }

    public MutableLiveData<ToChatResponse> getToChat() {
        return toChat;
    }

    public MutableLiveData<ActionResponse> getActionResult() {
        return actionResult;
    }

    /**
     * Which argument must be non-empty depends on type. Type 2 requires memory, and every other
     * type requires text. For example, type 2 with memory "" and text "hi" is still rejected with
     * a toast, and no request is sent.
     */
    public void sendMemoryMessage(Context context, int type, String memory, int languageId, String text) {
        if (2 == type) {
            if (TextUtils.isEmpty(memory)) {
                ToastUtil.show(context, ContextCompat.getString(context, R.string.dataError));
                return;
            }
        } else {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(context, ContextCompat.getString(context, R.string.dataError));
                return;
            }
        }
        // Loading is switched on only after validation passes, so the early returns above never
        // leave the indicator stuck on. Each of the three callback paths below switches it off
        // again.
        setLoading(true);
        ApiClient.getInstance().getMemoryMessages(type, memory, languageId, text)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(MemoryMessageResponse memoryResponse) {
                        memoryMessage.postValue(memoryResponse);
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                        setLoading(false);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        super.onError(error);
                        setLoading(false);
                    }
                });
    }

    public MutableLiveData<MemoryMessageResponse> getMemoryMessage() {
        return memoryMessage;
    }


    public MutableLiveData<UserLinkDetailResponse> getUserLinkDetail() {
        return userLinkDetail;
    }

    /**
     * Loads the user link detail for uuid into userLinkDetail. Only success publishes; a failure
     * is passed to the base handler.
     */
    public void fetchUserLinkDetail(String uuid) {
        ApiClient.getInstance().getUserLinkDetail(uuid)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(UserLinkDetailResponse response) {
                        userLinkDetail.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }


    /**
     * Requests synthesized audio for text. Empty text is rejected locally with the dataError toast
     * before any network call.
     */
    public void playTts(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showRes(context, R.string.dataError);
            return;
        }

        ApiClient.getInstance().getTtsAudio(text)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(TTSResponse ttsResponse) {
                        tts.postValue(ttsResponse);
                    }

                    // On transport failure, a locally built TTSResponse with 500, false and an
                    // empty string is posted instead of calling super. Server errors are not
                    // overridden, so they reach only the default handler and post nothing.
                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        TTSResponse response = new TTSResponse(500, false, "");
                        tts.postValue(response);
                    }
                });
    }

    public MutableLiveData<TTSResponse> getTts() {
        return tts;
    }

    /**
     * Sends requestUri and cover to updateReply and publishes the result in chatUpdate, not
     * storyUpdate.
     */
    public void updateReply(String requestUri, String cover) {
        ApiClient.getInstance().updateReply(requestUri, cover)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(UpdateReplyResponse updateReplyResponse) {
                        chatUpdate.postValue(updateReplyResponse);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }

    public MutableLiveData<UpdateReplyResponse> getChatUpdate() {
        return chatUpdate;
    }


    /**
     * Loads the story-line records for uuid into storyRecords. Failures only reach the base
     * handler.
     */
    public void fetchStoryRecords(String uuid) {
        ApiClient.getInstance().getStoryLineRecords(uuid)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(StoryLineRecordsResponse response) {
                        storyRecords.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);

                    }
                });
    }

    public MutableLiveData<StoryLineRecordsResponse> getStoryRecords() {
        return storyRecords;
    }


    /**
     * Despite the similar name, this uses getUpdateReply and fills storyUpdate, leaving chatUpdate
     * untouched.
     */
    public void fetchStoryUpdate(String uuid) {
        ApiClient.getInstance().getUpdateReply(uuid)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(UpdateReplyResponse updateReplyResponse) {
                        storyUpdate.postValue(updateReplyResponse);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);

                    }
                });
    }
}
