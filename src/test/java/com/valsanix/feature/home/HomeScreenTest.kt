/*
 * Drives the app under Robolectric from its launch intent through the splash and title screens to
 * home, and from there into the daily, voice, quota, CG, diary and remaster chats. Each test works
 * against the server object from StartMain.server(). The @Before method creates an account through
 * ApiClient and writes matching preferences, so home() can replay the launch path for every test.
 * Helpers find views by resource name, tap them, follow the intent each tap starts, and wait with
 * StartMain.settle. Checks compare what screens show with ApiClient replies, and with the server's
 * account fields, which account() reads by reflection.
 */
package com.valsanix.feature.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.client.ApiClient
import app.dialog2.BuyStaringDialog
import app.dialog2.FavoriteDialog
import app.dialog2.OneButtonTipsDialog
import app.prefs.AppConfig
import com.valsanix.core.model.network.storyPlay.card.CardReportEndRequest
import com.valsanix.core.model.network.travel.TravelUserGuideRe
import com.valsanix.core.ui.widget.TipDialog
import com.valsanix.feature.R
import com.valsanix.feature.StartMain
import com.valsanix.feature.activity.AccompanyCgActivity
import com.valsanix.feature.adapter.DiaryAdapter
import com.valsanix.feature.activity.InitActivity
import com.valsanix.feature.activity.MainActivity
import com.valsanix.feature.activity.PhonoGraphActivity
import com.valsanix.feature.activity.SplashActivity
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.lib_utils.util.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The home screen and its chats for a returning user of the server stand-in, from the program's start: the launcher,
 * the title screen's start button, then the home screen's buttons to the daily chat and the remaster chat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
class HomeScreenTest {
    /**
     * Partner uid that chats, card lookups, the unread mark and the chat screen's npcUid extra are
     * checked against; used as it stands.
     */
    private val haru = "qvMkn0c2tGyEH6H9fFE6u"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var transitionId: String
    /**
     * Target of the serverHook calls that grant items or set a subscription for this account.
     */
    private lateinit var userUid: String

    @Before
    fun returningUser() {
        // Must run before any ApiClient request; the transition id from the next call then
        // identifies the account through login, creation and every later request.
        StartMain.server()
        // The !! fails the setup at once if the server sends no body.
        transitionId = ApiClient.createTransition().execute().body()!!.transition_id
        ApiClient.loginWithPassword("", transitionId).execute()
        ApiClient.createUser(0, 0, "test", "Aki", "Mori", "", 0, "1.0", 0, 0).execute()
        // Guide progress 10 here matches AppConfig.newGuideProgress below, so the server and the
        // app hold the same value.
        ApiClient.submitTravelUserGuide(TravelUserGuideRe(10)).execute()
        userUid = ApiClient.getUserDetail().execute().body()!!.user_uid
        // Written before any activity starts, so the app launched by home() finds this account and
        // these settings.
        SPUtil.put(AppConfig.transitionId, transitionId)
        SPUtil.put(AppConfig.languageType, "1")
        SPUtil.put(AppConfig.privateTerm, true)
        SPUtil.put(AppConfig.newGuideProgress, 10)
        // Granted before launch; the first test then expects the account's pushToken to be
        // non-empty.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The program from its launcher: the splash, the title screen (start), then home. */
    private fun home(): Activity {
        // The launcher intent must name SplashActivity; the !! fails if the package has none.
        val splash = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        StartMain.launch(splash)
        // Each waitForNextActivity result is checked by class name before launching it, so a
        // screen that routes elsewhere fails at that step.
        val title = StartMain.waitForNextActivity(3000)!!
        assertEquals(InitActivity::class.java.name, title.component!!.className)
        (StartMain.launch(title).get() as InitActivity).also { StartMain.settle(1000) }.binding.startLayout.performClick()
        // Reached only through the start button clicked on the line above, after a 1000 ms settle
        // on the title screen.
        val next = StartMain.waitForNextActivity(3000)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val home = StartMain.launch(next).get()
        StartMain.settle(1000)
        // Draws one frame before the final settle, so the partner's model exists when the test
        // starts reading the home screen.
        frame(home)
        StartMain.settle(1500)
        return home
    }

    /** One frame of the partner's Live2D view, as its GL thread would draw it: the model is then ready. */
    private fun frame(a: Activity) {
        // Depth-first search of the view tree that returns the first GLSurfaceView, or null; null
        // makes the cast on the next line fail.
        fun find(v: View): GLSurfaceView? = v as? GLSurfaceView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reads GLSurfaceView's private mRenderer so the renderer can be driven directly on the
        // test thread.
        val r = GLSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(find(a.window.decorView)) as GLSurfaceView.Renderer
        r.onSurfaceCreated(null, null)
        // 720 by 1560 pixels follows from the config qualifier: w360dp-h780dp at xhdpi (2x) gives
        // 360*2 by 780*2.
        r.onSurfaceChanged(null, 720, 1560)
        // Calls keep the GL order: surface created, size changed, then a draw.
        r.onDrawFrame(null)
    }

    /** Taps a button and opens the screen it starts, as Android would. */
    private fun follow(button: View): Activity {
        button.performClick()
        // Waits up to 1500 ms for the intent the tap started; !! fails if none came. Then settles
        // 2000 ms before the caller inspects the new screen.
        return StartMain.launch(StartMain.waitForNextActivity(1500)!!).get().also { StartMain.settle(2000) }
    }

    private fun chat(): Activity = follow(home().v("chat"))

    /**
     * Resolves the id by name at run time; getIdentifier gives 0 for an unknown name, which finds
     * no view.
     */
    private fun <T : View> Activity.v(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))

    /** Runs the app until a reply has come and finished typing itself out. */
    private fun typed(a: Activity) {
        // Polls up to 60 times, 500 ms apart. It returns once the value matches the previous poll,
        // is non-empty and i is past 3. Example: text that stops growing at poll 1 returns at poll
        // 4. After 60 polls it returns without failing.
        var last = ""
        for (i in 0 until 60) {
            StartMain.settle(500)
            // aiText is preferred; screens without it, such as the remaster chat, are watched
            // through ry_chat_list, whose item count stands in for the text.
            val view: View? = a.findViewById(R.id.aiText) ?: a.findViewById(R.id.ry_chat_list)
            // With no adapter the template gives "null", which is non-empty, so a list without an
            // adapter still counts as settled.
            val now = if (view is TextView) view.text.toString() else "${(view as RecyclerView).adapter?.itemCount}"
            if (now == last && now.isNotEmpty() && i > 3) return
            last = now
        }
    }

    private fun send(a: Activity, text: String) {
        // Both views are found by name on the given activity, then typed() waits out the reply.
        a.v<EditText>("input").setText(text)
        a.v<View>("sendChat").performClick()
        typed(a)
    }

    /**
     * Reads the server's private accounts map, takes this test's account by transitionId (!! fails
     * if absent), then reads the named private field of that account.
     */
    private fun account(field: String): Any? {
        val server = StartMain.server()
        val acct = (server.javaClass.getDeclaredField("accounts").apply { isAccessible = true }.get(server) as Map<*, *>)[transitionId]!!
        return acct.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(acct)
    }

    /**
     * Picks the most recently shown dialog of type T that is still showing; last throws if there
     * is none.
     */
    private inline fun <reified T : Dialog> dialog(): T = ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T

    @Test
    fun returningUserReachesHomeWithBalancesCountdownAndPushToken() {
        val home = home()
        StartMain.screenshot(home)
        // Balances come from the API and are compared with the labels as plain decimal text.
        val account = ApiClient.getAccount().execute().body()!!.data!!.account!!
        assertEquals("${account.coin_remaining_count}", home.v<TextView>("tv_coins").text.toString())
        assertEquals("${account.card_draw_remaining_count}", home.v<TextView>("tv_cards").text.toString())
        assertTrue(home.v<TextView>("tv_travel_time").text.isNotEmpty())
        assertTrue((account("pushToken") as String).isNotEmpty())
        // No subscription, no daily reward.
        assertFalse(home.v<TextView>("tv_getName").text.contains(home.getString(R.string.string_product_normal_name)))
    }

    @Test
    fun subscriberIsToldOfTheDailyReward() {
        // Set before home() so the app's first account load already sees the subscription.
        StartMain.serverHook("setSubscribed", userUid, true)
        val home = home()
        assertTrue(home.v<TextView>("tv_getName").text.contains(home.getString(R.string.string_product_normal_name)))
    }

    @Test
    fun cardFeedbackPlaysAtHomeAndTheChatButtonClearsTheMark() {
        StartMain.serverHook("grant", userUid, "CardDrawCoupon", 50)
        // Draws with the 50 granted coupons until getUserCards lists a card for haru; the draw
        // arguments are passed as given.
        while (ApiClient.getUserCards(haru, "").execute().body()?.list.isNullOrEmpty()) ApiClient.getUserCard("pool-normal", 3, 1, 1).execute()
        val card = ApiClient.getUserCards(haru, "").execute().body()!!.list[0].card_pool_uid
        // reportCardEnd is a suspending call, hence runBlocking.
        runBlocking { ApiClient.reportCardEnd(CardReportEndRequest(card)) }
        val home = home()
        // Settles up to 40 times, 500 ms apart, while cardFeedback is non-empty; once it empties,
        // the remaining passes do nothing. Home must consume the feedback and leave an unread mark
        // for haru.
        for (i in 0 until 40) if ((account("cardFeedback") as Map<*, *>).isNotEmpty()) StartMain.settle(500)
        assertTrue((account("cardFeedback") as Map<*, *>).isEmpty())
        assertTrue((account("unreadMark") as Set<*>).contains(haru))

        // Opening the chat from home must carry haru as npcUid and clear haru's unread mark on the
        // server.
        val chat = follow(home.v("chat"))
        assertEquals(haru, chat.intent.getStringExtra("npcUid"))
        assertFalse((account("unreadMark") as Set<*>).contains(haru))
    }

    @Test
    fun dailyChatRepliesSpeaksCollectsAndCorrects() {
        val chat = chat()
        // Daily quota 10; each sent line takes one, so after one send the label reads 9/10.
        assertTrue(chat.v<TextView>("today").text.contains("10/10"))
        send(chat, "Shall we walk?")
        // The reply must carry the sent words with their spaces dropped.
        assertTrue(chat.v<TextView>("aiText").text.contains("Shallwewalk?"))
        assertTrue(chat.v<TextView>("today").text.contains("9/10"))

        // Voice is played first; only then is the collection button expected to be visible.
        chat.v<View>("playVoice").performClick()
        StartMain.settle(1500)
        assertEquals(View.VISIBLE, chat.v<View>("collection").visibility)
        chat.v<View>("collection").performClick()
        StartMain.settle(1500)
        // The first collection tells where collected lines go; "don't remind me" turns that off.
        val reminder = dialog<FavoriteDialog>()
        // selectText before sureText, so the server stores collectRemind as false once the dialog
        // is confirmed.
        reminder.binding.selectText.performClick()
        reminder.binding.sureText.performClick()
        StartMain.settle(1000)
        // Only the intent's class is checked; the phonograph screen is not launched.
        assertEquals(PhonoGraphActivity::class.java.name, StartMain.waitForNextActivity(500)!!.component!!.className)
        // ViewModelProvider on the same activity returns that activity's AccompanyViewMode, so
        // this reads the state the screen set.
        assertTrue(ViewModelProvider(chat as ComponentActivity)[AccompanyViewMode::class.java].collectionStatus.value!!.has_collected)
        assertEquals(false, account("collectRemind"))

        val reply = chat.v<TextView>("aiText").text.toString()
        // xiuzheng asks for a new version of the reply. The check needs different text that still
        // contains the old reply's first 20 characters, or all of it if shorter.
        chat.v<View>("xiuzheng").performClick()
        typed(chat)
        val corrected = chat.v<TextView>("aiText").text.toString()
        assertTrue(corrected, corrected != reply && corrected.contains(reply.take(20)))
    }

    @Test
    fun voiceInputIsSentAsAChatLine() {
        val chat = chat()
        // Recording permissions are granted after the chat opens but before the voice controls are
        // used.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        chat.v<View>("voice").performClick()
        chat.v<View>("voiceInput").performClick()
        // Fills record_audio.mp4 with 64 bytes (0 to 63) between the two voiceInput taps, so the
        // upload has a known size.
        File(chat.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "record_audio.mp4").writeBytes(ByteArray(64) { it.toByte() })
        chat.v<View>("voiceInput").performClick()
        chat.v<View>("send").performClick()
        typed(chat)
        // The stand-in recognises no speech; its text tells the upload's size, and the app sends it as a chat line.
        val said = chat.v<TextView>("aiText").text.toString()
        assertTrue(said, said.contains("A voice message of 64 bytes"))
    }

    @Test
    fun quotaAtZeroShowsTheLimitDialog() {
        // Ten type-0 lines through the API use up the daily quota of 10 before the chat opens, so
        // the label must read 0/10.
        repeat(10) { ApiClient.sendChatMessage(0, "Line $it", haru, "").execute() }
        val chat = chat()
        assertTrue(chat.v<TextView>("today").text.contains("0/10"))
        send(chat, "One more?")
        assertTrue(dialog<OneButtonTipsDialog>().isShowing)
    }

    @Test
    fun cgChatHistoryListsBothSides() {
        // Uses haru's first CG group; the type-1 message below goes into that group.
        val cg = ApiClient.getUserCgs(haru).execute().body()!!.list!![0]!!.group_uid
        ApiClient.sendChatMessage(1, "Remember the fair?", haru, cg).execute()
        // Launched directly with the three extras; userCgUid and groupId both carry the group uid.
        val chat = StartMain.launch(Intent(app, AccompanyCgActivity::class.java).putExtra("userCgUid", cg)
            .putExtra("npcUid", haru).putExtra("groupId", cg)).get().also { StartMain.settle(2000) }
        val history = follow(chat.v("chatHistory"))
        // Two rows: the sent line and its reply.
        assertEquals(2, history.v<RecyclerView>("recycleView").adapter!!.itemCount)
    }

    /**
     * The diary (chat, memories, diary) shows each line once, on its own side, with no placeholder texts;
     * pulled for older lines when there are none, it keeps its rows.
     */
    @Test
    fun diaryRowsShowEachLineOnItsSide() {
        val chat = chat() // a new conversation: the partner's greeting is its oldest line
        ApiClient.sendChatMessage(0, "Shall we walk?", haru, "").execute()
        // Opens huiyi from the chat, then riji from that screen, following each intent in turn.
        val diary = follow(follow(chat.v("huiyi")).v("riji"))
        val rows = diary.v<RecyclerView>("recycleView")
        // Collects the texts of shown TextViews in view-tree order, skipping hidden views and
        // R.id.time, so only message texts are compared.
        fun shown(v: View): List<String> = if (!v.isShown || v.id == R.id.time) emptyList() else if (v is TextView) listOf(v.text.toString())
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { shown((v as ViewGroup).getChildAt(it)) }
        val lines = (rows.adapter as DiaryAdapter).messages.map { it.content }
        // Three lines: the partner's greeting, the sent line and its reply.
        assertEquals(3, lines.size)
        // Each row's shown texts, in order, must equal the adapter's messages: one row per line,
        // with no extra texts.
        assertEquals(lines, (0 until rows.childCount).flatMap { shown(rows.getChildAt(it)) })
        val pull = diary.v<SwipeRefreshLayout>("swipeRefreshLayout")
        // A 500 px downward drag at x 300, sent as down, two moves and up.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 300f, y, 0))
        }
        assertTrue(pull.isRefreshing)
        // Robolectric runs the spinner's animation but not its view's end callback, which starts the refresh.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(pull)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        StartMain.settle(1500)
        assertFalse(pull.isRefreshing)
        // With no older lines, the refresh must leave the adapter's messages unchanged.
        assertEquals(lines, (rows.adapter as DiaryAdapter).messages.map { it.content })
    }

    @Test
    fun remasterUnlocksWithCoinsAndChats() {
        // A negative grant takes 100 coins away before the chat opens.
        StartMain.serverHook("grant", userUid, "Coin", -100)
        val chat = chat()
        chat.v<View>("remaster").performClick()
        StartMain.settle(1500)
        val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.cy_setting_list)
        // Measuring and laying out the list creates its view holders;
        // findViewHolderForAdapterPosition is null for rows not laid out. This is repeated after
        // the unlock so rows rebind.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // 200 coins: the 100-coin scenario opens, then the 200-coin one asks to buy coins.
        row(1).findViewById<View>(R.id.cl_unlock).performClick()
        StartMain.settle(500)
        dialog<TipDialog>().binding.sure.performClick()
        StartMain.settle(1500)
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.tv_to_chat).visibility)
        row(2).findViewById<View>(R.id.cl_unlock).performClick()
        StartMain.settle(500)
        dialog<TipDialog>().binding.sure.performClick()
        assertTrue(dialog<BuyStaringDialog>().isShowing)
        // 200 minus the 100-coin unlock leaves 100; the declined 200-coin unlock charges nothing.
        assertEquals(100, ApiClient.getAccount().execute().body()!!.data!!.account!!.coin_remaining_count)

        val remaster = follow(row(1).findViewById(R.id.tv_to_chat))
        val rows = remaster.v<RecyclerView>("ry_chat_list")
        val before = rows.adapter!!.itemCount
        send(remaster, "Hello")
        // Plus two: the sent line and the reply.
        assertEquals(before + 2, rows.adapter!!.itemCount)
        remaster.v<View>("iv_replay").performClick()
        // Confirming iv_replay starts a new record, so the list returns to its earlier count.
        dialog<TipDialog>().binding.sure.performClick()
        StartMain.settle(2000)
        // A new record: the exchange is gone from the list.
        assertEquals(before, rows.adapter!!.itemCount)
    }

    /** A pause without a stop (a screen over home that does not cover it) lets the partner's Live2D model go; the resume takes it back. */
    @Test
    fun homeLive2dComesBackAfterAPause() {
        // Launched directly, not through home(), then drawn once so the model exists before the
        // pause.
        val home = StartMain.launch(Intent(app, MainActivity::class.java))
        StartMain.settle(1000)
        frame(home.get())
        val r = GLSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(StartMain.find(home.get().window.decorView, GLSurfaceView::class.java))
        // The renderer's private delegate field is read before and after pause and resume:
        // non-null, then null, then non-null.
        val model = renderer.Live2dRenderer::class.java.getDeclaredField("delegate").apply { isAccessible = true }
        assertTrue(model.get(r) != null)
        home.pause()
        assertEquals(null, model.get(r))
        home.resume()
        assertTrue(model.get(r) != null)
    }
}
