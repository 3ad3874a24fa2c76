/*
 * fadeIn and fadeOut animate the panel's alpha over 200 ms, and each cancels whatever animation is
 * running first; show and hide are other names for the same two calls.
 */
package anim

import android.view.View
import android.widget.ScrollView

/**
 * Fades a panel in and out, e.g. the replay panel that shows while a reply text is on screen.
 */
object ViewFadeHelper {
    private const val DURATION_MS = 200L

    /**
     * Fades the panel in when it is not shown yet, and keeps the end of the content in view when
     * the panel scrolls.
     */
    fun fadeIn(content: View, panel: View) {
        // Cancelling a running fadeOut also drops its end action, so the panel is not set GONE
        // afterwards.
        panel.animate().cancel()
        if (panel.visibility != View.VISIBLE) {
            panel.alpha = 0f
            panel.visibility = View.VISIBLE
        }
        // A visible panel caught partway through a fade-out comes back to full opacity, while a
        // fully shown panel gets no new animation.
        if (panel.alpha < 1f) {
            panel.animate().alpha(1f).setDuration(DURATION_MS).start()
        }
        if (panel is ScrollView && content !== panel) {
            // Posted to the view's queue, so the scroll runs after the current work, once the
            // content has been laid out.
            panel.post { panel.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /** Fades the panel out and then hides it (GONE). */
    fun fadeOut(panel: View) {
        if (panel.visibility != View.VISIBLE) return
        panel.animate().cancel()
        panel.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            panel.visibility = View.GONE
            panel.alpha = 1f
        }.start()
    }

    fun show(content: View, panel: View) = fadeIn(content, panel)

    fun hide(panel: View) = fadeOut(panel)
}
