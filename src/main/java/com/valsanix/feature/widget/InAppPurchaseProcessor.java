/*
 * Handles one in-app purchase during recovery, chosen by its state and acknowledgement. An
 * unacknowledged purchased item is counted in pendingCount and acknowledged through the manager,
 * which then consumes it and runs onComplete. An already acknowledged item is consumed at once.
 * Both branches mark hasRestored, and any other state is left alone.
 */
package com.valsanix.feature.widget;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InAppPurchaseProcessor implements SubscriptionRecoveryManager.PurchaseProcessor {
    private final SubscriptionRecoveryManager manager;

    public InAppPurchaseProcessor(SubscriptionRecoveryManager manager) {
        this.manager = manager;
    }

    @Override
    public void process(Purchase purchase, AtomicInteger pendingCount, AtomicBoolean hasRestored, Runnable onComplete) {
        // 购买状态 1 表示已购买
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            // Counted before the acknowledge call, so the count is not zero when processPurchases
            // checks it after its loop; onComplete later takes one off.
            pendingCount.incrementAndGet();
            Log.d(SubscriptionRecoveryManager.LOG_TAG, "发现未确认的消耗性订单，开始补单: " + purchase.getProducts().get(0));
            manager.acknowledgePurchase(purchase, onComplete);
            hasRestored.set(true);
        } else if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
            Log.d(SubscriptionRecoveryManager.LOG_TAG, "发现已确认的消耗性订单，开始消费: " + purchase.getProducts().get(0));
            // This branch neither counts nor passes onComplete, so consuming this item never holds
            // back the batch's completion.
            manager.consumeWithReconnect(purchase);
            hasRestored.set(true);
        }
    }
}
