/*
 * Fetches the notice list for a language through ApiClient and publishes the outcome in one
 * LiveData. Observers read that LiveData both for the notices and for the failure cases.
 */
package com.valsanix.feature.viewModel

import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.model.network.notice.NewNoticeListResponse
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.lib_network.bean.ErrorResponse
import callback.ApiCallback

class NoticeViewModel : BaseViewModel() {

    /**
     * The notices of GET /api/v1/notices. An error or a failure posts null, so the callers clear
     * their "showing" guard.
     */
    val newNoticeListLiveData = MutableLiveData<NewNoticeListResponse>()

    fun loadNewNotices(languageType: Int) {
        ApiClient.getNewNotices(languageType).enqueue(object : ApiCallback<NewNoticeListResponse>() {
            // postValue hands the value to the main thread, so this callback may run on any
            // thread. A null response is posted as it is.
            override fun onSuccess(response: NewNoticeListResponse?) {
                newNoticeListLiveData.postValue(response)
            }

            override fun onError(response: ErrorResponse?) {
                super.onError(response)
                newNoticeListLiveData.postValue(null)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                newNoticeListLiveData.postValue(null)
            }
        })
    }
}
