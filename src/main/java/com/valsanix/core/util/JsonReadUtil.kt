/*
 * Reads assets and raw resources and turns JSON dress-up configuration into maps of models.
 * readAssetBytes is the base reader, and both suspend loaders call it on Dispatchers.IO, decode
 * the bytes as UTF-8 and parse a top-level array through parseJsonArray. Gson then builds one
 * model per element. The parse helpers return null instead of throwing, and each loader returns
 * null when the asset can't be read or isn't a JSON array.
 */
package com.valsanix.core.util

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.valsanix.core.model.live2d.part.BusinessPartModel
import com.valsanix.core.model.live2d.part.DressUpConfigModel
import com.valsanix.lib_utils.util.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object JsonReadUtil {
    /**
     * 从 AssetManager 的 Assets 目录读取文件内容
     * @param filePath 文件在 Assets 目录下的路径，例如 "config.json" 或 "data/myfile.txt"
     * @return 文件内容的字节数组，如果读取失败则返回 null
     */
    fun readAssetBytes(filePath: String): ByteArray? {
        var inputStream: InputStream? = null
        try {
            // If AppGlobals has no application, the stream stays null and the method returns null
            // without opening anything.
            val assetManager: AssetManager? = AppGlobals.get()?.assets
            inputStream = assetManager?.open(filePath)
            if (inputStream == null) {
                return null
            }

            // The whole asset is loaded into memory at once.
            return inputStream.readBytes() // 读取文件内容到字节数组
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // 确保关闭输入流，释放资源
            if (inputStream != null) {
                // Close runs on every path, including a read failure, and a failure while closing
                // is only printed.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A missing resource id raises Resources.NotFoundException from openRawResource, and read
     * errors propagate as IOException.
     */
    @Throws(IOException::class)
    fun readRawResourceText(context: Context, resourceId: Int): String {
        // 1. 获取 Resources 对象
        val resources = context.resources

        // 2. 打开原始资源的输入流 (InputStream)
        val inputStream = resources.openRawResource(resourceId)

        // 3. 使用缓冲读取器读取文本
        return inputStream.use { stream ->
            BufferedReader(InputStreamReader(stream)).use { it.readText() }
        }

        // 注意：.use { } 块会确保在读取完成后自动关闭流 (close())
    }

    fun parseJsonObject(content: String): JSONObject? {
        return try {
            // Any failure, such as malformed text or an array like "[1]", is turned into null.
            JSONObject(content)
        } catch (e: Exception) {
            null // 解析失败或不是一个 JSON 对象
        }
    }

    fun parseJsonArray(content: String): JSONArray? {
        return try {
            // An object such as "{}" or malformed text gives null.
            JSONArray(content)
        } catch (e: Exception) {
            null // 解析失败或不是一个 JSON 数组
        }
    }


    /**
     * The result maps each lowercased "name" to its "dressUp" models, for example
     * [{"name":"Hair","dressUp":[…]}] becomes {"hair": […]}.
     */
    suspend fun loadBusinessPartData(): HashMap<String, List<BusinessPartModel>>? =
        withContext(Dispatchers.IO) {
            val bytes = readAssetBytes("dress.json") ?: return@withContext null
            val jsonString = String(bytes, Charsets.UTF_8)

            val gson = Gson()
            val busMap = HashMap<String, List<BusinessPartModel>>()

            val jsonRoot = parseJsonArray(jsonString) ?: return@withContext null

            for (index in 0 until jsonRoot.length()) {
                val hashParts: JSONObject = jsonRoot.getJSONObject(index)
                // optString returns "" when "name" is absent, and a later entry with the same
                // lowercased name replaces an earlier one.
                val k = hashParts.optString("name").lowercase()
                // getJSONArray throws JSONException when "dressUp" is missing, and that exception
                // leaves withContext to the caller.
                val parts = hashParts.getJSONArray("dressUp")
                val busKey = mutableListOf<BusinessPartModel>()
                for (partIndex in 0 until parts.length()) {
                    // Each element is written back to a string so that Gson can map it onto the
                    // model class.
                    val part: BusinessPartModel = gson.fromJson(
                        parts.optJSONObject(partIndex).toString(),
                        BusinessPartModel::class.java
                    )
                    busKey.add(part)
                }
                busMap[k] = busKey
            }
            return@withContext busMap
        }

    /**
     * The single key is the text between the first "_" and the next "." in fileName, for example
     * "dress_hair.json" gives "hair". A name with no "_" throws IndexOutOfBoundsException.
     */
    suspend fun loadBusinessPartData2(fileName: String): HashMap<String, List<DressUpConfigModel>>? =
        withContext(Dispatchers.IO) {
            val bytes = readAssetBytes(fileName) ?: return@withContext null
            val jsonString = String(bytes, Charsets.UTF_8)

            val gson = Gson()
            val busMap = HashMap<String, List<DressUpConfigModel>>()

            val jsonRoot = parseJsonArray(jsonString) ?: return@withContext null
            // 文件名中 "_" 之后、"." 之前的部分作为 key
            val k = fileName.split("_")[1].split(".")[0]
            val busKey = mutableListOf<DressUpConfigModel>()

            for (partIndex in 0 until jsonRoot.length()) {
                val part: DressUpConfigModel = gson.fromJson(
                    jsonRoot.optJSONObject(partIndex).toString(),
                    DressUpConfigModel::class.java
                )
                busKey.add(part)
            }
            // The returned map always holds exactly one entry, whose list may be empty for "[]".
            busMap[k] = busKey
            return@withContext busMap
        }
}
