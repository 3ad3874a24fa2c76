/*
 * Reads and writes preferences through the context from AppGlobals, in the sp_config file unless a
 * file name is given. get and put use the same type mapping, so a value written by put reads back
 * when get's default has the same type. A Double is stored as a Float, so it reads back only with
 * a Float default.
 */
package com.valsanix.lib_utils.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings kept in SharedPreferences. A value is read with a default whose type picks
 * the typed getter (String, Int, Long, Float or Boolean); a missing key, or a stored value of
 * another type, gives the default back.
 */
object SPUtil {
    private const val DEFAULT_FILE = "sp_config"

    /**
     * Null when AppGlobals has no context. Then get returns the default and put skips the write.
     */
    private fun prefs(fileName: String): SharedPreferences? =
        AppGlobals.get()?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmStatic
    operator fun <T> get(key: String, defaultValue: T): T = get(DEFAULT_FILE, key, defaultValue)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(fileName: String, key: String, defaultValue: T): T {
        val sp = prefs(fileName) ?: return defaultValue
        // Checked first, so a missing key always gives the caller's default without calling a
        // typed getter.
        if (!sp.contains(key)) return defaultValue
        return try {
            // The default's runtime type picks the getter. A null default, or one of another type,
            // takes the raw stored object from sp.all.
            when (defaultValue) {
                is String -> sp.getString(key, defaultValue) as T
                is Int -> sp.getInt(key, defaultValue) as T
                is Long -> sp.getLong(key, defaultValue) as T
                is Float -> sp.getFloat(key, defaultValue) as T
                is Boolean -> sp.getBoolean(key, defaultValue) as T
                else -> (sp.all[key] ?: defaultValue) as T
            }
        } catch (e: ClassCastException) {
            // A typed getter throws when the stored value has another type. For example, a String
            // default "x" for a key holding 5 comes back as "x".
            defaultValue
        }
    }

    @JvmStatic
    fun put(key: String, value: Any?) = put(DEFAULT_FILE, key, value)

    @JvmStatic
    fun put(fileName: String, key: String, value: Any?) {
        val editor = prefs(fileName)?.edit() ?: return
        // Any other object is stored as its toString(), so it reads back only with a String
        // default.
        when (value) {
            // Deleting the key means a later get returns the caller's default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() writes to disk in the background and reports no failure, but get sees the new
        // value at once.
        editor.apply()
    }
}
