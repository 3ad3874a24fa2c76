/*
 * Both calls work through the bubble's view animator: show resets it to transparent and slightly
 * shrunk, then grows it to full size and opacity, while hide cancels any running animation and
 * removes the bubble at once.
 */
package anim

import android.view.View
import android.widget.TextView

/**
 * Shows and hides the bubble around an NPC's chat text: it fades and grows in when the text
 * arrives, and goes when the text is cleared.
 */
object BubbleAnimator {
    private const val DURATION = 200L

    fun show(text: TextView, bubble: View) {
        // A bubble that is already fully shown is left alone, so repeated text does not restart
        // the grow-in.
        if (bubble.visibility == View.VISIBLE && bubble.alpha == 1f) return
        bubble.animate().cancel()
        bubble.alpha = 0f
        bubble.scaleX = 0.9f
        bubble.scaleY = 0.9f
        bubble.visibility = View.VISIBLE
        text.visibility = View.VISIBLE
        bubble.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start()
    }

    fun hide(bubble: View) {
        bubble.animate().cancel()
        bubble.visibility = View.GONE
    }
}
