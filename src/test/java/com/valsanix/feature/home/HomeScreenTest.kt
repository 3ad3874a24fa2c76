package com.valsanix.feature.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiClient
import com.valsanix.core.model.network.travel.TravelUserGuideRe
import com.valsanix.feature.StartMain
import com.valsanix.lib_utils.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Jobs 14-17 and 22-29 from the screens the app opens them on (home, daily chat, remaster chat),
 * for a returning user of the server stand-in. Screens are named, not imported, so the class
 * compiles while they are still off the build; it is skipped then.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
class HomeScreenTest {
    private val haru = "qvMkn0c2tGyEH6H9fFE6u"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var transitionId: String
    private lateinit var userUid: String

    @Before
    fun returningUser() {
        StartMain.server()
        transitionId = ApiClient.createTransition().execute().body()!!.transition_id
        ApiClient.loginWithPassword("", transitionId).execute()
        ApiClient.createUser(0, 0, "test", "Aki", "Mori", "", 0, "1.0", 0, 0).execute()
        ApiClient.submitTravelUserGuide(TravelUserGuideRe(10)).execute()
        userUid = ApiClient.getUserDetail().execute().body()!!.user_uid
        SPUtil.put("new_guide_progress", 10)
        SPUtil.put("language_type", "1")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun open(screen: String, vararg extras: Pair<String, Any>): Activity {
        assumeTrue("$screen is not in the build yet", runCatching { Class.forName("com.valsanix.feature.activity.$screen") }.isSuccess)
        val intent = Intent().setClassName(app, "com.valsanix.feature.activity.$screen")
        for ((k, v) in extras) if (v is String) intent.putExtra(k, v) else intent.putExtra(k, v as Int)
        return StartMain.launch(intent).get().also { StartMain.settle(2000) }
    }

    private fun <T : View> Activity.v(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))

    private fun lastToast(): String {
        fun text(v: View?): String = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
            else -> ""
        }
        return ShadowToast.getLatestToast()?.let { text(it.view) } ?: ShadowToast.getTextOfLatestToast() ?: ""
    }

    /** Runs the app until a reply has come and finished typing itself out. */
    private fun typed(a: Activity) {
        var last = ""
        for (i in 0 until 60) {
            StartMain.settle(500)
            val id = { n: String -> a.resources.getIdentifier(n, "id", a.packageName) }
            val view: View? = a.findViewById(id("aiText")) ?: a.findViewById(id("ry_chat_list"))
            val now = if (view is TextView) view.text.toString() else "${(view as RecyclerView).adapter?.itemCount}"
            if (now == last && now.isNotEmpty() && i > 3) return
            last = now
        }
    }

    private fun send(a: Activity, text: String) {
        a.v<EditText>("input").setText(text)
        a.v<View>("sendChat").performClick()
        typed(a)
    }

    @Test
    fun homeShowsBalancesRewardMarksPartnerAndRegistersPush() {
        StartMain.serverHook("setSubscribed", userUid, true)
        val before = ApiClient.getAccount().execute().body()!!.data!!.account!!
        val home = open("MainActivity")
        val after = ApiClient.getAccount().execute().body()!!.data!!.account!!
        // The daily reward and the balances are asked for together; either balance may show.
        assertTrue(home.v<TextView>("tv_coins").text.toString() in setOf("${before.coin_remaining_count}", "${after.coin_remaining_count}"))
        assertTrue(home.v<TextView>("tv_cards").text.toString() in setOf("${before.card_draw_remaining_count}", "${after.card_draw_remaining_count}"))
        assertTrue(home.v<TextView>("tv_travel_time").text.isNotEmpty())
        assertTrue(home.v<TextView>("tv_getName").text.contains(home.getString(com.valsanix.feature.R.string.string_product_normal_name)))
        val server = StartMain.server()
        val accounts = server.javaClass.getDeclaredField("accounts").apply { isAccessible = true }.get(server) as Map<*, *>
        val acct = accounts[transitionId]!!
        assertTrue(acct.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(acct).toString().isNotEmpty())

        home.v<View>("chat").performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals("com.valsanix.feature.activity.AccompanyActivity", chat.component!!.className)
        assertEquals(haru, chat.getStringExtra("npcUid"))
    }

    @Test
    fun dailyChatRepliesSpeaksCollectsCorrectsAndTakesVoice() {
        val chat = open("AccompanyActivity", "npcUid" to haru)
        assertTrue(chat.v<TextView>("aiText").text.startsWith("Welcome back"))
        assertTrue(chat.v<TextView>("today").text.contains("10/10"))
        send(chat, "Shall we walk?")
        assertTrue(chat.v<TextView>("aiText").text.contains("Shallwewalk?"))
        assertTrue(chat.v<TextView>("today").text.contains("9/10"))

        chat.v<View>("playVoice").performClick()
        StartMain.settle(1500)
        assertEquals(View.VISIBLE, chat.v<View>("collection").visibility)
        chat.v<View>("collection").performClick()
        StartMain.settle(1500)
        assertEquals(chat.getString(com.valsanix.feature.R.string.string_favorite_success), lastToast())

        val reply = chat.v<TextView>("aiText").text.toString()
        chat.v<View>("xiuzheng").performClick()
        typed(chat)
        val corrected = chat.v<TextView>("aiText").text.toString()
        assertTrue(corrected, corrected != reply && corrected.contains(reply.take(20)))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        chat.v<View>("voice").performClick()
        chat.v<View>("voiceInput").performClick()
        File(chat.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "record_audio.mp4").writeBytes(ByteArray(64) { it.toByte() })
        chat.v<View>("voiceInput").performClick()
        chat.v<View>("send").performClick()
        StartMain.settle(1500)
        assertEquals(chat.getString(com.valsanix.feature.R.string.string_audio_empty), lastToast())
    }

    @Test
    fun quotaAtZeroShowsTheLimitDialog() {
        repeat(10) { ApiClient.sendChatMessage(0, "Line $it", haru, "").execute() }
        val chat = open("AccompanyActivity", "npcUid" to haru)
        assertTrue(chat.v<TextView>("today").text.contains("0/10"))
        send(chat, "One more?")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertEquals("app.dialog2.OneButtonTipsDialog", dialog?.javaClass?.name)
        assertTrue(dialog!!.isShowing)
    }

    @Test
    fun remasterSettingsOpenTheScenarioChat() {
        val chat = open("AccompanyActivity", "npcUid" to haru)
        chat.v<View>("remaster").performClick()
        StartMain.settle(1500)
        val settings = ShadowDialog.getLatestDialog()!!
        val list = settings.findViewById<RecyclerView>(chat.resources.getIdentifier("cy_setting_list", "id", chat.packageName))
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(chat.resources.getIdentifier("tv_to_chat", "id", chat.packageName)).performClick()
        StartMain.settle(500)
        val start = shadowOf(app).nextStartedActivity
        assertEquals("com.valsanix.feature.activity.remaster.RemasterChatActivity", start.component!!.className)
        assertNotNull(start.getStringExtra("settingRecordUid"))

        val remaster = StartMain.launch(start).get().also { StartMain.settle(2000) }
        val rows = remaster.v<RecyclerView>("ry_chat_list")
        val before = rows.adapter!!.itemCount
        send(remaster, "Hello")
        assertEquals(before + 2, rows.adapter!!.itemCount)
    }
}
