/*
 * Handles one subscription during recovery. A purchased, unacknowledged subscription bumps
 * pendingCount, is confirmed through the manager, and marks hasRestored; the manager runs
 * onComplete when the acknowledge result arrives. Acknowledged subscriptions and those in any
 * other state are only logged.
 */
package com.valsanix.feature.widget;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SubscriptionPurchaseProcessor implements SubscriptionRecoveryManager.PurchaseProcessor {
    private final SubscriptionRecoveryManager manager;

    public SubscriptionPurchaseProcessor(SubscriptionRecoveryManager manager) {
        this.manager = manager;
    }

    @Override
    public void process(Purchase purchase, AtomicInteger pendingCount, AtomicBoolean hasRestored, Runnable onComplete) {
        // 购买状态 1 表示已购买
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            // Incremented before confirmSubscription, so each item is counted before its callback
            // can decrement it. With two unacknowledged subscriptions the count reaches 2, and
            // completion is reported when it falls back to 0.
            pendingCount.incrementAndGet();
            Log.d(SubscriptionRecoveryManager.LOG_TAG, "发现未确认的订阅，开始补单: " + purchase.getProducts().get(0));
            manager.confirmSubscription(purchase, onComplete);
            hasRestored.set(true);
        } else if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
            Log.d(SubscriptionRecoveryManager.LOG_TAG, "订阅已确认，无需补单: " + purchase.getProducts().get(0));
        } else {
            // Any other state leaves pendingCount and hasRestored untouched, so such items take no
            // part in the completion count.
            Log.w(SubscriptionRecoveryManager.LOG_TAG, "订阅状态异常，跳过处理: " +
                    purchase.getProducts().get(0) + " (state: " + purchase.getPurchaseState() + ")");
        }
    }
}
