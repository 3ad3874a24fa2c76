package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.ShoppingMallActivity;
import com.valsanix.feature.adapter.ShoppingAdapter;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.dialog2.BuyPropsDialog;
import app.dialog2.CardBuyDialog;
import app.prefs.AppConfig;

/**
 * Jobs 58-60 from the shop screen as the home screen opens it (its product and subscription
 * lists cached first, as MainActivity does): goods bought with coins, the server's 10008 answer,
 * and coin packs and monthly cards reaching the store, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The home screen's caches for the guest logged in, and the shop opened with the given tab. */
    static ShoppingMallActivity openShop(int type) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppDataCache cache = new AppDataCache(app);
        cache.saveGoodCoinList(ApiClient.INSTANCE.getProductList().execute().body().getList());
        cache.saveSubscriptionList(ApiClient.INSTANCE.getSubscriptionList().execute().body());
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), 300);
        Intent intent = new Intent(app, ShoppingMallActivity.class).putExtra("type", type);
        ShoppingMallActivity shop = Robolectric.buildActivity(ShoppingMallActivity.class, intent).setup().get();
        StartMain.settle(2000);
        return shop;
    }

    /** Store details as an earlier store session left them in the cache. */
    static List<SkuDetails> skus(List<String> ids, String type) throws Exception {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"$4.99\"}"));
        }
        return list;
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView());
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    static int accountCoins() throws Exception {
        return ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count();
    }

    @Test
    public void buyGoodsWithCoins() throws Exception {
        PurchaseRestoreTest.login();
        ShoppingMallActivity shop = openShop(0);
        RecyclerView grid = shop.binding.ivBack;
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 1200);
        ShoppingAdapter.ShoppingViewHolder row = (ShoppingAdapter.ShoppingViewHolder) grid.findViewHolderForAdapterPosition(0);
        ShoppingAdapter.ShoppingViewHolder.getContainer(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof BuyPropsDialog) {
            ((BuyPropsDialog) dialog).binding.sureButton.performClick();
        } else {
            ((CardBuyDialog) dialog).binding.sure.performClick();
        }
        StartMain.settle(2000);
        int price = shop.goodsList1.getList().get(0).getFrom_exchange_info().get(0).getCount();
        assertEquals(300 - price, accountCoins());
        assertEquals(300 - price, (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0));
    }

    @Test
    public void tooFewCoinsIsAnswered10008() throws Exception {
        PurchaseRestoreTest.login();
        ShoppingMallActivity shop = openShop(0);
        shop.viewModel.buyGoods(shop, "g-gold", 2);
        StartMain.settle(1500);
        assertEquals(shop.getString(R.string.goods_buzu), toastText());
        assertEquals(300, accountCoins());
    }

    @Test
    public void coinPackReachesTheStoreAndStaysUnpaid() throws Exception {
        PurchaseRestoreTest.login();
        Context app = RuntimeEnvironment.getApplication();
        List<String> ids = new ArrayList<>();
        for (ProductListResponse.ProductDetail p : ApiClient.INSTANCE.getProductList().execute().body().getList()) {
            ids.add(p.getProduct_id());
        }
        new AppDataCache(app).saveSkuDetailsList(skus(ids, "inapp"));
        ShoppingMallActivity shop = openShop(1);
        shop.binding.blurView2.setChecked(true);
        RecyclerView packs = shop.binding.downLoad;
        packs.measure(0, 0);
        packs.layout(0, 0, 600, 1200);
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartMain.settle(2000);
        assertEquals(ids.get(0), shop.selectedSku.getSku());
        assertEquals(null, shop.pendingPurchase);
        assertEquals(300, accountCoins());
        assertEquals(300, (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0));
    }

    @Test
    public void monthlyCardReachesTheStoreAndStaysUnpaid() throws Exception {
        PurchaseRestoreTest.login();
        Context app = RuntimeEnvironment.getApplication();
        List<String> ids = new ArrayList<>();
        SubscriptionListResponse subs = ApiClient.INSTANCE.getSubscriptionList().execute().body();
        for (SubscriptionItem s : subs.getList()) ids.add(s.getProduct_id());
        new AppDataCache(app).saveSubDetailsList(skus(ids, "subs"));
        ShoppingMallActivity shop = openShop(4);
        SPUtil.put(AppConfig.INSTANCE.getPrivacyShoppingKey(), true);
        shop.cardFragment1.binding.btnBuy.performClick();
        StartMain.settle(2000);
        assertTrue("the server made an order", shop.currentProductId != null);
        assertFalse(ApiClient.INSTANCE.getAccount().execute().body().getData().getSubscribe().is_subscribe());
    }
}
