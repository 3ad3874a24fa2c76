package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ContentTypeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests are immutable, so changes are made on a copy through newBuilder.
        Request.Builder builder = request.newBuilder();

        //content-type，默认你的接口是application/json
        String url = request.url().toString();

        if (!url.contains(ApiPaths.apiResourcePath)
                && !url.contains(ApiPaths.jwtTokenPath)
                && !url.contains(ApiPaths.createGroupPath)
                && !url.contains(ApiPaths.chatPath)) {

            builder.header("Content-Type", "application/json;charset=UTF-8");

        }

        // header() replaces rather than adds, so one header of this name is left when the
        // branch above ran.

        request = builder.build();

        // Hands the rebuilt request to the next interceptor.
        return chain.proceed(request);

    }

}
