/*
 * Rewrites each request so that shared parameters go into the URL and JSON bodies carry a
 * signature. Name-value pairs registered through addGlobalHeader are copied into each instance
 * when it is built and appended as query parameters. For a JSON body, intercept reads it with
 * readRequestBody and parses it into a map. It then signs the timestamp, salt, URL path and the
 * remaining fields, sorted by key, with hmacSha1. The result is stored under Signature, and the
 * re-serialized map becomes the new body.
 */
package app.network.interceptor

import android.text.TextUtils
import android.util.Base64
import app.json.ObjectTypeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.valsanix.lib_log.HiLog
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class ParameterInterceptor : Interceptor {
    /**
     * This is a snapshot taken in init, so headers added to globalHeaders after construction do
     * not reach this instance.
     */
    private val headers: HashMap<String, String> = HashMap()
    object UpperCaseComparator :
        Comparator<String> {
        // Compares the upper-cased forms, so "b" and "A" sort as "A", "b". In the TreeMap, two
        // keys that differ only by case count as one, and the later value replaces the earlier.
        override fun compare(o1: String, o2: String): Int {
            return o1.uppercase(Locale.getDefault()).compareTo(o2.uppercase(Locale.getDefault()))
        }
    }
    init {
         headers.putAll(globalHeaders)
    }

    companion object {
        const val ACCESS_KEY_KEY = "AccessKey"

        const val TIMESTAMP_KEY = "Timestamp"
        const val SALT_KEY = "Salt"
        const val SIGNATURE_KEY = "Signature"
        const val HMAC_ALGORITHM = "HmacSHA1"
        const val EMPTY_VALUE = ""
        /**
         * Supplies the HMAC key when the body has no non-empty AccessKey field.
         */
        var accessKeyProvider: () -> String = { "" }
        private val globalHeaders: HashMap<String, String> = HashMap()

        fun addGlobalHeader(name: String, value: String) {
            globalHeaders[name] = value
        }

        class ParamMapTypeToken : TypeToken<Map<String, Any>?>()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originBuilder = original.url.newBuilder()
            .host(original.url.host)
            .port(original.url.port)
        // Pairs are appended rather than set, so a name already in the URL appears there twice.
        for ((key, value) in headers) {
            originBuilder.addQueryParameter(key, value)
        }
        var requestBody = original.body
        // Only non-form bodies whose media subtype is json are signed, such as "application/json;
        // charset=utf-8". All other requests, and requests with no body, keep their original body.
        if (requestBody !is FormBody && requestBody?.contentType()?.subtype == "json") {
            val bodyData = readRequestBody(original)
            // An empty or null read leaves the body unchanged.
            if (!TextUtils.isEmpty(bodyData) ) {
                val gson = GsonBuilder().disableHtmlEscaping()
                    .registerTypeAdapter(ParamMapTypeToken().type, ObjectTypeAdapter())
                    .serializeNulls()
                    .create()
                val map = gson.fromJson<Any>(bodyData, object : TypeToken<Map<String, Any>>() {}.type) as LinkedTreeMap<String, Any?>
                // Keys are sorted case-insensitively so the signature does not depend on key order
                val treeMap = TreeMap<String, Any>(
                    UpperCaseComparator
                )
                // An AccessKey in the body takes precedence over the provider. The cast expects
                // that field to be a string or absent.
                val accessKey = if (TextUtils.isEmpty(map[ACCESS_KEY_KEY] as CharSequence?)) {
                    accessKeyProvider.invoke()
                } else {
                    map[ACCESS_KEY_KEY].toString()
                }
                // Null values and the three signing fields are left out of the signed parameters,
                // so the signature never covers itself.
                for (key in map.keys) {
                    val filterHeader =
                        map[key] != null && key != SIGNATURE_KEY && key != TIMESTAMP_KEY && key != SALT_KEY
                    if (filterHeader) {
                        treeMap[key] = map[key] as Any
                    }
                }
                val timestamp = map[TIMESTAMP_KEY]
                val salt = map[SALT_KEY]
                val path = original.url.encodedPath
                val paramString = gson.toJson(treeMap)
                // For example, Timestamp "100", Salt "ab", path "/v1/x" and params {"a":"1"} give
                // 100ab/v1/x{"a":"1"}. A missing Timestamp or Salt contributes the text "null".
                val signString = "" + timestamp + salt + path + paramString
                val signature = hmacSha1(signString, accessKey)
                // The signature is written into the parsed map, which still holds every original
                // field including Timestamp and Salt, so all of them are sent alongside Signature.
                map[SIGNATURE_KEY] = signature
                requestBody = gson.toJson(map).toRequestBody("application/json".toMediaType())
            }
        }
        // Keeps the original method. requestBody is either the untouched original body or the
        // signed JSON.
        val builder = original.newBuilder().method(original.method, requestBody)
        return chain.proceed(builder.url(originBuilder.build()).build())
    }

    /**
     * Returns the Base64 of the HMAC-SHA1 of value, keyed by salt, with no line breaks. Any
     * exception is logged and yields an empty string, which then becomes the Signature.
     */
    fun hmacSha1(value: String, salt: String): String {
        return try {
            val keySpec = SecretKeySpec(salt.toByteArray(), HMAC_ALGORITHM)
            val mac = Mac.getInstance(HMAC_ALGORITHM)
            mac.init(keySpec)
            val rawHmac = mac.doFinal(value.toByteArray(charset("UTF-8")))
            Base64.encodeToString(rawHmac, Base64.NO_WRAP)
        } catch (e: Exception) {
            HiLog.logWarnNew(e.toString())
            ""
        }
    }

    /**
     * Writes the body into a buffer and decodes it with the content type's charset, defaulting to
     * UTF-8. It returns an empty string when there is no body, null when no charset results, and a
     * small JSON object holding the exception message if writing fails.
     */
    fun readRequestBody(request: Request): String? {
        return try {
            val copy = request.newBuilder().build()
            val requestBody = copy.body ?: return ""
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (charset == null) {
                return null
            }
            buffer.readString(charset)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorJson = "{\"error\": \"${e.message}\"}"
            errorJson
        }
    }

}
