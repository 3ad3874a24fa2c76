/*
 * Fetches a chapter list, the sections of one chapter and dynamic content through the shared
 * ApiClient, and publishes each result to its own LiveData. Each load method enqueues one
 * asynchronous call. A success posts the response body, while an error goes to the inherited
 * ApiCallback handler and leaves the stored value unchanged. Only loadSection touches the loading
 * flag from BaseViewModel.
 */
package com.valsanix.feature.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.primary.ChapterListResponse;
import com.valsanix.core.model.network.primary.PrimaryDynaamicResponse;
import com.valsanix.core.model.network.primary.SectionResponse;
import com.valsanix.core.viewmodel.BaseViewModel;

import callback.ApiCallback;

import api.client.ApiClient;

public class PrimaryModel extends BaseViewModel {
    /**
     * The same instance is exposed both as this public field and through its getter, so observers
     * may use either.
     */
    public final MutableLiveData<PrimaryDynaamicResponse> dynamicData = new MutableLiveData<>();
	public final MutableLiveData<ChapterListResponse> chapterData = new MutableLiveData<>();

	public final MutableLiveData<SectionResponse> sectionData = new MutableLiveData<>();

	public void loadChapters(){
		ApiClient.getInstance().getChapterList().enqueue(new ApiCallback<ChapterListResponse>(){
			@Override
			public void onError(final Throwable e1){
				super.onError(e1);
			}

			@Override
			public void onSuccess(final ChapterListResponse data){
				// postValue can be called off the main thread; if several posts arrive before the
				// main thread runs, observers receive only the last.
				chapterData.postValue(data);
			}
		});
	}

	public MutableLiveData<ChapterListResponse> getChapterData(){
		return chapterData;
	}

	public MutableLiveData<SectionResponse> getSectionData(){
		return sectionData;
	}

	public MutableLiveData<PrimaryDynaamicResponse> getDynamicData(){
		return dynamicData;
	}

	/**
	 * Requests the sections for chapterId and posts them to sectionData; the loading flag is set
	 * to false before the request and again in both callbacks.
	 */
	public void loadSection(String chapterId, boolean isLoading){
		setLoading(false);
		ApiClient.getInstance().getChapterSections(chapterId).enqueue(new ApiCallback<SectionResponse>(){
			@Override
			public void onError(final Throwable e1){
				super.onError(e1);
				setLoading(false);
			}

			@Override
			public void onSuccess(final SectionResponse data){
				sectionData.postValue(data);
				setLoading(false);
			}
		});
	}

	public void loadDynamic(){
		ApiClient.getInstance().getPrimaryDynamic().enqueue(new ApiCallback<PrimaryDynaamicResponse>(){
			@Override
			public void onError(final Throwable e1){
				super.onError(e1);
			}

			@Override
			public void onSuccess(final PrimaryDynaamicResponse data){
				dynamicData.postValue(data);
			}
		});
	}
}
