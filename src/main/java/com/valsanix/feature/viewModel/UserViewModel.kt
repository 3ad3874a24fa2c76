/*
 * Loads the current user's details through ApiClient's instance, posts the body to
 * userDetailResult and copies the three volume settings into VolumeManager. Both a network failure
 * and a server error post false to userDetailLoaded, and false is the only value this class writes
 * to it.
 */
package com.valsanix.feature.viewModel

import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.bean.ErrorResponse
import callback.ApiCallback

class UserViewModel : BaseViewModel() {

    val userDetailResult = MutableLiveData<UserDetailResponse>()
    val userDetailLoaded = MutableLiveData<Boolean>()

    fun loadUserDetail() {
        ApiClient.getInstance().getUserDetail()
            .enqueue(object : ApiCallback<UserDetailResponse>() {
                override fun onSuccess(response: UserDetailResponse?) {
                    HiLog.logDebug("获取用户详情信息成功")
                    userDetailResult.postValue(response)
                    // A null body is still posted to userDetailResult, but saveVolumes then leaves
                    // VolumeManager untouched.
                    saveVolumes(response)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    userDetailLoaded.postValue(false)
                }

                override fun onError(response: ErrorResponse?) {
                    super.onError(response)
                    userDetailLoaded.postValue(false)
                }

                // Volumes arrive as percentages and are stored as 0..1 fractions
                fun saveVolumes(response: UserDetailResponse?) {
                    if (null != response) {
                        // For example, a bg_volume of 80 becomes 0.8f; dividing by 100f gives a
                        // float result rather than integer division.
                        VolumeManager.setBgmVolume(response.bg_volume / 100f)
                        VolumeManager.setTTSVolume(response.tts_volume / 100f)
                        VolumeManager.setNpcVolume(response.char_sound_volume / 100f)
                    }
                }
            })
    }
}
