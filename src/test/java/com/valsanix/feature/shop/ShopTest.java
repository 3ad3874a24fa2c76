/*
 * Each test starts on the home screen from PurchaseRestoreTest.home(), opens the shop through one
 * of its buttons with PurchaseRestoreTest.open, and taps rows of the shop's RecyclerViews. It then
 * checks the outcome twice: on screen, and on the server through ApiClient.getAccount(). The
 * static helpers are shared with SleepTest, which reads toasts through toastText.
 * storeDetailsCached must run before the shop opens, so the purchase path finds store details in
 * AppDataCache. Each confirming click is followed by StartMain.settle, so replies have been
 * applied before the asserts read state.
 */
package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.ShoppingMallActivity;
import com.valsanix.feature.adapter.ShoppingAdapter;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.dialog2.BuyPropsDialog;
import app.dialog2.BuyStaringDialog;
import app.dialog2.CardBuyDialog;
import app.prefs.AppConfig;

/**
 * The home screen's shop buttons: goods bought with coins (the home balance falls),
 * too few coins refused by the server (10008) and by the shop itself (the recharge offer), and
 * coin packs and monthly cards reaching the store, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** Store details as an earlier store session left them in the cache. */
    static void storeDetailsCached(List<String> ids, String type) {
        // Builds one SkuDetails per id from a minimal JSON object holding productId, type and
        // price, so every product gets the same price text.
        List<SkuDetails> list = new ArrayList<>();
        for (String id : ids) {
            try {
                // The id and type are pasted into the JSON text as they are, so they must not
                // contain quotes.
                list.add(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"$4.99\"}"));
            } catch (org.json.JSONException e) {
                // The checked JSONException is rethrown unchecked, so the test fails at once
                // instead of caching a shorter list.
                throw new IllegalStateException(e);
            }
        }
        AppDataCache cache = new AppDataCache(RuntimeEnvironment.getApplication());
        // Only "subs" goes to the subscription details list; any other type, such as "inapp", goes
        // to the one-time product list.
        if (type.equals("subs")) cache.saveSubDetailsList(list);
        else cache.saveSkuDetailsList(list);
    }

    /**
     * Returns "" when no toast was shown, so an assertEquals reports a text mismatch instead of a
     * NullPointerException.
     */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView());
    }

    /**
     * Walks the view tree depth first and joins the text of every TextView in child order; views
     * that are neither TextView nor ViewGroup add nothing, so an icon beside a TextView showing
     * "Hi" yields "Hi".
     */
    static String texts(View v) {
        // A TextView, including subclasses such as Button or EditText, gives its own text and its
        // children are not visited.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Reads the balance from the server with a blocking execute(), so asserts can compare the
     * server's count with the count shown on screen.
     */
    static int accountCoins() throws Exception {
        return ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count();
    }

    /** Taps the first goods of the shop's grid; returns the dialog it opens. */
    static Dialog tapFirstGoods(ShoppingMallActivity shop) {
        // The goods grid is the binding field named ivBack, used as it stands.
        RecyclerView grid = shop.binding.ivBack;
        // Lays the grid out at 600x1200 by hand so view holders exist; without a layout pass,
        // findViewHolderForAdapterPosition(0) returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 1200);
        ShoppingAdapter.ShoppingViewHolder row = (ShoppingAdapter.ShoppingViewHolder) grid.findViewHolderForAdapterPosition(0);
        // The click goes to the row's container from
        // ShoppingAdapter.ShoppingViewHolder.getContainer, not to itemView.
        ShoppingAdapter.ShoppingViewHolder.getContainer(row).performClick();
        // Returns the latest dialog shown, which is the tapped goods' dialog only if the click
        // opened one.
        return ShadowDialog.getLatestDialog();
    }

    static void confirm(Dialog dialog) {
        // Any dialog that is not a BuyPropsDialog is cast to CardBuyDialog, so any other dialog
        // type throws ClassCastException.
        if (dialog instanceof BuyPropsDialog) ((BuyPropsDialog) dialog).binding.sureButton.performClick();
        else ((CardBuyDialog) dialog).binding.sure.performClick();
        StartMain.settle(2000);
    }

    @Test
    public void buyGoodsWithCoins() throws Exception {
        MainActivity home = PurchaseRestoreTest.home();
        // The balance is read before the shop opens, so it is the starting balance.
        int coins = accountCoins();
        ShoppingMallActivity shop = PurchaseRestoreTest.open(home, R.id.rl_shopping);
        confirm(tapFirstGoods(shop));
        // The price is the count of the first exchange entry of the first goods, the same goods
        // tapFirstGoods clicked; with 500 coins and a price of 120, both asserts below expect 380.
        int price = shop.goodsList1.getList().get(0).getFrom_exchange_info().get(0).getCount();
        assertEquals(coins - price, accountCoins());
        // The home screen's tv_coins must show the new balance too, so the purchase has to be
        // passed back to home.
        assertEquals(String.valueOf(coins - price), ((TextView) home.findViewById(R.id.tv_coins)).getText().toString());
    }

    @Test
    public void tooFewCoinsAreRefused() throws Exception {
        MainActivity home = PurchaseRestoreTest.home();
        ShoppingMallActivity shop = PurchaseRestoreTest.open(home, R.id.rl_shopping);
        // The shop is opened first, so it still holds the balance from before the grant below.
        int price = shop.goodsList1.getList().get(0).getFrom_exchange_info().get(0).getCount();
        // Grants price - 1 - balance coins, which leaves exactly one coin short; with a price of
        // 120 and a balance of 500 the grant is -381, leaving 119.
        StartMain.serverHook("grant", PurchaseRestoreTest.user(), "Coin", price - 1 - accountCoins());
        confirm(tapFirstGoods(shop));
        assertEquals("the server refuses what the stale balance allowed", shop.getString(R.string.goods_buzu), toastText());
        // The refused purchase must not take any coins.
        assertEquals(price - 1, accountCoins());

        // A second shop, opened from lin_shop after the balance fell, sees the low balance itself
        // and opens a BuyStaringDialog instead of a buy dialog.
        shop = PurchaseRestoreTest.open(home, R.id.lin_shop);
        BuyStaringDialog recharge = (BuyStaringDialog) tapFirstGoods(shop);
        recharge.binding.sureButton.performClick();
        assertEquals("the coin packs are offered instead", 2, shop.category);
        // Accepting the recharge offer only changes the shown category; the balance is still price
        // - 1.
        assertEquals(price - 1, accountCoins());
    }

    @Test
    public void coinPackReachesTheStoreAndStaysUnpaid() throws Exception {
        MainActivity home = PurchaseRestoreTest.home();
        List<String> ids = new ArrayList<>();
        // The ids come in the cached coin list's order, so ids.get(0) matches the pack shown at
        // position 0.
        for (ProductListResponse.ProductDetail p : new AppDataCache(home).getGoodCoinList()) ids.add(p.getProduct_id());
        storeDetailsCached(ids, "inapp");
        int coins = accountCoins();
        ShoppingMallActivity shop = PurchaseRestoreTest.open(home, R.id.lin_coins);
        // The pack list is the binding field named downLoad.
        RecyclerView packs = shop.binding.downLoad;
        packs.measure(0, 0);
        packs.layout(0, 0, 600, 1200);
        // This first tap comes while the agreement box is still unchecked.
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("the agreement is asked for first", toastText().contains(shop.getString(R.string.string_setting_row_privacy)));
        // No SKU may be chosen before the agreement is accepted.
        assertEquals(null, shop.selectedSku);

        // Checking blurView2 accepts the agreement, which the next tap needs.
        shop.binding.blurView2.setChecked(true);
        Thread.sleep(1100); // the pack list takes one tap a second, by the wall clock
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the store's answer arrive before its result is read.
        StartMain.settle(2000);
        assertEquals(ids.get(0), shop.selectedSku.getSku());
        assertEquals("the store's refusal is told", shop.getString(R.string.buy_fail_tip), toastText());
        // No pending purchase is kept after the store answers unpaid.
        assertEquals(null, shop.pendingPurchase);
        assertEquals(coins, accountCoins());
        // The balance kept under AppConfig's coin key in SPUtil must also stay unchanged, not only
        // the server's.
        assertEquals(coins, (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0));
    }

    @Test
    public void monthlyCardReachesTheStoreAndStaysUnpaid() throws Exception {
        MainActivity home = PurchaseRestoreTest.home();
        List<String> ids = new ArrayList<>();
        // Subscription ids are cached as "subs", so the card purchase finds its store details.
        for (SubscriptionItem s : new AppDataCache(home).getSubscriptionList().getList()) ids.add(s.getProduct_id());
        storeDetailsCached(ids, "subs");
        ShoppingMallActivity shop = PurchaseRestoreTest.open(home, R.id.rl_shopping);
        // The agreement is accepted before the buy button, unlike the first tap in the coin pack
        // test.
        shop.binding.blurView2.setChecked(true);
        shop.cardFragment1.binding.btnBuy.performClick();
        StartMain.settle(2000);
        // currentProductId is only checked for being set, which the server's order reply brings.
        assertTrue("the server made an order", shop.currentProductId != null);
        assertEquals("the store's refusal is told", shop.getString(R.string.dingyue_error), toastText());
        // After the unpaid answer, the server account must still show no subscription.
        assertFalse(ApiClient.INSTANCE.getAccount().execute().body().getData().getSubscribe().is_subscribe());
    }
}
