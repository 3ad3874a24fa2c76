/*
 * Converts hex colour strings into packed ARGB Ints. #RRGGBB goes through Color.parseColor, and
 * #RRGGBBAA has its trailing alpha byte moved to the top; any other input gives 0.
 */
package com.valsanix.lib_utils.util

import android.graphics.Color
import com.valsanix.lib_log.HiLog

object ColorConversionUtil {

    /**
     * @param a 透明度 a值越小越透明
     */
    private fun argb(a: Long, r: Long, g: Long, b: Long): Int {
        // Packs alpha, red, green and blue into bits 31–24, 23–16, 15–8 and 7–0.
        return (a shl 24 or (r shl 16) or (g shl 8) or b).toInt()
    }

    /**
     * 8位rgb转Int
     */
    fun rgbaStrToInt(rgba: String?): Int {
        try {
            // An empty string throws on rgba[0]; the catch logs it and the method returns 0.
            if (rgba != null && rgba[0] == '#') {
                if (rgba.length == 9) {
                    val subString =  rgba.substring(1)
                    val long = subString.toLong(16)
                    // For "#11223344", long is 0x11223344, so a=0x44, r=0x11, g=0x22 and b=0x33,
                    // giving 0x44112233.
                    return  argb(long and 0xFF,(long and 0xFF000000)shr 24, (long and 0xFF0000 shr 16), (long and 0xFF00 shr 8))
                } else if (rgba.length == 7) {
                    return Color.parseColor(rgba)
                }
            }
        } catch (e: Throwable) {
            HiLog.logWarn("rgbaStrToInt", e.message)
        }
        return 0
    }
}
