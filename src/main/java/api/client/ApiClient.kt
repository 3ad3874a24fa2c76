/*
 * Builds one service instance from ApiConfig.baseUrl through ServiceCreator, with a
 * CookieTimestampInterceptor added, and exposes one method per backend call so callers never touch
 * that service directly. Many methods take plain values, pack them into a request model and return
 * the service's retrofit2 Call without running it, so the caller must execute or enqueue it. The
 * suspend methods instead return a Response directly, and one chat-upload path returns an RxJava
 * Observable. Several methods choose between two service calls from an integer flag: one value (1,
 * or 2 in getMemoryMessages) takes one branch and every other value takes the other. The nested
 * Endpoints object holds only path strings as compile-time constants.
 */
package api.client

import com.valsanix.core.model.network.accompany.AccountResponse
import com.valsanix.core.model.network.accompany.ActionResponse
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse
import com.valsanix.core.model.network.accompany.BuyGoodsRequest
import com.valsanix.core.model.network.accompany.BuyGoodsResponse
import com.valsanix.core.model.network.accompany.ChatHistoryResponse
import com.valsanix.core.model.network.accompany.CollectionListResponse
import com.valsanix.core.model.network.accompany.CollectionRequest
import com.valsanix.core.model.network.accompany.CollectionStatusResponse
import com.valsanix.core.model.network.accompany.ContinueChatRequest
import com.valsanix.core.model.network.accompany.DailyCheckInRewardResponse
import com.valsanix.core.model.network.accompany.FirstShareRequest
import com.valsanix.core.model.network.accompany.FirstShareResponse
import com.valsanix.core.model.network.accompany.GoodsListResponse
import com.valsanix.core.model.network.accompany.MapMarkResponse
import com.valsanix.core.model.network.accompany.MarkRequest
import com.valsanix.core.model.network.accompany.MemoryMessageResponse
import com.valsanix.core.model.network.accompany.MemoryResponse
import com.valsanix.core.model.network.accompany.NpcRequest
import com.valsanix.core.model.network.accompany.PushTokenRequest
import com.valsanix.core.model.network.accompany.ReChatRequest
import com.valsanix.core.model.network.accompany.ReportCollectionRequest
import com.valsanix.core.model.network.accompany.ReportDisableCollectionRequest
import com.valsanix.core.model.network.accompany.ReportStartChatRequest
import com.valsanix.core.model.network.accompany.RewardsResponse
import com.valsanix.core.model.network.accompany.SendMessageRequest
import com.valsanix.core.model.network.accompany.SendMessageStoryLineRequest
import com.valsanix.core.model.network.accompany.StoryLineRecordsResponse
import com.valsanix.core.model.network.accompany.TTSRequest
import com.valsanix.core.model.network.accompany.TTSResponse
import com.valsanix.core.model.network.accompany.ToChatRequest
import com.valsanix.core.model.network.accompany.ToChatResponse
import com.valsanix.core.model.network.accompany.UnLockResponse
import com.valsanix.core.model.network.accompany.UnlockRequest
import com.valsanix.core.model.network.accompany.UpCollectionCountRequest
import com.valsanix.core.model.network.accompany.UpCollectionCountResponse
import com.valsanix.core.model.network.accompany.UpDataGroupPhotoRequest
import com.valsanix.core.model.network.accompany.UpDateReplyRequest
import com.valsanix.core.model.network.accompany.UpdateReplyResponse
import com.valsanix.core.model.network.accompany.UserCardDetailResponse
import com.valsanix.core.model.network.accompany.UserCardModel
import com.valsanix.core.model.network.accompany.UserCardsResponse
import com.valsanix.core.model.network.accompany.UserCgsGroupResponse
import com.valsanix.core.model.network.accompany.UserCgsResponse
import com.valsanix.core.model.network.accompany.UserGroupPhotoResponse
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.model.network.decoration.DecorationResponse
import com.valsanix.core.model.network.decoration.EmptyResponse
import com.valsanix.core.model.network.decoration.HeadIconResponse
import com.valsanix.core.model.network.decoration.SaveAvatarRequest
import com.valsanix.core.model.network.decoration.SetWearsRequest
import com.valsanix.core.model.network.decoration.SetWearsResponse
import com.valsanix.core.model.network.emails.BindEmailCodeRequest
import com.valsanix.core.model.network.emails.EmailCodeForgetPwdRequest
import com.valsanix.core.model.network.emails.EmailCodeRequest
import com.valsanix.core.model.network.emails.ListEmailsResponse
import com.valsanix.core.model.network.emails.LoginRequest
import com.valsanix.core.model.network.emails.LoginResponse
import com.valsanix.core.model.network.emails.ReadEmailResponse
import com.valsanix.core.model.network.emails.ReportVersionRequest
import com.valsanix.core.model.network.emails.RewardEmailRequest
import com.valsanix.core.model.network.emails.RewardEmailResponse
import com.valsanix.core.model.network.emails.RouseBrowseResponse
import com.valsanix.core.model.network.emails.VerifyEmailCodeRequest
import com.valsanix.core.model.network.emails.VerifyEmailCodeResponse
import com.valsanix.core.model.network.feedback.FeedbackRequest
import com.valsanix.core.model.network.notice.NewNoticeListResponse
import com.valsanix.core.model.network.notice.NoticeListResponse
import com.valsanix.core.model.network.personal.FeedBackRequest
import com.valsanix.core.model.network.personal.FromNewGuideRequest
import com.valsanix.core.model.network.personal.FromNewGuideResponse
import com.valsanix.core.model.network.personal.GetGooglePurchaseTokenResponse
import com.valsanix.core.model.network.personal.HistoryCharacterResponse
import com.valsanix.core.model.network.personal.ImageTaskGroupResponse
import com.valsanix.core.model.network.personal.ImageTaskPromptResponse
import com.valsanix.core.model.network.personal.ProductListResponse
import com.valsanix.core.model.network.personal.RedeemRewardsRequest
import com.valsanix.core.model.network.personal.RedeemRewardsResponse
import com.valsanix.core.model.network.personal.UpdateAvatarRequest
import com.valsanix.core.model.network.personal.UpdateBrithRequest
import com.valsanix.core.model.network.personal.UpdateNickNameRequest
import com.valsanix.core.model.network.personal.UserGroupPhotosResponse
import com.valsanix.core.model.network.primary.ChapterListResponse
import com.valsanix.core.model.network.primary.PrimaryDynaamicResponse
import com.valsanix.core.model.network.primary.SectionResponse
import com.valsanix.core.model.network.remaster.TravelSettingsResponse
import com.valsanix.core.model.network.remaster.UnlockTravelRequest
import com.valsanix.core.model.network.resource.ImageUploadResponse
import com.valsanix.core.model.network.resource.UserCardRequest
import com.valsanix.core.model.network.resource.UserCardResponse
import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse
import com.valsanix.core.model.network.shopping.BuyGoogleSubscriptionRequest
import com.valsanix.core.model.network.shopping.CoinBuyRequest
import com.valsanix.core.model.network.shopping.SubscriptionListResponse
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse
import com.valsanix.core.model.network.shopping.VerifyGoogleTransactionRequest
import com.valsanix.core.model.network.shopping.VerifyGoogleUpgradeRequest
import com.valsanix.core.model.network.sign.ExcitingImageResponse
import com.valsanix.core.model.network.sign.SignBeforeRequest
import com.valsanix.core.model.network.sign.SignDetailResponse
import com.valsanix.core.model.network.sign.SignPriceResponse
import com.valsanix.core.model.network.sleep.SleepFixedRequest
import com.valsanix.core.model.network.sleep.SleepRequest
import com.valsanix.core.model.network.sleep.SleepStatusResponse
import com.valsanix.core.model.network.sleep.SleepStoryResponse
import com.valsanix.core.model.network.sleep.SleepSuggestRequest
import com.valsanix.core.model.network.storyPlay.card.CardReportEndRequest
import com.valsanix.core.model.network.storyPlay.card.CardReportProgressRequest
import com.valsanix.core.model.network.storyPlay.card.CardReportStartRequest
import com.valsanix.core.model.network.storyPlay.mainline.CardStoryDataModel
import com.valsanix.core.model.network.storyPlay.mainline.CommonListDataModel
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetailModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineCatalogDetailModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineChapterDetailModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportEndModel
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportRequestModel
import com.valsanix.core.model.network.storyPlay.mainline.ReportStoryStartRequest
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo
import com.valsanix.core.model.network.transition.CreateTransitionResponse
import com.valsanix.core.model.network.transition.ModifyPwdRequest
import com.valsanix.core.model.network.transition.ModifyPwdResponse
import com.valsanix.core.model.network.transition.ResetPwdRequest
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
import com.valsanix.core.model.network.travel.travel3.ReChatInTravel3Request
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Request
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Response
import com.valsanix.core.model.network.travel.travel3.Travel3ChatRequest
import com.valsanix.core.model.network.update.AppUpdateInfoResponse
import com.valsanix.core.model.network.update.ResourceUpdateResponse
import com.valsanix.core.model.network.user.SettingVolumeRequest
import com.valsanix.core.model.network.user.UserCreateRequest
import com.valsanix.core.model.network.user.UserCreateResponse
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse
import com.valsanix.core.model.rouse.CardListResponse
import com.valsanix.core.model.rouse.DrawCardRequest
import com.valsanix.core.model.rouse.SetMeetRequest
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import com.valsanix.lib_utils.util.RxUtil

import kotlin.jvm.JvmStatic

import app.network.CookieTimestampInterceptor

import app.network2.ApiConfig
import api.ApiService as ValsanixApiService
import app.network2.ImageHelper

import okhttp3.MultipartBody
import okhttp3.RequestBody

import kotlin.Unit

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body

import servicecreator.ServiceCreator

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * As a Kotlin object it is initialized once, on first access, so the init block and the service
 * construction run a single time and every caller shares the same api.
 */
object ApiClient {

    /**
     * Used by both getAccount and getLatestTravel, so changing it changes both requests. Because
     * it is const, the value is inlined wherever it is used.
     */
    const val DEFAULT_COUNT = 7

    /**
     * This val has no initializer and is assigned only in init. It is therefore set before any
     * method of the object can run, and it is never replaced afterwards.
     */
    val api: ValsanixApiService

    init {
        // The builder is typed to the service interface and given the base URL from ApiConfig, so
        // every call made through api is resolved against that one base URL.
        val builder = ServiceCreator.Builder<ValsanixApiService>(ApiConfig.baseUrl, ValsanixApiService::class.java)
        // The interceptor is registered on the same builder that later creates api, and api is the
        // only service this object holds.
        builder.addInterceptor(CookieTimestampInterceptor())
        // setFlag(false) is applied to the built creator before create(). The result is the
        // service that every wrapper method below forwards to.
        api = builder.build().setFlag(false).create()
    }

    @JvmStatic
    fun getInstance(): ApiClient {
        return this;
    }
    /**
     * Like every Call-returning method here, this does not send anything. The request goes out
     * only when the caller invokes execute() or enqueue(), and a Call can run only once, so use
     * clone() to send it again.
     */
    fun createTransition(): Call<CreateTransitionResponse> {
        return api.createTransition();
    }
    /**
     * Packs ten plain values into one UserCreateRequest and returns the createUser Call. The value
     * types differ per field: device is a String, while npc_uid, cur_device and image_version are
     * Ints.
     */
    fun createUser(
        sex: Int,
        type: Int,
        device: String,
        first_name: String,
        last_name: String,
        image_gen_task_uid: String,
        npc_uid: Int,
        cur_version: String,
        cur_device: Int,
        image_version: Int
    ): Call<UserCreateResponse> {
        // The constructor receives last_name before first_name, the reverse of this method's
        // parameter list. If either signature changes, the positional mapping must be kept in
        // step; updateNickName uses the same last-then-first order.
        return api.createUser(
            UserCreateRequest(
                sex, type, device, last_name, first_name,
                 image_gen_task_uid, npc_uid,
                cur_version, cur_device, image_version
            )
        )
    }

    /**
     * Returns VerifyEmailCodeResponse, the same reply type used by updateBirth, verifyEmailCode
     * and bindEmail.
     */
    fun updateNickName(first_name: String, last_name: String): Call<VerifyEmailCodeResponse> {
        return api.updateNickname(UpdateNickNameRequest(last_name, first_name));
    }
    /**
     * Sends only the image generation task uid, and the reply is typed as String rather than a
     * parsed model.
     */
    fun updateAvatar( image_gen_task_uid: String): Call<String> {
        return api.updateAvatar(UpdateAvatarRequest(image_gen_task_uid))
    }

    /**
     * Year and month are passed on unchecked, so this method does not validate their range.
     */
    fun updateBirth(birth_year: Int, birth_month: Int): Call<VerifyEmailCodeResponse> {
        return api.updateBirth(UpdateBrithRequest(birth_year, birth_month));
    }
    /**
     * Sends a LoginRequest to api.loginCheck and yields only the base response. loginWithPassword
     * sends the identical request to api.login and gets a LoginResponse; the two differ only in
     * the service call and the result type.
     */
    fun loginWithTransition(
        password: String,
        transition_id: String
    ): Call<ValsanixBaseResponse> {
        return api.loginCheck(LoginRequest(password, transition_id))
    }
    fun loginWithPassword(password: String, transition_id: String): Call<LoginResponse> {
        return api.login(LoginRequest(password, transition_id))
    }
    /**
     * Call-based counterpart of fetchUserDetail, for callers outside coroutines.
     */
    fun getUserDetail(): Call<UserDetailResponse> {
        return api.getUserDetail();
    }
    /**
     * Must be called from a coroutine. The Response is returned directly, so the caller checks
     * isSuccessful() instead of scheduling a Call.
     */
    suspend fun fetchUserDetail(): Response<UserDetailResponse> {
        return api.fetchUserDetail();
    }
    fun getAppUpdate(): Call<AppUpdateInfoResponse> {
        return api.getAppUpdateInfo();
    }
    /**
     * Passes version and type to getAppResource unchanged and in the same order.
     */
    fun getResourceUpdate(version: String, type: Int): Call<ResourceUpdateResponse> {
        return api.getAppResource(version, type);
    }
    /**
     * DEFAULT_COUNT is the only argument, so callers cannot vary this request.
     */
    fun getAccount(): Call<AccountResponse> {
        return api.getUserAccount(DEFAULT_COUNT);
    }
    /**
     * Returns the Call built by api.cancelAccount, typed as String. Executing it performs that
     * service call.
     */
    fun getRawData(): Call<String> {
        return api.cancelAccount();
    }
    /**
     * ModifyPwdRequest is built from the new password alone; nothing else goes into it here.
     */
    fun modifyPassword(password: String): Call<ModifyPwdResponse> {
        return api.modifyPassword(ModifyPwdRequest(password));
    }
    /**
     * userId comes from the caller, but the second argument is the fixed literal 6, which callers
     * cannot change.
     */
    fun getGoodsList(userId: Int): Call<GoodsListResponse> {
        return api.getGoodsList(userId, 6);
    }
    fun getProductList(): Call<ProductListResponse> {
        return api.getCoinProducts();
    }


    fun getExcitingImage(): Call<ExcitingImageResponse> {
        return api.getExcitingImage();
    }

    /**
     * Forwards a prepared travel BuyGoodRequest as is. buyGoods below instead wraps a list of
     * BuyGoodsRequest.Goods.
     */
    fun buyGood(jsonBody: BuyGoodRequest): Call<BuyGoodResponse> {
        return api.buyGood(jsonBody)
    }

    /**
     * The whole list goes into one BuyGoodsRequest, so several goods travel in a single call. An
     * empty list is sent as is, with no local check.
     */
    fun buyGoods(list: List<BuyGoodsRequest.Goods>): Call<BuyGoodsResponse> {
        return api.buyGoods(BuyGoodsRequest(list));
    }
    /**
     * The Travel2 methods below take ready-made request models or ids and forward them one to one.
     * The service names differ from the wrapper names; for example, unlockTravel2 maps to
     * unlockTravelLevel.
     */
    fun unlockTravel2(jsonBody: Travel2UnLockRequest): Call<ValsanixBaseResponse> {
        return api.unlockTravelLevel(jsonBody);
    }
    /**
     * Sends the archive id as the only argument to getLatestTravelEvent.
     */
    fun getTravel2Event(archieveId: String): Call<Travel2EventResponse> {
        return api.getLatestTravelEvent(archieveId);
    }
    fun readTravel2Event(jsonBody: Travel2ReadEventRequest): Call<ValsanixBaseResponse> {
        return api.readTravelEvent(jsonBody);
    }

    /**
     * Maps to getTravelFragmentList with the archive id. readMemoryFragment below sends a
     * Travel2ReadMemoryFragmentRequest to readMemoryFragment.
     */
    fun getTravel2MemoryFragments(archieveId: String): Call<Travel2MemoryFragmentsListResponse> {
        return api.getTravelFragmentList(archieveId);
    }
    fun readMemoryFragment(jsonBody: Travel2ReadMemoryFragmentRequest): Call<ValsanixBaseResponse> {
        return api.readMemoryFragment(jsonBody);
    }
    fun saveTravel2Archive(jsonBody: Travel2SaveArchiveRequest): Call<ValsanixBaseResponse> {
        return api.saveTravelArchive(jsonBody);
    }
    /**
     * Arguments keep their order: chatType, then limit, then the archive uid. The limit is
     * whatever the caller passes, unlike the fixed 50 in getCollectionListByNpc.
     */
    fun getTravel2ChatHistory(chatType: Int,limit: Int,userTravelArchiveuid: String): Call<Travel2ChatHistroyResponse> {
        return api.getTravel2ChatHistory(chatType, limit ,userTravelArchiveuid);
    }

    /**
     * Maps to getAvailableChatQuota and takes no input.
     */
    fun getAvailableChatCount(): Call<AvailableChatCountResponse> {
        return api.getAvailableChatQuota();
    }

    /**
     * Maps to sendTravel2Chat. The reply is parsed into Travel2ChatResponse, while most other chat
     * senders in this object get a reply typed as String.
     */
    fun travel2Chat(jsonBody: Travel2ChatRequest): Call<Travel2ChatResponse> {
        return api.sendTravel2Chat(jsonBody);
    }

    /**
     * restartAllTravel2 maps to restartAllTravelSections and restartTravel2 maps to
     * restartTravelSection. Both return only the base response.
     */
    fun restartAllTravel2(jsonBody: Travel2RestartAllRequest): Call<ValsanixBaseResponse> {
        return api.restartAllTravelSections(jsonBody);
    }
    fun restartTravel2(jsonBody: Travel2RestartRequest): Call<ValsanixBaseResponse> {
        return api.restartTravelSection(jsonBody);
    }
    /**
     * Maps to reviveTravelSection and parses a Travel2SurviveResponse.
     */
    fun travel2Survive(jsonBody: Travele2SurviveRequest): Call<Travel2SurviveResponse> {
        return api.reviveTravelSection(jsonBody);
    }
    /**
     * travelUid comes before the archive id, matching the order getTravelSectionList receives.
     * readTravel2Archive below takes the archive uid first, so the two orders differ.
     */
    fun getTravel2SectionList(travelUid: String,archieveid: String): Call<Travel2SectionListResponse> {
        return api.getTravelSectionList(travelUid, archieveid);
    }
    fun openTravel2Door(jsonBody: Travel2OpenDoorRequest): Call<Travel2OpenDoorResponse> {
        return api.openTravelDoor(jsonBody);
    }
    /**
     * The archive uid is passed first and travelUid second to getTravelArchive.
     */
    fun readTravel2Archive(archiveuid: String,travelUid: String): Call<Travel2ReadArchiveResponse> {
        return api.getTravelArchive(archiveuid, travelUid);
    }
    fun createTravel2Archive(jsonBody: Travel2CreateArchiveRequest): Call<Travel2CreateArchiveResponse> {
        return api.createTravelArchive(jsonBody);
    }
    /**
     * Maps to getTravelLevelList with travelUid, then npcUid.
     */
    fun getTravel2FilesList(travelUid: String,npcUid: String): Call<Travel2FilesListResponse> {
        return api.getTravelLevelList(travelUid, npcUid);
    }
    /**
     * Delete here and rename below both forward a prepared request and return only the base
     * response.
     */
    fun deleteTravel2Archive(jsonBody: Travel2ArchiveDeleteRequest): Call<ValsanixBaseResponse> {
        return api.deleteTravelArchive(jsonBody);
    }
    fun updateTravel2ArchiveName(jsonBody: Travel2ArchiveUpdateNameReq): Call<ValsanixBaseResponse> {
        return api.updateTravelArchiveName(jsonBody);
    }

    fun getSubscriptionList(): Call<SubscriptionListResponse> {
        return api.getSubscriptionList();
    }

    /**
     * device_id and product_id go into BuyGoogleSubscriptionRequest in the same order.
     */
    fun buyGoogleSubscription(device_id: String, product_id: String): Call<BuyGoogleSubResponse> {
        return api.buyGoogleSubscription(BuyGoogleSubscriptionRequest(device_id, product_id));
    }

    /**
     * Reuses BuyGoogleSubResponse for coin purchases. Here type is a String, whereas most other
     * type parameters in this object are Ints.
     */
    fun buyCoin(coin_count: Int, product_id: String, type: String): Call<BuyGoogleSubResponse> {
        return api.buyCoins(CoinBuyRequest(coin_count, product_id, type))
    }
    /**
     * device is an Int here, while createUser takes its device parameter as a String, so the two
     * values are not interchangeable.
     */
    fun registerPushToken(device: Int, push_token: String): Call<ValsanixBaseResponse> {
        return api.updatePushToken(PushTokenRequest(device, push_token));
    }

    /**
     * Sends product_id and purchase_token as a VerifyGoogleUpgradeRequest to
     * api.verifyGoogleUpgrade. verifyGoogleTransaction below pairs the token with an order uid
     * instead, and both parse VerifyGoogleMessageResponse.
     */
    fun verifyGoogleMessage(product_id: String, purchase_token: String): Call<VerifyGoogleMessageResponse> {
        return api.verifyGoogleUpgrade(VerifyGoogleUpgradeRequest(product_id, purchase_token));
    }

    fun verifyGoogleTransaction(order_uid: String, purchase_token: String): Call<VerifyGoogleMessageResponse> {
        return api.verifyGoogleTransaction(VerifyGoogleTransactionRequest(order_uid, purchase_token))
    }
    /**
     * ResetPwdRequest holds the new password followed by verify_token.
     */
    fun resetPassword(password: String, verify_token: String): Call<ValsanixBaseResponse> {
        return api.resetPassword(ResetPwdRequest(password, verify_token))
    }

    fun getRewards(): Call<RewardsResponse> {
        return api.getUserRewards();
    }
    /**
     * Wraps reward_uid in DrawCardRequest and returns only the base response.
     */
    fun drawCard(reward_uid: String): Call<ValsanixBaseResponse> {
        return api.drawCard( DrawCardRequest(reward_uid))
    }

    /**
     * card_pool_uid is passed with the fixed literal 3 as the second argument.
     */
    fun getCardList(card_pool_uid: String): Call<CardListResponse> {
        return api.getCardList( card_pool_uid, 3)
    }

    fun getEmailList(): Call<ListEmailsResponse> {
        return api.listEmails()
    }

    /**
     * The return type is nullable, so Kotlin callers must handle null before executing the Call.
     */
    fun readEmail(uid: String): Call<ReadEmailResponse>? {
        return api.markEmailRead(uid)
    }

    /**
     * Posts a RewardEmailRequest to api.rewardEmail. claimEmailReward below passes the bare uid to
     * api.deleteEmail instead; both parse RewardEmailResponse.
     */
    fun requestEmailReward(email_uid: String): Call<RewardEmailResponse> {
        return api.rewardEmail( RewardEmailRequest(email_uid))
    }
    fun claimEmailReward(email_uid: String): Call<RewardEmailResponse> {
        return api.deleteEmail(email_uid)
    }

    /**
     * The redemption code is sent exactly as given, with no trimming or checking here.
     */
    fun redeemRewards(redemption_code: String): Call<RedeemRewardsResponse> {
        return api.redeemRewards(RedeemRewardsRequest(redemption_code))
    }

    /**
     * Passes cardPoolUid and status through unchanged to getUserGroupPhoto (singular).
     */
    fun getUserGroupPhotos(cardPoolUid: String, status: Int): Call<UserGroupPhotoResponse> {
        return api.getUserGroupPhoto(cardPoolUid, status)
    }

    /**
     * Maps to getUserCardPoolDetail with the pool uid and the model version string.
     */
    fun getUserCardDetail( cardPoolUid: String, modelVersion: String): Call<UserCardDetailResponse> {
        return  api.getUserCardPoolDetail(cardPoolUid, modelVersion)
    }

    /**
     * This method and reportDisableCollection each send one Boolean, to reportTtsCollection and
     * reportTtsDisable respectively. Both parse CollectionStatusResponse.
     */
    fun reportCollection(isCollect: Boolean): Call<CollectionStatusResponse> {
        return api.reportTtsCollection(ReportCollectionRequest(isCollect))
    }

    fun reportDisableCollection(isDisableCollection: Boolean): Call<CollectionStatusResponse> {
        return api.reportTtsDisable(ReportDisableCollectionRequest(isDisableCollection))
    }

    /**
     * Maps to getMarkedMaps and takes no input.
     */
    fun getMapMarks(): Call<MapMarkResponse> {
        return api.getMarkedMaps()
    }
    fun getSignDetail(): Call<SignDetailResponse> {
        return api.getSignDetail()
    }

    /**
     * messageUid is an Int here, but getTtsAudio and getCollectionList take the message uid as a
     * String. Callers converting between them must match the type each request model expects.
     */
    fun updateCollectionCount(messageUid: Int, npcUid: String): Call<UpCollectionCountResponse> {
        return api.redeemTts(UpCollectionCountRequest(messageUid, npcUid))
    }

    /**
     * Wraps the message uid in TTSRequest and sends it to requestTts.
     */
    fun getTtsAudio(msgUid: String): Call<TTSResponse> {
        return api.requestTts(TTSRequest(msgUid))
    }
    /**
     * card_pool_uid, then npc_uid, go into SetMeetRequest.
     */
    fun setMeet(card_pool_uid: String, npc_uid: String): Call<ValsanixBaseResponse> {
        return api.setMeet(SetMeetRequest(card_pool_uid, npc_uid))
    }

    /**
     * Sends msgUid and type as a CollectionRequest to api.collectTts. The reply is parsed as
     * CollectionListResponse, the same type getCollectionListByNpc returns.
     */
    fun getCollectionList(msgUid: String, type: Int): Call<CollectionListResponse> {
        return api.collectTts(CollectionRequest(msgUid, type));
    }

    /**
     * The fixed literal 50 is inserted as the second argument, between messageType and npcUid, and
     * messageUid goes last.
     */
    fun getCollectionListByNpc(messageType: Int, npcUid: String,messageUid: Int): Call<CollectionListResponse> {
        return api.getTtsList(messageType, 50, npcUid,messageUid);
    }

    /**
     * Suspend call. uid may be null and is forwarded unchanged, and the fixed literal 2 fills the
     * second argument of getNpcWears2.
     */
    suspend fun getUserNpcWears(uid: String?): Response<UserNPCWearsResponse> {
        return api.getNpcWears2( uid, 2)
    }

    /**
     * Takes an npc uid. getUserCgGroup below takes a group id and maps to getUserCgsGroup.
     */
    fun getUserCgs(npcUid: String): Call<UserCgsResponse> {
        return api.getUserCgs( npcUid)
    }

    fun getUserCgGroup(groupId: String): Call<UserCgsGroupResponse> {
        return api.getUserCgsGroup( groupId)
    }
    /**
     * npcUid is an Int here, while most methods take npc uids as Strings. Both values go straight
     * to api.getWears.
     */
    fun getDecoration(uid: String, npcUid: Int): Call<DecorationResponse> {
        return api.getWears( uid,   npcUid)
    }
    fun setWears(request: SetWearsRequest): Call<SetWearsResponse> {
        return api.setWears(request)
    }
    /**
     * Maps to getUserGroupPhotos (plural), not to the getUserGroupPhoto call used by
     * getUserGroupPhotos above. Check which service method is meant before editing either one.
     */
    fun getGroupPhotoMemory(npc_uid: String, model_version: String): Call<UserGroupPhotosResponse> {
        return api.getUserGroupPhotos( npc_uid, model_version)
    }
    /**
     * Forwards the volume settings body as is, and the reply is typed as String.
     */
    fun setVolume(jsonBody: SettingVolumeRequest): Call<String> {
        return api.updateVolume(jsonBody);
    }

    /**
     * lastId, languageType and publishState go to getAdminNotices in that order. getNewNotices
     * below takes only lastId and uses a different service call.
     */
    fun getNotices(lastId: Int, languageType: Int, publishState: Int): Call<NoticeListResponse>  {
        return api.getAdminNotices(lastId, languageType,publishState);
    }

    /**
     * The second argument is always the literal "cookie"; only uid varies.
     */
    fun getHeadIcon(uid: String): Call<HeadIconResponse> {
        return api.getNpcAvatars( uid,  "cookie")
    }

    /**
     * npc_uid and product_id go into SaveAvatarRequest. The reply is EmptyResponse, shared with
     * getEmptyData, getEmptyStatus and signBefore.
     */
    fun saveAvatar(npc_uid: String, product_id: String): Call<EmptyResponse> {
        return api.saveAvatar( SaveAvatarRequest(npc_uid, product_id))
    }

    /**
     * All four arguments pass through in order to getDailyNote. getNpcMemory below sends only the
     * npc uid to getLatestNote and returns the same MemoryResponse type.
     */
    fun getMemory(npcUid: String, kind: Int, lastId: Int, numLimit: Int): Call<MemoryResponse> {
        return api.getDailyNote( npcUid, kind, lastId, numLimit);
    }
    fun getNpcMemory(npcUid: String): Call<MemoryResponse> {
        return api.getLatestNote( npcUid)
    }

    /**
     * Only type 2 selects group photo memory. For example, getMemoryMessages(2, "c1", 5, "r1")
     * calls getUserGroupPhotoMemory("c1", 5) and ignores recordUid. Type 1, 0 or any other value
     * calls getStoryLineMemory("r1") and ignores cardUid and npcUid.
     */
    fun getMemoryMessages( type: Int, cardUid: String,npcUid: Int, recordUid: String): Call<MemoryMessageResponse> {
        if(2==type){
            return api.getUserGroupPhotoMemory( cardUid, npcUid);
        }
        return api.getStoryLineMemory( recordUid);
    }

    /**
     * 获取推荐
     * @param message_uid 消息uid
     */
    fun getUpdateReply(message_uid: String): Call<UpdateReplyResponse>  {
        // Maps to getSuggestedReply with the message uid. updateReply below posts the edited text
        // for a message uid, and both parse UpdateReplyResponse.
        return api.getSuggestedReply(message_uid);
    }
    /**
     * 修改推荐内容
     * @param message_uid 消息uid
     * @param content 修改后的内容
     */
    fun updateReply(message_uid: String,content: String): Call<UpdateReplyResponse>  {
        // message_uid, then content, go into UpDateReplyRequest.
        return api.updateReply( UpDateReplyRequest(message_uid, content));
    }
    /**
     * Maps to getMessageAction with the message uid.
     */
    fun getActionMessage(messageUID: String): Call<ActionResponse> {
        return api.getMessageAction(messageUID)
    }

    /**
     * 验证email
     */
    fun verifyEmailCode(email: String,transition_id: String, verify_code: String): Call<VerifyEmailCodeResponse> {
        // email, transition_id and verify_code keep this order in VerifyEmailCodeRequest.
        // bindEmail below sends only the email and the code, with no transition id.
        return api.verifyEmail(VerifyEmailCodeRequest( email, transition_id, verify_code))
    }
    fun bindEmail(email: String,verify_code: String): Call<VerifyEmailCodeResponse>  {
        return api.bindEmail(BindEmailCodeRequest( email, verify_code));
    }


    /**
     * Expects a file part that is already built; uploadImageFromPath builds one from a file path.
     */
    fun uploadImage(
        tags: Map<String, RequestBody>?,
        file: MultipartBody.Part
    ): Call<ImageUploadResponse> {
        return api.uploadImage(file);
    }
    /**
     * The part is built synchronously on the calling thread, so whatever work createImagePart does
     * happens there before any Call exists.
     */
    fun uploadImageFromPath(uid: String?, filePath: String?): Call<ImageUploadResponse> {
        // 构建请求 Multipart 参数
        val tags: MutableMap<String, RequestBody> = HashMap()
        // If createImagePart returns null, the !! throws NullPointerException straight to the
        // caller and no request is created.
        val filePart: MultipartBody.Part = ImageHelper.createImagePart(
            filePath
        )!!
        return uploadImage(tags, filePart)
    }

    /**
     * Returns the Observable from api.transcribeAudioCall. subscribeUploadChatFile is the method
     * in this object that subscribes to it.
     */
    fun uploadChatFileObservable(
        tags: Map<String, RequestBody>?,
        file: MultipartBody.Part
    ): Observable<ToChatResponse> {
        return api.transcribeAudioCall(file);
    }

    /**
     * Call-based twin of uploadChatFileObservable, sending to api.transcribeAudio instead.
     */
    fun uploadChatFile(
        tags: Map<String, RequestBody>?,
        file: MultipartBody.Part
    ): Call<ToChatResponse> {
        return api.transcribeAudio(file);
    }

    /**
     * A null path is reported through observer.onError at once, and nothing is built or uploaded.
     * Otherwise a one-item stream does the work, and any failure ends up in the same observer.
     */
    fun subscribeUploadChatFile(filePath: String?, observer: Observer<ToChatResponse>) {
        if (filePath == null) {
            observer.onError(IllegalStateException("filePath can not be null"))
            return
        }
        // 切换到后台线程后构建文件并上传
        Observable.just(1).compose(RxUtil.rxSchedulerIOIO2()).doOnNext {
            val tags: MutableMap<String, RequestBody> = HashMap()
            // createImagePart may return null. The !! on the upload line then throws inside
            // doOnNext, and the outer subscribe's error handler wraps that throwable in
            // Observable.error for the observer.
            val filePart = ImageHelper.createImagePart(filePath)
            // The upload is subscribed inside doOnNext. observer therefore receives the upload's
            // results, and the outer stream's subscribe() only passes on an error from building the part.
            uploadChatFileObservable(tags, filePart!!).compose(RxUtil.rxObservableSchedulerHelper()).subscribe(observer)
        }.subscribe({}, { Observable.error<ToChatResponse>(it).compose(RxUtil.rxObservableSchedulerHelper()).subscribe(observer) })
    }

    /**
     * Synchronous counterpart of subscribeUploadChatFile: it builds the part on the caller's
     * thread and returns the transcribeAudio Call. A null part throws NullPointerException here
     * instead of reaching an observer.
     */
    fun uploadChatFileFromPath(filePath: String?): Call<ToChatResponse> {
        val tags: MutableMap<String, RequestBody> = HashMap()
        val filePart: MultipartBody.Part = ImageHelper.createImagePart(
            filePath
        )!!
        return uploadChatFile(tags, filePart)
    }

    /**
     * 获取模版
     */
    fun getImageTaskPrompt(gender: Int): Call<ImageTaskPromptResponse> {
        // gender is forwarded as an Int to getImageTaskPrompt.
        return api.getImageTaskPrompt(gender);
    }
    /**
     * Takes the remaster UnlockTravelRequest, a different model from the Travel2UnLockRequest used
     * by unlockTravel2, and maps to api.unlockTravel.
     */
    fun unlockTravel(request: UnlockTravelRequest): Call<ValsanixBaseResponse> {
        return api.unlockTravel( request)
    }

    /**
     * 获取群照片任务
     */
    fun getImageTaskGroup(groupID: String): Call<ImageTaskGroupResponse>  {
        // Passes the group id string to getImageTaskGroup.
        return api.getImageTaskGroup( groupID);
    }
    fun updateGroupPhoto(photoGenTaskUid: String, groupmsgUid: Int): Call<MemoryMessageResponse>  {
        // photoGenTaskUid (a String) and groupmsgUid (an Int) go into UpDataGroupPhotoRequest and
        // are sent to saveGroupPhoto. The reply parses as MemoryMessageResponse, the type
        // getMemoryMessages also returns.
        return api.saveGroupPhoto( UpDataGroupPhotoRequest(photoGenTaskUid, groupmsgUid));
    }

    fun sendEmailCode(
        email: String,
        cur_language: Int
    ): Call<ValsanixBaseResponse> {
        // cur_language is sent along with the email. sendForgetPwdCode below pairs the email with
        // transition_id instead and uses a different service call.
        return api.sendVerifyEmail( EmailCodeRequest(email, cur_language))
    }

    fun sendForgetPwdCode(email: String, transition_id: String): Call<ValsanixBaseResponse> {
        return api.sendPasswordEmail( EmailCodeForgetPwdRequest(
                 email,                 transition_id
            )
        )
    }
    /**
     * 获取故事锚点信息
     */
    suspend fun getMainLineCatalog(anchor: Int): Response<CommonListDataModel<MainLineCatalogDetailModel>> {
        // Suspend call; the anchor alone goes to getStoryLineChapters. getMainLineChapter below
        // adds sectionId ahead of the anchor.
        return api.getStoryLineChapters(anchor)
    }
    suspend fun getMainLineChapter( sectionId: Int,  anchor: Int): Response<CommonListDataModel<MainLineChapterDetailModel>> {
        // sectionId, then anchor, go to getStoryLineSection, and the Response wraps a
        // CommonListDataModel of chapter details.
        return api.getStoryLineSection(sectionId, anchor)
    }
    /**
     * 获取故事剧情列表
     */
    suspend fun getCardStoryPage(
        cardId: Int,
        storyLineId: Int,
        sectionId: Int,
        anchor: Int
    ): Response<CommonListDataModel<CardStoryDataModel>> {
        // Arguments go in the order cardId, storyLineId, sectionId, anchor, matching this method's
        // parameters.
        return api.getStoryLineStory(
            cardId, storyLineId,sectionId, anchor)
    }
    /**
     * Fetches the same CardStoryDataModel list from getCardStory using only a nullable cardId and
     * the anchor, with no story line or section.
     */
    suspend fun getCardStories( cardId: String?,  anchor: Int): Response<CommonListDataModel<CardStoryDataModel>> {
        return api.getCardStory(cardId, anchor)
    }

    /**
     * 使用卡片获取卡池详情
     */
    fun getUserCardModel(cardPoolUid: String): Call<UserCardModel> {
        // Maps to getCard with the pool uid.
        return api.getCard(cardPoolUid)
    }

    /**
     * 依据卡池获取卡片返回
     */
    fun getUserCard(card_pool_uid: String, cardType: Int, cardLimit: Int, npcFlagId: Int): Call<UserCardResponse> {
        // The request goes through createUserCard. The four values must stay in the constructor's
        // order: pool uid, card type, limit, npc flag id.
        return api.createUserCard(
            UserCardRequest(
                card_pool_uid,
                cardType,
                cardLimit,
                npcFlagId
            )
        )
    }

    /**
     * 上报旅行进度
     */
    fun reportTravelProgress(jsonBody: TravelProgressReportReq): Call<ValsanixBaseResponse> {
        // Forwards the prepared progress body as is.
        return api.reportTravelProgress(jsonBody);
    }

    /**
     * 请求游戏进度
     */
    fun getLatestTravel(travelType: Int): Call<LatestTravelResponse>  {
        // travelType is the only input from the caller. DEFAULT_COUNT fills the second argument,
        // the same constant getAccount uses.
        return api.getLatestTravel(travelType, DEFAULT_COUNT);
    }
    /**
     * 获取 所有相遇详情
     */
    fun getTravelCharacters(travelId: String, npcUid: String): Call<TravelCharactersResponse> {
        // travelId, then npcUid, go to getTravelCharacters.
        return api.getTravelCharacters(travelId, npcUid)
    }
    fun getTravelSettings(npcUid: String?): Call<TravelSettingsResponse> {
        // npcUid may be null and is passed on unchanged.
        return api.getTravelSettings(npcUid)
    }
    fun getNpcReply(npcUid: String, kind: Int, numLimit: Int): Call<String> {
        // Maps to getNotes with three arguments, and the reply is typed as String.
        return api.getNotes(npcUid, kind,numLimit)
    }
    fun startTask(jsonBody: UnLockTaskRequest): Call<StartTravelTaskResponse> {
        // startTask and unlockTask below both take an UnLockTaskRequest. startTask goes to
        // startTravelTask and parses StartTravelTaskResponse, while unlockTask goes to
        // unlockTravelTask and returns only the base response.
        return api.startTravelTask(jsonBody)
    }
    fun getTravelRewards(npcUid: String, transition_id: String, is_travel_finished: Boolean): Call<TravelRewardsResponse> {
        // is_travel_finished travels as a Boolean after npcUid and transition_id.
        return api.getTravelRewards(npcUid, transition_id, is_travel_finished)
    }
    /**
     * 获取旅行npc奖励
     * @param traveluid
     */
    fun getTravelNpcReward(traveluid: String): Call<TravelNpcRewardResponse>  {
        // Passes the travel uid to getTravelNpcRewards.
        return api.getTravelNpcRewards( traveluid);
    }
    /**
     * 领取奖励
     * @param jsonbody
     */
    fun receiveTravelReward(jsonbody: TravelReciveRewardRequest): Call<TravelReceiveRewardResponse> {
        // Forwards the prepared body to receiveTravelReward.
        return api.receiveTravelReward( jsonbody)
    }

    /**
     * 解锁 npc 备注
     */
    fun unlockNpc(type: Int, indexID: Int, dailyNoteID: Int, npcUid: String): Call<UnLockResponse> {
        // type, indexID, dailyNoteID and npcUid go into UnlockRequest in parameter order, and the
        // call goes to unlockNoteThought.
        return api.unlockNoteThought( UnlockRequest(type, indexID, dailyNoteID, npcUid))
    }

    fun unlockTask(jsonBody: UnLockTaskRequest): Call<ValsanixBaseResponse> {
        return api.unlockTravelTask(jsonBody)
    }

    fun updateNpc(npcUid: String): Call<FirstShareResponse> {
        // updateNpc, reportStartChat, getFirstShare and markNpc all parse FirstShareResponse,
        // although each reaches a different service call.
        return api.updateNpc(NpcRequest(npcUid))
    }
    fun reportStartChat(userCgUid: String): Call<FirstShareResponse> {
        // Wraps the CG uid in ReportStartChatRequest for reportCgStartChat.
        return api.reportCgStartChat(ReportStartChatRequest(userCgUid))
    }
    /**
     * 获取第一次分享 npc
     * @param npcUid
     */
    fun getFirstShare( npcUid: Int): Call<FirstShareResponse> {
        // npcUid is an Int here. It goes into FirstShareRequest and is posted through
        // submitFirstShare.
        return api.submitFirstShare(FirstShareRequest(npcUid))
    }

    /**
     * 获取旅行聊天记录
     */
    fun getTravelChatHistory(
        npcUid: String?, taskuid: String?, needCard: Boolean?, msgReply: Int?, messageUid: Long?
    ): Call<TravelChatHistroyResponse> {
        // Every argument is nullable and passed on unchanged. messageUid is a Long here, unlike
        // the String message uids used elsewhere.
        return api.getTravelChatHistory(npcUid, taskuid, needCard, msgReply, messageUid);
    }
    fun getChatHistory(
        type: Int, limit: Int, time: Long,
        npcUid: String, userCgUid: String, baseMessageUid: String
    ): Call<ChatHistoryResponse> {
        // Always goes to getUserCgChatHistory. This method's parameters put userCgUid before
        // baseMessageUid, which is also the order the service call receives.
        return api.getUserCgChatHistory(type, limit, time, npcUid, userCgUid, baseMessageUid);
    }

    /**
     * messageType 1 reads the CG history using userCgUid; any other value reads the message
     * history and ignores userCgUid. Here baseMessageUid comes before userCgUid, the reverse of
     * getChatHistory. For example, getChatHistoryByType(1, t, 20, 0L, "n", "b", "u") calls
     * getUserCgChatHistory(t, 20, 0L, "n", "u", "b").
     */
    fun getChatHistoryByType(
        messageType: Int, type: Int, limit: Int, time: Long,
        npcUid: String, baseMessageUid: String, userCgUid: String
    ): Call<ChatHistoryResponse> {
        return if (1==messageType) {
            api.getUserCgChatHistory(type, limit, time, npcUid, userCgUid, baseMessageUid);
        } else {
            api.getMessageChatHistory(type, limit, time, npcUid, baseMessageUid);
        }
     }

    fun getTravelChatHistory2(
        type: Int,
        limit: Int,
        time: Long,
        npcUid: String,
        usertaskuid: String,
        baseMessageUid: String
    ): Call<TravelChatHistroyResponse> {
        // Same first four arguments as getChatHistory, but the task uid replaces the CG uid and
        // the call goes to getTravelTaskChatHistory.
        return api.getTravelTaskChatHistory(
            type,
            limit,
            time,
            npcUid,
            usertaskuid,
            baseMessageUid
        )
    }
    /**
     * 聊天
     */
    fun sendChatMessage(
        messageType: Int, content: String,
        npcUid: String, userCgUid: String
    ): Call<String> {
        // messageType 1 builds the four-argument ToChatRequest with userCgUid and sends it to
        // sendCgChat. Any other value builds the three-argument form without it and calls
        // sendChat. The trailing true is fixed in both branches.
        return if (1 == messageType) {
            api.sendCgChat( ToChatRequest(content, npcUid, userCgUid, true));
        } else {
            api.sendChat( ToChatRequest(content, npcUid, true))
        }
    }

    fun sendMessage(
        cardPoolType: Int,
        content: String,
        npcFlagId: Int,
        card_uid: String,
        npc_uid: String,
        storyline_record_uid: String
    ): Call<String> {
        // cardPoolType 1 sends npc_uid and storyline_record_uid to sendStoryLineChat and ignores
        // npcFlagId and card_uid. Every other value does the reverse, sending npcFlagId and
        // card_uid to sendCardChat.
        if (1== cardPoolType){
            return api.sendStoryLineChat( SendMessageStoryLineRequest(content, npc_uid, storyline_record_uid, true));
        }
        return api.sendCardChat( SendMessageRequest(content, npcFlagId, card_uid, true));
    }
    fun continueChat(
        messageType: Int,
        npcUid: String,
        userCgUid: String
    ): Call<String> {
        // Type 1 continues a CG chat with userCgUid. Any other type sends an empty string in that
        // slot to continueChat, so userCgUid is ignored on that path.
        if(1 == messageType) {
            return api.continueCgChat(
                ContinueChatRequest(npcUid, true, userCgUid)
            )
        }
        return api.continueChat( ContinueChatRequest(npcUid, true, ""))
    }
    fun  reChat(messageType: Int, msgUid: String, userCgUid: String): Call<String> {
       // Same split as continueChat: type 1 sends userCgUid to rechatCg, and any other type sends
       // an empty string in its place to rechat.
       if(1 == messageType){
           return api.rechatCg(
               ReChatRequest(msgUid, true, userCgUid)
           )
       }
       return api.rechat( ReChatRequest(msgUid, true, ""))
    }
    fun markNpc(npcUid: String): Call<FirstShareResponse> {
        // Wraps the npc uid in MarkRequest for markNpcLink.
        return api.markNpcLink( MarkRequest(npcUid));
    }

    fun getUserLinkDetail(npcUid: String): Call<UserLinkDetailResponse> {
        return api.getUserLinkDetail(npcUid);
    }

    fun getNewNotices(lastId: Int): Call<NewNoticeListResponse>  {
        // Takes only lastId, unlike getNotices, which also needs a language type and a publish
        // state.
        return api.getNewNotices( lastId);
    }

    fun getRouseBrowse(): Call<RouseBrowseResponse>  {
        // Maps to getCardPools and takes no input.
        return api.getCardPools();
    }
    fun getUserCards(npcUid: String, cardType: String): Call<UserCardsResponse>  {
        // cardType is a String here and is passed after npcUid to getUserCardPools.
        return api.getUserCardPools(npcUid, cardType);
    }
    fun getPrimaryDynamic(): Call<PrimaryDynaamicResponse>  {
        // Maps to getUserDynamics and takes no input.
        return api.getUserDynamics( );
    }
    fun getChapterList(): Call<ChapterListResponse>  {
        return api.getChapterList()
    }
    fun getChapterSections(chapterId: String): Call<SectionResponse>  {
        // chapterId is a String here, while the story line methods above take their ids as Ints.
        return api.getStorySection( chapterId);
    }
    fun getGuideInfo(): Call<FromNewGuideResponse> {
        // Maps to getRunningImageTask and shares FromNewGuideResponse with submitNewGuide and
        // queryNewGuide.
        return api.getRunningImageTask()
    }
    fun getDailyCheckIn(): Call<DailyCheckInRewardResponse> {
        // This method, getEmptyData and getEmptyStatus map to dailyCheckin, generalDailyCheckin
        // and fullCheckin in turn. Only this one has a typed reward response; the other two parse
        // EmptyResponse.
        return api.dailyCheckin()
    }
    fun getEmptyData(): Call<EmptyResponse> {
        return api.generalDailyCheckin()
    }
    fun getEmptyStatus(): Call<EmptyResponse> {
        return api.fullCheckin()
    }
    fun getSleepStory(npc_uid: String, story_uid: String): Call<SleepStoryResponse> {
        // npc_uid, then story_uid, go into SleepFixedRequest for getFixedSleepStory.
        return api.getFixedSleepStory(SleepFixedRequest(npc_uid, story_uid))
    }

    fun submitFeedback(@Body request: FeedbackRequest): Call<ValsanixBaseResponse> {
      // Forwards the given FeedbackRequest to submitLinkFeedback. sendFeedback below builds a
      // different model, FeedBackRequest, and calls submitFeedback.
      return api.submitLinkFeedback( request);
   }
    fun sendFeedback(description: String, type: Int): Call<String> {
        return api.submitFeedback(FeedBackRequest(description, type));
    }
    /**
     * Device and version are Strings, while updatetype and lastUpdateVersionCode are Ints. All
     * four go into ReportVersionRequest in parameter order.
     */
    fun reportVersion(cur_device: String, cur_version: String, updatetype: Int, lastUpdateVersionCode: Int): Call<ValsanixBaseResponse> {
        return api.reportVersion( ReportVersionRequest(
            cur_device, cur_version, updatetype, lastUpdateVersionCode
       ));
    }
    /**
     * Both arguments may be null and go into FromNewGuideRequest unchanged; the call is
     * guideImageTask.
     */
    fun submitNewGuide(historyUid: String?,kind: String?): Call<FromNewGuideResponse> {
        return api.guideImageTask( FromNewGuideRequest(historyUid, kind));
    }
    /**
     * Sends the same body as submitNewGuide, but to setupImageTask.
     */
    fun queryNewGuide(historyUid: String?,kind: String?): Call<FromNewGuideResponse> {
        return api.setupImageTask( FromNewGuideRequest(historyUid, kind));
    }

    fun getTaskDetail(uid: String): Call<TaskDetailResponse> {
        // Passes the task uid as the only argument.
        return api.getTaskDetail( uid);
    }
    /**
     * 获取旅行任务
     *
     * @param travelUid
     */
    fun getTravelInfo(travelUid: String): Call<TravelInfoResponse> {
        // Passes the travel uid to getTravelInfo.
        return api.getTravelInfo( travelUid);
    }

    /**
     * 重新开始旅行
     */
    fun restartTask(jsonBody: ReStartTaskRequest): Call<StartTravelTaskResponse> {
        // Returns StartTravelTaskResponse, the same type as startTask, so both replies can be
        // handled by one code path.
        return api.restartTravelTask(jsonBody)
    }

    fun sendTravelTaskChat(jsonBody: TravelTaskChatRequest): Call<String> {
        // Forwards the body to sendTravelTaskChat, and the reply is typed as String.
        return api.sendTravelTaskChat(jsonBody)
    }
    /**
     * The three card reports are suspend calls that return a Response. Only start yields data
     * (StartRecordInfo); progress and end carry Unit, so only their status matters.
     */
    suspend fun reportCardEnd(request: CardReportEndRequest): Response<Unit> {
        return api.reportCardEnd(request)
    }

    suspend fun reportCardProgress(request: CardReportProgressRequest): Response<Unit> {
        return api.reportCardProgress(request)
    }

    suspend fun reportCardStart(request: CardReportStartRequest): Response<StartRecordInfo> {
        return api.reportCardStart(request)
    }

    fun getStoryLineRecords(recordUid: String): Call<StoryLineRecordsResponse> {
        // Maps to getStoryLineRecord with the record uid.
        return api.getStoryLineRecord(recordUid)
    }

    /**
     * End yields LinkBondDetailModel and progress yields Unit. reportStoryStart below yields
     * StartRecordInfo, like reportCardStart.
     */
    suspend fun reportMainLineEnd(model: MainLineReportEndModel): Response<LinkBondDetailModel> {
        return api.reportStoryLineEnd(model);
    }
    suspend fun reportMainLineProgress(model: MainLineReportRequestModel): Response<Unit> {
        return api.reportStoryLineProgress( model);
    }
    /**
     * 上传章节开始数据
     */
    suspend fun reportStoryStart(request: ReportStoryStartRequest): Response<StartRecordInfo> {
        // Maps to startStoryLineRecord.
        return api.startStoryLineRecord(request);
    }

    ////////////////// 第三版 route Travel3////////////////
    fun sendTravel3Chat(request: Travel3ChatRequest): Call<String> {
        // This method and continueTravel3Chat take the same Travel3ChatRequest and differ only in
        // the service call. Both replies are typed as String.
        return api.sendTravel3Chat(request)
    }
    /** 第三版*/
    fun continueTravel3Chat(request: Travel3ChatRequest): Call<String> {
        return api.continueTravel3Chat(request)
    }

    /** 第三版*/
    fun reChatTravel3(request: ReChatInTravel3Request): Call<String> {
        // Maps to rechatTravel3.
        return api.rechatTravel3(request)
    }
    fun restartChatTravel3(request: ReStartChatInTravel3Request): Call<ReStartChatInTravel3Response> {
        // The only travel3 call here whose reply is parsed into a model.
        return api.restartTravel3Chat(request)
    }
    fun userTravel(jsonBody: UserTravelRequest): Call<ValsanixBaseResponse> {
        // Maps to updateUserTravel.
        return api.updateUserTravel(jsonBody)
    }

    /**
     * 结束新手引导
     * @param jsonBody
     */
    fun submitTravelUserGuide(jsonBody: TravelUserGuideRe): Call<ValsanixBaseResponse> {
        // Maps to updateUserGuide.
        return api.updateUserGuide(jsonBody)
    }

    fun getSignPrice(): Call<SignPriceResponse> {
        // Maps to getBackfillPrice. signBefore below sends a date string to backfillSign.
        return api.getBackfillPrice()
    }
    fun getSleepStatus(npc_uid: String): Call<SleepStatusResponse> {
        // Wraps npc_uid in SleepRequest for getSleepStatus.
        return api.getSleepStatus(SleepRequest(npc_uid))
    }
    fun getSleepSuggestion(npc_uid: String, editionId: Int): Call<SleepStoryResponse> {
        // editionId goes with npc_uid into SleepSuggestRequest, and the reply shares
        // SleepStoryResponse with getSleepStory.
        return api.getSuggestedSleepStory(
            SleepSuggestRequest(npc_uid, editionId)
        )
    }
    fun signBefore(date: String): Call<EmptyResponse> {
        // The date string is sent as given; its format is not checked here.
        return api.backfillSign(SignBeforeRequest(date))
    }


    fun getHistoryCharacters(): Call<HistoryCharacterResponse> {
        // Maps to getCharacterHistory.
        return api.getCharacterHistory()
    }
    fun getGooglePurchaseToken(): Call<GetGooglePurchaseTokenResponse> {
        // Takes no input.
        return api.getGooglePurchaseToken()
    }

    /**
     * Holds paths only, with no behavior. Each is const, so Kotlin inlines it into the code that
     * uses it, and a change needs that code recompiled. Some names share a path; for example,
     * EMAILS, EMAILS_2 and EMAILS_3 are all "/api/v1/emails" and compare equal.
     */
    object Endpoints {
        const val TRAVEL_TASK_CHAT_HISTORY = "/api/v1/userTravelTasks/chatHistory"

        /**
         * Settings chat history, alongside the travel task chat history path above.
         */
        const val TRAVEL_SETTINGS_CHAT_HISTORY = "/api/v1/userTravelSettings/chatHistory"



        /** 用户认证 */
        const val USER_CHECK = "/api/v1/user/check"
        const val USER_LOGIN = "/api/v1/user/login"
        const val USER = "/api/v1/user"
        const val USER_NICKNAME = "/api/v1/user/nickname"
        const val USER_AVATAR = "/api/v1/user/avatar"
        const val USER_DETAIL = "/api/v1/user/detail"
        const val USER_VERSION = "/api/v1/user/version"
        const val USER_PASSWORD = "/api/v1/user/password"
        const val USER_BIRTH = "/api/v1/user/birth"
        const val USER_VOLUME = "/api/v1/user/volume"
        const val TRANSITION = "/api/v1/transition"
        const val SEND_VERIFY_EMAIL = "/api/v1/user/sendVerifyEmail"
        const val VERIFY_EMAIL = "/api/v1/user/verifyEmail"
        const val USER_EMAIL = "/api/v1/user/email"
        const val SEND_VERIFY_EMAIL_PASSWORD = "/api/v1/user/sendVerifyEmail/password"
        const val RESET_PASSWORD = "/api/v1/user/resetPassword"
        const val USER_PUSH_TOKEN = "/api/v1/user/pushToken"
        const val USER_CANCEL = "/api/v1/user/cancel"
        const val USER_GUIDE = "/api/v1/user/guide"

        /** 用户 npc */
        const val USER_NPC = "/api/v1/user/npc"

        /** 经厉*/
        const val TRAVEL_TASK_RESTART = "/api/v1/userTravelTasks/restart"
        const val TRAVEL_TASK_START = "/api/v1/userTravelTasks/start"
        const val TRAVEL_TASK_UNLOCK = "/api/v1/userTravelTasks/unlock"
        /**
         * The braced {uid} segment is part of the template string and is not filled in here.
         */
        const val TRAVEL_TASK_DETAIL = "/api/v1/userTravelTasks/{uid}"

        /** 经厉*/
        const val TRAVEL_SETTINGS = "/api/v1/userTravelSettings/{npcUID}"
        const val TRAVEL_SETTINGS_UNLOCK = "/api/v1/userTravelSettings/unlock"
        const val TRAVEL_SETTINGS_RESTART = "/api/v1/userTravelSettings/restart"
        /**
         * The only v2 chat path here; CHAT_TRAVEL_TASK is under v1.
         */
        const val CHAT_TASK_V2 = "/api/v2/chat/task"
        const val CHAT_TRAVEL_TASK = "/api/v1/chat/travelTask"
        /** 图像任务 */
        const val IMAGE_TASK_RUNNING = "/api/v1/imageGenTask/running/groupID"
        const val IMAGE_TASK_GUIDE = "/api/v1/imageGenTask/guide"
        const val IMAGE_TASK_SETUP = "/api/v1/imageGenTask/setup"
        const val IMAGE_TASK_HISTORY_CHARACTER = "/api/v1/imageGenTask/history/character"
        const val IMAGE_TASK_GROUP = "/api/v1/imageGenTask/group/{groupID}"
        const val IMAGE_TASK_PROMPT = "/api/v1/imageGenTask/prompt"
        const val IMAGE_UPLOAD = "/api/v1/image/upload"

        /** 动态 */
        const val USER_DYNAMICS = "/api/v1/userDynamics"
        const val APP_UPDATE_ANDROID = "/api/v1/app/update/android"
        const val APP_RESOURCE_ANDROID = "/api/v1/app/resource/android"

        /** 旅行见面 */
        const val TRAVEL_CHARACTERS = "/api/v1/travelCharacters"

        const val NOTES = "/api/v1/notes"
        const val NOTE_DAILY = "/api/v1/note/daily"
        const val NOTE_LATEST = "/api/v1/note/latest"
        const val NOTE_THOUGHT_UNLOCK = "/api/v1/note/thought/unlock"
        /**
         * Two template segments, {cardUID} then {id}.
         */
        const val CARD_STORY_DETAIL = "/api/v1/cardStorys/{cardUID}/{id}"

        /** 旅行经历 */
        const val LATEST_TRAVEL = "/api/v1/travel/latestTravel"
        const val TRAVEL_DETAIL = "/api/v1/travel/{travelUid}"
        const val USER_TRAVELS_NPC = "/api/v1/userTravels/npc"

        /** 邮件 */
        const val EMAILS = "/api/v1/emails"

        /**
         * Same path as EMAILS.
         */
        const val EMAILS_2 = "/api/v1/emails"
        const val EMAILS_3 = "/api/v1/emails"
        const val REWARD_EMAIL = "/api/v1/reward/email"

        /** 公告 */
        const val ADMIN_NOTICES = "/api/v1/admin/notices"
        /**
         * Same path as ADMIN_NOTICES.
         */
        const val ADMIN_NOTICES_ALT = "/api/v1/admin/notices"
        const val NOTICES = "/api/v1/notices"

        const val DAILY_CHECKIN_DETAIL = "/api/v1/reward/generalDailyCheckin/detail"
        const val DAILY_CHECKIN_BACKFILL_PRICE = "/api/v1/reward/generalDailyCheckin/backfill/price"
        const val DAILY_CHECKIN_BACKFILL = "/api/v1/reward/generalDailyCheckin/backfill"
        const val FULL_CHECKIN = "/api/v1/reward/fullCheckin"
        const val USER_NPC_WEARS = "/api/v1/userNPCWears"

        const val USER_GROUP_PHOTO_MEMORY = "/api/v1/userGroupPhotos/memory"
        const val CHAT = "/api/v1/chat"
        const val CHAT_CARD = "/api/v1/chat/card"
        const val CHAT_CG = "/api/v1/chat/cg"
        const val CHAT_CONTINUE = "/api/v1/chat/continue"
        const val CHAT_CG_CONTINUE = "/api/v1/chat/cg/continue"

        const val MESSAGE_CHAT_HISTORY = "/api/v1/message/chatHistory"
        const val MESSAGE_SUGGESTED_REPLY = "/api/v1/message/suggestedReply"
        const val MESSAGE_UPDATE_REPLY = "/api/v1/message/updateReply"
        const val STORYLINE_MEMORY = "/api/v1/storylines/memory"

        const val REDEEM_REWARDS = "/api/v1/benefits/redeemRewards"
        const val RECHAT = "/api/v1/rechat"
        const val RECHAT_CG = "/api/v1/rechat/cg"

        const val USER_ACCOUNT = "/api/v1/user/account"
        const val USER_REWARDS = "/api/v1/user/rewards"
        /**
         * The store goods paths are under v2, while COIN_STORE and COIN_BUY are under v1.
         */
        const val GOODS = "/api/v2/store/goods"
        const val GOODS_BUY_V2 =  "/api/v2/store/goods/buy"
        /**
         * Same path as GOODS_BUY_V2.
         */
        const val GOODS_BUY_V2_ALT = "/api/v2/store/goods/buy"

        const val FEEDBACKS = "/api/v1/feedbacks"
        const val NPC_AVATARS = "/api/v1/npcAvatars"
        const val WEARS = "/api/v1/wears"
        const val USER_CG_REPORT_START = "/api/v1/userCGs/reportStartChat"
        const val USER_LINK_NPC_MARK = "/api/v1//userLinkNPCs/mark"
        const val USER_LINK_NPCS = "/api/v1/userLinkNPCs"
        const val USER_LINK_FEEDBACK_CARD = "/api/v1/userLinkNPCs/feedback/card"
        const val USER_LINK_MAP_MARK = "/api/v1/userLinkMaps/mark"
        const val USER_LINK_MAP_MARKED_LIST = "/api/v1/userLinkMaps/markedList"
        const val CARDS = "/api/v1/cards"
        const val CARDS_LIST_V2 = "/api/v2/cards/list"
        const val CARD_POOLS = "/api/v1/cardPools"

        const val USER_CARD_POOLS = "/api/v1/userCardPools"
        /**
         * v2 counterpart of USER_CARD_POOLS.
         */
        const val USER_CARD_POOLS_V2 = "/api/v2/userCardPools"




        const val FIRST_SHARE_REWARD = "/api/v1/reward/firstShare"
        const val USER_CARDS_MEET = "/api/v2/userCards/meet"
        const val USER_GROUP_PHOTOS = "/api/v1/userGroupPhotos"
        /**
         * v2 counterpart of USER_GROUP_PHOTOS.
         */
        const val USER_GROUP_PHOTOS_V2 = "/api/v2/userGroupPhotos"

        /** 故事线 */
        const val STORYLINE_CHAPTER = "/api/v1/storylines/chapter"
        const val STORYLINE_SECTION = "/api/v1/storylines/section"
        /**
         * Same path as STORYLINE_CHAPTER.
         */
        const val STORYLINE_CHAPTER_ALT = "/api/v1/storylines/chapter"
        const val STORYLINE_SECTION_BY_CHAPTER = "/api/v1/storylines/section/{chapterID}"
        /**
         * Three template segments, in this order: chapterID, sectionID, storyID.
         */
        const val STORYLINE_STORY = "/api/v1/storylines/story/{chapterID}/{sectionID}/{storyID}"
        const val STORYLINE_RECORDS = "/api/v1/storylineRecords"
        const val STORYLINE_REPORT_PROGRESS = "/api/v1/storylineRecords/reportProgress"
        const val STORYLINE_REPORT_END = "/api/v1/storylineRecords/reportEnd"

        /** 卡片池 */
        const val CARD_POOL_REPORT_START = "/api/v1/userCardPools/reportStart"
        const val CARD_POOL_REPORT_PROGRESS = "/api/v1/userCardPools/reportProgress"
        const val CARD_POOL_REPORT_END = "/api/v1/userCardPools/reportEnd"


        const val USER_CARDS_V2 = "/api/v2/userCards"

        /** 图片 */
        const val USER_GROUP_PHOTO_INFLIGHT = "/api/v1/userGroupPhotos/inflight"
        const val USER_GROUP_PHOTO_SAVE = "/api/v1/userGroupPhotos/save"
        /**
         * Same path as USER_GROUP_PHOTOS.
         */
        const val USER_GROUP_PHOTOS_LIST = "/api/v1/userGroupPhotos"

        /** CG */
        const val USER_CGS = "/api/v1/userCGs"
        const val USER_CG_GROUP = "/api/v1/userCGs/group"
        const val USER_CG_CHAT_HISTORY = "/api/v1/userCGs/chatHistory"







        const val COIN_STORE = "/api/v1/store/coin"
        const val AUDIO_TRANSCRIPTION = "/api/v1/audio/transcription"

        /**
         * Same path as USER_DYNAMICS.
         */
        const val USER_DYNAMICS_ALT = "/api/v1/userDynamics"
        const val MESSAGE_ACTION = "/api/v1/message/action"
        const val USER_QUOTAS = "/api/v1/userQuotas"
        const val TTS = "/api/v1/tts"
        const val TTS_REPORT = "/api/v1/tts/report"
        const val TTS_COLLECT = "/api/v1/tts/collect"
        const val TTS_REDEEM = "/api/v1/tts/redeem"
        const val TTS_LIST = "/api/v1/tts/list"
        const val TRAVEL_FRAGMENT_LIST = "/api/v1/travel/fragment/list"
        const val TRAVEL_FRAGMENT_READ = "/api/v1/travel/fragment/read"

        /** 旅行事件 */
        const val TRAVEL_EVENT_LATEST = "/api/v1/travel/event/latest"
        const val TRAVEL_EVENT_READ = "/api/v1/travel/event/read"

        /** 旅行档案 */
        const val TRAVEL_ARCHIVE = "/api/v1/travel/archive"
        const val TRAVEL_ARCHIVE_SAVE = "/api/v1/travel/archive/save"
        const val TRAVEL_CHAT2 = "/api/v1/travel/chat2"
        const val TRAVEL_CHAT2_HISTORY = "/api/v1/travel/chat2/history"
        const val TRAVEL_SECTION_LIST = "/api/v1/travel/section/list"
        const val TRAVEL_SECTION_CREATE = "/api/v1/travel/section/create"
        const val TRAVEL_SECTION_ALL_RESTART = "/api/v1/travel/section/all/restart"
        const val TRAVEL_SECTION_RESTART = "/api/v1/travel/section/restart"
        const val TRAVEL_SECTION_REVIVE = "/api/v1/travel/section/revive"
        const val TRAVEL_ARCHIVE_READ = "/api/v1/travel/archive/read"
        const val TRAVEL_ARCHIVE_DELETE = "/api/v1/travel/archive/delete"
        const val TRAVEL_ARCHIVE_UPDATE = "/api/v1/travel/archive/update"
        const val TRAVEL_FILE_LIST = "/api/v1/travel/level/list"
        /**
         * Path ends in level/unlock, beside TRAVEL_FILE_LIST under the same travel/level prefix.
         */
        const val TRAVEL_OPEN_DOOR = "/api/v1/travel/level/unlock"

        const val USER_NPC_PROGRESS = "/api/v1/userTravelNPCs/progress"

        /** （兑换）日常，奖励 */
        const val DAILY_CHECKIN = "/api/v1/reward/generalDailyCheckin"
        const val DRAW_CARD_REWARD = "/api/v1/reward/drawCard"
        const val DAILY_CHECKIN_REWARD = "/api/v1/reward/dailyCheckin"
        const val EXCITING_IMAGE = "/api/v1/activity/excitingImage"


        /** 经厉奖励 */
        const val TRAVEL_REWARDS_NPC = "/api/v1/travelRewards/npc/{travelUID}"
        const val TRAVEL_REWARDS_RECEIVE = "/api/v1/travelRewards/receive"
        const val TRAVEL_REWARDS = "/api/v1/travelRewards"

        /** 第三版route */
        // 聊天
        const val CHAT_TRAVEL3 = "/api/v1/chat/travel3"
        const val CHAT_TRAVEL3_CONTINUE = "/api/v1/chat/travel3/continue"
        const val RECHAT_TRAVEL3 = "/api/v1/rechat/travel3"

        /** 助眠 */
        const val SLEEP_STATUS = "/api/v1/helpSleep/status"
        const val SLEEP_SUGGEST_STORY = "/api/v1/helpSleep/suggestStory"
        const val SLEEP_SUGGEST_ALLOW_TIME = "/api/v1/helpSleep/suggestStory/allowTime"
        const val SLEEP_FIXED_STORY = "/api/v1/helpSleep/fixedStory"
        /** 支付 */
        const val GOOGLE_SUBSCRIPTION = "/api/v1/store/google/subscription"
        const val GOOGLE_SUBSCRIPTION_BUY = "/api/v1/store/google/subscription/buy"
        const val COIN_BUY = "/api/v1/store/coin/buy"
        const val GOOGLE_PURCHASE_TOKEN = "/api/v1/store/googlePurchaseToken"
        const val GOOGLE_VERIFY = "/api/v1/store/google/verify"
        const val GOOGLE_VERIFY_UPGRADE = "/api/v1/store/google/verifyUpgrade"

    }
}
