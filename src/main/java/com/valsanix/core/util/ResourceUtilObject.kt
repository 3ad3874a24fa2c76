/*
 * Object wrappers that let Java call the top-level resource helpers by id.
 */
package com.valsanix.core.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Application resources by id, through the functions of ResourceUtil.kt.
 */
object ResourceUtil {
    /**
     * The qualified names reach the top-level functions; unqualified names would call these
     * members and recurse.
     */
    fun getDrawable(@DrawableRes resId: Int): Drawable? = com.valsanix.core.util.getDrawable(resId)

    fun getColor(@ColorRes resId: Int): Int = com.valsanix.core.util.getColor(resId)
}
