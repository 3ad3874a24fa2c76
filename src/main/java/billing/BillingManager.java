/*
 * getInstance creates the single client from the application context and keeps it in a static
 * field until release clears it. querySkuDetails and the launches do not connect by themselves, so
 * callers run connect first. launchPurchase and launchSubscription both go through launch, which
 * records the product type. The store's answer comes back to onPurchasesUpdated, which forwards it
 * to the one PurchaseListener and then consumes or acknowledges each completed purchase.
 * setPurchasesUpdatedListener connects on its own and then reads the existing subscriptions.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sku.SubscribeItem2;

/**
 * The store client of the shop and the home screen (Play Billing, SkuDetails API): one per process
 * until released. Connects, looks up store products, opens the store's purchase screen and reports
 * its answer to the PurchaseListener: onPurchaseUpdated with the store's answer, then, for a
 * completed purchase, onPurchaseResult once a one-time product is consumed or a subscription
 * acknowledged. The orderId handed to both is the purchase token. A failed or cancelled purchase
 * reaches both with that result and no purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Guarded by the class lock in getInstance and release.
     */
    private static BillingManager instance;

    private final BillingClient billingClient;
    /**
     * Delivers the missing-product result later on the main thread, the way a store answer would
     * arrive.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners waiting on the connection that is under way; the first one added is the one that
     * starts it.
     */
    private final List<ConnectListener> pendingConnects = new ArrayList<>();
    /**
     * Only one at a time: setting a new one replaces the previous one, and release clears it.
     */
    private PurchaseListener purchaseListener;
    /** Product type of the last purchase screen opened, to consume or acknowledge its purchase. */
    private String launchedType = BillingClient.SkuType.INAPP;

    private BillingManager(Context context) {
        // Uses the application context, so the process-wide instance does not hold on to the
        // activity that first asked. The billing library requires enablePendingPurchases before
        // build.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    /**
     * The context matters only on the first call, or the first after release; later calls return
     * the existing client and ignore it.
     */
    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    /** Answers at once when connected; callers that ask while a connection is under way all hear its end. */
    public void connect(ConnectListener listener) {
        if (billingClient.isReady()) {
            listener.onSuccess();
            return;
        }
        pendingConnects.add(listener);
        // A later caller during a connection only waits, so startConnection is called once for the
        // whole batch.
        if (pendingConnects.size() > 1) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                // Copied and cleared before notifying, so a listener that calls connect again
                // starts a fresh round instead of joining the list being walked.
                List<ConnectListener> waiting = new ArrayList<>(pendingConnects);
                pendingConnects.clear();
                for (ConnectListener each : waiting) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        each.onSuccess();
                    } else {
                        each.onFailure(result.getDebugMessage());
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next connect() starts a new connection.
            }
        });
    }

    /** Looks up the listed products; the kind of the first item (2: subscription) names the kind of all. */
    public void querySkuDetails(List<SubscribeItem2> list, SkuQueryListener listener) {
        List<String> skus = new ArrayList<>();
        for (SubscribeItem2 item : list) {
            skus.add(item.getSku());
        }
        // Example: a list of a subscription item followed by a one-time item is queried entirely
        // as SUBS. An empty list queries INAPP with no skus.
        String type = !list.isEmpty() && list.get(0).getType() == 2
                ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // A null list from the store reaches the listener as an empty list, never as null.
                listener.onSuccess(details != null ? details : Collections.emptyList());
            } else {
                listener.onError(result.getDebugMessage());
            }
        });
    }

    public void queryProducts(List<SubscribeItem2> list, ProductQueryCallback callback) {
        // ProductQueryCallback adds nothing to SkuQueryListener, so this is the same query under
        // another name.
        querySkuDetails(list, callback);
    }

    public void setPurchaseListener(PurchaseListener listener) {
        this.purchaseListener = listener;
    }

    /** Hands the user's current subscriptions (or the failure to read them) to the given listener. */
    public void setPurchasesUpdatedListener(PurchasesUpdatedListener listener) {
        connect(new ConnectListener() {
            @Override
            public void onSuccess() {
                // Only subscriptions are read; one-time products are not part of this answer.
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (result, purchases) -> listener.onPurchasesUpdated(result, purchases != null ? purchases : Collections.emptyList()));
            }

            @Override
            public void onFailure(String error) {
                // A failed connection is reported in the store's own form, SERVICE_DISCONNECTED
                // with the failure text and no purchases, so the listener handles only one kind of
                // callback.
                listener.onPurchasesUpdated(BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .setDebugMessage(error).build(), Collections.emptyList());
            }
        });
    }

    /** Opens the store's purchase screen for skuDetails; accountId goes to the store as the obfuscated account id. */
    public void launchPurchase(Activity activity, SkuDetails skuDetails, String accountId) {
        launch(activity, skuDetails, accountId, null);
    }

    /** Replaces the subscription bought with oldPurchaseToken by skuDetails, with the given proration mode. */
    public void launchSubscription(Activity activity, SkuDetails skuDetails, String oldPurchaseToken,
                                   int prorationMode, String accountId) {
        launch(activity, skuDetails, accountId, BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(oldPurchaseToken)
                .setReplaceSkusProrationMode(prorationMode)
                .build());
    }

    private void launch(Activity activity, SkuDetails skuDetails, String accountId,
                        BillingFlowParams.SubscriptionUpdateParams update) {
        // With no product the store is never called. The ITEM_UNAVAILABLE result takes the normal
        // failure path through onPurchasesUpdated and reaches both listener methods.
        if (skuDetails == null) {
            BillingResult none = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                    .setDebugMessage("No store product").build();
            // Posted rather than called directly, so the listener hears of the failure after
            // launch returns, like a real store answer.
            mainHandler.post(() -> onPurchasesUpdated(none, null));
            return;
        }
        // onPurchasesUpdated reads this to choose between consume and acknowledge; a second launch
        // before the first is answered overwrites it.
        launchedType = skuDetails.getType();
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // A null or empty account id is left off the request.
        if (accountId != null && !accountId.isEmpty()) {
            params.setObfuscatedAccountId(accountId);
        }
        if (update != null) {
            params.setSubscriptionUpdateParams(update);
        }
        // A refused launch is reported by the client to onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, params.build());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        // Read once into a local, so a release during this call does not change the listener
        // partway through the loop.
        PurchaseListener listener = purchaseListener;
        if (listener == null) {
            return;
        }
        // Example: when the user cancels, the result is USER_CANCELED, and onPurchaseUpdated and
        // then onPurchaseResult each receive it with a null purchase and token.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            listener.onPurchaseUpdated(result, null, null);
            listener.onPurchaseResult(result, null, null);
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue; // pending: the recovery at the next start finishes it
            }
            String token = purchase.getPurchaseToken();
            // Reported before consuming or acknowledging starts, so the listener hears of the
            // purchase even if finishing it fails.
            listener.onPurchaseUpdated(result, purchase, token);
            if (BillingClient.SkuType.SUBS.equals(launchedType)) {
                // An already acknowledged subscription skips the call and is reported with the
                // original OK result.
                if (purchase.isAcknowledged()) {
                    listener.onPurchaseResult(result, purchase, token);
                } else {
                    // onPurchaseResult receives the acknowledge result, not the purchase result,
                    // so a failed acknowledgement shows up there together with this purchase.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                            ack -> listener.onPurchaseResult(ack, purchase, token));
                }
            } else {
                // Every purchase that is not a subscription is consumed, which lets the same
                // one-time product be bought again; onPurchaseResult receives the consume result.
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                        (consumed, consumedToken) -> listener.onPurchaseResult(consumed, purchase, token));
            }
        }
    }

    /** Ends the connection; the next getInstance makes a new client. */
    public void release() {
        // Clears the shared instance only if it is still this one, so releasing an older manager
        // does not drop a newer one.
        synchronized (BillingManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        purchaseListener = null;
        // Waiting connect listeners are dropped without being told.
        pendingConnects.clear();
        billingClient.endConnection();
    }

    public interface ConnectListener {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * Adds nothing; it is another name for ConnectListener.
     */
    public interface ConnectionCallback extends ConnectListener {
    }

    public interface SkuQueryListener {
        void onSuccess(List<SkuDetails> skuDetailsList);

        void onError(String error);
    }

    public interface ProductQueryCallback extends SkuQueryListener {
    }

    public interface PurchaseListener {
        void onPurchaseUpdated(BillingResult billingResult, Purchase purchase, String orderId);

        void onPurchaseResult(BillingResult billingResult, Purchase purchase, String orderId);
    }
}
