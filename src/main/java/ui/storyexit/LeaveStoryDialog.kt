/*
 * Shows the leave-story confirmation dialog and mutes the player while it is open. Confirming only
 * hides the player controls, while dismissing or cancelling releases the player. A null player
 * still gets the dialog, but its callbacks then do nothing.
 */
package ui.storyexit

import android.content.Context
import androidx.core.content.ContextCompat
import callback.ResultCallback
import com.valsanix.core.R
import com.valsanix.core.ui.widget.TipDialog
import com.valsanix.core.util.AppInitializer
import player.StoryPlayer

object LeaveStoryDialog {

    fun show(context: Context, player: StoryPlayer?) {
        AppInitializer().init(context)
        val title = ContextCompat.getString(context, R.string.string_limit_title)
        val content = ContextCompat.getString(context, R.string.string_leave_story)
        val tipDialog = TipDialog(context, title, content, true, true)
        tipDialog.setListener(LeaveStoryListener(player))
        tipDialog.show()
        // Muting happens after show(), so it applies whether or not a listener has fired yet.
        player?.mute()
    }

    private class LeaveStoryListener(private val player: StoryPlayer?) : ResultCallback {
        override fun onResult(result: Any?) {
            // Confirming keeps the player alive; only its controls are hidden.
            player?.hideControls()
        }

        override fun onDismiss() {
            player?.release()
        }

        override fun onCancel() {
            player?.release()
        }
    }
}
