/*
 * Animates the new view's alpha to 1; when that animation ends, it hides the old view and then
 * calls onEnd.
 */
package transition

import android.view.View
import android.view.ViewGroup
import com.valsanix.core.model.live2d.play.CardStoryData

/**
 * The change from one page's background to the next: the new view fades in over the old one,
 * which then goes. The old page sets the length of the fade (its fadeOutDuration, 300 ms when it
 * gives none) and, when it names one, the colour shown behind the fade (fadeOutColor).
 */
object StoryExitTransition {
    private const val DEFAULT_DURATION = 300L

    fun runTransition(
        container: ViewGroup,
        previousView: View?,
        view: View,
        previousData: CardStoryData?,
        data: CardStoryData,
        onEnd: () -> Unit
    ) {
        // A duration that is null, 0 or below falls back to 300 ms; a duration of 450 gives 450
        // ms.
        val duration = previousData?.fadeOutDuration?.takeIf { it > 0 } ?: DEFAULT_DURATION
        // 0 means no colour, so the container keeps its current background.
        val color = previousData?.fadeOutColor ?: 0
        if (color != 0) container.setBackgroundColor(color)
        // Cancelling first drops any running animation on the view, and that animation's end
        // action then does not run.
        view.animate().cancel()
        view.animate().alpha(1f).setDuration(duration).withEndAction {
            if (previousView != null && previousView !== view) {
                previousView.visibility = View.GONE
            }
            onEnd()
        }.start()
    }
}
