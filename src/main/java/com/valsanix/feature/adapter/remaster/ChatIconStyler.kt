/*
 * Toggles three chat action buttons between an active and a disabled look. Each function sets
 * clickability, enabled state and one of two drawables from the same flag, so a disabled button
 * both ignores taps and shows its gray icon.
 */
package com.valsanix.feature.adapter.remaster

import android.widget.ImageView
import com.valsanix.feature.R

object ChatIconStyler {
    /**
     * Declared as RemasterChatAdapter extensions, so callers need an adapter as receiver, though
     * none of the bodies use it.
     */
    fun RemasterChatAdapter.setContinueButtonState(view: ImageView, enabled: Boolean) {
        view.isClickable = enabled
        view.isEnabled = enabled
        if (enabled) {
            view.setImageResource(R.drawable.icon_chat_continue)
        } else {
            view.setImageResource(R.drawable.icon_chat_continue_gray)
        }
    }

    fun RemasterChatAdapter.setToTextButtonState(view: ImageView, enabled: Boolean) {
        view.isClickable = enabled
        view.isEnabled = enabled
        if (enabled) {
            view.setImageResource(R.drawable.icon_to_text)
        } else {
            view.setImageResource(R.drawable.icon_to_text_gray)
        }
    }

    fun RemasterChatAdapter.setRewriteButtonState(view: ImageView, enabled: Boolean) {
        view.isClickable = enabled
        view.isEnabled = enabled
        if (enabled) {
            view.setImageResource(R.drawable.icon_re_write)
        } else {
            view.setImageResource(R.drawable.icon_re_write_gray)
        }
    }
}
