/*
 * Adds an Accept-Language header to every outgoing request, using one value shared by all
 * instances through the companion. That value is worked out from the app's current language once,
 * when the companion is first initialized, so a later language change shows up only if
 * acceptLanguage is reassigned.
 */
package app.network.interceptor

import com.valsanix.lib_utils.util.LanguageUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor : Interceptor {
    companion object {
        /**
         * A public var, so callers can reassign it, for example with a fresh detectLanguage()
         * result.
         */
        var acceptLanguage: String = detectLanguage()

        fun detectLanguage(): String {
            val appLanguageCode = LanguageUtil.currentLanguage
            var acceptLanguage: String = ""
            // A code that matches no branch leaves the initial value in place.
            when (appLanguageCode) {
                "zh-Hans" -> {
                    acceptLanguage = ""
                }
                "zh-Hant" -> {
                    acceptLanguage = ""
                }
                "" -> {
                    acceptLanguage = ""
                }
                "" -> {
                    acceptLanguage = ""
                }
            }
            return acceptLanguage
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any Accept-Language already on the request rather than adding a second
        // one.
        builder.header("Accept-Language", Companion.acceptLanguage)
        return chain.proceed(builder.build())
    }
}
