/*
 * Forwards each request down the OkHttp chain unchanged and returns its response, and also
 * declares an IOException subtype that carries only a message.
 */
package app.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static class InterceptorException extends IOException {
        public InterceptorException(String message) {
            super(message);
        }
    }

}
