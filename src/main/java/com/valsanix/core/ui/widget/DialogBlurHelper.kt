/*
 * Sets a dialog window's background by calling blur-region setters on its LayoutParams through
 * reflection, and falls back to a plain background resource when the color setter cannot be found.
 * applyBlurBackground runs the whole sequence inside runCatching, so a null attributes object or
 * any thrown exception stops it without rethrowing. applyDefaultDialogBlur only fixes which color
 * resource is used.
 */
package com.valsanix.core.ui.widget

import android.view.Window
import android.view.WindowManager
import com.valsanix.core.R
import com.valsanix.core.util.ResourceUtil

/**
 * Dialog 模糊背景工具类
 *
 * 使用 Java 反射来设置模糊背景参数。
 */
object DialogBlurHelper {

    const val TAG = "DialogExt"

    /**
     * 尝试设置模糊区域颜色（反射），失败返回 false
     */
    fun trySetBlurRegionColor(attrs: WindowManager.LayoutParams, color: Int): Boolean {
        return try {
            // getMethod throws NoSuchMethodException when the LayoutParams class has no such
            // public setter; the catch turns that into false so applyBlurBackground knows to fall
            // back.
            attrs.javaClass.getMethod("setBlurBehindRegionColor", Int::class.javaPrimitiveType)
                .invoke(attrs, color)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 尝试设置模糊区域启用（反射）
     */
    fun trySetBlurRegionEnabled(attrs: WindowManager.LayoutParams, enabled: Boolean) {
        try {
            attrs.javaClass.getMethod("setBlurBehindRegionEnabled", Boolean::class.javaPrimitiveType)
                .invoke(attrs, enabled)
        } catch (e: Exception) {
            // setBlurBehindRegionEnabled 方法不存在，忽略
        }
    }

    /**
     * 为 Window 设置模糊背景
     */
    fun applyBlurBackground(window: Window, colorRes: Int, isNightMode: Boolean) {
        runCatching {
            val attrs = window.attributes!!
            trySetBlurRegionEnabled(attrs, isNightMode)
            val bgColor = ResourceUtil.getColor(colorRes)
            val hasBlur = trySetBlurRegionColor(attrs, bgColor)
            if (!hasBlur) {
                window.setBackgroundDrawableResource(colorRes)
            }
        }
    }

    /**
     * 为 Window 设置默认弹窗背景色
     */
    fun applyDefaultDialogBlur(window: Window, isNightMode: Boolean) {
        applyBlurBackground(window, R.color.dialog_bg_color, isNightMode)
    }
}
