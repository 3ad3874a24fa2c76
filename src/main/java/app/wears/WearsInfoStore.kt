/*
 * Keeps strings in the WEARS_INFO group through SPUtil; get returns def for null values, and user
 * wears use one fixed key.
 */
package app.wears

import com.valsanix.lib_utils.util.SPUtil

class WearsInfoStore {
    fun get(key: String, def: String): String {
        return SPUtil.get("WEARS_INFO", key, def)?.toString() ?: def
    }

    fun put(key: String, value: String) {
        SPUtil.put("WEARS_INFO", key, value)
    }

    fun saveUserWears(content: String) {
        put("user_wears_info", content)
    }

    fun getUserWears(): String = get("user_wears_info", "")
}
