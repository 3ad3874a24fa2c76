/*
 * Retrofit GET whose complete request URL is supplied on each call.
 */
package api.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileService {
     @GET
     Call<ResponseBody> downloadFile(@Url String fileUrl);
}
