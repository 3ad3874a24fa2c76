/*
 * Drives the card-draw screens end to end. Each @Before logs in a fresh guest against the server
 * that StartMain.server() sets up, marks the guide finished, and copies the account's draw,
 * gold-draw and coin counts into SPUtil. The static helpers open or follow activities through
 * StartMain.launch and wait with StartMain.settle, so tests reach RouseActivity by clicking from
 * MainActivity instead of starting it directly. clickAndWait returns the topmost non-loading
 * dialog, which is how each test tells what a tap led to. After any server-side change, such as a
 * serverHook grant or a draw, the tests call cacheAccount again so the cached counts match the
 * server. MemoryJobsTest reuses the login and these helpers.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.client.ApiClient;
import app.dialog2.BuyStaringDialog;
import app.dialog2.CardShareDialog;
import app.dialog2.CardShowDialog;
import app.dialog2.RewardDialog2;
import app.dialog2.RouseTenDialog;
import app.prefs.AppConfig;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.feature.activity.IdentityActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.RouseActivity;
import com.valsanix.feature.activity.RouseBrowseActivity;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_utils.util.SPUtil;

/**
 * The card gacha against the server stand-in, each from the screen the app opens it on,
 * after a guest login and the account cache the home screen keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class GachaJobsTest {
    /**
     * Transition id of the guest logged in by the latest login(). It is static so that serverHook
     * calls here and in MemoryJobsTest can name that account.
     */
    static String account;

    /** Guest login, guide finished, and the account counts cached as the home screen does. */
    @Before
    public void login() throws Exception {
        // Runs before any ApiClient call in this setup.
        StartMain.server();
        // The transition id returned here is passed to loginWithPassword next, and later
        // serverHook uses it to pick the account.
        account = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        assertEquals(200, ApiClient.INSTANCE.loginWithPassword("", account).execute().code());
        // The guide progress and language values are written before any activity is launched in a
        // test.
        SPUtil.INSTANCE.put(AppConfig.INSTANCE.getNewGuideProgress(), 20);
        SPUtil.INSTANCE.put(AppConfig.INSTANCE.getLanguageType(), "1");
        cacheAccount();
        // Caches goods list 1 through AppDataCache before any screen opens.
        new AppDataCache(RuntimeEnvironment.getApplication()).saveBuyGoods(ApiClient.INSTANCE.getGoodsList(1).execute().body());
    }

    /**
     * Fetches the account from the server and copies its card-draw, gold-card-draw and coin counts
     * into SPUtil under the AppConfig keys. It returns the fetched account so a test can assert on
     * the server's counts directly. Call it after each server-side change, or the cached counts
     * lag behind.
     */
    static AccountResponse.Data.Account cacheAccount() throws Exception {
        AccountResponse.Data.Account a = ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount();
        SPUtil.INSTANCE.put(AppConfig.INSTANCE.getCardRemain(), a.getCard_draw_remaining_count());
        SPUtil.INSTANCE.put(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), a.getGold_card_draw_remaining_count());
        SPUtil.INSTANCE.put(AppConfig.INSTANCE.getCoinRemain(), a.getCoin_remaining_count());
        return a;
    }

    /**
     * Launches c with extras given as alternating key and value strings: open(X.class, "npcUid",
     * uid) puts one extra. An odd number of strings throws ArrayIndexOutOfBoundsException on the
     * last key. The 1500 ms settle runs before the activity is returned.
     */
    static <T extends Activity> T open(Class<T> c, String... extras) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        T a = c.cast(StartMain.launch(i).get());
        StartMain.settle(1500);
        return a;
    }

    /** Clicks v and opens the activity the app starts from it. */
    static Activity follow(android.view.View v, Class<? extends Activity> expected) throws Exception {
        // The click is expected to start an activity. Robolectric only records that start, so the
        // intent is read back with getNextStartedActivity, its target is checked against expected,
        // and then it is launched by hand. If the click started nothing, next is null and
        // getComponent throws NullPointerException.
        v.performClick();
        StartMain.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = StartMain.launch(next).get();
        StartMain.settle(1500);
        return a;
    }

    /** The home screen, then its "huanxing" button. */
    static RouseActivity rouse() throws Exception {
        return (RouseActivity) follow(open(MainActivity.class).findViewById(R.id.ib_huanxing_click), RouseActivity.class);
    }

    /** Clicks v and returns the newest dialog still showing that is not a loading spinner. */
    static Dialog clickAndWait(android.view.View v) {
        // Dismissed dialogs stay in ShadowDialog's list, hence the isShowing check and the
        // newest-first walk. Loading spinners are skipped when their class simple name contains
        // "Loading".
        v.performClick();
        StartMain.settle(1500);
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !d.getClass().getSimpleName().contains("Loading")) return d;
        }
        // Null when the click left no dialog showing. MemoryJobsTest asserts on null to prove a
        // tap did nothing.
        return null;
    }

    @Test
    public void drawOneAndTenCards() throws Exception {
        RouseActivity rouse = rouse();
        // The pool list must have loaded before the draw buttons are tapped.
        assertTrue(rouse.gachaItems.size() > 0);
        assertTrue(clickAndWait(rouse.binding.wakeOnceText) instanceof CardShareDialog);
        // Nine coupons remain after one draw, so the new guest started with 10.
        assertEquals(9, cacheAccount().getCard_draw_remaining_count());
        // Granting one more coupon gives 9 + 1 = 10, exactly what the ten-draw below uses up,
        // which is why the count then lands on 0.
        StartMain.serverHook("grant", account, "CardDrawCoupon", 1);
        cacheAccount();
        rouse.lastClickTime = 0; // the draw buttons ignore a second tap within a second
        assertTrue(clickAndWait(rouse.binding.wakeShiText) instanceof RouseTenDialog);
        assertEquals(0, cacheAccount().getCard_draw_remaining_count());
        // 11 draws reach the first draw-count reward (1 card); the 30-draw one stays shut.
        androidx.recyclerview.widget.RecyclerView tiers = clickAndWait(rouse.binding.viewLottie).findViewById(R.id.rv_list);
        // The still-shut tier (child 1) is tapped first to show that it grants nothing: the count
        // asserted below is 1, not 2.
        tiers.getChildAt(1).findViewById(R.id.tv_lingqu).performClick();
        assertTrue(clickAndWait(tiers.getChildAt(0).findViewById(R.id.tv_lingqu)) instanceof RewardDialog2);
        assertEquals(1, cacheAccount().getCard_draw_remaining_count());
    }

    @Test
    public void tooFewDrawCardsAsksToBuy() throws Exception {
        // The negative grants remove the 10 coupons (10 - 10 = 0) and 300 coins, so a single draw
        // has nothing to pay with and the buy dialog appears instead. The count is then checked to
        // show that the tap spent nothing.
        StartMain.serverHook("grant", account, "CardDrawCoupon", -10);
        StartMain.serverHook("grant", account, "Coin", -300);
        cacheAccount();
        RouseActivity rouse = rouse();
        assertTrue(clickAndWait(rouse.binding.wakeOnceText) instanceof BuyStaringDialog);
        assertEquals(0, cacheAccount().getCard_draw_remaining_count());
    }

    @Test
    public void shareDrawnCardForReward() throws Exception {
        // Coins are read from the server before the first share so that the reward shows up as an
        // increase.
        int coins = cacheAccount().getCoin_remaining_count();
        RouseActivity rouse = rouse();
        Dialog share = clickAndWait(rouse.binding.wakeOnceText);
        // R.id.more on the share dialog shares the card. The first share of the day opens
        // RewardDialog2.
        assertTrue(clickAndWait(share.findViewById(R.id.more)) instanceof RewardDialog2);
        assertTrue(cacheAccount().getCoin_remaining_count() > coins);
        // Shared once today: the next share gives nothing.
        coins = cacheAccount().getCoin_remaining_count();
        // The old dialog is dismissed and the tap throttle is reset so that a second single draw
        // can be made at once.
        share.dismiss();
        rouse.lastClickTime = 0;
        share = clickAndWait(rouse.binding.wakeOnceText);
        assertTrue(clickAndWait(share.findViewById(R.id.more)) instanceof CardShareDialog);
        assertEquals(coins, cacheAccount().getCoin_remaining_count());
    }

    @Test
    public void chooseMeetIdentity() throws Exception {
        RouseActivity rouse = rouse(); // the everyday pool: its meet is chosen on the identity screen
        // Following xiangyuImage reaches IdentityActivity. Tapping iv_ly there is expected to
        // finish that activity with a result.
        IdentityActivity identity = (IdentityActivity) follow(rouse.binding.xiangyuImage, IdentityActivity.class);
        identity.findViewById(R.id.iv_ly).performClick();
        StartMain.settle(1500);
        assertTrue(identity.isFinishing());
        // Robolectric does not deliver activity results on its own, so the identity screen's
        // result code and intent are fed back to rouse by hand, with identity.getIntent() passed
        // as the requesting intent.
        shadowOf(rouse).receiveResult(identity.getIntent(), shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());
        StartMain.settle(1500);
        // The chosen meet is checked in two places: in the current pool item's data (BgmCatalog's
        // Ryo key) and in the label text.
        assertEquals(BgmCatalog.INSTANCE.getRyoKey(), rouse.currentItem.getMeet_detail().getMeet_npc_uid());
        assertEquals(rouse.getString(R.string.Ryo), rouse.binding.xiangyuText.getText().toString());
    }

    @Test
    public void browsePoolCards() throws Exception {
        RouseBrowseActivity browse = (RouseBrowseActivity) follow(rouse().binding.browseLayout, RouseBrowseActivity.class);
        androidx.recyclerview.widget.RecyclerView list = browse.findViewById(R.id.rv_list);
        // The list must have at least one item before its first laid-out child is clicked through
        // its kuang view.
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(clickAndWait(list.getChildAt(0).findViewById(R.id.kuang)) instanceof CardShowDialog);
    }
}
