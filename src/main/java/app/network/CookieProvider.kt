/*
 * Takes the stored value up to its first semicolon and trims it. Example: "sid=abc; Path=/" gives
 * "sid=abc".
 */
package app.network

import com.valsanix.lib_utils.util.SPUtil

/**
 * The session cookie for the Cookie header: the name=value part of the Set-Cookie that the login
 * reply carried, which LoggingInterceptor keeps under "token". Empty before the first login.
 */
object CookieProvider {

    fun getCookie(): String {
        return SPUtil.get("token", "").substringBefore(';').trim()
    }
}
