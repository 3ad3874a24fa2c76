/*
 * Top-level resource lookups against the application held by AppGlobals, so callers don't need a
 * Context. Every function except getString unwraps it with !!, so each one throws
 * NullPointerException when no application is set.
 */
package com.valsanix.core.util

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valsanix.lib_utils.util.AppGlobals

fun getTextArray(@ArrayRes resId: Int): Array<CharSequence> {
    return AppGlobals.get()!!.resources.getTextArray(resId)
}

fun getDimensionPixelSize(@DimenRes resId: Int): Int {
    return AppGlobals.get()!!.resources.getDimensionPixelSize(resId)
}

fun getStringArray(@ArrayRes resId: Int): Array<String> {
    return AppGlobals.get()!!.resources.getStringArray(resId)
}

fun getIntArray(@ArrayRes resId: Int): IntArray {
    return AppGlobals.get()!!.resources.getIntArray(resId)
}

/**
 * Any failure, such as an unknown id or a null application, yields "" instead of an exception.
 * formatRelativeTime relies on this.
 */
fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
    var result: String
    try {
        result = AppGlobals.get()!!.getString(id, *formatArgs)
    } catch (e: Exception) {
        e.printStackTrace()
        result = ""
    }
    return result
}

fun getDrawable(@DrawableRes resId: Int): Drawable? {
    val context: Application = AppGlobals.get()!!
    return ContextCompat.getDrawable(context, resId)
}

fun getColor(@ColorRes resId: Int): Int {
    val context: Context = AppGlobals.get()!!
    // Colors are resolved against the application context and not against any activity.
    return ContextCompat.getColor(context.applicationContext, resId)
}
