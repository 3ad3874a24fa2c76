/*
 * Wraps ApiClient's transition, email-code, password, version-report and update calls for the UI.
 * Each public method enqueues one asynchronous request whose anonymous ApiCallback posts the
 * success body to one of the LiveData fields, so screens observe those fields instead of getting
 * return values. Where onError is overridden, server error codes become toasts on the passed
 * Context; the exception is verifyEmailCode, which posts the error to emailCodeError.
 * createTransition and checkAppUpdate send their results to SharedLiveData through separate
 * callback classes.
 */
package com.valsanix.feature.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.data.configManager.AppVersionHelper
import com.valsanix.core.model.network.emails.VerifyEmailCodeResponse
import com.valsanix.core.model.network.transition.ModifyPwdResponse
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.feature.R
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.bean.ErrorResponse
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import callback.ApiCallback

class TransitionViewModel : BaseViewModel() {

    /**
     * Every field is written with postValue from network callbacks, so values reach observers on
     * the main thread, and if two posts land before dispatch only the later one is delivered.
     */
    val sendEmailCodeResult = MutableLiveData<ValsanixBaseResponse>()
    val verifyEmailCodeResult = MutableLiveData<VerifyEmailCodeResponse>()
    val verifyResultText = MutableLiveData<String>()
    val resetPasswordResult = MutableLiveData<ValsanixBaseResponse>()
    val modifyPwdResult = MutableLiveData<ValsanixBaseResponse>()
    val emailTransitionResult = MutableLiveData<ValsanixBaseResponse>()
    val reportDeviceResult = MutableLiveData<ValsanixBaseResponse>()
    /**
     * Only verifyEmailCode's onError fills emailCodeError.
     */
    val emailCodeError = MutableLiveData<ErrorResponse>()
    val sendEmailError = MutableLiveData<ErrorResponse>()
    val checkTransitionResult = MutableLiveData<ValsanixBaseResponse>()

    /**
     * Observers of checkTransitionResult get the body on success and null on a network failure,
     * while a server error only shows a toast and posts nothing.
     */
    fun checkTransition(pwd: String, transitionid: String,context: Context){
        ApiClient.loginWithTransition(pwd,transitionid).enqueue(object :ApiCallback<ValsanixBaseResponse>(){
            override fun onSuccess(response: ValsanixBaseResponse?) {
                HiLog.logDebug("user--check --return")
                checkTransitionResult.postValue(response)
            }

            override fun onError(response: ErrorResponse?) {
                super.onError(response)
                // Codes are matched with contains in this fixed order and the first match wins, so
                // an err text holding both 10003 and 10009 shows only the 10003 message; a null
                // response or an err matching none shows no toast here.
                if ( response?.err?.contains("10001") == true) ChatToast.show(context,context.getString(R.string.string_citation_secret_error))
                else if ( response?.err?.contains("10002") == true) ChatToast.show(context,context.getString(R.string.string_citationID_error))
                else if ( response?.err?.contains("10010") == true) ChatToast.show(context,context.getString(R.string.string_mail_unmatch))
                else if ( response?.err?.contains("10003") == true) ChatToast.show(context,context.getString(R.string.response_10003))
                else if ( response?.err?.contains("10009") == true) ChatToast.show(context, context.getString(R.string.response_10009))
                else if ( response?.err?.contains("10007") == true) ChatToast.show(context,context.getString(R.string.response_10007))
                else if ( response?.err?.contains("10006") == true) ChatToast.show(context,context.getString(R.string.response_10006))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // Posting null lets an observer stop waiting when the request never produced a
                // response.
                checkTransitionResult.postValue(null)
            }
        })
    }

    /**
     * type is passed to ApiClient.sendEmailCode unchanged; the success body goes to
     * sendEmailCodeResult.
     */
    fun sendEmailCode(email: String, type: Int,context: Context) {
        ApiClient.sendEmailCode(email, type).enqueue(object : ApiCallback<ValsanixBaseResponse>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                HiLog.logDebug("验证码邮件发送成功了")
                sendEmailCodeResult.postValue(response)
            }

            override fun onError(response: ErrorResponse?) {
                super.onError(response)
                // Unlike the other methods, this shows the server's own message text, not a mapped
                // string resource.
                ChatToast.show(context,response?.message)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }
        })
    }

    /**
     * Calls ApiClient.sendForgetPwdCode with the email and transitionid; success goes to
     * emailTransitionResult, and only three codes are turned into toasts.
     */
    fun bindEmailTransition(email: String, transitionid: String,context: Context) {
        ApiClient.sendForgetPwdCode(email, transitionid)
            .enqueue(object : ApiCallback<ValsanixBaseResponse>() {
                override fun onSuccess(response: ValsanixBaseResponse?) {
                    emailTransitionResult.postValue(response)
                }

                override fun onError(response: ErrorResponse?) {
                    super.onError(response)
                    if (response?.err?.contains("10010") == true) ChatToast.show(context,context.getString(R.string.string_mail_unmatch))
                    else if ( response?.err?.contains("10003") == true) ChatToast.show(context,context.getString(R.string.response_10003))
                    else if ( response?.err?.contains("10009") == true) ChatToast.show(context,context.getString(R.string.response_10009))
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                }
            })
    }

    /**
     * Calls ApiClient.bindEmail and reports through verifyResultText and emailCodeError, not
     * verifyEmailCodeResult, which only verifyTransitionCode fills.
     */
    fun verifyEmailCode(email: String, verfiycode: String) {
        ApiClient.bindEmail(email, verfiycode)
            .enqueue(object : ApiCallback<VerifyEmailCodeResponse>() {
                override fun onSuccess(response: VerifyEmailCodeResponse?) {
                    // Kotlin's nullable toString turns a null body into the text "null" instead of
                    // throwing.
                    verifyResultText.postValue(response.toString())
                }

                override fun onError(response: ErrorResponse?) {
                    super.onError(response)
                    emailCodeError.postValue(response)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                }
            })
    }

    fun createTransition() {
        // The result lands in SharedLiveData.transitionLiveData, so observers must watch that
        // shared object, not this ViewModel.
        ApiClient.createTransition().enqueue(CreateTransitionCallback())
    }

    fun checkAppUpdate() {
        // AppUpdateCallback posts the result to SharedLiveData.appUpdateLiveData.
        ApiClient.getAppUpdate().enqueue(AppUpdateCallback())
    }

    fun modifyPassword(newpwd: String) {
        ApiClient.modifyPassword(newpwd)
            .enqueue(object : ApiCallback<ModifyPwdResponse>() {
                override fun onSuccess(response: ModifyPwdResponse?) {
                    // This compiles only because ModifyPwdResponse is a subtype of
                    // ValsanixBaseResponse. Server errors get only the base handling.
                    modifyPwdResult.postValue(response)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                }
            })
    }


    fun reportDevice(context: Context, cur_device: String, cur_version: String, type: Int) {
        // The version code from AppVersionHelper is sent as an extra argument next to the caller's
        // cur_version string.
        val version = AppVersionHelper.getVersionCode(context)
        ApiClient.reportVersion(cur_device, cur_version, type,version).enqueue(object : ApiCallback<ValsanixBaseResponse>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                HiLog.logDebug("上报成功了===版本号")
                reportDeviceResult.postValue(response)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }
        })
    }

    /**
     * verifytoken is passed straight through, and only onSuccess writes resetPasswordResult.
     */
    fun resetPassword(pwd: String, verifytoken: String) {
        ApiClient.resetPassword(pwd, verifytoken)
            .enqueue(object : ApiCallback<ValsanixBaseResponse>() {
                override fun onSuccess(response: ValsanixBaseResponse?) {
                    resetPasswordResult.postValue(response)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                }
            })
    }

    /**
     * Success fills verifyEmailCodeResult; server errors become toasts in the same first-match
     * order as checkTransition, without its 10001 and 10002 branches.
     */
    fun verifyTransitionCode(email: String, transitionid: String, verfiycode: String,context: Context) {

        ApiClient.verifyEmailCode(email, transitionid, verfiycode)
            .enqueue(object : ApiCallback<VerifyEmailCodeResponse>() {
                override fun onSuccess(response: VerifyEmailCodeResponse?) {
                    verifyEmailCodeResult.postValue(response)
                }

                override fun onError(response: ErrorResponse?) {
                    super.onError(response)
                    if (response?.err?.contains("10010") == true) ChatToast.show(context,context.getString(R.string.string_mail_unmatch))
                    else if ( response?.err?.contains("10003") == true) ChatToast.show(context,context.getString(R.string.response_10003))
                    else if ( response?.err?.contains("10009") == true) ChatToast.show(context,context.getString(R.string.response_10009))
                    else if ( response?.err?.contains("10007") == true) ChatToast.show(context,context.getString(R.string.response_10007))
                    else if ( response?.err?.contains("10006") == true) ChatToast.show(context,context.getString(R.string.response_10006))
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                }
            })
    }


}
