/*
 * OkHttp interceptor that adds a Cookie header and an X-Timestamp header, taken from ServerClock
 * at send time, to each request before passing it down the chain.
 */
package app.network

import clock.ServerClock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CookieTimestampInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // addHeader appends rather than replaces, so any Cookie header already on the request
        // stays and a second one is added.
        val newRequest = originalRequest.newBuilder()
            .addHeader("Cookie", CookieProvider.getCookie())
            .addHeader("X-Timestamp", ServerClock.instance.now().toString())
            .build()
        return chain.proceed(newRequest)
    }

}
