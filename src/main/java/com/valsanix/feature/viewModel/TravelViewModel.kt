/*
 * Sends the travel feature's requests through ApiClient and publishes each parsed result into a
 * MutableLiveData that screens observe. Every method enqueues one asynchronous call, and its
 * success callback posts the body into a holder that no other method writes (openDoor also fills
 * errorResponse). The class keeps no other state and needs no call order: a screen calls a method
 * and then waits for its holder to change. Results arrive through postValue, so when several land
 * before the main thread runs, observers see only the newest.
 */
package com.valsanix.feature.viewModel

import androidx.lifecycle.MutableLiveData

import app.prefs.AppConfig

import com.valsanix.core.model.network.accompany.AccountResponse
import com.valsanix.core.model.network.accompany.GoodsListResponse
import com.valsanix.core.model.network.travel.BuyGoodRequest
import com.valsanix.core.model.network.travel.BuyGoodResponse
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.model.network.travel.ReStartTaskRequest
import com.valsanix.core.model.network.travel.StartTravelTaskResponse
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.model.network.travel.Travel2ArchiveDeleteRequest
import com.valsanix.core.model.network.travel.Travel2ArchiveUpdateNameReq
import com.valsanix.core.model.network.travel.Travel2ChatHistroyResponse
import com.valsanix.core.model.network.travel.Travel2ChatRequest
import com.valsanix.core.model.network.travel.Travel2ChatResponse
import com.valsanix.core.model.network.travel.Travel2CreateArchiveRequest
import com.valsanix.core.model.network.travel.Travel2CreateArchiveResponse
import com.valsanix.core.model.network.travel.Travel2EventResponse
import com.valsanix.core.model.network.travel.Travel2FilesListResponse
import com.valsanix.core.model.network.travel.Travel2MemoryFragmentsListResponse
import com.valsanix.core.model.network.travel.Travel2OpenDoorRequest
import com.valsanix.core.model.network.travel.Travel2OpenDoorResponse
import com.valsanix.core.model.network.travel.Travel2ReadArchiveResponse
import com.valsanix.core.model.network.travel.Travel2ReadEventRequest
import com.valsanix.core.model.network.travel.Travel2ReadMemoryFragmentRequest
import com.valsanix.core.model.network.travel.Travel2RestartAllRequest
import com.valsanix.core.model.network.travel.Travel2RestartRequest
import com.valsanix.core.model.network.travel.Travel2SaveArchiveRequest
import com.valsanix.core.model.network.travel.Travel2SectionListResponse
import com.valsanix.core.model.network.travel.Travel2SurviveResponse
import com.valsanix.core.model.network.travel.Travel2UnLockRequest
import com.valsanix.core.model.network.travel.TravelCharactersResponse
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelNpcRewardResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.model.network.travel.TravelReceiveRewardResponse
import com.valsanix.core.model.network.travel.TravelReciveRewardRequest
import com.valsanix.core.model.network.travel.TravelRewardsResponse
import com.valsanix.core.model.network.travel.TravelTaskChatRequest
import com.valsanix.core.model.network.travel.TravelUserGuideRe
import com.valsanix.core.model.network.travel.Travele2SurviveRequest
import com.valsanix.core.model.network.travel.UnLockTaskRequest
import com.valsanix.core.model.network.travel.UserTravelRequest
import com.valsanix.core.viewmodel.BaseViewModel
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.bean.ErrorResponse
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import com.valsanix.lib_utils.util.SPUtil

import api.client.ApiClient

import cache.LatestTravelCache

import retrofit2.Call

import callback.ApiCallback
import callback.ApiResultCallback

/**
 * Requests are not deduplicated, so calling the same method twice enqueues two calls whose results
 * may arrive in either order, and the later arrival wins the holder.
 */
class TravelViewModel : BaseViewModel() {
    /**
     * Filled only by loadLatestTravel, and only after the same response has been handed to
     * LatestTravelCache.
     */
    val latestTravel = MutableLiveData<LatestTravelResponse>()
    val travelInfo = MutableLiveData<TravelInfoResponse>()
    val travelRewards = MutableLiveData<TravelRewardsResponse>()
    /**
     * The ValsanixBaseResponse holders carry only the generic result of write-style requests; each
     * action has its own holder, so observing one action is never triggered by another.
     */
    val userTravelResult = MutableLiveData<ValsanixBaseResponse>()
    val travelCharacters = MutableLiveData<TravelCharactersResponse>()
    val unlockTaskResult = MutableLiveData<ValsanixBaseResponse>()
    /**
     * This and restartTaskResult share a response type but are filled by startUnlockTask and
     * restartTask respectively, which lets a screen tell a fresh start from a restart.
     */
    val startTravelTaskResult = MutableLiveData<StartTravelTaskResponse>()
    val restartTaskResult = MutableLiveData<StartTravelTaskResponse>()
    val taskDetail = MutableLiveData<TaskDetailResponse>()
    val buyGoodResult = MutableLiveData<BuyGoodResponse>()
    val goodsList = MutableLiveData<GoodsListResponse>()
    /**
     * Holds the plain reply string from sendTaskChat, which is delivered through ApiResultCallback
     * instead of ApiCallback.
     */
    val taskChatReply = MutableLiveData<String>()
    val chatHistory = MutableLiveData<TravelChatHistroyResponse>()
    val npcReward = MutableLiveData<TravelNpcRewardResponse>()
    val receiveReward = MutableLiveData<TravelReceiveRewardResponse>()
    val userGuideResult = MutableLiveData<ValsanixBaseResponse>()
    val progressReportResult = MutableLiveData<ValsanixBaseResponse>()
    val filesList = MutableLiveData<Travel2FilesListResponse>()
    val unLockResult = MutableLiveData<ValsanixBaseResponse>()
    val createArchiveResult = MutableLiveData<Travel2CreateArchiveResponse>()
    val deleteArchiveResult = MutableLiveData<ValsanixBaseResponse>()
    val readArchive = MutableLiveData<Travel2ReadArchiveResponse>()
    val saveArchiveResult = MutableLiveData<ValsanixBaseResponse>()
    val updateArchiveNameResult = MutableLiveData<ValsanixBaseResponse>()
    val travel2Chat = MutableLiveData<Travel2ChatResponse>()
    val travel2ChatHistory = MutableLiveData<Travel2ChatHistroyResponse>()
    val memoryFragmentsList = MutableLiveData<Travel2MemoryFragmentsListResponse>()
    val readMemoryFragmentResult = MutableLiveData<ValsanixBaseResponse>()
    /**
     * Declared var, unlike most holders; assigning a new instance would leave observers attached
     * to the old one, so results are only ever posted into the existing object.
     */
    var sectionList = MutableLiveData<Travel2SectionListResponse>()
    var openDoorResponse = MutableLiveData<Travel2OpenDoorResponse>()
    /**
     * Written only by openDoor, with the server's ErrorResponse, so it reports failed door
     * openings and no errors from other requests.
     */
    var errorResponse = MutableLiveData<ErrorResponse>()
    val restartResult = MutableLiveData<ValsanixBaseResponse>()
    val restartAllResult = MutableLiveData<ValsanixBaseResponse>()
    val surviveResult = MutableLiveData<Travel2SurviveResponse>()
    val eventResult = MutableLiveData<Travel2EventResponse>()
    val readEventResult = MutableLiveData<ValsanixBaseResponse>()
    val accountResponse = MutableLiveData<AccountResponse>()
    /**
     * Arguments go to the client in travelId, npc_uid order; this call uses the static ApiClient
     * entry, while loadTravelInfo and loadLatestTravel go through getInstance().
     */
    fun loadCharacters(travelId: String,npc_uid: String){
        ApiClient.getTravelCharacters(travelId,npc_uid).enqueue(object :
            ApiCallback<TravelCharactersResponse?> (){
            // Only success is overridden, as in most methods here, so a failed call leaves
            // travelCharacters at its previous value and failure handling is whatever the
            // ApiCallback base does.
            override fun onSuccess(response: TravelCharactersResponse?) {
                travelCharacters.postValue(response)
            }
        })
    }
    /**
     * Fetches travel info by travel uid; a null body on success is posted as null.
     */
    fun loadTravelInfo(travelUid: String) {
        ApiClient.getInstance().getTravelInfo(travelUid).enqueue(object : ApiCallback<TravelInfoResponse?>() {
            override fun onSuccess(response: TravelInfoResponse?) {
                travelInfo.postValue(response)
            }
        })
    }
    /**
     * Parameter order is npc_uid then travelId, the reverse of loadCharacters; needRefresh is
     * forwarded unchanged.
     */
    fun loadRewards(npc_uid: String,travelId: String,needRefresh: Boolean) {
        ApiClient.getTravelRewards(npc_uid,travelId,needRefresh).enqueue(object : ApiCallback<TravelRewardsResponse?>() {
            override fun onSuccess(response: TravelRewardsResponse?) {
                travelRewards.postValue(response)
            }
        })
    }

    /**
     * Loads one task's detail by uid into taskDetail.
     */
    fun loadTaskDetail(uid: String){
        ApiClient.getTaskDetail(uid).enqueue(object : ApiCallback<TaskDetailResponse?> (){
            override fun onSuccess(response: TaskDetailResponse?) {
                taskDetail.postValue(response)
            }
        })
    }

    /**
     * type is forwarded unchanged to getGoodsList; each result replaces the previous list.
     */
    fun loadGoodsList(type: Int){
        ApiClient.getGoodsList(type).enqueue(object : ApiCallback<GoodsListResponse?> (){
            // Overridden only to call the base handler, so a failure posts nothing and goodsList
            // keeps its last list.
            override fun onException(e: Throwable) {
                super.onException(e)
            }
            override fun onSuccess(response: GoodsListResponse?) {
                goodsList.postValue(response)
            }
        })
    }
    /**
     * All six arguments are forwarded in the same order to getTravelChatHistory2; each page
     * replaces the previous value of chatHistory instead of being appended, so an observer that
     * shows several pages must merge them itself.
     */
    fun loadChatHistory(pageIndex: Int,pageSize: Int,timestamp: Long,npcUid: String,usertaskuid: String,baseMessageUid: String) {
        ApiClient.getTravelChatHistory2(pageIndex,pageSize,timestamp,npcUid
            ,usertaskuid,baseMessageUid ).enqueue(object : ApiCallback<TravelChatHistroyResponse?>() {
            override fun onSuccess(response: TravelChatHistroyResponse?) {
                chatHistory.postValue(response)
            }

        })
    }
    /**
     * Reads one archive of a travel; the result lands in readArchive.
     */
    fun loadReadArchive(archiveuid: String,travel_uid: String) {
        ApiClient.readTravel2Archive(archiveuid,travel_uid).enqueue(object : ApiCallback<Travel2ReadArchiveResponse?>() {
            override fun onSuccess(response: Travel2ReadArchiveResponse?) {
                readArchive.postValue(response)
            }

        })
    }
    /**
     * Restarts a task and publishes the new task start into restartTaskResult, not
     * startTravelTaskResult.
     */
    fun restartTask(requeset: ReStartTaskRequest){
        ApiClient.restartTask(requeset).enqueue(object : ApiCallback<StartTravelTaskResponse?>() {
            override fun onSuccess(response: StartTravelTaskResponse?) {
                restartTaskResult.postValue(response)
            }
        })
    }
    /**
     * Claims a reward and posts the server's answer into receiveReward.
     */
    fun claimReward(jsonBody: TravelReciveRewardRequest) {
        ApiClient.receiveTravelReward(jsonBody).enqueue(object : ApiCallback<TravelReceiveRewardResponse?>() {
            override fun onSuccess(response: TravelReceiveRewardResponse?) {
                receiveReward.postValue(response)
            }
        })
    }
    /**
     * Saves archive progress; only the generic result is published.
     */
    fun saveArchive(jsonBody: Travel2SaveArchiveRequest) {
        ApiClient.saveTravel2Archive(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                saveArchiveResult.postValue(response)
            }
        })
    }

    /**
     * Posts null on thrown exceptions and on error responses, so the buyGoodResult observer gets a
     * value whether the purchase succeeds, is rejected, or throws.
     */
    fun buyGood(jsonBody: BuyGoodRequest) {
        ApiClient.buyGood(jsonBody).enqueue(object : ApiCallback<BuyGoodResponse?>() {
            override fun onException(e: Throwable) {
                super.onException(e)
                // null marks failure here, yet a success with an empty body also posts null
                // through onSuccess, so the two cannot be told apart from the value alone.
                buyGoodResult.postValue(null)
            }
            override fun onErrorResponse(response: ErrorResponse?) {
                super.onErrorResponse(response)
                buyGoodResult.postValue(null)
            }
            override fun onSuccess(response: BuyGoodResponse?) {
                buyGoodResult.postValue(response)
            }
        })
    }
    /**
     * Creates a new archive and publishes the created archive response.
     */
    fun createArchive(jsonBody: Travel2CreateArchiveRequest) {
        ApiClient.createTravel2Archive(jsonBody).enqueue(object : ApiCallback<Travel2CreateArchiveResponse?>() {
            override fun onSuccess(response: Travel2CreateArchiveResponse?) {
                createArchiveResult.postValue(response)
            }
        })
    }
    /**
     * Deletes an archive; only the generic result is published.
     */
    fun deleteArchive(jsonBody: Travel2ArchiveDeleteRequest) {
        ApiClient.deleteTravel2Archive(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                deleteArchiveResult.postValue(response)
            }
        })
    }
    /**
     * Sends the user's travel update; the result goes to userTravelResult.
     */
    fun updateUserTravel(userTravelRequest: UserTravelRequest) {
        ApiClient.userTravel(userTravelRequest).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                userTravelResult.postValue(response)
            }
        })
    }

    /**
     * Sends an UnLockTaskRequest to startTask and publishes the started task; unlockTaskNow takes
     * the same request type but calls unlockTask and reports only a base result.
     */
    fun startUnlockTask(request: UnLockTaskRequest) {
        ApiClient.startTask(request).enqueue(object : ApiCallback<StartTravelTaskResponse?>() {
            override fun onSuccess(response: StartTravelTaskResponse?) {
                startTravelTaskResult.postValue(response)
            }
        })
    }

    /**
     * Restarts the whole travel2 run through restartAllTravel2; restartTravel is the narrower call
     * that uses Travel2RestartRequest and its own holder.
     */
    fun restartAll(jsonBody: Travel2RestartAllRequest) {
        ApiClient.restartAllTravel2(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                restartAllResult.postValue(response)
            }
        })
    }

    /**
     * Loads the latest travel for the saved language, caches it and then publishes it.
     */
    fun loadLatestTravel() {
        // The stored setting falls back to "2" when none is saved and is turned into a string and
        // then an Int; a stored value that is not an integer string throws NumberFormatException
        // here before any request is sent. For example, nothing stored gives "2", then 2.
        val languageType = SPUtil.get(AppConfig.languageType,"2").toString().toInt();
        ApiClient.getInstance().getLatestTravel(languageType).enqueue(object : ApiCallback<LatestTravelResponse?>() {
            override fun onSuccess(response: LatestTravelResponse?) {
                // The cache is written before posting, so code that reads LatestTravelCache when
                // latestTravel fires sees the same response; a null body is handed to the cache
                // too.
                LatestTravelCache.save(response)
                latestTravel.postValue(response )
            }
        })
    }

    /**
     * Like buyGood, posts null on exceptions and on error responses so the chat screen can end a
     * pending send; a successful null body is indistinguishable from failure.
     */
    fun sendChat(jsonBody: Travel2ChatRequest){
        ApiClient.travel2Chat(jsonBody).enqueue(object : ApiCallback<Travel2ChatResponse?> (){
            override fun onException(e: Throwable) {
                super.onException(e)
                travel2Chat.postValue(null)
            }

            override fun onErrorResponse(response: ErrorResponse?) {
                super.onErrorResponse(response)
                travel2Chat.postValue(null)
            }
            override fun onSuccess(response: Travel2ChatResponse?) {
                travel2Chat.postValue(response)
            }
        })
    }

    /**
     * The overrides of onException, onErrorResponse and onFailure only call the base, so on any
     * failure travel2ChatHistory keeps its previous page; each successful page replaces the last
     * one.
     */
    fun loadTravel2ChatHistory(pageIndex: Int,pageSize: Int,userTravelArchiveuid: String) {
        ApiClient.getTravel2ChatHistory(pageIndex, pageSize, userTravelArchiveuid).enqueue(object : ApiCallback<Travel2ChatHistroyResponse?>() {
            override fun onException(e: Throwable) {
                super.onException(e)
            }

            override fun onErrorResponse(response: ErrorResponse?) {
                super.onErrorResponse(response)

            }

            override fun onSuccess(response: Travel2ChatHistroyResponse?) {
                travel2ChatHistory.postValue(response)
            }

            override fun onFailure(call: Call<Travel2ChatHistroyResponse?>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    /**
     * Loads the NPC reward for a travel uid into npcReward.
     */
    fun loadNpcReward(travelUid: String) {
        ApiClient.getTravelNpcReward(travelUid).enqueue(object : ApiCallback<TravelNpcRewardResponse?>() {
            override fun onSuccess(response: TravelNpcRewardResponse?) {
                npcReward.postValue(response)
            }
        })
    }

    /**
     * Fetches the event for an archive; the result lands in eventResult.
     */
    fun loadTravel2Event(archieveId: String) {
        ApiClient.getTravel2Event(archieveId).enqueue(object : ApiCallback<Travel2EventResponse?>() {
            override fun onSuccess(response: Travel2EventResponse?) {
                eventResult.postValue(response)
            }
        })
    }

    /**
     * Loads the memory fragment list of an archive; readMemoryFragment reports a fragment as read
     * through a separate holder.
     */
    fun loadMemoryFragments(archieveId: String) {
        ApiClient.getTravel2MemoryFragments(archieveId).enqueue(object : ApiCallback<Travel2MemoryFragmentsListResponse?>() {
            override fun onSuccess(response: Travel2MemoryFragmentsListResponse?) {
                memoryFragmentsList.postValue(response)
            }
        })
    }
    /**
     * Marks a memory fragment as read; this does not reload memoryFragmentsList, so a caller that
     * needs fresh state must call loadMemoryFragments again.
     */
    fun readMemoryFragment(jsonBody: Travel2ReadMemoryFragmentRequest) {
        ApiClient.readMemoryFragment(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                readMemoryFragmentResult.postValue(response)
            }
        })
    }

    /**
     * Success and server errors go to two different holders, so a screen that opens doors has to
     * observe both openDoorResponse and errorResponse.
     */
    fun openDoor(jsonBody: Travel2OpenDoorRequest) {
        ApiClient.openTravel2Door(jsonBody).enqueue(object : ApiCallback<Travel2OpenDoorResponse?>() {
            override fun onErrorResponse(response: ErrorResponse?) {
                super.onErrorResponse(response)
                // The ErrorResponse, possibly null, is posted unchanged, and openDoorResponse is
                // not touched, so it still holds the last successful result.
                errorResponse.postValue(response)
            }

            override fun onSuccess(response: Travel2OpenDoorResponse?) {
                openDoorResponse.postValue(response)
            }
        })
    }

    /**
     * Marks an event as read; eventResult is not refreshed by this call.
     */
    fun readEvent(jsonBody: Travel2ReadEventRequest) {
        ApiClient.readTravel2Event(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                readEventResult.postValue(response)
            }
        })
    }

    /**
     * Restarts a single travel2 run; its result is kept apart from restartAllResult.
     */
    fun restartTravel(jsonBody: Travel2RestartRequest) {
        ApiClient.restartTravel2(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                restartResult.postValue(response)
            }
        })
    }

    /**
     * Arguments are forwarded in travelUid, archieveid order; the section list replaces any
     * earlier one.
     */
    fun loadSectionList(travelUid: String,archieveid: String) {
        ApiClient.getTravel2SectionList(travelUid,archieveid).enqueue(object : ApiCallback<Travel2SectionListResponse?>() {
            override fun onSuccess(response: Travel2SectionListResponse?) {
                sectionList.postValue(response)
            }
        })
    }

    /**
     * Sends the survive request and publishes the full Travel2SurviveResponse.
     */
    fun survive(jsonBody: Travele2SurviveRequest) {
        ApiClient.travel2Survive(jsonBody).enqueue(object : ApiCallback<Travel2SurviveResponse?>() {
            override fun onSuccess(response: Travel2SurviveResponse?) {
                surviveResult.postValue(response)
            }
        })
    }

    /**
     * Unlocks a travel2 entry through unlockTravel2; the result goes to unLockResult, not
     * unlockTaskResult.
     */
    fun unlockTravel(jsonBody: Travel2UnLockRequest) {
        ApiClient.unlockTravel2(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                unLockResult.postValue(response)
            }
        })
    }

    /**
     * Loads the files list for a travel and NPC, in that argument order.
     */
    fun loadFiles(travelUid: String,npcUid: String) {
        ApiClient.getTravel2FilesList(travelUid,npcUid).enqueue(object : ApiCallback<Travel2FilesListResponse?>() {
            override fun onSuccess(response: Travel2FilesListResponse?) {
                filesList.postValue(response)
                // Logs a fixed marker after posting, not the response content.
                HiLog.logDebug("travel2queryFiles    ---   ")
            }
        })
    }

    /**
     * Reports travel progress; only the generic result is published.
     */
    fun reportProgress(jsonBody: TravelProgressReportReq) {
        ApiClient.reportTravelProgress(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                progressReportResult.postValue(response)
            }
        })
    }

    /**
     * Uses ApiResultCallback with a String payload, so the observer receives the reply text itself
     * and not a response object.
     */
    fun sendTaskChat(jsonBody: TravelTaskChatRequest) {
        ApiClient.sendTravelTaskChat(jsonBody).enqueue(object : ApiResultCallback<String?>() {
            override fun onSuccess(reply: String?) {
                taskChatReply.postValue(reply)
            }
        })
    }

    /**
     * Unlocks a task directly; startUnlockTask sends the same request type to a different
     * endpoint.
     */
    fun unlockTaskNow(request: UnLockTaskRequest) {
        ApiClient.unlockTask(request).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            // Only defers to the base handler, so an error leaves unlockTaskResult unchanged.
            override fun onErrorResponse(response: ErrorResponse?) {
                super.onErrorResponse(response)
            }
            override fun onSuccess(response: ValsanixBaseResponse?) {
                unlockTaskResult.postValue(response)
            }
        })
    }

    /**
     * Renames an archive; the list holders are not refreshed by this call.
     */
    fun updateArchiveName(jsonBody: Travel2ArchiveUpdateNameReq) {
        ApiClient.updateTravel2ArchiveName(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                updateArchiveNameResult.postValue(response)
            }
        })
    }

    /**
     * Submits the user guide state; the result goes to userGuideResult.
     */
    fun submitUserGuide(jsonBody: TravelUserGuideRe) {
        ApiClient.submitTravelUserGuide(jsonBody).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onSuccess(response: ValsanixBaseResponse?) {
                userGuideResult.postValue(response)
            }
        })
    }
}
