/*
 * Runs the purchase start-up that the home screen performs and checks that, without a store
 * connection, no store product or purchase is restored and no benefit is granted. The static
 * helpers build a returning user whose guide is done and who holds any extra items, open home the
 * way the start chain does, and follow taps to the screens they open; the chat helper raises the
 * bond on the server before the chat starts. The test then places a subscription order and sends a
 * made-up token, which must produce no verification, no subscription and no coins.
 */
package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;

/**
 * Purchases as the home screen's start runs it (initPurchases): the store's coin packs and monthly
 * cards come from the server and are cached, the store never connects so no store product and
 * no purchase is restored, and a token that no store issued is refused, so nothing is granted.
 * Also the helpers the shop tests share: a returning user at home, and a screen opened by a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRestoreTest {

    static void login() throws Exception {
        StartMain.server();
        String transition = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        // The login must return HTTP 200; any other code fails the helper at once, before any
        // screen opens.
        assertEquals(200, ApiClient.INSTANCE.loginWithPassword("", transition).execute().code());
    }

    static String user() throws Exception {
        return ApiClient.INSTANCE.getUserDetail().execute().body().getUser_uid();
    }

    /** A returning user who finished the guide and holds these extra (product, count) pairs, at home as the start chain opens it. */
    static MainActivity home(Object... grants) throws Exception {
        login();
        // Creates the profile and marks the guide as finished at step 10 on the server, so home
        // opens as it would for a returning user.
        ApiClient.INSTANCE.createUser(0, 0, "test", "Aki", "Mori", "", 0, "1.0", 0, 0).execute();
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        // grants is read in pairs, product then count; an odd number of arguments makes the last
        // read go past the end of the array and throw.
        for (int i = 0; i < grants.length; i += 2) StartMain.serverHook("grant", user(), grants[i], grants[i + 1]);
        // Stores the guide progress and language the start screens would have saved, since home
        // reads them from preferences.
        SPUtil.put("new_guide_progress", 10);
        SPUtil.put("language_type", "1");
        MainActivity home = (MainActivity) StartMain.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // Two seconds let home's start-up calls, including the purchase set-up, finish before the
        // caller checks anything.
        StartMain.settle(2000);
        return home;
    }

    /** Taps the view with this id and starts the screen it opens, as Android would. */
    static <T extends Activity> T open(Activity from, int id) throws Exception {
        return start(tap(from, id));
    }

    /** Taps the view with this id; the screen it asks for. */
    static Intent tap(Activity from, int id) {
        from.findViewById(id).performClick();
        StartMain.settle(300);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here with a clear message if the tap started nothing, and not later as a null
        // intent.
        assertTrue("a screen was opened", next != null);
        return next;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The cast is unchecked, so a wrong screen class surfaces as a ClassCastException where
        // the caller assigns the result.
        T screen = (T) StartMain.launch(intent).get();
        StartMain.settle(2000);
        return screen;
    }

    /** The chat with home's partner, opened from home's chat button once the bond has grown by these points. */
    static Activity chat(int bond, Object... grants) throws Exception {
        Intent chat = tap(home(grants), R.id.chat);
        // The bond is added after the tap but before the chat starts, so the chat's first load
        // already sees the higher bond.
        StartMain.serverHook("addBond", user(), chat.getStringExtra("npcUid"), bond);
        return start(chat);
    }

    @Test
    public void restoreAtHomeStartFindsNoStoreAndGrantsNothing() throws Exception {
        home();
        AppDataCache cache = new AppDataCache(RuntimeEnvironment.getApplication());
        assertFalse(cache.getGoodCoinList().isEmpty());
        // The cache holds the server's coin packs and exactly three monthly cards, while the
        // store's product list stays empty because the store never answered.
        assertEquals(3, cache.getSubscriptionList().getList().size());
        assertTrue("no store answered, so no store product", cache.getSkuDetailsList().isEmpty());
        // The balance is taken before the order so the final check can prove that nothing was
        // added.
        int coins = ShopTest.accountCoins();

        ShoppingMallModel model = new ShoppingMallModel();
        List<BuyGoogleSubResponse> orders = new ArrayList<>();
        List<VerifyGoogleMessageResponse> verified = new ArrayList<>();
        // observeForever needs no lifecycle owner, so each value the view model posts is collected
        // into these lists.
        model.getGoogleSubData().observeForever(orders::add);
        model.getVerifyResultData().observeForever(verified::add);
        // The order for the first monthly card is placed on the server, and its order uid comes
        // back through the sub-order data.
        model.buyGoogleSub("google", cache.getSubscriptionList().getList().get(0).getProduct_id(), "1");
        StartMain.settle(1500);
        model.verifyPurchase(orders.get(0).getOrder_uid(), "token-from-no-store", "subs");
        StartMain.settle(1500);
        // A token that no store issued produces no verification result, no subscription and no
        // change to the coin balance.
        assertTrue(verified.isEmpty());
        assertFalse(ApiClient.INSTANCE.getAccount().execute().body().getData().getSubscribe().is_subscribe());
        assertEquals(coins, ShopTest.accountCoins());
    }
}
