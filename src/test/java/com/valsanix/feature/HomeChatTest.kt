package com.valsanix.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import api.client.ApiClient
import com.valsanix.core.model.network.remaster.UnlockTravelRequest
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.feature.viewModel.RemasterViewModel
import com.valsanix.feature.viewModel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Home, daily chat and remaster chat (jobs 14-17, 22-29) through their view models, the real
 * ApiClient and the server stand-in: a fresh guest for each test.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChatTest {
    private val haru = "qvMkn0c2tGyEH6H9fFE6u"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var userUid: String

    @Before
    fun login() {
        StartMain.server()
        val transitionId = ApiClient.createTransition().execute().body()!!.transition_id
        ApiClient.loginWithPassword("", transitionId).execute()
        userUid = ApiClient.getUserDetail().execute().body()!!.user_uid
    }

    /** Starts a request and runs the app until the LiveData posts its reply. */
    private fun <T> reply(data: LiveData<T>, request: () -> Unit): T? {
        var posted = false
        var value: T? = null
        val observer = Observer<T> { posted = true; value = it }
        data.observeForever(observer)
        posted = false
        request()
        for (i in 0 until 100) if (!posted) StartMain.settle(50)
        data.removeObserver(observer)
        assertTrue("no reply posted", posted)
        return value
    }

    @Test
    fun homeLoadsDailyRewardFeedbackMarkAndPushToken() {
        StartMain.serverHook("setSubscribed", userUid, true)
        val user = UserViewModel()
        assertEquals(userUid, reply(user.userDetailResult) { user.loadUserDetail() }!!.user_uid)
        val vm = AccompanyViewMode()
        assertNotNull(reply(vm.account) { vm.fetchAccount() }!!.data)
        assertNotNull(reply(vm.userLinkDetail) { vm.fetchUserLinkDetail(haru) })
        assertTrue(reply(vm.dailyCheckInReward) { vm.fetchDailyCheckInReward() }!!.bonus.isNotEmpty())
        assertNotNull(reply(vm.firstShare) { vm.fetchFirstShare(haru) })
        assertNotNull(reply(vm.baseResponse) { vm.submitBaseRequest(2, "jpush-registration-id") })
    }

    @Test
    fun dailyChatTtsCollectReplyHistoryAndVoice() {
        val vm = AccompanyViewMode()
        assertEquals(10, reply(vm.availableChatCount) { vm.fetchAvailableChatCount() }!!.available_chat_count)
        val stream = reply(vm.chatText) { vm.fetchChatText(0, "Shall we walk by the river?", haru, "") }!!
        val replyUid = Regex("\"reply_message_id\":\"([^\"]+)\"").find(stream)!!.groupValues[1]
        assertTrue(reply(vm.tts) { vm.fetchTts(app, replyUid) }!!.voice_url.isNotEmpty())
        assertNotNull(reply(vm.collectionList) { vm.fetchCollectionList(app, replyUid, 0) })
        assertTrue(reply(vm.updateReply) { vm.updateReply(replyUid, "A calmer answer.") }!!.data.contains("A calmer answer."))
        assertTrue(reply(vm.chatHistory) { vm.loadChatHistory(0, 1, 0, haru, "") }!!.messages!!.isNotEmpty())
        val voice = File(app.cacheDir, "record_audio.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        assertEquals("", reply(vm.toChat) { vm.fetchToChat(app, voice.path) }!!.content)
    }

    @Test
    fun chatQuotaAtZeroIsRefused() {
        val vm = AccompanyViewMode()
        repeat(10) { reply(vm.chatText) { vm.fetchChatText(0, "Line $it", haru, "") } }
        assertEquals(0, reply(vm.availableChatCount) { vm.fetchAvailableChatCount() }!!.available_chat_count)
        var posted = false
        vm.chatText.observeForever { posted = true }
        posted = false
        vm.fetchChatText(0, "One more?", haru, "")
        StartMain.settle(1000)
        assertFalse(posted)
    }

    @Test
    fun remasterUnlockChatHistoryAndRestart() {
        StartMain.serverHook("grant", userUid, "Coin", 500)
        val vm = AccompanyViewMode()
        val settings = reply(vm.travelSettings) { vm.fetchTravelSettings(haru) }!!.list!![0]!!
        val locked = settings.setting_list!!.first { it!!.lock == true }!!
        assertEquals(200, ApiClient.unlockTravel(UnlockTravelRequest(locked.setting_uid)).execute().code())
        val record = reply(vm.travelSettings) { vm.fetchTravelSettings(haru) }!!.list!![0]!!
            .setting_list!!.first { it!!.setting_uid == locked.setting_uid }!!.setting_record_uid

        val remaster = RemasterViewModel()
        remaster.init(app, haru, record, settings.travel_uid)
        assertTrue(reply(remaster.sendResultLiveData) { remaster.sendChatWithSession("Hello there", haru, record) }!!
            .contains("\"type\":\"answer\""))
        assertTrue(reply(remaster.historyLiveData) { remaster.loadChatHistory(false) }!!.response!!.messages!!.isNotEmpty())
        assertNotNull(reply(remaster.restartLiveData) { remaster.restartChat() }!!.new_record_uid)
    }
}
