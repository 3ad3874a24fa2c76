/*
 * Forwards a created-transition response body to SharedLiveData.transitionLiveData on success, and
 * leaves failures to ApiCallback's default handling.
 */
package com.valsanix.feature.viewModel

import com.valsanix.core.model.network.transition.CreateTransitionResponse
import callback.ApiCallback

class CreateTransitionCallback : ApiCallback<CreateTransitionResponse>() {
    override fun onSuccess(response: CreateTransitionResponse?) {
        SharedLiveData.transitionLiveData.postValue(response)
    }

    override fun onFailure(e: Throwable) {
        super.onFailure(e)
    }
}
