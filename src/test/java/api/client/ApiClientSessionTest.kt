/*
 * Drives one session through ApiClient. A transition id comes first, then a login that must return
 * 200 and store a cookie beginning with sid=. A detail call must carry that cookie and echo the
 * transition id. Last, a refused call must yield 401 and a KickedOutEvent within five seconds.
 */
package api.client

import app.network.CookieProvider
import com.valsanix.core.event.CoreEventBus
import com.valsanix.core.event.KickedOutEvent
import com.valsanix.core.network.execCall.ExecuteCall
import com.valsanix.feature.StartMain
import com.valsanix.lib_utils.util.SPUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The real ApiClient against the game-server stand-in on the port of BuildConfig.BASE_URL (the
 * address the app reads through BuildProperties and ApiConfig): a guest login sets the session
 * cookie, the next call sends it and its reply is parsed into UserDetailResponse, and a call the
 * server refuses with 401 reaches CoreEventBus as a KickedOutEvent through ExecuteCall.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientSessionTest {

    @Test
    fun loginCookieIsSentAndA401KicksOut() {
        StartMain.server()
        val transitionId = ApiClient.createTransition().execute().body()!!.transition_id

        val login = ApiClient.loginWithPassword("", transitionId).execute()
        assertEquals(200, login.code())
        assertTrue(login.body()!!.cur_unix_time > 0)
        val cookie = CookieProvider.getCookie()
        assertTrue(cookie, cookie.startsWith("sid="))

        val detail = ApiClient.getUserDetail().execute()
        assertEquals(200, detail.code())
        // Checks the cookie on the request OkHttp actually sent, not on anything the test built.
        assertTrue(detail.raw().request.headers("Cookie").contains(cookie))
        assertEquals(transitionId, detail.body()!!.transition_id)
        assertTrue(detail.body()!!.user_uid.isNotEmpty())

        val kickedOut = CompletableDeferred<KickedOutEvent>()
        // Unconfined starts collecting on this thread straight away, so the collector is in place
        // before the refused call can emit.
        val watcher = GlobalScope.launch(Dispatchers.Unconfined) {
            CoreEventBus.eventStream.collect { if (it is KickedOutEvent) kickedOut.complete(it) }
        }
        // Stores an expired sid under token before the call that the server must refuse.
        SPUtil.put("token", "sid=expired")
        val refused = ExecuteCall.execute({ ApiClient.getUserDetail().execute() })
        assertEquals(401, refused.httpCode)
        // Waits at most 5000 ms; if no event arrives, withTimeout throws and the test fails.
        runBlocking { withTimeout(5000) { kickedOut.await() } }
        // The collector never ends on its own, so it is cancelled once the event has arrived.
        watcher.cancel()
    }
}
