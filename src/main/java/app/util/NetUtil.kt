/*
 * Looks up the device's public IP address by trying a fixed list of lookup services in turn until
 * one answers with an address that parses.
 */
package app.util

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class NetUtil {

	companion object {

		private val IP_URLS = arrayOf<String?>(
				"http://pv.sohu.com/cityjson",
				"http://pv.sohu.com/cityjson?ie=utf-8",
				"http://ip.chinaz.com/getip.aspx"
		)

		/**
		 * Each call tries one index and, on any exception or a non-OK status, recurses with the
		 * next, so fetchIp(0) tries all three; once the index passes the end, it returns an empty
		 * string.
		 */
		fun fetchIp(urlInt: Int): String? {
			if (urlInt >= getIpUrls().size) return ""
			try {
				val url = URL(getIpUrls()[urlInt])
				val conn = url.openConnection() as HttpURLConnection
				conn.requestMethod = "GET"
				conn.readTimeout = 5000
				conn.connectTimeout = 5000
				conn.doInput = true
				conn.useCaches = false
				if (conn.responseCode == HttpURLConnection.HTTP_OK) {
					val `is` = conn.inputStream
					val br = BufferedReader(InputStreamReader(`is`, "UTF-8"))
					val result = StringBuilder()
					var line: String?
					while (br.readLine().also { line = it } != null) {
						result.append(line)
					}
					br.close()
					conn.disconnect()
					// Responses from index 0 and 1 carry JSON inside other text, so only the span
					// from the first { to the first } is parsed, and cip is read from it; index 2
					// returns bare JSON, and ip is read from it.
					when (urlInt) {
						0, 1 -> {
							val start = result.indexOf("{")
							val end = result.indexOf("}")
							val json = result.substring(start, end + 1)
							return JSONObject(json).getString("cip")
						}
						2 -> {
							return JSONObject(result.toString()).getString("ip")
						}
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return fetchIp(urlInt + 1)
		}

		fun getIpUrls(): kotlin.Array<String?> {
			return IP_URLS
		}
	}
}
