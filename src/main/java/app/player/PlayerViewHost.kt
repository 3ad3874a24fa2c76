/*
 * A minimal PlayerContext that just forwards its four constructor arguments through the activity,
 * input manager, GL view and dispatcher properties, and overrides no other member.
 */
package app.player

import android.opengl.GLSurfaceView
import androidx.appcompat.app.AppCompatActivity
import app.events.InputEventManager
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PagePlayerController

class PlayerViewHost(
    val inputActivity: AppCompatActivity,
    val eventManager: InputEventManager,
    val surfaceView: GLSurfaceView,
    val playerDispatcher: PagePlayerController
) : PlayerContext {
    override val activity: AppCompatActivity get() = inputActivity
    override val inputEventManager: InputEventManager get() = eventManager
    override val glSurfaceView: GLSurfaceView get() = surfaceView
    override val dispatcher: PagePlayerController get() = playerDispatcher
}
