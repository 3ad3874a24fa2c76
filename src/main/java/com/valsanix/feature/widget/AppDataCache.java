/*
 * Stores several kinds of app data as JSON strings in one private SharedPreferences file and reads
 * them back on later runs. Each kind has a key constant and a save/get pair that share the
 * instance's prefs and gson fields. Each save serializes with Gson and writes with apply(). Each
 * get reads the string under its key and deserializes it. When nothing is stored, single objects
 * come back as null and lists come back as a new empty list.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppDataCache {

    /**
     * Name of the single private preferences file that holds every key below, so all instances
     * built from any Context read and write the same data.
     */
    public static final String PREFS_NAME = "MyPrefs";
    public static final String KEY_USER_DETAIL = "UserDetailResponse";
    public static final String KEY_GOOD_COIN = "GoodCoinList";
    public static final String KEY_SUBSCRIPTION = "subscriptionList";
    /**
     * This key and KEY_SUB_DETAILS both hold a List<SkuDetails>, kept apart so the two lists never
     * overwrite each other.
     */
    public static final String KEY_SKU_DETAILS = "skuDetailsListData";
    public static final String KEY_SUB_DETAILS = "subDetailsListData";
    public static final String KEY_BUY_GOODS = "buy_goodsList";
    public static final String KEY_EXCHANGE_GOODS = "exchange_goodsList";


    /**
     * Opened once in the constructor and shared by every getter and setter, so an instance must be
     * built with a Context before any call.
     */
    public SharedPreferences prefs;
    public Gson gson;

    public AppDataCache(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    // 用于获取 UserDetailResponse 中的数据
    public UserDetailResponse getUserDetail() {
        // The null default tells "never saved" apart from a stored value, and the branch below
        // turns it into a null result.
        String json = prefs.getString(KEY_USER_DETAIL, null);
        if (json != null) {
            // Gson throws JsonSyntaxException if the stored text is not valid JSON for this class,
            // so a stored format that no longer matches the model fails here.
            return gson.fromJson(json, UserDetailResponse.class);
        }
        return null;
    }

    //用于存储 UserDetailResponse
    public void saveUserDetail(UserDetailResponse userDetail) {
        SharedPreferences.Editor editor = prefs.edit();
        // Saving null stores the text "null", which the getter parses back to a null object.
        String json = gson.toJson(userDetail);
        editor.putString(KEY_USER_DETAIL, json);
        // apply() updates the in-memory preferences at once, so an immediate get sees the new
        // value, while the disk write finishes later in the background.
        editor.apply();
    }

    //用于获取 goodCoinList
    public List<ProductListResponse.ProductDetail> getGoodCoinList() {
        String json = prefs.getString(KEY_GOOD_COIN, null);
        if (json != null) {
            Gson gson = new com.google.gson.Gson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // ProductDetail elements instead of generic maps.
            Type listType = new TypeToken<List<ProductListResponse.ProductDetail>>(){}.getType();
            return gson.fromJson(json, listType);
        }
        // A fresh empty list is returned on each call, so callers can add to it without touching
        // stored data.
        return new ArrayList<>();
    }

    // 保存 goodCoinList 到 SharedPreferences
    public void saveGoodCoinList(List<ProductListResponse.ProductDetail> goodCoinList) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null list is stored as the text "null", and getGoodCoinList then returns null rather
        // than an empty list.
        String json = gson.toJson(goodCoinList);
        editor.putString(KEY_GOOD_COIN, json);
        editor.apply();
    }

    //用于获取 SubscriptionListResponse 中的数据
    public SubscriptionListResponse getSubscriptionList() {
        String json = prefs.getString(KEY_SUBSCRIPTION, null);
        if (json != null) {
            return gson.fromJson(json, SubscriptionListResponse.class);
        }
        return null;
    }

    //用于存储 SubscriptionListResponse
    public void saveSubscriptionList(SubscriptionListResponse subscriptionList) {
        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(subscriptionList);
        editor.putString(KEY_SUBSCRIPTION, json);
        editor.apply();
    }

    // 获取商品详情列表
    public List<SkuDetails> getSkuDetailsList() {
        String skuDetailsJson = prefs.getString(KEY_SKU_DETAILS, null);
        if (skuDetailsJson != null) {
            Gson gson = new Gson();
            // The same generic-type capture as in getGoodCoinList, here for SkuDetails elements.
            Type type = new TypeToken<List<SkuDetails>>() {}.getType();
            return gson.fromJson(skuDetailsJson, type);
        }
        return new ArrayList<>();
    }

    // 保存商品详情列表
    public void saveSkuDetailsList(List<SkuDetails> list) {
        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(list);
        editor.putString(KEY_SKU_DETAILS, json);
        editor.apply();
    }

    // 获取订阅详情列表
    public List<SkuDetails> getSubDetailsList() {
        String subDetailsListData = prefs.getString(KEY_SUB_DETAILS, null);
        if (subDetailsListData != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SkuDetails>>() {}.getType();
            return gson.fromJson(subDetailsListData, type);
        }
        return new ArrayList<>();
    }

    // 保存订阅详情列表
    public void saveSubDetailsList(List<SkuDetails> list) {
        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(list);
        editor.putString(KEY_SUB_DETAILS, json);
        editor.apply();
    }

    // 获取 goodsList
    public GoodsListResponse getBuyGoods() {
        // Unlike the list getters, this returns null when nothing is saved, so callers must check
        // for null.
        String buyGoodsJson = prefs.getString(KEY_BUY_GOODS, null);
        if (buyGoodsJson != null) {
            return gson.fromJson(buyGoodsJson, GoodsListResponse.class);
        }
        return null;
    }

    // 保存 goodsList
    public void saveBuyGoods(GoodsListResponse goodsList) {
        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(goodsList);
        editor.putString(KEY_BUY_GOODS, json);
        editor.apply();
    }

    // 获取 exchangeList
    public GoodsListResponse getExchangeGoods() {
        String exchangeGoodsJson = prefs.getString(KEY_EXCHANGE_GOODS, null);
        if (exchangeGoodsJson != null) {
            return gson.fromJson(exchangeGoodsJson, GoodsListResponse.class);
        }
        return null;
    }

    // 保存 exchangeList
    public void saveExchangeGoods(GoodsListResponse exchangeList) {
        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(exchangeList);
        editor.putString(KEY_EXCHANGE_GOODS, json);
        editor.apply();
    }



}
