package com.valsanix.lib_log

import android.content.res.Resources
import android.util.TypedValue

/** dp in pixels for the given resources, rounded to the nearest pixel. */
fun dpToPx(dp: Float, resources: Resources): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics) + 0.5f).toInt()
