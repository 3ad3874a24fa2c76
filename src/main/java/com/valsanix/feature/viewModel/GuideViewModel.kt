/*
 * Requests resource update information through ApiClient and publishes the response to observers
 * through LiveData.
 */
package com.valsanix.feature.viewModel

import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.model.network.update.ResourceUpdateResponse
import com.valsanix.core.viewmodel.BaseViewModel
import callback.ApiCallback

class GuideViewModel: BaseViewModel() {


    val updateResult = MutableLiveData<ResourceUpdateResponse>()
    /**
     * Returns the same object as updateResult, so observers of either one see the same posts.
     */
    val updateLiveData: MutableLiveData<ResourceUpdateResponse> get() = updateResult

    fun requestResourceUpdate(){
        val response = ApiClient.getResourceUpdate("2", 2)
        response.enqueue(object : ApiCallback<ResourceUpdateResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: ResourceUpdateResponse?) {
                // postValue works from any thread, so this does not depend on the callback's
                // thread; a null model is posted as is.
                updateLiveData.postValue(model)
            }
        })
    }



}
