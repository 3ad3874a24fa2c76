/*
 * Wraps a Play Billing client behind the IPaymentClient contract. The constructor builds the
 * client with a purchase listener and starts connecting right away. Connection state is published
 * through a BehaviorSubject that callers read via observeConnection. Product lookups run from
 * querySkuItems on an IO thread into queryProductDetails. That method starts an asynchronous SKU
 * details query, and the callback fills a shared list through addSkuDetails while the calling
 * thread polls that list. Purchase updates are delivered to handlePurchases, and the channel
 * string is plain state read and written through getChannel and setChannel.
 */
package com.valsanix.feature.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import group.deny.platform_api.payment.IPaymentClient;
import group.deny.platform_api.payment.SkuType;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sku.SubscribeItem2;
import app.payment.result.SkuItem;
import io.reactivex.rxjava3.core.Observable;

public class GooglePaymentClient extends IPaymentClient implements DefaultLifecycleObserver {
    public BillingClient billingClient;
    public String channel = "google_play";

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so an observer that
     * subscribes after setup has finished still gets the current true or false at once.
     */
    public BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create();

    public GooglePaymentClient(Context context) {
        billingClient =
                BillingClient.newBuilder(context)
                        .setListener(this::handlePurchases)
                        .enablePendingPurchases()
                        .build(); // 注册一个回调函数，用于在 BillingClient 中发生购买事件时被调用处理
        startConnection();
    }

    /**
     * Registered as the builder's purchase listener, so each purchase update lands here with its
     * result and purchase list; the update is only logged.
     */
    public final void handlePurchases(BillingResult result, List<Purchase> list) {
        Log.e("googlepay--->>", "handlePurchasesUpdated" + list.toString());
    }

    @Override
    public void refresh() {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void startPurchase(@NonNull String productId, @NonNull String sourceUUID) {

    }

    @Override
    public void consumeProduct(@NonNull String productId) {

    }

    @Override
    public void launchPurchase(@NonNull Fragment fragment, @NonNull String productId, int type,
            @NonNull String sourceName) {

    }

    @Override
    public void launchSkuPurchase(@NonNull Fragment fragment, @NonNull String productId, @NonNull SkuType type,
            @NonNull String sourceName) {

    }

    @Override
    public void dispose() {

    }

    /**
     * Maps each SubscribeItem2 to its SKU string, queries those SKUs as in-app products, and
     * blocks the calling thread until the callback has put results into skuList. For example,
     * items with SKUs "a" and "b" produce the request list ["a", "b"].
     */
    public final List<SkuItem> queryProductDetails(List<SubscribeItem2> productIds) throws Exception {
        List<String> productIdList = new ArrayList<>();
        for (SubscribeItem2 item : productIds) {
            productIdList.add(item.getSku());
        }

        SkuDetailsParams params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(productIdList)
                        .setType("inapp") // 设置 SkuType 属性。
                        .build();

        List<SkuItem> skuList = new ArrayList<>();
        // The callback appends into the same skuList that the loop below polls; that shared list
        // is the only hand-off between the query callback and this method.
        billingClient.querySkuDetailsAsync(params, (result, list) -> addSkuDetails(skuList, result, list));

        // 等待异步查询回调把结果加入 skuList
        while (skuList.isEmpty()) {
            // Thread.sleep can throw InterruptedException, which the throws clause on this method
            // covers.
            Thread.sleep(100); // 让线程休眠100毫秒
        }

        return skuList;
    }

    /**
     * Adds one SkuItem per SkuDetails only when the response code is OK and the list is non-null.
     * Each item carries the SKU, currency code, formatted price and micros, two false flags and an
     * empty list. An OK result with two details adds two items, and any other response code adds
     * nothing.
     */
    public static void addSkuDetails(
            List<SkuItem> skuLists, BillingResult result, List<SkuDetails> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails details : list) {
                skuLists.add(
                        new SkuItem(
                                details.getSku(),
                                details.getPriceCurrencyCode(),
                                details.getPrice(),
                                details.getPriceAmountMicros(),
                                false,
                                false,
                                Collections.emptyList()));
            }
        }
    }

    /**
     * Because fromCallable is used, any exception thrown by queryProductDetails, such as an
     * interrupt during its sleep, reaches subscribers as onError.
     */
    @Override
    @NonNull
    public Observable<List<SkuItem>> querySkuItems(@NonNull List<SubscribeItem2> productIds) {
        // fromCallable defers the blocking query until subscription. subscribeOn moves its sleep
        // loop off the subscriber's thread, and results come back on the main thread.
        return Observable.fromCallable(() -> queryProductDetails(productIds))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    @NonNull
    public Observable<List<SkuItem>> querySkuItemsById(@NonNull List<String> unProductIds, int subsOrInApp) {
        return null;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public void setChannel(String type) {
        this.channel = type;
    }

    @Override
    public Observable<Boolean> observeConnection() {
        return connectionSubject;
    }

    /**
     * Registers a fresh state listener on each call. A successful setup emits true, and any other
     * response code sends an error carrying the billing debug message.
     */
    public final void startConnection() {
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult result) {
                        Log.e("googlepay--->> ", " onBillingSetupFinished         <<-----------" + result.getResponseCode());
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // 连接建立成功，可以进行后续操作
                            connectionSubject.onNext(true);
                        } else {
                            connectionSubject.onError(new Exception("Billing setup failed: " + result.getDebugMessage()));
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // 连接断开，重新连接
                        connectionSubject.onNext(false);
                        // Each disconnect first emits false and then calls startConnection again,
                        // so a reconnect attempt follows every drop.
                        startConnection();
                    }
                });
    }

}
