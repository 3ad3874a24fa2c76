/*
 * Switches a window's status bar to a see-through bar that is drawn over the app content.
 */
package com.valsanix.core.ui.widget

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar look of the app's screens.
 */
object StatusBarUtil2 {

    /**
     * Makes the status bar transparent and lays the content out behind it, so screens draw
     * edge to edge.
     */
    @Suppress("DEPRECATION")
    fun setStatusBar(window: Window) {
        // The translucent flag must be off and the system-bar-background flag on, or
        // statusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_STABLE keeps the inset size fixed when the bars hide, so the content does not
        // jump.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
