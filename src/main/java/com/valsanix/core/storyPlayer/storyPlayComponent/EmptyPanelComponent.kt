/*
 * Shows a panel that starts hidden, appears when a new scene plays or loading is requested, and
 * holds a loading GIF. The outer FrameLayout owns the inflated layout, and the inner Component is
 * what the player drives through init, onEvent and getOrder. The Component changes the outer
 * view's visibility. Once the panel is shown, nothing in this class sets it back to GONE; only the
 * loading view inside it is hidden again. A tap on the panel while the loading view is hidden
 * finishes the story player.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.player.PlayerContext
import com.bumptech.glide.Glide
import com.valsanix.core.R
import com.valsanix.core.databinding.ViewStoryEmptyPanelBinding
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_log.HiLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EmptyPanelComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child;
     * binding.loading both displays the GIF and decides whether taps are ignored.
     */
    private var binding: ViewStoryEmptyPanelBinding =
        ViewStoryEmptyPanelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.visibility = View.GONE
    }

    private val component: PlayerComponent = Component()

    override fun getComponent(): PlayerComponent = component

    private val logTag = "EmptyPanelComponent"

    inner class Component : BaseComponent() {


        /**
         * super.init runs first because loadLoadingGif reads activity; the click listener is
         * installed here, so the panel reacts to taps only after init.
         */
        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            loadLoadingGif()

            this@EmptyPanelComponent.setOnClickListener {
                onLoadingClick(playerContext, it)
            }
        }

        // Taps are ignored while the loading animation is shown
        private fun onLoadingClick(playerContext: PlayerContext, it: View) {
            if (binding.loading.isVisible) HiLog.logWarn(logTag, "正在loading")
            else playerContext.storyPlayer?.finish()
        }

        /**
         * Returns false for every key, and keys other than the three below are ignored.
         */
        override fun onEvent(eventKey: String, vararg args: Any?): Boolean {
            when (eventKey) {

                "play_new_scenes" -> {
                    // The panel is shown but the loading view is left as it is, so a new scene
                    // alone makes the panel tappable.
                    MainScope().launch {
                        this@EmptyPanelComponent.visibility = View.VISIBLE
                    }
                }

                "show_loading_view" -> {
                    showLoadingView()
                }

                "dismiss_loading_view" -> {
                    dismissLoadingView()
                }

                else -> {}
            }

            return false
        }

        /**
         * The highest order value of the three components in this package: SpeedControlComponent
         * uses -100 and StoryStopComponent uses 0.
         */
        override fun getOrder(): Int {
            return 200
        }

        private fun dismissLoadingView() {
            activity.lifecycleScope.launch {
                binding.loading.visibility = View.GONE
            }
        }


        /**
         * The GIF is bound first and the loading view is then hidden, so the animation stays
         * invisible until a "show_loading_view" event arrives.
         */
        private fun loadLoadingGif() {
            Glide.with(activity).asGif().load(R.drawable.loadinggif)
                .into(binding.loading)
            dismissLoadingView()
        }

        /**
         * Makes both the panel and the loading view visible, so taps are ignored from then until
         * "dismiss_loading_view".
         */
        private fun showLoadingView() {
            activity.lifecycleScope.launch {
                this@EmptyPanelComponent.visibility = View.VISIBLE
                binding.loading.visibility = View.VISIBLE
            }
        }

    }
}
