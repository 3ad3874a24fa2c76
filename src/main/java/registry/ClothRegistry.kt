/*
 * Maps every uid key of Live2dModel.uidToBaseNameMap to cloth_default, built once when the object
 * is first used; the three getters return that same read-only map.
 */
package registry

import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel

/**
 * The outfit an NPC (by uid) wears before any other is put on: the default one for every NPC. The
 * page players name the same map in several ways.
 */
object ClothRegistry {
    private val clothTypeMap: Map<String, ClothType> =
        Live2dModel.uidToBaseNameMap.keys.associateWith { ClothType.cloth_default }

    fun getClothTypeMap(): Map<String, ClothType> = clothTypeMap

    fun getClothMap(): Map<String, ClothType> = clothTypeMap

    fun getClothTypes(): Map<String, ClothType> = clothTypeMap
}
