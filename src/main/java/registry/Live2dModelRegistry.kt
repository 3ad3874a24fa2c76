/*
 * Holds three fixed maps from a model's own id to the model: standard, newer-outfit and UR, each
 * built once when the object is first used. getModelMap and getModels return the same map, as do
 * getUrModelMap and getUrModels.
 */
package registry

import com.valsanix.player.model.Live2dModel

/**
 * Which Live2D model shows an NPC (by the NPC's uid): the standard models, the newer outfits'
 * models and the UR models. The page players name the same maps in several ways.
 */
object Live2dModelRegistry {
    /**
     * Keys come from each model's id, so a lookup must use that id; a key that is not there gives
     * null.
     */
    private val modelMap: Map<String, Live2dModel> = mapOf(
        Live2dModel.MODEL_Haru.id to Live2dModel.MODEL_Haru,
        Live2dModel.MODEL_Ryo.id to Live2dModel.MODEL_Ryo,
        Live2dModel.MODEL_Ryuto.id to Live2dModel.MODEL_Ryuto
    )

    private val newModelMap: Map<String, Live2dModel> = mapOf(
        Live2dModel.MODEL_Haru1.id to Live2dModel.MODEL_Haru1,
        Live2dModel.MODEL_Ryo.id to Live2dModel.MODEL_Ryo,
        Live2dModel.MODEL_Ryuto1.id to Live2dModel.MODEL_Ryuto1
    )

    private val urModelMap: Map<String, Live2dModel> = mapOf(
        Live2dModel.MODEL_Haru_UR1.id to Live2dModel.MODEL_Haru_UR1,
        Live2dModel.MODEL_Ryo_UR1.id to Live2dModel.MODEL_Ryo_UR1,
        Live2dModel.MODEL_Ryuto_UR1.id to Live2dModel.MODEL_Ryuto_UR1
    )

    fun getModelMap(): Map<String, Live2dModel> = modelMap

    fun getModels(): Map<String, Live2dModel> = modelMap

    fun getNewModelMap(): Map<String, Live2dModel> = newModelMap

    fun getUrModelMap(): Map<String, Live2dModel> = urModelMap

    fun getUrModels(): Map<String, Live2dModel> = urModelMap
}
