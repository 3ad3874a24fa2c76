/*
 * Serves asset file contents as byte arrays through one shared instance, keeping recently read
 * files in an LRU cache whose limit is total bytes. loadBytes checks the cache first, and on a
 * miss it reads the whole asset through readAsset.
 */
package app.cache

import android.util.LruCache
import com.valsanix.lib_utils.util.AppGlobals
import permission.AppLogger
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AssetCache {
    companion object {

        @Volatile
        private var instance: AssetCache? = null
        private val lock = ReentrantLock()

        @JvmStatic
        val shared: AssetCache
            get() {
                // Double-checked locking: the volatile read skips the lock once an instance
                // exists, and the second check under the lock stops two threads from each creating
                // one.
                return AssetCache.instance ?: lock.withLock {
                    AssetCache.instance ?: AssetCache().also {
                        AssetCache.instance = it
                    }
                }
            }
    }
    private val maxSize = 20 * 1024 * 1024 // 20MB
    private val cache: LruCache<String, ByteArray>

    init {
        cache = object : android.util.LruCache<String, ByteArray>(maxSize) {
            // Each entry counts as its byte length, so the 20MB limit bounds the sum of the cached
            // array sizes.
            override fun sizeOf(key: String, value: ByteArray): Int {
                onTrim()
                return value.size
            }
        }
    }

    fun loadBytes(path: String): ByteArray {
        val bytes = cache.get(path)
        // An empty array counts as a miss, so an asset whose read failed is read again on the next
        // call.
        if (bytes == null || bytes.isEmpty()) {
            val readPath = readAsset(path)
            cache.put(path, readPath)
            return readPath
        } else { return bytes }
    }
    fun onTrim() {}

    fun readAsset(path: String): ByteArray {
        var buf: ByteArray? = null
        var stream: InputStream? = null
        try {
            val context = AppGlobals.get()
            // Open the file for reading
            stream = context!!.assets.open(path)

            // Read the entire asset into a local byte buffer.
            buf = stream!!.readBytes()
            return buf
        } catch (e: IOException) {
            e.printStackTrace()
            AppLogger.d("File open error." )
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                AppLogger.d("File open error.")
            }
        }
        // Reached only after an IOException, so callers get an empty array instead of an
        // exception.
        return ByteArray(0)
    }
}
