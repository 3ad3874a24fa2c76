package com.valsanix.lib_network.bean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 有网络请求进度回调的接口
 */
public interface RetxCallBackProgress {

    //网络请求 请求开始
    void onResponse(Call<ResponseBody> call);


    //网络请求 请求成功
    void onSuccess(okhttp3.Response response, Response<ResponseBody> responseBody);


    //网络请求 请求失败
    void onFailure(String message);

    //网络请求 返回数据的本地进度回调
    void onLoading(long byteRead, long contentLength, boolean done);
}
