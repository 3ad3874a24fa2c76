/*
 * Loads map marks, user cards, CGs, group photos, link details and memory messages through
 * ApiClient, and exposes each result through its own LiveData. Each load method that takes an id
 * checks it first, except loadLinkDetail, loadUserCards and loadUserCgs; an empty id shows the
 * dataError toast and sends nothing. Otherwise the method enqueues the call and on success posts
 * the model, which may be null. Failures go to the ApiCallback base handlers, and the card and CG
 * list loads also clear the shared cardsLoading flag. Every get...Data method returns the same
 * LiveData object as its matching public field.
 */
package com.valsanix.feature.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import api.client.ApiClient
import com.valsanix.core.model.network.accompany.FirstShareResponse
import com.valsanix.core.model.network.accompany.MapMarkResponse
import com.valsanix.core.model.network.accompany.MemoryMessageResponse
import com.valsanix.core.model.network.accompany.UserCardModel
import com.valsanix.core.model.network.accompany.UserCardsResponse
import com.valsanix.core.model.network.accompany.UserCgsGroupResponse
import com.valsanix.core.model.network.accompany.UserCgsResponse
import com.valsanix.core.model.network.accompany.UserGroupPhotoResponse
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.feature.R
import com.valsanix.lib_common_ui.widget.ToastUtil
import com.valsanix.lib_network.bean.ErrorResponse
import callback.ApiCallback

class MapViewModel: BaseViewModel(){

    val userCgs = MutableLiveData<UserCgsResponse>()
    val userCgsGroup = MutableLiveData<UserCgsGroupResponse>()
    val firstShare = MutableLiveData<FirstShareResponse>()
    val userCards = MutableLiveData<UserCardsResponse>()
    val userCard = MutableLiveData<UserCardModel>()
    val groupPhoto = MutableLiveData<UserGroupPhotoResponse>()
    val memoryMessage= MutableLiveData<MemoryMessageResponse>()
    val photoGenMessage = MutableLiveData<MemoryMessageResponse>()
    val linkDetail = MutableLiveData<UserLinkDetailResponse>()
    val mapMark = MutableLiveData<MapMarkResponse>()
    /**
     * Shared by loadUserCards and loadUserCgs. Each sets it true before its call and false on
     * failure, error or success, so if both run at once, the first to finish clears it while the
     * other is still pending.
     */
    val cardsLoading = MutableLiveData<Boolean>()

    fun getMapMarkData(): MutableLiveData<MapMarkResponse> {
        return mapMark
    }
    /**
     * Takes no parameters to check; only success is handled here, and failure is left to the
     * ApiCallback base.
     */
    fun loadMapMarks(){
        val response = ApiClient.getMapMarks()
        response.enqueue(object :ApiCallback<MapMarkResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: MapMarkResponse?) {
                mapMark.postValue(model)
            }

        })
    }

    fun loadFirstShare(context: Context, userCgUid: String) {
        // Only the exact empty string is rejected; an id made of spaces is still sent to the
        // server.
        if (userCgUid == ""){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        val response = ApiClient.reportStartChat(userCgUid)
        response.enqueue(object : ApiCallback<FirstShareResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: FirstShareResponse?) {
                firstShare.postValue(model)
            }
        })
    }

    fun getFirstShareData(): MutableLiveData<FirstShareResponse> {
        return firstShare
    }


    fun loadUserCard(context: Context, cardPoolUid: String) {
        // TextUtils.isEmpty also treats null as empty, but the parameter is a non-null String, so
        // this behaves like the == "" checks in the other methods.
        if (TextUtils.isEmpty(cardPoolUid)){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        val response = ApiClient.getUserCardModel(cardPoolUid)
        response.enqueue(object : ApiCallback<UserCardModel>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: UserCardModel?) {
                userCard.postValue(model)
            }
        })
    }

    fun getUserCardData(): MutableLiveData<UserCardModel> {
        return userCard
    }

    fun loadGroupPhoto(context: Context, cardPoolUid: String) {
        if (cardPoolUid == ""){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        val response = ApiClient.getUserGroupPhotos(cardPoolUid, 1)
        response.enqueue(object : ApiCallback<UserGroupPhotoResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: UserGroupPhotoResponse?) {
                groupPhoto.postValue(model)
            }
        })
    }

    fun getGroupPhotoData(): MutableLiveData<UserGroupPhotoResponse> {
        return groupPhoto
    }

    fun getMemoryMessageData(): MutableLiveData<MemoryMessageResponse> {
        return memoryMessage
    }

    fun loadMemoryMessage(context: Context,cardUid:String,taskType:Int) {
        if (cardUid == ""){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        // The fixed 2 and "" are passed unchanged on each call, so only cardUid and taskType vary
        // between requests.
        val response = ApiClient.getMemoryMessages(2,cardUid, taskType,"")
        response.enqueue(object : ApiCallback<MemoryMessageResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: MemoryMessageResponse?) {
                memoryMessage.postValue(model)
            }
        })
    }

    fun getLinkDetailData(): MutableLiveData<UserLinkDetailResponse> {
        return linkDetail
    }

    /**
     * Unlike the other id-based loaders, this sends npcUid without an empty check and shows no
     * toast.
     */
    fun loadLinkDetail(npcUid: String) {
        val response = ApiClient.getUserLinkDetail(npcUid)
        response.enqueue(object : ApiCallback<UserLinkDetailResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: UserLinkDetailResponse?) {
                linkDetail.postValue(model)
            }
        })
    }

    fun getPhotoGenMessageData(): MutableLiveData<MemoryMessageResponse> {
        return photoGenMessage
    }

    fun loadPhotoGenMessage(context: Context, photoGenTaskUid: String) {
        if (photoGenTaskUid == ""){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        // Calls updateGroupPhoto but posts to photoGenMessage, which keeps these results apart
        // from memoryMessage even though both carry MemoryMessageResponse.
        val response = ApiClient.updateGroupPhoto(photoGenTaskUid,1)
        response.enqueue(object : ApiCallback<MemoryMessageResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(model: MemoryMessageResponse?) {
                photoGenMessage.postValue(model)
            }
        })
    }


    fun getUserCardsData(): MutableLiveData<UserCardsResponse> {
        return userCards
    }

    fun loadUserCards(npcUid: String) {
        // Raised before the request and cleared in all three callbacks, so a failed or rejected
        // request does not leave the list marked as loading.
        cardsLoading.postValue(true)
        val response = ApiClient.getUserCards(npcUid,"")
        response.enqueue(object : ApiCallback<UserCardsResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                cardsLoading.postValue(false)
            }

            // ApiCallback has a separate onError path that takes an ErrorResponse; it is
            // overridden as well so that path also clears the flag.
            override fun onError(errorResponse: ErrorResponse?) {
                super.onError(errorResponse)
                cardsLoading.postValue(false)
            }

            override fun onSuccess(model: UserCardsResponse?) {
                userCards.postValue(model)
                cardsLoading.postValue(false)
            }
        })
    }


    fun getUserCgsData(): MutableLiveData<UserCgsResponse> {
        return userCgs
    }
    /**
     * Uses the same loading pattern and the same cardsLoading flag as loadUserCards, posting the
     * result to userCgs.
     */
    fun loadUserCgs(npcUid:String){
        cardsLoading.postValue(true)
        val response =  ApiClient.getUserCgs(npcUid)
        response.enqueue(object : ApiCallback<UserCgsResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                cardsLoading.postValue(false)
            }

            override fun onError(errorResponse: ErrorResponse?) {
                super.onError(errorResponse)
                cardsLoading.postValue(false)
            }

            override fun onSuccess(model: UserCgsResponse?) {
                userCgs.postValue(model)
                cardsLoading.postValue(false)
            }
        })
    }

    fun getUserCgsGroupData(): MutableLiveData<UserCgsGroupResponse> {
        return userCgsGroup
    }

    fun loadUserCgsGroup(context: Context, groupId: String) {
        if (groupId == ""){
            ToastUtil.showToast(context,ContextCompat.getString(context, R.string.dataError))
            return
        }
        // This request is tracked by loading, not cardsLoading.
        setLoading(true)
        val response = ApiClient.getUserCgGroup(groupId)
        response.enqueue(object : ApiCallback<UserCgsGroupResponse>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                setLoading(false)
            }

            override fun onError(errorResponse: ErrorResponse?) {
                super.onError(errorResponse)
                setLoading(false)
            }

            override fun onSuccess(model: UserCgsGroupResponse?) {
                // All three outcomes turn loading off; on success this happens before the group is
                // posted.
                setLoading(false)
                userCgsGroup.postValue(model)
            }
        })
    }


}
