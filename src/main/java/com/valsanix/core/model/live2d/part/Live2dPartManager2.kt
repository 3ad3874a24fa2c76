/*
 * Loads dress-up entries from three JSON assets off the main thread and indexes them by model name
 * and then by dress id. setupConfigFromFile fills two concurrent maps: one holds each entry and
 * the other holds its part ids. The getters only read these maps, so before loading finishes every
 * lookup returns null or an empty list.
 */
package com.valsanix.core.model.live2d.part

import android.content.Context
import android.util.Log
import com.valsanix.core.util.JsonReadUtil
import com.valsanix.lib_log.HiLog
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Live2dPartManager2 {
    const val TAG = "Live2dViewManager2"

    val clothIdsByModel = ConcurrentHashMap<String, HashMap<String, List<String>>>()
    val dressUpConfigs = ConcurrentHashMap<String, HashMap<String, DressUpConfigModel>>()

    fun getDressUpConfig(
        modelName: String?,
        dressId: String?,
    ): DressUpConfigModel? {
        // A null model name returns null at once; a null dressId never matches, because only
        // non-null dress ids are stored.
        return dressUpConfigs[modelName ?: return null]?.get(dressId)
    }

    fun getClothIds(
        modelName: String?,
        dressId: String?,
    ): List<String>? {
        return if (modelName != null && dressId != null) {
            // toList returns a new list, so callers cannot change the stored one.
            clothIdsByModel[modelName]?.get(dressId)?.toList()
        } else null
    }

    // Collects the part ids of all given products.
    fun getClothIdsForProducts(
        modelName: String?,
        productList: List<String>,
    ): List<String> {
        val productIdList = ArrayList<String>();
        for (productId in productList) {
            val clothIdS = getClothIds(modelName, productId)?.toList()
            if (clothIdS != null) {
                productIdList.addAll(clothIdS)
            }
        }
        return productIdList
    }

    fun setup(context: Context) {
        // Runs detached on the IO pool, and any failure is only logged. Callers get no signal, and
        // the maps keep whatever was stored before the failure.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setupConfig()
            } catch (t: Throwable) {

                HiLog.logWarnNew(TAG, "setup error", t.message)
            }
        }
    }

    suspend fun setupConfig() {
        withContext(Dispatchers.IO) {
            setupConfigFromFile("decoration/dressUp_haru.json")
            setupConfigFromFile("decoration/dressUp_ryo.json")
            // Files load in this order; if two files name the same model, the later file's maps
            // replace the earlier ones.
            setupConfigFromFile("decoration/dressUp_ryuto.json")
        }
    }

    suspend fun setupConfigFromFile(fileName: String) {
        val loadedConfigs = JsonReadUtil.loadBusinessPartData2(fileName)
        if (loadedConfigs == null) {
            Log.e(TAG, "加载部件配置失败")
        } else {
            loadedConfigs.forEach { (modelName, data) ->
                val clothIdsMap = HashMap<String, List<String>>()
                val dressUpConfigMap = HashMap<String, DressUpConfigModel>();
                data.forEach {
                    val dressId = it.dress_id
                    if (dressId != null) {
                        // Entries without a dress_id are skipped; a missing cloth_ids becomes an
                        // empty list, and a repeated dress_id keeps the last entry.
                        clothIdsMap[dressId] = it.cloth_ids ?: emptyList()
                        dressUpConfigMap[dressId] = it
                    }
                }
                // Each model's maps are replaced whole rather than merged, so a reload drops dress
                // ids that are no longer in the file.
                clothIdsByModel[modelName] = clothIdsMap;
                dressUpConfigs[modelName] = dressUpConfigMap;
            }
            
        }
    }
}
