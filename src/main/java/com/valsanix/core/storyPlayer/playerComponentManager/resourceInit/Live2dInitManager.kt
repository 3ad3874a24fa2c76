/*
 * Warms the Live2D caches before playback. For one asset root, it lists the files, reads each one
 * into the shared AssetCache, and then preloads the files whose names end in ".motion3.json"
 * through MotionLoader. The two-argument overload runs on the calling thread and blocks. The
 * one-argument overload runs it for six fixed roots on a background coroutine. initLive2dParts is
 * separate and only sets up the part manager.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.resourceInit

import android.content.Context
import android.util.Log
import app.cache.AssetCache
import motion.MotionLoader
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.core.util.AssetFileLister
import com.valsanix.lib_log.HiLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Live2dInitManager {

    private val TAG = "Live2dInitManager"

    /**
     * Takes the application context, which the part manager's setup receives unchanged.
     */
    fun initLive2dParts(applicationContext: Context) {
        Live2dPartManager2.setup(applicationContext)
    }

    fun preLoadResource(context: Context, rootPath: String) {
        val lister = AssetFileLister(context)
        val listRet: List<String> = lister.listAssetFiles(rootPath)
        // One try covers the whole root, so a single failure ends the work for that root and only
        // the exception message is logged. For example, if loading "a.png" throws, a later
        // "b.motion3.json" is neither cached nor preloaded as a motion.
        try {
            for (assetPath in listRet) {
                AssetCache.shared.loadBytes(assetPath)
            }

            // Motions are filtered from the same list, so each motion file has already been read
            // into the cache by the loop above.
            val motions = listRet.filter { m ->
                m.endsWith(".motion3.json")
            }

            for (motion in motions) {
                MotionLoader.preloadMotion(motion)
            }
        } catch (e: Throwable) {
            HiLog.logWarnNew(TAG, "preLoadResource error", e.message)
        }
    }

    fun preLoadResource(context: Context) {
        // Roots load one after another on the IO dispatcher. GlobalScope ties this to no
        // lifecycle, and a caught failure in one root does not stop the next.
        GlobalScope.launch(Dispatchers.IO) {
            Log.e("ffff", "11111")
            preLoadResource(context, "Haru")
            preLoadResource(context, "Haru1")
            preLoadResource(context, "Haru2")
            preLoadResource(context, "Ryo")
            preLoadResource(context, "Ryuto")
            preLoadResource(context, "Ryuto1")
            Log.e("ffff", "22222")
        }
    }
}
