/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: a Retrofit instance turns each
 * annotated method into a request against its base URL, and no method here has code except the
 * static helper at the end. Most methods return a Call, which the caller runs once with execute or
 * enqueue. Methods that return Object and take a trailing Continuation are Kotlin suspend
 * functions whose Response is handed to the coroutine, and one method returns an RxJava
 * Observable. Every path starts with a slash, so it replaces any path part of the base URL instead
 * of being appended to it. Several routes are declared more than once with different parameter or
 * result types.
 */
package api;

import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.ActionResponse;
import com.valsanix.core.model.network.accompany.AvailableChatCountResponse;
import com.valsanix.core.model.network.accompany.BuyGoodsRequest;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionRequest;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.ContinueChatRequest;
import com.valsanix.core.model.network.accompany.DailyCheckInRewardResponse;
import com.valsanix.core.model.network.accompany.FirstShareRequest;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.MapMarkResponse;
import com.valsanix.core.model.network.accompany.MarkRequest;
import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.core.model.network.accompany.MemoryResponse;
import com.valsanix.core.model.network.accompany.NpcRequest;
import com.valsanix.core.model.network.accompany.PushTokenRequest;
import com.valsanix.core.model.network.accompany.ReChatRequest;
import com.valsanix.core.model.network.accompany.ReportCollectionRequest;
import com.valsanix.core.model.network.accompany.ReportDisableCollectionRequest;
import com.valsanix.core.model.network.accompany.ReportStartChatRequest;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.accompany.SendMessageRequest;
import com.valsanix.core.model.network.accompany.SendMessageStoryLineRequest;
import com.valsanix.core.model.network.accompany.StoryLineRecordsResponse;
import com.valsanix.core.model.network.accompany.TTSRequest;
import com.valsanix.core.model.network.accompany.TTSResponse;
import com.valsanix.core.model.network.accompany.ToChatRequest;
import com.valsanix.core.model.network.accompany.ToChatResponse;
import com.valsanix.core.model.network.accompany.UnLockResponse;
import com.valsanix.core.model.network.accompany.UnlockRequest;
import com.valsanix.core.model.network.accompany.UpCollectionCountRequest;
import com.valsanix.core.model.network.accompany.UpCollectionCountResponse;
import com.valsanix.core.model.network.accompany.UpDataGroupPhotoRequest;
import com.valsanix.core.model.network.accompany.UpDateReplyRequest;
import com.valsanix.core.model.network.accompany.UpdateReplyResponse;
import com.valsanix.core.model.network.accompany.UserCardDetailResponse;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.core.model.network.accompany.UserCardsResponse;
import com.valsanix.core.model.network.accompany.UserCgsGroupResponse;
import com.valsanix.core.model.network.accompany.UserCgsResponse;
import com.valsanix.core.model.network.accompany.UserGroupPhotoResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.decoration.DecorationResponse;
import com.valsanix.core.model.network.decoration.EmptyResponse;
import com.valsanix.core.model.network.decoration.HeadIconResponse;
import com.valsanix.core.model.network.decoration.SaveAvatarRequest;
import com.valsanix.core.model.network.decoration.SetWearsRequest;
import com.valsanix.core.model.network.decoration.SetWearsResponse;
import com.valsanix.core.model.network.emails.BindEmailCodeRequest;
import com.valsanix.core.model.network.emails.EmailCodeForgetPwdRequest;
import com.valsanix.core.model.network.emails.EmailCodeRequest;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.core.model.network.emails.LoginRequest;
import com.valsanix.core.model.network.emails.LoginResponse;
import com.valsanix.core.model.network.emails.ReadEmailResponse;
import com.valsanix.core.model.network.emails.ReportVersionRequest;
import com.valsanix.core.model.network.emails.RewardEmailRequest;
import com.valsanix.core.model.network.emails.RewardEmailResponse;
import com.valsanix.core.model.network.emails.RouseBrowseResponse;
import com.valsanix.core.model.network.emails.VerifyEmailCodeRequest;
import com.valsanix.core.model.network.emails.VerifyEmailCodeResponse;
import com.valsanix.core.model.network.feedback.FeedbackRequest;
import com.valsanix.core.model.network.notice.NewNoticeListResponse;
import com.valsanix.core.model.network.notice.NoticeListResponse;
import com.valsanix.core.model.network.personal.FeedBackRequest;
import com.valsanix.core.model.network.personal.FromNewGuideRequest;
import com.valsanix.core.model.network.personal.FromNewGuideResponse;
import com.valsanix.core.model.network.personal.GetGooglePurchaseTokenResponse;
import com.valsanix.core.model.network.personal.HistoryCharacterResponse;
import com.valsanix.core.model.network.personal.ImageTaskGroupResponse;
import com.valsanix.core.model.network.personal.ImageTaskPromptResponse;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.personal.RedeemRewardsRequest;
import com.valsanix.core.model.network.personal.RedeemRewardsResponse;
import com.valsanix.core.model.network.personal.UpdateAvatarRequest;
import com.valsanix.core.model.network.personal.UpdateBrithRequest;
import com.valsanix.core.model.network.personal.UpdateNickNameRequest;
import com.valsanix.core.model.network.personal.UserGroupPhotosResponse;
import com.valsanix.core.model.network.primary.ChapterListResponse;
import com.valsanix.core.model.network.primary.PrimaryDynaamicResponse;
import com.valsanix.core.model.network.primary.SectionResponse;
import com.valsanix.core.model.network.remaster.TravelSettingsResponse;
import com.valsanix.core.model.network.remaster.UnlockTravelRequest;
import com.valsanix.core.model.network.resource.ImageUploadResponse;
import com.valsanix.core.model.network.resource.UserCardRequest;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse;
import com.valsanix.core.model.network.shopping.BuyGoogleSubscriptionRequest;
import com.valsanix.core.model.network.shopping.CoinBuyRequest;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleTransactionRequest;
import com.valsanix.core.model.network.shopping.VerifyGoogleUpgradeRequest;
import com.valsanix.core.model.network.sign.ExcitingImageResponse;
import com.valsanix.core.model.network.sign.SignBeforeRequest;
import com.valsanix.core.model.network.sign.SignDetailResponse;
import com.valsanix.core.model.network.sign.SignPriceResponse;
import com.valsanix.core.model.network.sleep.SleepFixedRequest;
import com.valsanix.core.model.network.sleep.SleepRequest;
import com.valsanix.core.model.network.sleep.SleepStatusResponse;
import com.valsanix.core.model.network.sleep.SleepStoryResponse;
import com.valsanix.core.model.network.sleep.SleepSuggestRequest;
import com.valsanix.core.model.network.storyPlay.card.CardReportEndRequest;
import com.valsanix.core.model.network.storyPlay.card.CardReportProgressRequest;
import com.valsanix.core.model.network.storyPlay.card.CardReportStartRequest;
import com.valsanix.core.model.network.storyPlay.mainline.CardStoryDataModel;
import com.valsanix.core.model.network.storyPlay.mainline.CommonListDataModel;
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetailModel;
import com.valsanix.core.model.network.storyPlay.mainline.MainLineCatalogDetailModel;
import com.valsanix.core.model.network.storyPlay.mainline.MainLineChapterDetailModel;
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportEndModel;
import com.valsanix.core.model.network.storyPlay.mainline.MainLineReportRequestModel;
import com.valsanix.core.model.network.storyPlay.mainline.ReportStoryStartRequest;
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo;
import com.valsanix.core.model.network.transition.CreateTransitionResponse;
import com.valsanix.core.model.network.transition.ModifyPwdRequest;
import com.valsanix.core.model.network.transition.ModifyPwdResponse;
import com.valsanix.core.model.network.transition.ResetPwdRequest;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.BuyGoodResponse;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.ReStartTaskRequest;
import com.valsanix.core.model.network.travel.StartTravelTaskResponse;
import com.valsanix.core.model.network.travel.TaskDetailResponse;
import com.valsanix.core.model.network.travel.Travel2ArchiveDeleteRequest;
import com.valsanix.core.model.network.travel.Travel2ArchiveUpdateNameReq;
import com.valsanix.core.model.network.travel.Travel2ChatHistroyResponse;
import com.valsanix.core.model.network.travel.Travel2ChatRequest;
import com.valsanix.core.model.network.travel.Travel2ChatResponse;
import com.valsanix.core.model.network.travel.Travel2CreateArchiveRequest;
import com.valsanix.core.model.network.travel.Travel2CreateArchiveResponse;
import com.valsanix.core.model.network.travel.Travel2EventResponse;
import com.valsanix.core.model.network.travel.Travel2FilesListResponse;
import com.valsanix.core.model.network.travel.Travel2MemoryFragmentsListResponse;
import com.valsanix.core.model.network.travel.Travel2OpenDoorRequest;
import com.valsanix.core.model.network.travel.Travel2OpenDoorResponse;
import com.valsanix.core.model.network.travel.Travel2ReadArchiveResponse;
import com.valsanix.core.model.network.travel.Travel2ReadEventRequest;
import com.valsanix.core.model.network.travel.Travel2ReadMemoryFragmentRequest;
import com.valsanix.core.model.network.travel.Travel2RestartAllRequest;
import com.valsanix.core.model.network.travel.Travel2RestartRequest;
import com.valsanix.core.model.network.travel.Travel2SaveArchiveRequest;
import com.valsanix.core.model.network.travel.Travel2SectionListResponse;
import com.valsanix.core.model.network.travel.Travel2SurviveResponse;
import com.valsanix.core.model.network.travel.Travel2UnLockRequest;
import com.valsanix.core.model.network.travel.TravelCharactersResponse;
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelNpcRewardResponse;
import com.valsanix.core.model.network.travel.TravelProgressReportReq;
import com.valsanix.core.model.network.travel.TravelReceiveRewardResponse;
import com.valsanix.core.model.network.travel.TravelReciveRewardRequest;
import com.valsanix.core.model.network.travel.TravelRewardsResponse;
import com.valsanix.core.model.network.travel.TravelTaskChatRequest;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.model.network.travel.Travele2SurviveRequest;
import com.valsanix.core.model.network.travel.UnLockTaskRequest;
import com.valsanix.core.model.network.travel.UserTravelRequest;
import com.valsanix.core.model.network.travel.travel3.ReChatInTravel3Request;
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Request;
import com.valsanix.core.model.network.travel.travel3.ReStartChatInTravel3Response;
import com.valsanix.core.model.network.travel.travel3.Travel3ChatRequest;
import com.valsanix.core.model.network.update.AppUpdateInfoResponse;
import com.valsanix.core.model.network.update.ResourceUpdateResponse;
import com.valsanix.core.model.network.user.SettingVolumeRequest;
import com.valsanix.core.model.network.user.UserCreateRequest;
import com.valsanix.core.model.network.user.UserCreateResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse;
import com.valsanix.core.model.rouse.CardListResponse;
import com.valsanix.core.model.rouse.DrawCardRequest;
import com.valsanix.core.model.rouse.SetMeetRequest;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

/**
 * Retrofit builds the implementation as a dynamic proxy, so each method's annotations alone decide
 * the HTTP method, path, parameters and body. A return type such as String, Unit or Observable
 * works only if a matching converter or call adapter is registered on the Retrofit instance, and
 * the check happens when the method is first used, not at startup.
 */
public interface ApiService {
    /**
     * The uid is URL-encoded into the path, so a slash inside it becomes %2F rather than a new
     * segment; a null uid makes Retrofit throw IllegalArgumentException while building the
     * request. The reply is parsed as the same type that rewardEmail returns.
     */
    @DELETE("/api/v1/emails/{uid}")
    Call<RewardEmailResponse> deleteEmail(@Path("uid") String uid);

    @PUT("/api/v1/emails/{uid}/read")
    Call<ReadEmailResponse> markEmailRead(@Path("uid") String uid);

    /**
     * No paging parameters are sent, so the whole list comes back in one response.
     */
    @GET("/api/v1/emails")
    Call<ListEmailsResponse> listEmails();

    /**
     * The result type is the generic base response, so only the fields that base type declares are
     * read from the reply.
     */
    @PUT("/api/v1/user/guide")
    Call<ValsanixBaseResponse> updateUserGuide(@Body TravelUserGuideRe body);

    /**
     * As a suspend function, a non-2xx status does not raise an exception: the coroutine resumes
     * with a Response whose isSuccessful is false and whose body is null, so callers must check
     * both. Kotlin callers may omit version, in which case DefaultImpls supplies 2; Java callers
     * always pass it.
     */
    @GET("/api/v1/userNPCWears")
    Object getNpcWears2(@Query("npc_uid") String npcUid, @Query("version") int version, Continuation<? super Response<UserNPCWearsResponse>> continuation);

    /**
     * The two int ids are always written into the query string, even when they are 0, while a null
     * archive uid leaves user_travel_archive_uid out of the URL entirely.
     */
    @GET("/api/v1/travel/chat2/history")
    Call<Travel2ChatHistroyResponse> getTravel2ChatHistory(@Query("travel_carriage_id") int travelCarriageId, @Query("travel_section_id") int travelSectionId, @Query("user_travel_archive_uid") String userTravelArchiveUid);

    @POST("/api/v1/travel/chat2")
    Call<Travel2ChatResponse> sendTravel2Chat(@Body Travel2ChatRequest body);

    /**
     * Shares the travel/level prefix with getTravelLevelList, which returns the level list this
     * call acts on.
     */
    @POST("/api/v1/travel/level/unlock")
    Call<ValsanixBaseResponse> unlockTravelLevel(@Body Travel2UnLockRequest request);

    /**
     * This endpoint is declared twice: once here as a Call and once below as the suspend
     * fetchUserDetail, so a change to the path or response type must be made to both.
     */
    @GET("/api/v1/user/detail")
    Call<UserDetailResponse> getUserDetail();

    /**
     * Suspend form of the same request as getUserDetail; the Response reaches the coroutine
     * directly, and an error status still resumes normally with a null body instead of throwing.
     */
    @GET("/api/v1/user/detail")
    Object fetchUserDetail(Continuation<? super Response<UserDetailResponse>> continuation);

    @PUT("/api/v1/user/password")
    Call<ModifyPwdResponse> modifyPassword(@Body ModifyPwdRequest request);

    /**
     * Takes its own request type, separate from modifyPassword's, so the two flows send different
     * bodies to different paths.
     */
    @PUT("/api/v1/user/resetPassword")
    Call<ValsanixBaseResponse> resetPassword(@Body ResetPwdRequest request);

    @POST("/api/v1/transition")
    Call<CreateTransitionResponse> createTransition();

    /**
     * Call<String> needs a converter that can produce a String from the raw reply, such as the
     * scalars converter; without one, Retrofit throws IllegalArgumentException when this method is
     * first invoked.
     */
    @PUT("/api/v1/user/cancel")
    Call<String> cancelAccount();

    /**
     * Both purchase paths, this one and buyCoins, parse their replies into BuyGoogleSubResponse,
     * so one handler type serves subscription and coin purchases.
     */
    @POST("/api/v1/store/google/subscription/buy")
    Call<BuyGoogleSubResponse> buyGoogleSubscription(@Body BuyGoogleSubscriptionRequest request);

    @POST("/api/v1/store/coin/buy")
    Call<BuyGoogleSubResponse> buyCoins(@Body CoinBuyRequest request);

    @PUT("/api/v1/user/version")
    Call<ValsanixBaseResponse> reportVersion(@Body ReportVersionRequest request);

    /**
     * Sends a different request type from sendVerifyEmail and posts to its own sub-path, so the
     * two emails are requested separately.
     */
    @POST("/api/v1/user/sendVerifyEmail/password")
    Call<ValsanixBaseResponse> sendPasswordEmail(@Body EmailCodeForgetPwdRequest request);

    @POST("/api/v1/user/sendVerifyEmail")
    Call<ValsanixBaseResponse> sendVerifyEmail(@Body EmailCodeRequest request);

    /**
     * Returns the same VerifyEmailCodeResponse type as bindEmail, updateNickname and updateBirth,
     * so one parser covers all four replies.
     */
    @POST("/api/v1/user/verifyEmail")
    Call<VerifyEmailCodeResponse> verifyEmail(@Body VerifyEmailCodeRequest request);

    /**
     * buyGoods posts to this same URL with BuyGoodsRequest and BuyGoodsResponse; moving the route
     * means changing both declarations.
     */
    @POST("/api/v2/store/goods/buy")
    Call<BuyGoodResponse> buyGood(@Body BuyGoodRequest request);

    @POST("/api/v1/store/google/verify")
    Call<VerifyGoogleMessageResponse> verifyGoogleTransaction(@Body VerifyGoogleTransactionRequest request);

    /**
     * Shares VerifyGoogleMessageResponse with verifyGoogleTransaction but sends a separate request
     * type for the upgrade case.
     */
    @POST("/api/v1/store/google/verifyUpgrade")
    Call<VerifyGoogleMessageResponse> verifyGoogleUpgrade(@Body VerifyGoogleUpgradeRequest request);

    /**
     * The reply is parsed as FirstShareResponse, the same type that updateNpc, submitFirstShare
     * and reportCgStartChat use.
     */
    @PUT("/api/v1//userLinkNPCs/mark")
    Call<FirstShareResponse> markNpcLink(@Body MarkRequest request);

    /**
     * The path variable is named npcUID, and the annotation must match that exact spelling or
     * Retrofit rejects the method.
     */
    @GET("/api/v1/userLinkNPCs/{npcUID}")
    Call<UserLinkDetailResponse> getUserLinkDetail(@Path("npcUID") String npcId);

    @GET("/api/v1/cardPools")
    Call<RouseBrowseResponse> getCardPools();

    @GET("/api/v1/cards/{cardUid}")
    Call<UserCardModel> getCard(@Path("cardUid") String cardUid);

    /**
     * The result is only the base response, so any drawn card has to be read through a later call
     * such as getCard or getCardList.
     */
    @POST("/api/v1/reward/drawCard")
    Call<ValsanixBaseResponse> drawCard(@Body DrawCardRequest drawCardRequest);

    /**
     * model_version is an int here and is always sent, whereas getUserCardPoolDetail and
     * getUserGroupPhotos take it as a String that is left out when null.
     */
    @GET("/api/v2/userGroupPhotos/{card_pool_uid}")
    Call<UserGroupPhotoResponse> getUserGroupPhoto(@Path("card_pool_uid") String cardpoolUid, @Query("model_version") int version);

    @POST("/api/v2/userCards")
    Call<UserCardResponse> createUserCard(@Body UserCardRequest request);

    @POST("/api/v2/userCards/meet")
    Call<ValsanixBaseResponse> setMeet(@Body SetMeetRequest request);

    /**
     * A null modelVersion drops model_version from the URL, while a null cardpoolUid in the path
     * throws before any request goes out.
     */
    @GET("/api/v2/userCardPools/{card_pool_uid}")
    Call<UserCardDetailResponse> getUserCardPoolDetail(@Path("card_pool_uid") String cardpoolUid, @Query("model_version") String modelVersion);

    /**
     * card_version is a primitive int, so it is always sent; passing 0 produces card_version=0
     * rather than leaving it out.
     */
    @GET("/api/v2/cards/list")
    Call<CardListResponse> getCardList(@Query("card_pool_uid") String cardpoolUid, @Query("card_version") int version);

    @GET("/api/v1/userDynamics")
    Call<PrimaryDynaamicResponse> getUserDynamics();

    /**
     * loginCheck posts the same LoginRequest to user/check but reads only the base response, while
     * this call parses a LoginResponse.
     */
    @POST("/api/v1/user/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    /**
     * Returns Call<String>, so the reply is read as plain text through the String converter, not
     * as a model object.
     */
    @PUT("/api/v1/user/avatar")
    Call<String> updateAvatar(@Body UpdateAvatarRequest request);

    @POST("/api/v1/user")
    Call<UserCreateResponse> createUser(@Body UserCreateRequest request);

    @PUT("/api/v1/user/email")
    Call<VerifyEmailCodeResponse> bindEmail(@Body BindEmailCodeRequest request);

    /**
     * The NPC choice travels in the request body, not in the path, unlike most NPC-specific routes
     * here.
     */
    @PUT("/api/v1/user/npc")
    Call<FirstShareResponse> updateNpc(@Body NpcRequest request);

    @GET("/api/v1/note/latest")
    Call<MemoryResponse> getLatestNote(@Query("npc_uid") String npcUid);

    /**
     * The three date parts are sent exactly as given, with no date check on the client; year 2024,
     * month 2, day 30 would still go out as year=2024&month=2&day=30.
     */
    @GET("/api/v1/note/daily")
    Call<MemoryResponse> getDailyNote(@Query("npc_uid") String npcUid, @Query("year") int year, @Query("month") int month, @Query("day") int day);

    /**
     * Nickname and birth updates share the VerifyEmailCodeResponse result type with the email
     * endpoints.
     */
    @PUT("/api/v1/user/nickname")
    Call<VerifyEmailCodeResponse> updateNickname(@Body UpdateNickNameRequest request);

    @PUT("/api/v1/user/birth")
    Call<VerifyEmailCodeResponse> updateBirth(@Body UpdateBrithRequest request);

    @PUT("/api/v1/user/volume")
    Call<String> updateVolume(@Body SettingVolumeRequest request);

    @PUT("/api/v1/user/pushToken")
    Call<ValsanixBaseResponse> updatePushToken(@Body PushTokenRequest request);

    @GET("/api/v1/imageGenTask/history/character")
    Call<HistoryCharacterResponse> getCharacterHistory();

    /**
     * guideImageTask and setupImageTask send the same request type and read the same response
     * type, differing only in path; getRunningImageTask also returns FromNewGuideResponse.
     */
    @POST("/api/v1/imageGenTask/guide")
    Call<FromNewGuideResponse> guideImageTask(@Body FromNewGuideRequest request);

    @POST("/api/v1/imageGenTask/setup")
    Call<FromNewGuideResponse> setupImageTask(@Body FromNewGuideRequest request);

    @GET("/api/v1/imageGenTask/prompt")
    Call<ImageTaskPromptResponse> getImageTaskPrompt(@Query("language_type") int languageType);

    @GET("/api/v1/imageGenTask/running/groupID")
    Call<FromNewGuideResponse> getRunningImageTask();

    /**
     * The groupID path value is URL-encoded, so an id with reserved characters stays one segment.
     */
    @GET("/api/v1/imageGenTask/group/{groupID}")
    Call<ImageTaskGroupResponse> getImageTaskGroup(@Path("groupID") String groupId);

    /**
     * language_type is an int and is always sent.
     */
    @GET("/api/v1/notices")
    Call<NewNoticeListResponse> getNewNotices(@Query("language_type") int languageType);

    @GET("/api/v1/travel/{travelUid}")
    Call<TravelInfoResponse> getTravelInfo(@Path("travelUid") String travelUid);

    /**
     * Both query values are primitives and always appear in the URL.
     */
    @GET("/api/v1/travel/latestTravel")
    Call<LatestTravelResponse> getLatestTravel(@Query("language_type") int languageType, @Query("version") int version);

    @GET("/api/v1/userTravelSettings/{npcUID}")
    Call<TravelSettingsResponse> getTravelSettings(@Path("npcUID") String npcUid);

    /**
     * Boxed parameters let callers omit values: any null is dropped from the query string, and the
     * others keep declaration order. For example, npcUid "a", recordUid null, travelInternal true,
     * pageSize 20 and lastId null give ?npc_uid=a&travel_internal=true&page_size=20.
     */
    @GET("/api/v1/userTravelSettings/chatHistory")
    Call<TravelChatHistroyResponse> getTravelChatHistory(@Query("npc_uid") String npcUid, @Query("record_uid") String recordUid, @Query("travel_internal") Boolean travelInternal, @Query("page_size") Integer pageSize, @Query("last_id") Long lastId);

    /**
     * The reply is read as plain text, like the other chat and rechat calls that return
     * Call<String>.
     */
    @POST("/api/v1/rechat/travel3")
    Call<String> rechatTravel3(@Body ReChatInTravel3Request reChatInTravel3Request);

    @POST("/api/v1/userTravelSettings/unlock")
    Call<ValsanixBaseResponse> unlockTravel(@Body UnlockTravelRequest request);

    /**
     * Returns StartTravelTaskResponse, the same type as startTravelTask, so restart and start
     * replies are handled alike.
     */
    @POST("/api/v1/userTravelTasks/restart")
    Call<StartTravelTaskResponse> restartTravelTask(@Body ReStartTaskRequest request);

    @GET("/api/v1/userTravelTasks/{uid}")
    Call<TaskDetailResponse> getTaskDetail(@Path("uid") String taskId);

    @POST("/api/v1/userTravelTasks/unlock")
    Call<ValsanixBaseResponse> unlockTravelTask(@Body UnLockTaskRequest request);

    @POST("/api/v2/chat/task")
    Call<String> sendStoryLineChat(@Body SendMessageStoryLineRequest request);

    /**
     * Takes the same UnLockTaskRequest as unlockTravelTask; only the path and result type differ.
     */
    @POST("/api/v1/userTravelTasks/start")
    Call<StartTravelTaskResponse> startTravelTask(@Body UnLockTaskRequest request);

    @POST("/api/v1/chat/travelTask")
    Call<String> sendTravelTaskChat(@Body TravelTaskChatRequest request);

    /**
     * The result, StartRecordInfo, is also what reportCardStart returns for card stories.
     */
    @POST("/api/v1/storylineRecords")
    Object startStoryLineRecord(@Body ReportStoryStartRequest reportStoryStartRequest, Continuation<? super Response<StartRecordInfo>> continuation);

    /**
     * Response<Unit> makes Retrofit discard the body, so only the status code and headers are
     * usable.
     */
    @PUT("/api/v1/storylineRecords/reportProgress")
    Object reportStoryLineProgress(@Body MainLineReportRequestModel mainLineReportRequestModel, Continuation<? super Response<Unit>> continuation);

    /**
     * Unlike the progress report, the end report parses a LinkBondDetailModel from the reply body.
     */
    @PUT("/api/v1/storylineRecords/reportEnd")
    Object reportStoryLineEnd(@Body MainLineReportEndModel mainLineReportEndModel, Continuation<? super Response<LinkBondDetailModel>> continuation);

    /**
     * Uses the storylines/memory route, while getStoryLineRecord reads storylineRecords with the
     * same kind of uid.
     */
    @GET("/api/v1/storylines/memory/{recordUid}")
    Call<MemoryMessageResponse> getStoryLineMemory(@Path("recordUid") String uid);

    @GET("/api/v1/storylineRecords/{recordUid}")
    Call<StoryLineRecordsResponse> getStoryLineRecord(@Path("recordUid") String uid);

    @GET("/api/v1/userLinkMaps/markedList")
    Call<MapMarkResponse> getMarkedMaps();

    /**
     * version_code is always sent, but a null version string leaves version out of the URL.
     */
    @GET("/api/v1/app/resource/android")
    Call<ResourceUpdateResponse> getAppResource(@Query("version") String version, @Query("version_code") int versionCode);

    @GET("/api/v1/app/update/android")
    Call<AppUpdateInfoResponse> getAppUpdateInfo();

    /**
     * All three paging values are primitives and always sent, so a first page must be requested
     * with an explicit current value.
     */
    @GET("/api/v1/admin/notices")
    Call<NoticeListResponse> getAdminNotices(@Query("type") int type, @Query("current") int current, @Query("page_size") int pageSize);

    @POST("/api/v1/chat/travel3")
    Call<String> sendTravel3Chat(@Body Travel3ChatRequest body);

    /**
     * Posts the same Travel3ChatRequest type as sendTravel3Chat, to the continue sub-path.
     */
    @POST("/api/v1/chat/travel3/continue")
    Call<String> continueTravel3Chat(@Body Travel3ChatRequest travel3ChatRequest);

    @POST("/api/v1/travel/section/create")
    Call<Travel2OpenDoorResponse> openTravelDoor(@Body Travel2OpenDoorRequest request);

    @POST("/api/v1/travel/archive")
    Call<Travel2CreateArchiveResponse> createTravelArchive(@Body Travel2CreateArchiveRequest request);

    @POST("/api/v1/travel/archive/save")
    Call<ValsanixBaseResponse> saveTravelArchive(@Body Travel2SaveArchiveRequest request);

    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/travel/archive/delete")
    Call<ValsanixBaseResponse> deleteTravelArchive(@Body Travel2ArchiveDeleteRequest request);

    @PUT("/api/v1/travel/archive/update")
    Call<ValsanixBaseResponse> updateTravelArchiveName(@Body Travel2ArchiveUpdateNameReq request);

    /**
     * Either uid may be null, in which case its parameter is omitted from the query string.
     */
    @GET("/api/v1/travel/archive/read")
    Call<Travel2ReadArchiveResponse> getTravelArchive(@Query("archive_uid") String archiveUid, @Query("travel_uid") String travelUid);

    @GET("/api/v1/travel/level/list")
    Call<Travel2FilesListResponse> getTravelLevelList(@Query("travel_uid") String travelUid, @Query("npc_uid") String npcUid);

    @GET("/api/v1/travel/section/list")
    Call<Travel2SectionListResponse> getTravelSectionList(@Query("travel_uid") String travelUid, @Query("archive_uid") String archiveUid);

    @HTTP(hasBody = true, method = "PUT", path = "/api/v1/travel/event/read")
    Call<ValsanixBaseResponse> readTravelEvent(@Body Travel2ReadEventRequest request);

    @GET("/api/v1/travel/event/latest")
    Call<Travel2EventResponse> getLatestTravelEvent(@Query("user_travel_archive_uid") String userTravelArchiveUid);

    @HTTP(hasBody = true, method = "PUT", path = "/api/v1/travel/fragment/read")
    Call<ValsanixBaseResponse> readMemoryFragment(@Body Travel2ReadMemoryFragmentRequest request);

    @GET("/api/v1/travel/fragment/list")
    Call<Travel2MemoryFragmentsListResponse> getTravelFragmentList(@Query("user_travel_archive_uid") String userTravelArchiveUid);

    /**
     * The request type is Travele2SurviveRequest and the reply is Travel2SurviveResponse.
     */
    @POST("/api/v1/travel/section/revive")
    Call<Travel2SurviveResponse> reviveTravelSection(@Body Travele2SurviveRequest request);

    @POST("/api/v1/travel/section/restart")
    Call<ValsanixBaseResponse> restartTravelSection(@Body Travel2RestartRequest request);

    /**
     * Sends its own Travel2RestartAllRequest, separate from the single-section
     * restartTravelSection body.
     */
    @POST("/api/v1/travel/section/all/restart")
    Call<ValsanixBaseResponse> restartAllTravelSections(@Body Travel2RestartAllRequest request);

    @PUT("/api/v1/userTravelNPCs/progress")
    Call<ValsanixBaseResponse> reportTravelProgress(@Body TravelProgressReportReq request);

    /**
     * Shares its path with getStoryLineChapters; that call with a null languageType produces this
     * same URL.
     */
    @GET("/api/v1/storylines/chapter")
    Call<ChapterListResponse> getChapterList();

    /**
     * languageType is boxed, so null omits language_type and yields exactly the request
     * getChapterList sends.
     */
    @GET("/api/v1/storylines/chapter")
    Object getStoryLineChapters(@Query("language_type") Integer languageType, Continuation<? super Response<CommonListDataModel<MainLineCatalogDetailModel>>> continuation);

    /**
     * Same route template as getStoryLineSection, but here the chapter id is a String and no
     * language_type is sent.
     */
    @GET("/api/v1/storylines/section/{chapterId}")
    Call<SectionResponse> getStorySection(@Path("chapterId") String chapterId);

    /**
     * The int id is written in decimal into the path, so chapterId 3 and languageType 1 request
     * /api/v1/storylines/section/3?language_type=1.
     */
    @GET("/api/v1/storylines/section/{chapterID}")
    Object getStoryLineSection(@Path("chapterID") int chapterId, @Query("language_type") int languageType, Continuation<? super Response<CommonListDataModel<MainLineChapterDetailModel>>> continuation);

    /**
     * All three ids fill path segments in order; for example, (1, 2, 5, 0) requests
     * /api/v1/storylines/story/1/2/5?language_type=0.
     */
    @GET("/api/v1/storylines/story/{chapterID}/{sectionID}/{storyID}")
    Object getStoryLineStory(@Path("chapterID") int chapterId, @Path("sectionID") int sectionId, @Path("storyID") int storyId, @Query("language_type") int languageType, Continuation<? super Response<CommonListDataModel<CardStoryDataModel>>> continuation);

    /**
     * Returns the same list model as getStoryLineStory, so card stories and storyline stories are
     * parsed by one type.
     */
    @GET("/api/v1/cardStorys/{cardUID}/{id}")
    Object getCardStory(@Path("cardUID") String cardUid, @Path("id") int id, Continuation<? super Response<CommonListDataModel<CardStoryDataModel>>> continuation);

    @PUT("/api/v1/userTravels/npc")
    Call<ValsanixBaseResponse> updateUserTravel(@Body UserTravelRequest request);

    /**
     * Either uid left null drops its query parameter instead of sending an empty value.
     */
    @GET("/api/v1/travelCharacters")
    Call<TravelCharactersResponse> getTravelCharacters(@Query("travel_uid") String travel_uid, @Query("npc_uid") String npc_uid);

    @GET("/api/v1/userQuotas")
    Call<AvailableChatCountResponse> getAvailableChatQuota();

    @GET("/api/v1/activity/excitingImage")
    Call<ExcitingImageResponse> getExcitingImage();

    /**
     * updateReply and getSuggestedReply both read UpdateReplyResponse.
     */
    @POST("/api/v1/message/updateReply")
    Call<UpdateReplyResponse> updateReply(@Body UpDateReplyRequest updateReplyRequest);

    @GET("/api/v1/message/suggestedReply/{messageUid}")
    Call<UpdateReplyResponse> getSuggestedReply(@Path("messageUid") String messageUid);

    /**
     * The path variable name messageUID must match the template exactly, including its case.
     */
    @GET("/api/v1/message/action/{messageUID}")
    Call<ActionResponse> getMessageAction(@Path("messageUID") String messageID);

    @POST("/api/v1/chat/card")
    Call<String> sendCardChat(@Body SendMessageRequest request);

    /**
     * rechatCg uses the same ReChatRequest on the rechat/cg path.
     */
    @POST("/api/v1/rechat")
    Call<String> rechat(@Body ReChatRequest request);

    @POST("/api/v1/chat/cg")
    Call<String> sendCgChat(@Body ToChatRequest request);

    /**
     * sendChat and sendCgChat send the same ToChatRequest and differ only in path.
     */
    @POST("/api/v1/chat")
    Call<String> sendChat(@Body ToChatRequest request);

    /**
     * continueChat and continueCgChat share ContinueChatRequest the same way the send calls share
     * theirs.
     */
    @POST("/api/v1/chat/continue")
    Call<String> continueChat(@Body ContinueChatRequest request);

    @POST("/api/v1/chat/cg/continue")
    Call<String> continueCgChat(@Body ContinueChatRequest request);

    /**
     * page, page_size and last_id are primitives and always sent, so lastId 0 goes out as
     * last_id=0; a null npc_uid or base_message_uid is omitted.
     */
    @GET("/api/v1/message/chatHistory")
    Call<ChatHistoryResponse> getMessageChatHistory(@Query("page") int page, @Query("page_size") int pageSize, @Query("last_id") long lastId, @Query("npc_uid") String npc_uid, @Query("base_message_uid") String base_message_uid);

    /**
     * Same paging scheme as getMessageChatHistory, with user_cg_uid added after npc_uid.
     */
    @GET("/api/v1/userCGs/chatHistory")
    Call<ChatHistoryResponse> getUserCgChatHistory(@Query("page") int page, @Query("page_size") int pageSize, @Query("last_id") long lastId, @Query("npc_uid") String npc_uid, @Query("user_cg_uid") String cg_uid, @Query("base_message_uid") String base_message_uid);

    /**
     * Same paging scheme again, keyed by user_task_uid and parsed as TravelChatHistroyResponse.
     */
    @GET("/api/v1/userTravelTasks/chatHistory")
    Call<TravelChatHistroyResponse> getTravelTaskChatHistory(@Query("page") int page, @Query("page_size") int pageSize, @Query("last_id") long lastId, @Query("npc_uid") String npc_uid, @Query("user_task_uid") String task_uid, @Query("base_message_uid") String base_message_uid);

    /**
     * The boolean is written as the text true or false and is always present.
     */
    @GET("/api/v1/travelRewards")
    Call<TravelRewardsResponse> getTravelRewards(@Query("npc_uid") String npcUid, @Query("travel_uid") String travelUid, @Query("is_guide") boolean isGuide);

    @GET("/api/v1/travelRewards/npc/{travelUID}")
    Call<TravelNpcRewardResponse> getTravelNpcRewards(@Path("travelUID") String travelUID);

    /**
     * The notes reply is read as a raw String, unlike getLatestNote and getDailyNote, which parse
     * MemoryResponse.
     */
    @GET("/api/v1/notes")
    Call<String> getNotes(@Query("npc_uid") String npcUid, @Query("year") int year, @Query("month") int month);

    @POST("/api/v1/tts")
    Call<TTSResponse> requestTts(@Body TTSRequest ttsRequest);

    @POST("/api/v1/tts/redeem")
    Call<UpCollectionCountResponse> redeemTts(@Body UpCollectionCountRequest upCollectionCountRequest);

    /**
     * last_id is an int here, unlike the long last_id of the chat history calls.
     */
    @GET("/api/v1/tts/list")
    Call<CollectionListResponse> getTtsList(@Query("last_id") int last_id, @Query("page_size") int page_size, @Query("npc_uid") String npc_uid, @Query("sort") int sort);

    /**
     * reportTtsDisable posts to this same URL with ReportDisableCollectionRequest; Retrofit picks
     * the request type by which method is called.
     */
    @POST("/api/v1/tts/report")
    Call<CollectionStatusResponse> reportTtsCollection(@Body ReportCollectionRequest reportCollectionRequest);

    @POST("/api/v1/tts/report")
    Call<CollectionStatusResponse> reportTtsDisable(@Body ReportDisableCollectionRequest reportDisableCollectionRequest);

    /**
     * Returns the list type that getTtsList also returns.
     */
    @POST("/api/v1/tts/collect")
    Call<CollectionListResponse> collectTts(@Body CollectionRequest collectionRequest);

    @POST("/api/v1/userGroupPhotos/save")
    Call<MemoryMessageResponse> saveGroupPhoto(@Body UpDataGroupPhotoRequest upDataGroupPhotoRequest);

    /**
     * card_story_id is always sent as a primitive int.
     */
    @GET("/api/v1/userGroupPhotos/memory")
    Call<MemoryMessageResponse> getUserGroupPhotoMemory(@Query("card_uid") String card_uid, @Query("card_story_id") int card_story_id);

    @POST("/api/v1/note/thought/unlock")
    Call<UnLockResponse> unlockNoteThought(@Body UnlockRequest unlockRequest);

    /**
     * card_type is a String and is left out when null.
     */
    @GET("/api/v1/userCardPools")
    Call<UserCardsResponse> getUserCardPools(@Query("npc_uid") String npcUid, @Query("card_type") String cardType);

    @GET("/api/v1/userGroupPhotos")
    Call<UserGroupPhotosResponse> getUserGroupPhotos(@Query("npc_uid") String npc_uid, @Query("model_version") String model_version);

    /**
     * The Java parameter is called group_uid, but it fills the groupID path segment.
     */
    @GET("/api/v1/userCGs/group/{groupID}")
    Call<UserCgsGroupResponse> getUserCgsGroup(@Path("groupID") String group_uid);

    @GET("/api/v1/userCGs")
    Call<UserCgsResponse> getUserCgs(@Query("npc_uid") String npc_uid);

    /**
     * EmptyResponse is parsed from the reply, the same type as the check-in calls that return no
     * data.
     */
    @PUT("/api/v1/npcAvatars")
    Call<EmptyResponse> saveAvatar(@Body SaveAvatarRequest saveAvatarRequest);

    /**
     * A null token leaves the header out; otherwise the value is sent as-is as the whole Cookie
     * header, so it must already be in name=value form.
     */
    @GET("/api/v1/npcAvatars")
    Call<HeadIconResponse> getNpcAvatars(@Query("npc_uid") String npcUid, @Header("Cookie") String token);

    @PUT("/api/v1/userNPCWears")
    Call<SetWearsResponse> setWears(@Body SetWearsRequest setWearsRequest);

    /**
     * version is an int and is always sent.
     */
    @GET("/api/v1/wears")
    Call<DecorationResponse> getWears(@Query("npc_uid") String npc_uid, @Query("version") int version);

    /**
     * travel_version is a primitive int and always appears in the query.
     */
    @GET("/api/v1/user/account")
    Call<AccountResponse> getUserAccount(@Query("travel_version") int travelVersion);

    @GET("/api/v1/reward/generalDailyCheckin/detail")
    Call<SignDetailResponse> getSignDetail();

    /**
     * Both check-in posts send no body; this one reads DailyCheckInRewardResponse, while
     * generalDailyCheckin reads EmptyResponse.
     */
    @POST("/api/v1/reward/dailyCheckin")
    Call<DailyCheckInRewardResponse> dailyCheckin();

    @POST("/api/v1/reward/generalDailyCheckin")
    Call<EmptyResponse> generalDailyCheckin();

    @POST("/api/v1/reward/firstShare")
    Call<FirstShareResponse> submitFirstShare(@Body FirstShareRequest firstShareRequest);

    @POST("/api/v1/userCGs/reportStartChat")
    Call<FirstShareResponse> reportCgStartChat(@Body ReportStartChatRequest reportStartChatRequest);

    /**
     * Only fetches the price; the backfill itself is a separate POST through backfillSign.
     */
    @GET("/api/v1/reward/generalDailyCheckin/backfill/price")
    Call<SignPriceResponse> getBackfillPrice();

    @POST("/api/v1/reward/generalDailyCheckin/backfill")
    Call<EmptyResponse> backfillSign(@Body SignBeforeRequest signBeforeRequest);

    @POST("/api/v1/reward/fullCheckin")
    Call<EmptyResponse> fullCheckin();

    /**
     * Goes to the benefits prefix, not the reward prefix used by the other claim calls.
     */
    @POST("/api/v1/benefits/redeemRewards")
    Call<RedeemRewardsResponse> redeemRewards(@Body RedeemRewardsRequest request);

    @POST("/api/v1/reward/email")
    Call<RewardEmailResponse> rewardEmail(@Body RewardEmailRequest rewardEmailRequest);

    @GET("/api/v1/store/google/subscription")
    Call<SubscriptionListResponse> getSubscriptionList();

    @GET("/api/v1/store/coin")
    Call<ProductListResponse> getCoinProducts();

    @GET("/api/v1/store/googlePurchaseToken")
    Call<GetGooglePurchaseTokenResponse> getGooglePurchaseToken();

    @GET("/api/v1/user/rewards")
    Call<RewardsResponse> getUserRewards();

    /**
     * The int sale category is written in decimal into the path, and version is always sent.
     */
    @GET("/api/v2/store/goods/{saleCategory}")
    Call<GoodsListResponse> getGoodsList(@Path("saleCategory") int sale_category, @Query("version") int version);

    @POST("/api/v2/store/goods/buy")
    Call<BuyGoodsResponse> buyGoods(@Body BuyGoodsRequest buyGoodsRequest);

    /**
     * Takes the personal FeedBackRequest type, while submitLinkFeedback takes the feedback-package
     * FeedbackRequest; the two names differ only in case.
     */
    @POST("/api/v1/feedbacks")
    Call<String> submitFeedback(@Body FeedBackRequest feedBackRequest);

    /**
     * Reuses LoginRequest, but the reply is read only as the base response.
     */
    @POST("/api/v1/user/check")
    Call<ValsanixBaseResponse> loginCheck(@Body LoginRequest loginRequest);

    @PUT("/api/v1/userLinkNPCs/feedback/card")
    Call<ValsanixBaseResponse> submitLinkFeedback(@Body FeedbackRequest feedBackRequest);

    /**
     * Progress and end reports use Response<Unit>, so their bodies are discarded.
     */
    @PUT("/api/v1/userCardPools/reportProgress")
    Object reportCardProgress(@Body CardReportProgressRequest cardReportProgressRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Unlike startStoryLineRecord, which is a POST, the card start report is a PUT, yet both
     * return StartRecordInfo.
     */
    @PUT("/api/v1/userCardPools/reportStart")
    Object reportCardStart(@Body CardReportStartRequest cardReportStartRequest, Continuation<? super Response<StartRecordInfo>> continuation);

    @PUT("/api/v1/userCardPools/reportEnd")
    Object reportCardEnd(@Body CardReportEndRequest cardReportEndRequest, Continuation<? super Response<Unit>> continuation);

    @Multipart
    @POST("/api/v1/image/upload")
    Call<ImageUploadResponse> uploadImage(@Part MultipartBody.Part part);

    /**
     * Needs the RxJava3 call adapter on the Retrofit instance; the Observable is cold, so each
     * subscription sends a new upload.
     */
    @Multipart
    @POST("/api/v1/audio/transcription")
    Observable<ToChatResponse> transcribeAudioCall(@Part MultipartBody.Part part);

    /**
     * The same upload as transcribeAudioCall, returned as a Call for callers that do not use
     * RxJava.
     */
    @Multipart
    @POST("/api/v1/audio/transcription")
    Call<ToChatResponse> transcribeAudio(@Part MultipartBody.Part part);

    @POST("/api/v1/rechat/cg")
    Call<String> rechatCg(@Body ReChatRequest request);

    @POST("/api/v1/travelRewards/receive")
    Call<TravelReceiveRewardResponse> receiveTravelReward(@Body TravelReciveRewardRequest request);

    /**
     * Restarts through the userTravelSettings route, not through the rechat/travel3 route that
     * rechatTravel3 uses.
     */
    @POST("/api/v1/userTravelSettings/restart")
    Call<ReStartChatInTravel3Response> restartTravel3Chat(@Body ReStartChatInTravel3Request request);

    /**
     * Uses POST even to read a status, so the query data travels in the JSON body.
     */
    @POST("/api/v1/helpSleep/status")
    Call<SleepStatusResponse> getSleepStatus(@Body SleepRequest request);

    /**
     * Suggested and fixed stories share SleepStoryResponse but send different request types.
     */
    @POST("/api/v1/helpSleep/suggestStory")
    Call<SleepStoryResponse> getSuggestedSleepStory(@Body SleepSuggestRequest request);

    @POST("/api/v1/helpSleep/fixedStory")
    Call<SleepStoryResponse> getFixedSleepStory(@Body SleepFixedRequest request);

    /**
     * Holds a static helper that applies getNpcWears2's default version; Kotlin callers reach it
     * when they leave out the version argument.
     */
    final class DefaultImpls {
        // Fills in the default version (2) of getNpcWears2 when bit 2 of the mask is set.
        public static /* synthetic */ Object getNpcWears2$default(ApiService apiService, String npcUid, int version, Continuation continuation, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which this target
            // cannot support, so that case falls through to the exception.
            if (handler == null) {
                // Bit 1 of the mask stands for npcUid and bit 2 for version; only version has a
                // default, so other bits are ignored. For example, mask 2 with version 0 sends
                // version 2, while mask 0 with version 5 sends 5.
                if ((mask & 2) != 0) {
                    version = 2;
                }
                // The continuation is passed through unchanged, so the coroutine resumes exactly
                // as if getNpcWears2 had been called directly.
                return apiService.getNpcWears2(npcUid, version, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNpcWears2");
        }
    }
}
