/*
 * Each Builder.build makes one OkHttpClient and Retrofit and hands out service proxies from them.
 * The LoggingInterceptor instance is kept so that setFlag can change its level after the client
 * exists.
 */
package servicecreator

import android.os.Handler
import android.os.Looper
import com.valsanix.lib_network.interceptor.LoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit implementation of one service interface: OkHttp with the interceptors the
 * caller adds, then the LoggingInterceptor that also keeps the Set-Cookie of the login reply;
 * String replies through the scalars converter, models through Gson, Observable returns through
 * the RxJava 3 adapter; Call callbacks on the main thread, as Retrofit's Android platform gives them.
 */
class ServiceCreator<T> private constructor(
    private val retrofit: Retrofit,
    private val service: Class<T>,
    private val logging: LoggingInterceptor
) {

    /**
     * true logs request and reply bodies, false only lines and headers (the login cookie is kept
     * either way).
     */
    fun setFlag(flag: Boolean): ServiceCreator<T> {
        // Changes the level on the interceptor already inside the client, so the change applies to
        // later requests from every proxy made by this creator.
        logging.setLevel(if (flag) LoggingInterceptor.Level.BODY else LoggingInterceptor.Level.HEADERS)
        return this
    }

    /**
     * Each call returns a new proxy over the same Retrofit and client.
     */
    fun create(): T = retrofit.create(service)

    class Builder<T>(private val baseUrl: String, private val service: Class<T>) {
        private val interceptors = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor): Builder<T> {
            // Interceptors run in the order they were added, all ahead of the logging one.
            interceptors.add(interceptor)
            return this
        }

        fun build(): ServiceCreator<T> {
            val logging = LoggingInterceptor().setLevel(LoggingInterceptor.Level.HEADERS)
            val client = OkHttpClient.Builder()
            interceptors.forEach { client.addInterceptor(it) }
            // Added last, so it sees each request after every caller interceptor has changed it.
            client.addInterceptor(logging)
            // Retrofit tries converters in the order added, and Gson accepts any type, so scalars
            // must come first for String bodies to arrive as plain text.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return ServiceCreator(retrofit, service, logging)
        }
    }
}
