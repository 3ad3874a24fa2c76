/*
 * Wraps a Play Billing client that is built at construction, with pending purchases enabled and a
 * static purchase-update callback that only logs. The constructor stores the context, builds the
 * client and only then publishes itself as the static instance, so getInstance returns null until
 * one BillingManager exists, and the newest object after that. startConnection passes the setup
 * result to a ConnectionListener and, when the service disconnects, calls itself again with the
 * same listener.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingManager {
    public static final String TAG = "BillingManager";
    /**
     * Set last in the constructor and replaced by each later construction.
     */
    public static BillingManager instance;
    public BillingClient billingClient;
    public Context context;

    public BillingManager(Context context) {
        this.context = context;
        initBillingClient();
        instance = this;
    }

    public static synchronized BillingManager getInstance() {
        return instance;
    }

    /**
     * Receives every purchase update from the client built in initBillingClient; it only writes
     * the list to the log.
     */
    public static void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("BillingManager", "New purchases updated: " + purchases);
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Must run before startConnection, because billingClient stays null until it does; the
     * constructor runs it for that reason.
     */
    public final void initBillingClient() {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(BillingManager::onPurchasesUpdated)
            .build();
    }

    public void startConnection(final ConnectionListener listener) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only BillingResponseCode.OK counts as connected; every other code goes to
                // onError with the client's debug message.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingManager", "Billing服务连接成功");
                    listener.onConnected();
                } else {
                    Log.e("BillingManager", "Billing连接失败: " + result.getDebugMessage());
                    listener.onError(result.getDebugMessage());
                }
            }

            // Reconnects at once with the same listener, so onConnected or onError fires again for
            // each new attempt.
            @Override
            public void onBillingServiceDisconnected() {
                Log.w("BillingManager", "Billing服务断开");
                // 断开后重新连接
                BillingManager.this.startConnection(listener);
            }
        });
    }

    /**
     * Receives exactly one of its two callbacks per setup attempt made by startConnection.
     */
    public interface ConnectionListener {
        void onError(String message);

        void onConnected();
    }
}
