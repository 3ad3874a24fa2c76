/*
 * Builds a Retrofit service for file downloads on an OkHttp client whose network interceptor wraps
 * every response body in a ProgressResponseBody tied to the caller's DownloadProgressDispatcher.
 * During construction, initClient runs first and stores the built client in the companion's shared
 * field. Retrofit is then built from that field, so the two steps in init cannot swap places.
 * Every createService call makes a new manager and replaces the shared client. The client uses
 * HTTP/1.1 only, retries on connection failure, has 15-second connect, read and write timeouts,
 * and trusts the platform's default CAs.
 */
package com.valsanix.lib_network.downloadfile

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.json.VpnDetector
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.interceptor.LoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import security.ssl.SslHelper.TrustAllCertificates
import java.io.IOException
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DownLoadRetrofitManager private constructor(baseUrl: String, downloadDispatcher: DownloadProgressDispatcher?) {
    private val TAG = "DownLoadRetrofitManager"
    private val retrofit: Retrofit

    /**
     * Because it is added as a network interceptor, it runs once per network exchange, including
     * each redirect hop. Status and headers come from the original response; only the body is
     * swapped.
     */
    private class ProgressInterceptor(private val dispatcher: DownloadProgressDispatcher?) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder()
                .body(ProgressResponseBody(originalResponse.body, dispatcher))
                .build()
        }
    }

    init {
        initClient(downloadDispatcher)
        // Retrofit picks the first converter factory that accepts a type, so Scalars goes before
        // Gson to handle String and primitive return types. Callbacks of enqueued Calls are posted
        // to the main thread through a Handler on the main Looper.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create()) // 默认添加
            .addConverterFactory(GsonConverterFactory.create()) // 默认添加
            .build()
    }

    /**
     * 通过接口类生成对应的 Service 实例
     *
     * @param service 代表接口类
     * @param T 代表泛型类型
     * @return 接口代理实例
     */
    fun <T> createRetrofitService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Returns null after logging if creating or initialising the TLS context throws. initClient
     * then skips sslSocketFactory, and OkHttp keeps its own default TLS setup.
     */
    private fun createSslSocketFactory(): SSLSocketFactory? {
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManager: TrustManager = defaultTrustManager()
            sslContext.init(null, arrayOf(trustManager), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            HiLog.logWarnNew(TAG, "Failed to create SSLSocketFactory", e)
            null
        }
    }

    /**
     * A null KeyStore makes the factory load the platform's default trusted CAs. first throws if
     * none of the returned managers is an X509TrustManager.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    @SuppressLint("AllowAllHostnameVerifier")
    private fun initClient(downloadDispatcher: DownloadProgressDispatcher?) {
        val loggingInterceptor = LoggingInterceptor(LoggingInterceptor.Logger.DEFAULT)
        loggingInterceptor.setLevel(LoggingInterceptor.Level.HEADERS)
        val sslSocketFactory = createSslSocketFactory()
        // OkHttp needs the trust manager together with the socket factory. This one comes from the
        // same default setup that built the factory.
        val x509TrustManager: X509TrustManager = defaultTrustManager()
        val builder = OkHttpClient.Builder()

        // 仅在创建成功时设置 SSLSocketFactory
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
        }

        // The logger is set to HEADERS level as an application interceptor. Progress wrapping is a
        // network interceptor, so it sees the raw network response.
        builder.addInterceptor(loggingInterceptor)
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addNetworkInterceptor(ProgressInterceptor(downloadDispatcher))
        applyProxy(builder)
        // Assigns the shared companion field that the init block reads right after this call
        // returns.
        client = builder.build()
    }

    private fun applyProxy(builder: OkHttpClient.Builder) {
        // When VpnDetector.isRelease is true, connections go straight to the server and ignore any
        // system proxy. Otherwise OkHttp's default proxy selection stays.
        if (VpnDetector.isRelease) {
            // 不使用系统代理
            builder.proxy(Proxy.NO_PROXY)
        }
    }

    companion object {
        /**
         * Shared by all instances and overwritten by each construction. Each Retrofit captures the
         * value present right after its own initClient call.
         */
        private var client: OkHttpClient? = null
        private const val TIMEOUT_SECONDS = 15

        @JvmStatic
        fun <T> createService(baseUrl: String, clazz: Class<T>, downloadDispatcher: DownloadProgressDispatcher?): T {
            // Each call builds a new client and Retrofit, so the dispatcher passed here is bound
            // only to this service's downloads.
            return DownLoadRetrofitManager(baseUrl, downloadDispatcher).createRetrofitService(clazz)
        }
    }
}
