/*
 * Re-drives unfinished Play Billing purchases. startRecovery connects, then queries subscriptions
 * and in-app purchases, and each list goes through processPurchases with a processor for that
 * type. Subscriptions are acknowledged; in-app purchases are acknowledged if needed and then
 * consumed. Confirmed subscriptions and consumed in-app items are reported to serverSyncListener
 * through notifyServerSync. The restoring flag blocks overlapping runs and is cleared only by
 * notifyRestoreDone, which also reports the outcome. Only subscription handling reaches that call,
 * so in-app results never end a run themselves.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * 自动补单管理器
 * 负责检查并补单订阅和消耗性订单
 */
public class SubscriptionRecoveryManager {
    public static final String LOG_TAG = "SubsRecovery";
    public final Context context;
    /**
     * Set by startRecovery and cleared only in notifyRestoreDone; while it is true, further
     * startRecovery calls return at once.
     */
    public boolean restoring = false;
    
    // 服务器同步与补单完成回调接口
    public interface ServerSyncListener {
        void onServerSync(String orderId, String purchaseToken, String productType);
        void onRestoreComplete(boolean hasRestored);
    }
    
    /**
     * Optional. notifyRestoreDone and notifyServerSync both check it for null, so with no listener
     * set the results are only logged.
     */
    public ServerSyncListener serverSyncListener;

    public SubscriptionRecoveryManager(Context context) {
        this.context = context;
    }

    /**
     * Runs processor on every purchase and reports completion once all tracked async work has
     * called back. A null or empty list reports no restore at once when showToast is set. Example:
     * three subscriptions, two unacknowledged. The loop leaves pendingCount at 2, the check after
     * the loop is skipped, and the second onPurchaseHandled call (2→1→0) reports hasRestored true.
     */
    public final void processPurchases(List<Purchase> purchases, String purchaseType,
                                  PurchaseProcessor processor, boolean showToast) {
        if (purchases == null || purchases.isEmpty()) {
            Log.d(LOG_TAG, "没有待处理的" + purchaseType);
            if (showToast) notifyRestoreDone(false);
            return;
        }

        Log.d(LOG_TAG, "开始处理 " + purchases.size() + " 个" + purchaseType);
        // Shared by every processor call and its callbacks. The atomic wrappers let the lambdas
        // capture one fixed reference and still update the values.
        AtomicInteger pendingCount = new AtomicInteger(0);
        AtomicBoolean hasRestored = new AtomicBoolean(false);

        for (Purchase purchase : purchases) {
            Log.d(LOG_TAG, "检查" + purchaseType + ": " + purchase.getProducts().get(0) +
                    " (state: " + purchase.getPurchaseState() +
                    ", acknowledged: " + purchase.isAcknowledged() + ")");

            // Each purchase gets its own callback. Only processors that incremented pendingCount
            // end up running it, once per increment.
            processor.process(purchase, pendingCount, hasRestored, () -> {
                onPurchaseHandled(pendingCount, purchaseType, hasRestored, showToast);
            });
        }

        // Zero here means no processor started tracked async work, for example when all
        // subscriptions were already acknowledged. Completion is then reported from this point
        // instead of from onPurchaseHandled.
        if (pendingCount.get() == 0) {
            Log.d(LOG_TAG, "没有需要处理的" + purchaseType + "，hasRestored: " + hasRestored.get());
            if (showToast) notifyRestoreDone(hasRestored.get());
        }
    }

    public final void restoreSubscriptions() {
        queryPurchases("subs", "订阅", this::onSubscriptionsQueried);
    }

    public final void restoreInAppPurchases() {
        queryPurchases("inapp", "消耗性订单", this::onInAppQueried);
    }

    /**
     * Queries the owned purchases of productType on the shared BillingManager client and passes
     * the list to onQueried. Code 0 always forwards the list, and -1 forwards it only when it is
     * non-empty. Otherwise nothing is forwarded, and only the "subs" query reports completion.
     */
    public final void queryPurchases(String productType, String purchaseType, Consumer<List<Purchase>> onQueried) {
        BillingClient billingClient = BillingManager.getInstance().getBillingClient();
        // Returns without calling onQueried or notifyRestoreDone when the client is not ready.
        if (!billingClient.isReady()) {
            Log.w(LOG_TAG, "BillingClient 未连接，无法查询" + purchaseType);
            return;
        }

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();

        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == 0) {
                Log.d(LOG_TAG, purchaseType + "查询成功，查询到 " + (purchases != null ? purchases.size() : 0) + " 个" + purchaseType);
                // A null list is passed on as it is; processPurchases treats null like an empty
                // list.
                onQueried.accept(purchases);
            } else if (billingResult.getResponseCode() == -1) {
                // 连接断开错误，可能已经成功查询到数据
                Log.w(LOG_TAG, "查询" + purchaseType + "时连接断开，可能已成功查询");
                // A disconnected result with an empty list is dropped rather than forwarded, so
                // processPurchases does not run for it.
                if (purchases != null && !purchases.isEmpty()) {
                    Log.d(LOG_TAG, "连接断开但获取到数据，处理 " + purchases.size() + " 个" + purchaseType);
                    onQueried.accept(purchases);
                } else {
                    Log.w(LOG_TAG, "连接断开且无数据，跳过" + purchaseType + "处理");
                    // 对于订阅查询，连接断开时也要标记恢复完成
                    if (productType == "subs") {
                        notifyRestoreDone(false);
                    }
                }
            } else {
                Log.e(LOG_TAG, purchaseType + "查询失败: " + billingResult.getDebugMessage() + " (code: " + billingResult.getResponseCode() + ")");
                // 对于订阅查询，查询失败时也要标记恢复完成
                if (productType == "subs") {
                    notifyRestoreDone(false);
                }
            }
        });
    }
    
    /**
     * 设置服务器同步回调
     */
    public void setServerSyncListener(ServerSyncListener listener) {
        this.serverSyncListener = listener;
    }
    
    /**
     * 开始自动补单流程
     */
    public void startRecovery() {
        if (restoring) {
            Log.d(LOG_TAG, "补单已在进行中，跳过重复启动");
            return;
        }

        // Set before connecting, so a second call made while the connection is still pending is
        // skipped.
        restoring = true;

        // The connection is made on a new BillingManager, while the query, acknowledge and consume
        // steps all use BillingManager.getInstance().
        final BillingManager billingManager = new BillingManager(this.context);
        billingManager.startConnection(new BillingManager.ConnectionListener() {
            @Override
            public void onConnected() {
                // Both queries start together and their results arrive independently; only the
                // subscription batch ends the run.
                restoreSubscriptions();
                restoreInAppPurchases();
            }

            @Override
            public void onError(String errorMessage) {
                Log.e(LOG_TAG, "自动补单失败: " + errorMessage);
                notifyRestoreDone(false);
            }
        });
    }
    
    public final void notifyRestoreDone(boolean hasRestored) {
        // Clearing the flag here is what lets startRecovery run again.
        restoring = false;
        Log.d(LOG_TAG, "补单处理完成，hasRestored: " + hasRestored);
        
        if (serverSyncListener != null) {
            serverSyncListener.onRestoreComplete(hasRestored);
        }
    }
    
    /**
     * 通知服务器同步
     */
    public final void notifyServerSync(String orderId, String purchaseToken, String productType) {
        // The caller's orderId is passed through unchanged. In this class it holds the purchase's
        // first product ID.
        if (serverSyncListener != null) {
            serverSyncListener.onServerSync(orderId, purchaseToken, productType);
        } else {
            Log.w(LOG_TAG, "未设置ServerSyncListener，跳过服务器同步");
        }
    }
    
    /**
     * 验证已购商品订单状态
     */
    public void verifyOrderStatus(String orderId) {
        // Only logs: it looks for orderId among the in-app purchases now owned and returns
        // nothing. When the client is not ready it returns after a warning.
        Log.d(LOG_TAG, "验证订单状态: " + orderId);
        BillingClient billingClient = BillingManager.getInstance().getBillingClient();
        if (!billingClient.isReady()) {
            Log.w(LOG_TAG, "BillingClient 未连接，无法验证订单状态");
            return;
        }

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> checkOrderStatus(orderId, billingResult, purchases));
    }
    
    /**
     * Acknowledges an in-app purchase and, on success, starts consuming it. Consumption is not
     * awaited, so onComplete can run before the consume result arrives.
     */
    public final void acknowledgePurchase(Purchase purchase, Runnable onComplete) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        BillingManager.getInstance().getBillingClient().acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == 0) {
                Log.d(LOG_TAG, "消耗性订单补单成功: " + purchase.getProducts().get(0) + "，开始消费");
                consumeWithReconnect(purchase);
            } else {
                Log.e(LOG_TAG, "消耗性订单确认失败: " + billingResult.getDebugMessage());
            }
            // Runs for every result code, so a failed acknowledge still gives pendingCount its
            // decrement.
            onComplete.run();
        });
    }
    
    /**
     * 确认订阅补单
     */
    public final void confirmSubscription(Purchase purchase, Runnable onComplete) {
        // orderId holds the first product ID from getProducts(), and that value is what
        // notifyServerSync sends.
        String orderId = purchase.getProducts().get(0);
        Log.d(LOG_TAG, "开始确认订阅: " + orderId);
        
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        BillingManager.getInstance().getBillingClient().acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == 0) {
                Log.d(LOG_TAG, "订阅确认成功: " + orderId);
                // 通知服务端同步
                notifyServerSync(orderId, purchase.getPurchaseToken(), "subs");
            } else if (billingResult.getResponseCode() == -1) {
                // 连接断开错误，可能已经成功确认
                Log.w(LOG_TAG, "订阅确认时连接断开，可能已成功确认: " + orderId);
                // A -1 result sends the same sync as the success branch, with the purchase's own
                // token.
                notifyServerSync(orderId, purchase.getPurchaseToken(), "subs");
            } else {
                Log.e(LOG_TAG, "订阅确认失败: " + orderId + " - " + billingResult.getDebugMessage() + " (code: " + billingResult.getResponseCode() + ")");
            }
            // Runs after every outcome, so one failing confirmation still lets the batch count
            // reach 0.
            onComplete.run();
        });
    }
    
    /**
     * If the shared client is not ready, it reconnects and consumes from the connect callback. A
     * failed reconnect only logs, and the purchase stays acknowledged but unconsumed. A later run
     * then takes it through InAppPurchaseProcessor's consume branch.
     */
    public final void consumeWithReconnect(Purchase purchase) {
        String orderId = purchase.getProducts().get(0);
        Log.d(LOG_TAG, "尝试消费消耗性订单: " + orderId);

        if (!BillingManager.getInstance().getBillingClient().isReady()) {
            Log.w(LOG_TAG, "BillingClient 未连接，尝试重新连接");
            BillingManager.getInstance().startConnection(new BillingManager.ConnectionListener() {
                @Override
                public void onConnected() {
                    Log.d(LOG_TAG, "重新连接成功，继续消费订单: " + orderId);
                    consumePurchase(purchase);
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e(LOG_TAG, "重新连接失败，无法消费订单: " + orderId + ", 错误: " + errorMessage);
                }
            });
            // Stops consumePurchase from running on a client that is not ready; onConnected calls
            // it instead.
            return;
        }

        consumePurchase(purchase);
    }
    
    public final void consumePurchase(Purchase purchase) {
        String orderId = purchase.getProducts().get(0);
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // On success the sync uses the token handed back by the consume callback. The -1 branch
        // uses purchase.getPurchaseToken() instead.
        BillingManager.getInstance().getBillingClient().consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == 0) {
                Log.d(LOG_TAG, "消耗性订单消费成功: " + orderId);
                // 通知服务端同步
                notifyServerSync(orderId, purchaseToken, "inapp");
            } else if (billingResult.getResponseCode() == -1) {
                // 连接断开错误，可能已经成功消费
                Log.w(LOG_TAG, "消费时连接断开，订单可能已成功消费: " + orderId);
                notifyServerSync(orderId, purchase.getPurchaseToken(), "inapp");
            } else {
                Log.e(LOG_TAG, "消耗性订单消费失败: " + billingResult.getDebugMessage() + " (code: " + billingResult.getResponseCode() + ")");
            }
        });
    }

    /**
     * Called once per finished tracked item. The call whose decrement brings the count to 0
     * reports completion, provided showToast is set.
     */
    public final void onPurchaseHandled(AtomicInteger pendingCount, String purchaseType,
                                        AtomicBoolean hasRestored, boolean showToast) {
        if (pendingCount.decrementAndGet() == 0) {
            Log.d(LOG_TAG, purchaseType + "处理完成，hasRestored: " + hasRestored.get());
            if (showToast) notifyRestoreDone(hasRestored.get());
        }
    }

    public final void onSubscriptionsQueried(List<Purchase> purchases) {
        // showToast is true, so the subscription batch is what calls notifyRestoreDone and ends
        // the run.
        processPurchases(purchases, "订阅", new SubscriptionPurchaseProcessor(this), true);
    }

    public final void onInAppQueried(List<Purchase> purchases) {
        // showToast is false, so in-app results never call notifyRestoreDone.
        processPurchases(purchases, "消耗性订单", new InAppPurchaseProcessor(this), false);
    }

    /**
     * Implementations that increment pendingCount must see that onComplete runs once for each
     * increment, or the batch never reaches 0.
     */
    public interface PurchaseProcessor {
        void process(Purchase purchase, AtomicInteger pendingCount, AtomicBoolean hasRestored, Runnable onComplete);
    }

    /**
     * Only a 0 result is inspected; other results log nothing. contains() matches orderId against
     * any entry of getProducts(), not just the first.
     */
    public static void checkOrderStatus(String orderId, BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(orderId)) {
                    Log.d(LOG_TAG, "找到订单: " + orderId + " (state: " + purchase.getPurchaseState() +
                            ", acknowledged: " + purchase.isAcknowledged() + ")");
                    return;
                }
            }
            // Reached when no returned purchase lists orderId, including when the list is empty.
            Log.d(LOG_TAG, "订单已成功消费，不再存在: " + orderId);
        }
    }
}
