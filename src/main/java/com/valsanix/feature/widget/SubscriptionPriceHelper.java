/*
 * Reads the cached subscription list and returns the first item's price as text, passed through
 * VersionParser.extractVersion when it is not empty.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;

public class SubscriptionPriceHelper {
    public AppDataCache fetcher;

    /**
     * 获取第一个订阅项目的价格，使用同步方式
     * @param context 应用上下文
     * @return 项目价格；价格为空时返回 "500"，没有订阅列表时返回空字符串
     */
    public static String fetchPrice(Context context) {
        // A new AppDataCache is built on every call, from the application context.
        SubscriptionListResponse subscriptionList = new AppDataCache(context.getApplicationContext()).getSubscriptionList();
        // List order decides the price: only index 0 is read, and no other item affects the
        // result.
        if (subscriptionList != null && subscriptionList.getList() != null && subscriptionList.getList().size() > 0) {
            String getPrice = ((SubscriptionItem) subscriptionList.getList().get(0)).getPrice();
            Log.e("=getPrice=",getPrice);
            if(TextUtils.isEmpty(getPrice)){
                return "500";
            }else{
                return VersionParser.extractVersion(getPrice);
            }
        }
        return "";
    }

}
