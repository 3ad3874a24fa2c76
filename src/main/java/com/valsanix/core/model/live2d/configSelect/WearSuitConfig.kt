/*
 * Maps wear-suit identifier strings to a cloth type and a Live2D model, and checks whether a
 * string names a known suit. Both mappers lowercase the input and each enum value before
 * comparing, so their matching ignores case, while a null input becomes "" and falls through to
 * null. The two contains checks instead compare exactly, case included: one against the
 * three-entry wearSuits list and one against all six enum entries.
 */
package com.valsanix.core.model.live2d.configSelect

import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel

object WearSuitConfig {

    enum class WearSuit(val value: String) {
        Haru_Base_cloth1("Wear_Haru_Base_cloth1"),
        Haru_UR_cloth1("Wear_Haru_UR_cloth1"),
        Ryuto_Base_cloth1("Wear_Ryuto_Base_cloth1"),
        Ryuto_UR_cloth1("Wear_Ryuto_UR_cloth1"),
        Ryo_Base_cloth1("Wear_Ryo_Base_cloth1"),
        Ryo_UR_cloth1("Wear_Ryo_UR_cloth1")
    }

    /**
     * Every one of the six suit strings, in any case, yields cloth_default; anything else yields
     * null.
     */
    fun toClothType(wearSuit: String?): ClothType? {
        return when (wearSuit?.lowercase() ?: "") {
            WearSuit.Haru_Base_cloth1.value.lowercase() -> ClothType.cloth_default
            WearSuit.Haru_UR_cloth1.value.lowercase() -> ClothType.cloth_default
            WearSuit.Ryuto_Base_cloth1.value.lowercase() -> ClothType.cloth_default
            WearSuit.Ryuto_UR_cloth1.value.lowercase() -> ClothType.cloth_default
            WearSuit.Ryo_Base_cloth1.value.lowercase() -> ClothType.cloth_default
            WearSuit.Ryo_UR_cloth1.value.lowercase() -> ClothType.cloth_default
            else -> null
        }
    }

    /**
     * Example: "wear_ryo_ur_cloth1" lowercases to the same text as Ryo_UR_cloth1's value and
     * returns MODEL_Ryo_UR1.
     */
    fun toLive2dModel(wearSuit: String?): Live2dModel? {
        return when (wearSuit?.lowercase() ?: "") {
            WearSuit.Haru_Base_cloth1.value.lowercase() -> Live2dModel.MODEL_Haru1
            WearSuit.Haru_UR_cloth1.value.lowercase() -> Live2dModel.MODEL_Haru1_UR1
            WearSuit.Ryo_Base_cloth1.value.lowercase() -> Live2dModel.MODEL_Ryo
            WearSuit.Ryo_UR_cloth1.value.lowercase() -> Live2dModel.MODEL_Ryo_UR1
            WearSuit.Ryuto_Base_cloth1.value.lowercase() -> Live2dModel.MODEL_Ryuto
            WearSuit.Ryuto_UR_cloth1.value.lowercase() -> Live2dModel.MODEL_Ryuto_UR1
            else -> null
        }
    }

    /**
     * Holds only the three UR suits, so containsValue returns false for the Base suits.
     */
    val wearSuits = listOf(
        WearSuit.Haru_UR_cloth1,
        WearSuit.Ryuto_UR_cloth1,
        WearSuit.Ryo_UR_cloth1
    )

    /**
     * Case-sensitive, unlike the mappers: "wear_haru_ur_cloth1" gives false here although
     * toLive2dModel accepts it; null gives false.
     */
    fun containsValue(value: String?): Boolean {
        return value?.let { valueStr ->
            wearSuits.isNotEmpty() && wearSuits.any { it.value == valueStr }
        } ?: false
    }

    fun containsEntryValue(value: String?): Boolean {
        return value?.let { valueStr ->
            WearSuit.entries.isNotEmpty() && WearSuit.entries.any { it.value == valueStr }
        } ?: false
    }

}
