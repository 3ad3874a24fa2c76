/*
 * Loads sleep-related data from the remote API and publishes each result to its own LiveData
 * field, which screens observe. Each fetch method enqueues one asynchronous call through the
 * ApiClient singleton. On success the callback posts the response with postValue, which may be
 * called from a background thread; if several posts land before the main thread runs, only the
 * last is dispatched. On failure only the base ApiCallback handling runs, so the holder keeps its
 * previous value and observers are not notified.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.decoration.DecorationResponse;
import com.valsanix.core.model.network.decoration.EmptyResponse;
import com.valsanix.core.model.network.decoration.HeadIconResponse;
import com.valsanix.core.model.network.sleep.SleepStatusResponse;
import com.valsanix.core.model.network.sleep.SleepStoryResponse;
import com.valsanix.core.viewmodel.BaseViewModel;

import api.client.ApiClient;
import callback.ApiCallback;

public class SleepViewModel extends BaseViewModel {
    public final MutableLiveData<DecorationResponse> decorationLiveData = new MutableLiveData<>();
    public final MutableLiveData<HeadIconResponse> headIconLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserLinkDetailResponse> userLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<EmptyResponse> emptyLiveData = new MutableLiveData<>();
    public final MutableLiveData<SleepStatusResponse> sleepStatusLiveData = new MutableLiveData<>();


    /**
     * Two holders share one response type so their streams stay apart: this one receives
     * fetchSleepStory results and the next receives fetchSleepStoryAt results, so observers of one
     * are not triggered by the other.
     */
    public final MutableLiveData<SleepStoryResponse> sleepStoryLiveData = new MutableLiveData<>();
    public final MutableLiveData<SleepStoryResponse> sleepStoryAltLiveData = new MutableLiveData<>();

    public SleepViewModel() {
    }

    /**
     * Returns the raw MutableLiveData type, so postValue through it accepts any Object without a
     * compile-time type check; the anonymous callbacks use these accessors to reach the outer
     * model's fields.
     */
    public static MutableLiveData storyLiveDataOf(SleepViewModel model) {
        return model.sleepStoryLiveData;
    }

    public static MutableLiveData sleepStatusLiveDataOf(SleepViewModel model) {
        return model.sleepStatusLiveData;
    }

    public static MutableLiveData storyAltLiveDataOf(SleepViewModel model) {
        return model.sleepStoryAltLiveData;
    }

    public static MutableLiveData userLinkLiveDataOf(SleepViewModel model) {
        return model.userLinkLiveData;
    }

    public MutableLiveData<DecorationResponse> getDecorationLiveData() {
        return decorationLiveData;
    }

    public MutableLiveData<HeadIconResponse> getHeadIconLiveData() {
        return headIconLiveData;
    }

    public MutableLiveData<UserLinkDetailResponse> getUserLinkLiveData() {
        return userLinkLiveData;
    }

    /**
     * The result arrives later on the callback, so the LiveData carries it, not a return value;
     * calling again before a response comes back posts each successful response in the order it
     * arrives.
     */
    public void fetchUserLink(String userId) {
        ApiClient.getInstance().getUserLinkDetail(userId).enqueue(new ApiCallback<UserLinkDetailResponse>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                // No value is posted here, so through this LiveData a failed request looks the
                // same as one still pending.
                super.onFailure(exception);
            }

            @Override
            public void onSuccess(UserLinkDetailResponse response) {
                userLinkLiveDataOf(SleepViewModel.this).postValue(response);
            }
        });
    }


    public MutableLiveData<EmptyResponse> getEmptyLiveData() {
        return emptyLiveData;
    }

    public MutableLiveData<SleepStoryResponse> getSleepStoryLiveData() {
        return sleepStoryLiveData;
    }

    /**
     * Passes key and value straight to getSleepStory; success goes to sleepStoryLiveData, not to
     * the alternate holder.
     */
    public void fetchSleepStory(String key, String value) {
        ApiClient.getInstance().getSleepStory(key, value).enqueue(new ApiCallback<SleepStoryResponse>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                super.onFailure(exception);
            }

            @Override
            public void onSuccess(SleepStoryResponse response) {
                storyLiveDataOf(SleepViewModel.this).postValue(response);
            }
        });
    }

    /**
     * Fetches the status for userId and, on success only, posts it to sleepStatusLiveData.
     */
    public void fetchSleepStatus(String userId) {
        ApiClient.getInstance().getSleepStatus(userId).enqueue(new ApiCallback<SleepStatusResponse>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                super.onFailure(exception);
            }

            @Override
            public void onSuccess(SleepStatusResponse response) {
                sleepStatusLiveDataOf(SleepViewModel.this).postValue(response);
            }
        });
    }

    public MutableLiveData<SleepStatusResponse> getSleepStatusLiveData() {
        return sleepStatusLiveData;
    }


    public MutableLiveData<SleepStoryResponse> getSleepStoryAltLiveData() {
        return sleepStoryAltLiveData;
    }

    /**
     * Calls the getSleepSuggestion endpoint with key and position and posts into
     * sleepStoryAltLiveData, which keeps these results apart from fetchSleepStory's.
     */
    public void fetchSleepStoryAt(String key, int position) {
        ApiClient.getInstance().getSleepSuggestion(key, position).enqueue(new ApiCallback<SleepStoryResponse>() {
            @Override
            public void onFailure(@NonNull Throwable exception) {
                super.onFailure(exception);
            }

            @Override
            public void onSuccess(SleepStoryResponse response) {
                storyAltLiveDataOf(SleepViewModel.this).postValue(response);
            }
        });
    }


}
