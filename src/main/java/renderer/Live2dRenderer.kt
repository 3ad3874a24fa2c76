/*
 * Runs on the GL thread and defers the delegate's own surface set-up to the first frame it draws.
 * The surface callbacks only record state and clear preparedDelegate. onDrawFrame then replays
 * onSurfaceCreated and onSurfaceChanged to any delegate not yet prepared.
 */
package renderer

import android.opengl.GLSurfaceView
import app.live2d.LAppDelegate
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The GLSurfaceView renderer of a Live2D view: passes the surface's creation, size changes and
 * frames to the delegate set now. Without a delegate (while the view is paused) nothing is drawn;
 * a delegate set later is handed the surface that already exists before its first frame.
 */
class Live2dRenderer : GLSurfaceView.Renderer {
    @Volatile
    private var delegate: LAppDelegate? = null
    /**
     * Written and read only inside the GL callbacks, so unlike the two delegate fields it needs no
     * volatile.
     */
    private var surfaceReady = false
    private var width = 0
    private var height = 0
    @Volatile
    private var preparedDelegate: LAppDelegate? = null

    /** A delegate set again (it may have been released and initialized meanwhile) is set up anew. */
    fun setDelegate(delegate: LAppDelegate?) {
        this.delegate = delegate
        preparedDelegate = null
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        surfaceReady = true
        preparedDelegate = null
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        preparedDelegate = null
    }

    override fun onDrawFrame(gl: GL10?) {
        val current = delegate ?: return
        if (!surfaceReady || width == 0 || height == 0) return
        // Compared by identity. With a 1080 x 1920 surface, a newly set delegate gets
        // onSurfaceCreated and onSurfaceChanged(1080, 1920) on its first frame. The same delegate
        // set again is set up once more, because setDelegate cleared preparedDelegate.
        if (preparedDelegate !== current) {
            current.onSurfaceCreated()
            current.onSurfaceChanged(width, height)
            preparedDelegate = current
        }
        current.drawFrame()
    }
}
