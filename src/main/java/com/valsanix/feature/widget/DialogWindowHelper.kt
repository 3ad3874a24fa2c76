/*
 * Turns a dialog's window into a centred, full-screen, translucent panel that draws behind the
 * system bars and hides them. Attributes are edited on one LayoutParams object and written back
 * twice. The first write applies size and gravity; the second applies the flags, window type and
 * pixel format changed after it, so those edits only take effect at the second write.
 */
package com.valsanix.feature.widget

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import com.valsanix.core.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

object DialogWindowHelper {

    fun setupDialogWindow(context: Context, window: Window?) {
        // A null window leaves nothing to configure, so the call returns without doing anything.
        window ?: return

        val layoutParams = window.attributes.apply {
            gravity = Gravity.CENTER
        }

        val width = ViewGroup.LayoutParams.MATCH_PARENT

        layoutParams.width = width
        run {
            ScreenUtil.getScreenHeight(context)
            StatusBarUtil.getStatusBarHeight(context)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        window.attributes = layoutParams

        // 对话框背景色
        window.setBackgroundDrawableResource(R.color.dialog_bg_color)

        // 全屏沉浸模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the decor stops fitting system-window insets, so content can extend
            // under the bars; older releases get the same full-screen layout through window flags
            // instead.
            window.setDecorFitsSystemWindows(false)
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        } else {
            layoutParams.flags = layoutParams.flags or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
        }

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        layoutParams.flags = layoutParams.flags or
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        layoutParams.format = PixelFormat.TRANSLUCENT

        // This second write is what applies the flags, window type and translucent format set
        // since the first write.
        window.attributes = layoutParams

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If insetsController is null, the safe call skips this and no bars are hidden.
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // Older releases hide both bars through the deprecated systemUiVisibility flags;
            // IMMERSIVE_STICKY lets a swipe show them briefly without clearing the hidden state.
            window.decorView.apply {
                @Suppress("DEPRECATION")
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }
}
