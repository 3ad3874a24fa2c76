/*
 * create builds the Retrofit service through DownloadClient against ApiConfig.baseUrl, and
 * download takes a full or relative URL on each call; @Streaming keeps the body from being read
 * into memory before the Observable emits it.
 */
package api;

import com.valsanix.lib_network.downloadfile.DownloadCallback;

import app.network2.ApiConfig;
import io.reactivex.rxjava3.core.Observable;
import network.DownloadClient;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * File download from the game server as a stream; the body's bytes are reported to the callback
 * given to create (may be null) as they are read.
 */
public interface Rx2Api {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    static Rx2Api create(DownloadCallback progress) {
        return DownloadClient.createService(ApiConfig.baseUrl, Rx2Api.class, progress);
    }
}
