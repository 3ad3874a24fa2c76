package anim

import android.view.View
import android.widget.ScrollView
import android.widget.TextView

/**
 * Fades the reply panel of the chat screens: out when the reply text empties, in as the reply is
 * typed. Both may be called on every text change; a panel already in the asked state stays.
 */
object ViewFadeHelper {
    private const val DURATION = 200L

    fun fadeOut(panel: View) {
        if (panel.visibility != View.VISIBLE) return
        panel.animate().cancel()
        panel.animate().alpha(0f).setDuration(DURATION).withEndAction { panel.visibility = View.GONE }.start()
    }

    /** Shows the panel, fading it in unless it is fully shown, and keeps the end of the text in view. */
    fun fadeIn(text: TextView, panel: View) {
        if (panel.visibility != View.VISIBLE || panel.alpha < 1f) {
            panel.animate().cancel()
            if (panel.visibility != View.VISIBLE) {
                panel.alpha = 0f
                panel.visibility = View.VISIBLE
            }
            panel.animate().alpha(1f).setDuration(DURATION).start()
        }
        if (panel is ScrollView) panel.post { panel.scrollTo(0, text.bottom) }
    }
}
