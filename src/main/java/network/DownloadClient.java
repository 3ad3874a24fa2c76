/*
 * Streams a file over Retrofit on a worker thread into a temporary file beside the target, renames
 * it into place, and posts every callback to the main thread. createService's network interceptor
 * wraps each reply body in a ProgressResponseBody. So two progress reports run side by side: the
 * raw byte count goes to the shared dispatcher, while download counts the bytes itself for its
 * percent-based onLoading calls.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valsanix.lib_network.bean.RetxCallBackProgress;
import com.valsanix.lib_network.downloadfile.DownloadCallback;
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher;
import com.valsanix.lib_network.downloadfile.ProgressResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads files off the game server (the resource packs of the title screen) into the app's
 * files directory, and builds the download services that report their bytes to a
 * DownloadCallback. The dispatcher set with setProgressDispatcher gets the raw byte progress of
 * every later download.
 */
public final class DownloadClient {

    /**
     * Volatile because one thread may set it while another reads it when a download starts; null
     * means raw progress is not reported.
     */
    private static volatile DownloadProgressDispatcher progressDispatcher;

    private DownloadClient() {
    }

    interface FileApi {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public static void setProgressDispatcher(DownloadProgressDispatcher dispatcher) {
        progressDispatcher = dispatcher;
    }

    /**
     * A service on baseUrl whose reply bodies report their bytes to progress (may be null).
     */
    public static <T> T createService(String baseUrl, Class<T> service, DownloadCallback progress) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    if (progress == null || response.body() == null) {
                        return response;
                    }
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), progress)).build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Fetches url (absolute, or relative to baseUrl) into getFilesDir()/name on a worker thread.
     * The callback runs on the main thread: onResponse with the call at once, onLoading(total,
     * bytes so far, true) as the percent grows, then onLoading(total, bytes, false) and onSuccess
     * when the file is in place, or onFailure. size stands in for the total when the reply has no
     * length.
     */
    public static void download(String baseUrl, String url, long size, Context context, String name, RetxCallBackProgress callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each download builds its own client and Retrofit, and the dispatcher is read once here,
        // so changing it later does not affect this call.
        Call<ResponseBody> call = createService(baseUrl, FileApi.class, progressDispatcher).download(url);
        // Called before the worker thread starts, so the caller holds the call and can cancel it
        // from the first moment.
        callBack.onResponse(call);
        File target = new File(context.getFilesDir(), name);
        new Thread(() -> {
            try {
                Response<ResponseBody> response = call.execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    String message = "HTTP " + response.code() + " for " + url;
                    main.post(() -> callBack.onFailure(message));
                    return;
                }
                // A reply with a Content-Length of 52000 uses 52000. A reply without a length
                // reports -1, and then size is used, which may itself be 0.
                long total = body.contentLength() > 0 ? body.contentLength() : size;
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                // Writing to name.tmp means the target path only appears once the whole body has
                // been written.
                File part = new File(target.getPath() + ".tmp");
                long read = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // With total 52000, a first read of 8192 bytes gives 15 percent. onLoading
                        // is posted only when that number changes, so there are about a hundred
                        // posts at most. With no usable total, percent stays -1 and only the first
                        // read is posted.
                        int percent = total > 0 ? (int) (read * 100 / total) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long bytes = read;
                            main.post(() -> callBack.onLoading(total, bytes, true));
                        }
                    }
                }
                // A failed rename becomes an IOException and so reaches onFailure through the
                // catch below; the .tmp file stays where it is.
                if (!part.renameTo(target)) {
                    throw new IOException("cannot move " + part + " to " + target);
                }
                long bytes = read;
                main.post(() -> {
                    callBack.onLoading(total, bytes, false);
                    callBack.onSuccess(response.raw(), response);
                });
            } catch (IOException e) {
                // getMessage may be null, which String.valueOf turns into the text null instead of
                // failing.
                String message = String.valueOf(e.getMessage());
                main.post(() -> callBack.onFailure(message));
            }
        }, "resource-download").start();
    }
}
