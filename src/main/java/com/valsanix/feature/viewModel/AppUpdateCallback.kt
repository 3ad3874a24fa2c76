/*
 * Forwards an app-update response body to SharedLiveData.appUpdateLiveData on success, and leaves
 * failures to ApiCallback's default handling.
 */
package com.valsanix.feature.viewModel

import com.valsanix.core.model.network.update.AppUpdateInfoResponse
import callback.ApiCallback

class AppUpdateCallback : ApiCallback<AppUpdateInfoResponse>() {
    override fun onSuccess(response: AppUpdateInfoResponse?) {
        SharedLiveData.appUpdateLiveData.postValue(response)
    }

    override fun onFailure(e: Throwable) {
        super.onFailure(e)
    }
}
