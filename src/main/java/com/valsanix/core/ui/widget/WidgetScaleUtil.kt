package com.valsanix.core.ui.widget

import com.valsanix.feature.widget.DensityUtil

/**
 * 缩放工具类
 *
 * 提供将设计稿像素值转换为/转回实际屏幕像素的转换工具
 */
object WidgetScaleUtil {

    /**
     * 将设计稿 dp/px 值转换为实际像素
     */
    fun toScreenFloat(designValue: Float): Float {
        return DensityUtil.designToScreen(designValue)
    }

    /**
     * 将设计稿 dp/px 值转换为实际像素（Int）
     */
    fun toScreenInt(designValue: Int): Int {
        // The value is truncated toward zero: a screen value of 364.7 becomes 364.
        return DensityUtil.designToScreen(designValue.toFloat()).toInt()
    }

    /**
     * 将实际像素值转换回设计稿 dp/px
     */
    fun toDesignFloat(screenValue: Float): Float {
        return DensityUtil.screenToDesign(screenValue)
    }

    /**
     * 判断 URL 是否为视频（按最后一个 "." 之后的扩展名判断）
     *
     * @param url URL 字符串
     * @return true 表示是视频
     */
    fun isVideoUrl(url: String): Boolean {
        // Takes the text after the last "." and ignores case. A query string stays attached, so
        // "a.mp4?x=1" gives "mp4?x=1", which does not match. A url without a dot is compared
        // whole.
        val extension = url.split(".").last().lowercase()
        val videoExtensions = listOf("mp4", "wma", "mkv", "avi", "mov", "wmv", "flv", "webm", "mpeg", "mpg", "m4v", "3gp")
        return videoExtensions.contains(extension)
    }
}
