package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.widget.SubscriptionRecoveryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import billing.BillingManager;
import sku.SubscribeItem2;

/**
 * Job 18, as MainActivity.initPurchases runs it: the recovery finds no store, ends and restores nothing,
 * the store's product list and subscriptions come from the server, the billing client cannot
 * connect, and the server refuses to verify a purchase token, so nothing is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRestoreTest {

    static void login() throws Exception {
        StartMain.server();
        String transition = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        assertEquals(200, ApiClient.INSTANCE.loginWithPassword("", transition).execute().code());
    }

    @Test
    public void restoreAtStartFindsNoStoreAndGrantsNothing() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();

        SubscriptionRecoveryManager recovery = new SubscriptionRecoveryManager(app);
        recovery.startRecovery();
        recovery.setServerSyncListener(new SubscriptionRecoveryManager.ServerSyncListener() {
            @Override
            public void onServerSync(String productId, String purchaseToken, String orderId) {
                heard.add("sync " + productId);
            }

            @Override
            public void onRestoreComplete(boolean hasSubscriptions) {
                heard.add("restored " + hasSubscriptions);
            }
        });

        ShoppingMallModel model = new ShoppingMallModel();
        List<ProductListResponse> products = new ArrayList<>();
        List<SubscriptionListResponse> subscriptions = new ArrayList<>();
        model.getProductListData().observeForever(products::add);
        model.getSubscriptionListData().observeForever(subscriptions::add);
        model.loadProducts();
        model.loadSubscriptions();
        StartMain.settle(1500);
        assertFalse(products.get(0).getList().isEmpty());
        assertEquals(3, subscriptions.get(0).getList().size());

        List<SubscribeItem2> ids = new ArrayList<>();
        ids.add(new SubscribeItem2(products.get(0).getList().get(0).getProduct_id(), 0));
        BillingManager.getInstance(app).connect(new BillingManager.ConnectionCallback() {
            @Override
            public void onSuccess() {
                heard.add("connected");
            }

            @Override
            public void onFailure(String error) {
                heard.add("no store");
            }
        });

        List<BuyGoogleSubResponse> orders = new ArrayList<>();
        List<VerifyGoogleMessageResponse> verified = new ArrayList<>();
        model.getGoogleSubData().observeForever(orders::add);
        model.getVerifyResultData().observeForever(verified::add);
        model.buyGoogleSub("google", subscriptions.get(0).getList().get(0).getProduct_id(), "1");
        StartMain.settle(1500);
        model.verifyPurchase(orders.get(0).getOrder_uid(), "token-from-no-store", "subs");
        StartMain.settle(1500);

        assertFalse("the restore ended", recovery.restoring);
        assertFalse(heard.toString(), heard.stream().anyMatch(h -> h.startsWith("sync")));
        assertTrue(heard.toString(), heard.contains("no store"));
        assertFalse(heard.toString(), heard.contains("connected"));
        assertTrue(verified.isEmpty());
    }
}
