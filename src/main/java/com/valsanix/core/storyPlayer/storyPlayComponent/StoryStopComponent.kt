/*
 * An image button that asks the story player to resume when tapped, with rapid repeat taps
 * filtered out by FastClickUtil. Its inner StopHandler is the component the player drives.
 * Visibility is set once, in init, from the player's selectedIndex, and no event changes it
 * afterwards.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.player.PlayerContext
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_utils.util.FastClickUtil

class StoryStopComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ComponentHolder {


    private val component: PlayerComponent = StopHandler()

    override fun getComponent(): PlayerComponent = component

    inner class StopHandler : BaseComponent() {

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            // The listener is bound before visibility is set, so the view can handle taps again as
            // soon as it is shown.
            bindClick()

            // Hidden when the selected index is the first one
            val index = playerContext.storyPlayer?.selectedIndex
            // With no player, index is null, which is not 0, so the view is shown. It is hidden
            // only when selectedIndex is exactly 0.
            this@StoryStopComponent.visibility = if (index == 0) View.GONE else View.VISIBLE
        }


        override fun getOrder(): Int {
            // Sits between SpeedControlComponent's -100 and EmptyPanelComponent's 200.
            return 0
        }

        private fun bindClick() {
            this@StoryStopComponent.setOnClickListener {
                if (FastClickUtil.isNotFastClick()) {
                    resumePlayback()
                }
            }
        }

        private fun resumePlayback() {
            playerContext.storyPlayer?.resume()
        }

    }
}
