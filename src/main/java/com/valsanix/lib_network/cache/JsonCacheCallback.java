/*
 * Turns the string cache callback into a typed one: onResult parses the string into type with Gson
 * and passes the result to onParsed.
 */
package com.valsanix.lib_network.cache;

import com.google.gson.Gson;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

public abstract class JsonCacheCallback<T extends ValsanixBaseResponse> implements CacheCallback {

    public Class<T> type;

    public JsonCacheCallback(Class<T> type) {
        this.type = type;
    }

    @Override
    public void onResult(String result) {
        // onParsed runs inside the try, so an exception it throws also ends in onError.
        try {
            T parsed = new Gson().fromJson(result, type);

            onParsed(parsed);
        }catch (Exception e){
            onError();
        }
    }

    public abstract void onParsed(T result);

}
