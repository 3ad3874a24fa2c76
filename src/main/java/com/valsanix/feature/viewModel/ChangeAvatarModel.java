/*
 * Exposes avatar-related server data to the UI through LiveData holders. Each fetch or upload
 * method starts one asynchronous ApiClient request, and its callback posts the result into the
 * matching field, which observers reach either directly or through the getters. The methods share
 * no state beyond these holders, so they can be called in any order. fetchNewGuide and
 * fetchGuideOrError both write newGuide, so an observer sees whichever response arrived last. Only
 * fetchGuideOrError forwards server errors to errors, and uploadImage reports its outcome as true
 * or false in uploading.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.personal.FromNewGuideResponse;
import com.valsanix.core.model.network.personal.HistoryCharacterResponse;
import com.valsanix.core.model.network.personal.ImageTaskGroupResponse;
import com.valsanix.core.model.network.personal.ImageTaskPromptResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.lib_network.bean.ErrorResponse;
import com.valsanix.lib_utils.util.SPUtil;

import app.prefs.AppConfig;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

/**
 * ViewModel for avatar change screens
 * Loads guide, character history and image task data and updates the avatar
 */
public class ChangeAvatarModel extends BaseViewModel {

    public final MutableLiveData<HistoryCharacterResponse> characterHistory = new MutableLiveData<>();
    public final MutableLiveData<ImageTaskPromptResponse> promptTask = new MutableLiveData<>();
    public final MutableLiveData<FromNewGuideResponse> newGuide = new MutableLiveData<>();
    public final MutableLiveData<ImageTaskGroupResponse> taskGroup = new MutableLiveData<>();
    public final MutableLiveData<FromNewGuideResponse> avatarGuide = new MutableLiveData<>();
    /**
     * Outcome of the most recent uploadImage call: true after success, false after a server error
     * or transport failure. It stays null until the first upload completes.
     */
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    /**
     * Filled only by fetchGuideOrError; none of the other requests in this class report their
     * errors here.
     */
    public final MutableLiveData<ErrorResponse> errors = new MutableLiveData<>();

    public MutableLiveData<HistoryCharacterResponse> getCharacterHistory() {
        return characterHistory;
    }

    public MutableLiveData<ErrorResponse> getErrors() {
        return errors;
    }

    public MutableLiveData<FromNewGuideResponse> getNewGuide() {
        return newGuide;
    }

    /**
     * Uses submitNewGuide, and only a successful response changes newGuide. Errors fall to
     * ApiResultCallback's default handling, so observers of newGuide see no update when the
     * request fails.
     */
    public void fetchNewGuide(String avatarPath, String uuid) {
        ApiClient.getInstance().submitNewGuide(avatarPath, uuid)
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(FromNewGuideResponse guidResponse) {
                        newGuide.postValue(guidResponse);
                    }
                });
    }

    /**
     * Uses queryNewGuide rather than submitNewGuide but publishes into the same newGuide holder.
     * The difference is that a server error is also surfaced through errors.
     */
    public void fetchGuideOrError(String avatarPath, String uuid) {
        ApiClient.getInstance().queryNewGuide(avatarPath, uuid)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(FromNewGuideResponse guidResponse) {
                        newGuide.postValue(guidResponse);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        // The base handling runs first; the error object is then handed unchanged
                        // to observers of errors.
                        super.onError(error);
                        errors.postValue(error);
                    }
                });
    }

    public void fetchCharacterHistory() {
        ApiClient.getInstance().getHistoryCharacters()
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(HistoryCharacterResponse response) {
                        characterHistory.postValue(response);
                    }
                });
    }


    public MutableLiveData<ImageTaskGroupResponse> getTaskGroup() {
        return taskGroup;
    }

    public void fetchTaskGroup(String uuid) {
        ApiClient.getInstance().getImageTaskGroup(uuid)
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(ImageTaskGroupResponse taskGroupResponse) {
                        taskGroup.postValue(taskGroupResponse);
                    }
                });
    }

    public MutableLiveData<ImageTaskPromptResponse> getPromptTask() {
        return promptTask;
    }

    public void fetchPromptTask() {
        // The language id comes from SPUtil under AppConfig's language-type key, with "2" passed
        // as the fallback argument. The stored value must be a String holding an integer;
        // otherwise the cast or parseInt throws on the calling thread before any request is made.
        ApiClient.getInstance().getImageTaskPrompt(Integer.parseInt((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2")))
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(ImageTaskPromptResponse response) {
                        promptTask.postValue(response);
                    }
                });
    }

    public MutableLiveData<Boolean> getUploading() {
        return uploading;
    }

    public MutableLiveData<FromNewGuideResponse> getAvatarGuide() {
        return avatarGuide;
    }

    public void fetchAvatarGuide() {
        ApiClient.getInstance().getGuideInfo()
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(FromNewGuideResponse guideResponse) {
                        avatarGuide.postValue(guideResponse);
                    }
                });
    }

    /**
     * The String the server returns on success is ignored; success is signalled only as true in
     * uploading.
     */
    public void uploadImage(String imagePath) {
        ApiClient.getInstance().updateAvatar(imagePath)
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(String s) {
                        uploading.postValue(true);
                    }

                    @Override
                    public void onError(String err) {
                        // Each failure path calls the base handler before posting false, so both
                        // server errors and transport failures end the upload in the same
                        // observable state.
                        super.onError(err);
                        uploading.postValue(false);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                        uploading.postValue(false);
                    }
                });
    }
}
