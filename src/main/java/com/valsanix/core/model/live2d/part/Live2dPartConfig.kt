/*
 * Builds a map that sets every part id of a model's outfit and accessory products for one cloth to
 * 0. It takes product names from ClothPartLists and part ids from Live2dPartManager2.
 */
package com.valsanix.core.model.live2d.part

import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel
import com.valsanix.player.model.getBaseName

object Live2dPartConfig {
    const val TAG = "Live2dPartConfig"

    // Maps every part id of the cloth's outfit and accessories to 0.
    fun buildDefaultPartMap(
        model: Live2dModel,
        type: ClothType?,
    ): HashMap<String, Float> {
        val partMap = HashMap<String, Float>();
        if (type == null) return partMap;

        // Passing isUr as the disable flag drops outfit products for UR models. An id found in
        // both lookups ends up as a single key.
        val clothNames = ClothPartLists.getClothNames(model.getBaseName(), type, model.isUr)
        val ids1 = Live2dPartManager2.getClothIdsForProducts(model.getBaseName(), clothNames)
        ids1.forEach { partMap[it] = 0f }
        val wearParts = ClothPartLists.getWearParts(model, type)
        Live2dPartManager2.getClothIdsForProducts(model.getBaseName(), wearParts)
            .forEach { partMap[it] = 0f }
        return partMap
    }
}
