/*
 * One cache of file bytes is shared by preloadMotion and loadMotion, and whichever call reads a
 * path first fills it. loadMotion then wraps the cached bytes in a new CubismMotion with the
 * caller's handlers.
 */
package motion

import app.cache.AssetCache
import com.live2d.sdk.cubism.framework.motion.CubismMotion
import com.live2d.sdk.cubism.framework.motion.IBeganMotionCallback
import com.live2d.sdk.cubism.framework.motion.IFinishedMotionCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the .motion3.json files of the Live2D models (asset paths). A motion is made anew for every
 * start, as it carries its own began and finished handlers; the file's bytes are read once.
 */
object MotionLoader {
    /**
     * This map is shared across threads, hence the concurrent map. Entries are never removed, so
     * every motion file once read stays in memory.
     */
    private val motionBytes = ConcurrentHashMap<String, ByteArray>()

    /** Reads the motion file now, so that starting it later does not wait on the assets. */
    fun preloadMotion(path: String) {
        bytesOf(path)
    }

    /** The motion of the file at path, or null when the file cannot be read. */
    @JvmStatic
    fun loadMotion(
        path: String,
        onFinished: IFinishedMotionCallback?,
        onBegan: IBeganMotionCallback?
    ): CubismMotion? {
        val bytes = bytesOf(path) ?: return null
        return CubismMotion.create(bytes, onFinished, onBegan)
    }

    private fun bytesOf(path: String): ByteArray? {
        motionBytes[path]?.let { return it }
        val bytes = AssetCache.shared.loadBytes(path)
        // An empty read counts as a failure and is not cached, so the next call for the same path
        // tries the assets again.
        if (bytes.isEmpty()) return null
        motionBytes[path] = bytes
        return bytes
    }
}
