package download;

import android.content.Context;

import com.valsanix.lib_network.bean.RetxCallBackProgress;
import com.valsanix.lib_network.downloadfile.DownLoadRetrofitManager;
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads one file into the app's files directory under the given name (which may hold
 * sub-folders), on a thread of its own. The callback hears of the reply, the bytes written so far
 * (the last call, with isLoading false, carries the whole size) and then success or failure; the
 * progress dispatcher set beforehand, if any, follows the same download. The file appears under its
 * name only once it is complete.
 */
public final class DownloadClient {

    interface Api {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    private static volatile DownloadProgressDispatcher progressDispatcher;

    private DownloadClient() {
    }

    public static void setProgressDispatcher(DownloadProgressDispatcher dispatcher) {
        progressDispatcher = dispatcher;
    }

    public static void download(String baseUrl, String url, long size, Context context, String name,
                                RetxCallBackProgress callback) {
        DownloadProgressDispatcher dispatcher = progressDispatcher;
        File dir = context.getFilesDir();
        File target = new File(dir, name);
        Call<ResponseBody> call = DownLoadRetrofitManager
                .createService(baseUrl, Api.class, dispatcher).download(url);
        new Thread(() -> run(call, size, dir, target, callback, dispatcher), "DownloadClient").start();
    }

    static void run(Call<ResponseBody> call, long size, File dir, File target, RetxCallBackProgress callback,
                    DownloadProgressDispatcher dispatcher) {
        if (dispatcher != null) {
            dispatcher.onStart();
        }
        try {
            if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                fail(callback, dispatcher, "name leaves the files directory: " + target);
                return;
            }
            Response<ResponseBody> response = call.execute();
            callback.onResponse(call);
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(callback, dispatcher, "HTTP " + response.code());
                return;
            }
            long total = Math.max(body.contentLength(), size);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                fail(callback, dispatcher, "cannot create " + parent);
                return;
            }
            File part = new File(target.getPath() + ".part");
            long read = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    callback.onLoading(Math.max(total, read), read, true);
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                fail(callback, dispatcher, "cannot move the download to " + target);
                return;
            }
            callback.onLoading(read, read, false);
            callback.onSuccess(response.raw(), response);
            if (dispatcher != null) {
                dispatcher.onSuccess(target.getPath());
                dispatcher.onFinish();
            }
        } catch (IOException | RuntimeException e) {
            fail(callback, dispatcher, String.valueOf(e.getMessage()));
        }
    }

    private static void fail(RetxCallBackProgress callback, DownloadProgressDispatcher dispatcher, String message) {
        callback.onFailure(message);
        if (dispatcher != null) {
            dispatcher.onFailure(message);
            dispatcher.onFinish();
        }
    }
}
