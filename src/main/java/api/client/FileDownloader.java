/*
 * Downloads a file over HTTP through Retrofit, saves it into the public Downloads directory and
 * reports the outcome through a LiveData. download stores the target name and fetches the URL via
 * FileService on a shared Retrofit instance. On a successful response it hands the body to
 * writeResponseToDisk, which streams it to disk and posts the absolute path to downloadResult.
 * Failed or non-2xx requests post null instead. Call download before writeResponseToDisk, because
 * the latter reads the name that download stored.
 */
package api.client;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FileDownloader {
	/**
	 * Observers receive the saved file's absolute path on success, or null when the request fails;
	 * postValue lets either be set from any thread.
	 */
	public MutableLiveData<String> downloadResult = new MutableLiveData<>();
	public static Retrofit retrofit;
	private String downloadFileName;

	/**
	 * Builds the shared Retrofit once and reuses it afterwards. Callbacks are posted to the main
	 * looper, so onResponse and onFailure run on the UI thread. The base URL matters only for
	 * relative paths, since FileService takes the full URL on each call.
	 */
	public static Retrofit getRetrofit() {
		if (retrofit == null) {
			retrofit = new Retrofit.Builder()
					.baseUrl("https://www.pgyer.com/")
					.callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
					.addConverterFactory(GsonConverterFactory.create())
					.build();
		}
		return retrofit;
	}

	public void download(String fileName,String fileUrl) {
		downloadFileName = (fileName == null || fileName.isEmpty()) ? "file.zip" : fileName;
		FileService fileService = getRetrofit().create(FileService.class);
		//请求接口
		Call<ResponseBody> EntityCall = fileService.downloadFile(fileUrl);
		EntityCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A non-2xx response posts null to downloadResult so observers learn of the failure.
				if (response.isSuccessful()) {
					writeResponseBody(FileDownloader.this, response.body());
				} else {
					Log.e("test", "download--fail");
					downloadResult.postValue(null);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				Log.e("test", "download--fail==onFailure");
				downloadResult.postValue(null);
			}
		});
	}

	public static boolean writeResponseBody(FileDownloader downloader, ResponseBody body) {
		return downloader.writeResponseToDisk(body);
	}

	/**
	 * 将数据写进磁盘
	 */
	public final boolean writeResponseToDisk(ResponseBody body) {
		try {
			Log.d("dd","writeResponseBodyToDisk==写入");
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadFileName);
			// The download is saved under the requested name (file.zip when none is given); an existing
			// file of that name is replaced.
			if (file.exists()) {
				file.delete();
			}
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				byte[] fileReader = new byte[4096];
				// Progress is logged as a whole percentage; for example, 2048 bytes downloaded of
				// 8192 logs 25%.
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;
				inputStream = body.byteStream();
				outputStream = new FileOutputStream(file);
				while (true) {
					int read = inputStream.read(fileReader);
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);
					fileSizeDownloaded += read;
					Log.d("dd","download:" + fileSizeDownloaded * 100 / fileSize + "%");
				}
				outputStream.flush();
				Log.d("dd","下载完成了");
				downloadResult.postValue(file.getAbsolutePath());
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
