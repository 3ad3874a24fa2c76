/*
 * Picks, for a model and its current cloth, the product names that Live2dPartConfig later turns
 * into part ids. getClothNames gives outfit products and getWearParts gives accessory products.
 * Both first match on the model's base name and then on the ClothType. Any model or cloth without
 * a branch gets an empty list. Neither function keeps state, so the result depends only on the
 * arguments, and both lists are passed to Live2dPartManager2.getClothIdsForProducts.
 */
package com.valsanix.core.model.live2d.part

import com.valsanix.player.model.ClothType
import com.valsanix.player.model.Live2dModel
import com.valsanix.player.model.getBaseName

/**
 * Holds no fields; every answer is built from the literal tables below, so the same arguments
 * always give the same names.
 */
object ClothPartLists {
    // Outfit products of the model for the given cloth; none when disableSecondaryCloth is set.
    fun getClothNames(
        modelName: String,
        currentCloth: ClothType,
        disableSecondaryCloth: Boolean
    ): List<String> {
        // Checked before the model match, so the flag wins for every model; Live2dPartConfig
        // passes model.isUr here, so a UR model gets no outfit products at all.
        if (disableSecondaryCloth) return emptyList()
        // Only the input is lowercased; the branch values come from getBaseName() unchanged, so a
        // branch matches only when that base name equals the lowercased input, and otherwise the
        // final else returns an empty list.
        val models = modelName.lowercase()
        return when (models) {
            Live2dModel.MODEL_Haru.getBaseName() -> {
                when (currentCloth) {
                    // cloth_1 and cloth_default share this product, and cloth_3 maps to the same
                    // name too, so switching among these three cloths leaves the outfit list
                    // unchanged.
                    ClothType.cloth_1, ClothType.cloth_default -> listOf(
                        "Haru_dress_shuiyi"
                    )

                    ClothType.cloth_2 -> listOf("Haru_dress_cloth")
                    ClothType.cloth_3 -> listOf("Haru_dress_shuiyi")
                    ClothType.cloth_4 -> listOf("Wear_Haru_Idol")
                    // Listed on its own, but it gives the same empty result as else.
                    ClothType.cloth_5 -> emptyList()
                    else -> emptyList()
                }
            }

            Live2dModel.MODEL_Ryo.getBaseName() -> {
                when (currentCloth) {
                    // Ryo has no branch for cloth_4 or cloth_5, so both fall to else and get no
                    // outfit product.
                    ClothType.cloth_1, ClothType.cloth_default ->  listOf(
                        "Ryo_dress_shengdan"
                    )

                    ClothType.cloth_2 -> listOf("Ryo_dress_cloth")
                    ClothType.cloth_3 -> listOf("Ryo_undress_cloth3")

                    else -> emptyList()
                }
            }

            Live2dModel.MODEL_Ryuto.getBaseName() -> {
                when (currentCloth) {
                    ClothType.cloth_1, ClothType.cloth_default -> listOf(
                        "Ryuto_gebo"
                    )

                    // The only case with two products; each is looked up separately later, and
                    // their part ids are joined in this order.
                    ClothType.cloth_2 -> listOf("Ryuto_fengyi", "Ryuto_shoutao")
                    else -> emptyList()
                }
            }

            else -> {
                emptyList()
            }
        }
    }

    // Wearable accessory products shown for the model in the given cloth.
    fun getWearParts(
        model: Live2dModel,
        currentCloth: ClothType,
    ): List<String> {
        // Here the model's own base name is lowercased before matching, so the lookup does not
        // depend on a caller-supplied string as getClothNames does.
        val modelName = model.getBaseName().lowercase()
        return when (modelName) {
            Live2dModel.MODEL_Haru.getBaseName() -> {
                // isUr is tested before the cloth, so a UR model only ever gets the UR tables,
                // whatever cloth it wears.
                if (model.isUr) {
                    when (currentCloth) {
                        // Differs from the other cloths only by adding Wear_Haru_Default_Ed; every
                        // other cloth gets the same six items without it.
                        ClothType.cloth_default -> listOf(
                            "Wear_Haru_Eyes",
                            "Wear_Devil_Horns",
                            "Wear_Christmas_Antlers",
                            "Wear_Haru_BandAid",
                            "Wear_Haru_Default_Hp",
                            // 翅膀
                            "Wear_Haru_Wings",
                            "Wear_Haru_Default_Ed"
                        )

                        else -> listOf(
                            "Wear_Haru_Eyes",
                            "Wear_Devil_Horns",
                            "Wear_Christmas_Antlers",
                            "Wear_Haru_BandAid",
                            "Wear_Haru_Default_Hp",
                            // 翅膀
                            "Wear_Haru_Wings",
                        )
                    }
                } else {
                    when (currentCloth) {
                        // Compared with the else list below, cloth_default adds
                        // Wear_Haru_Default_Bp, Wear_Haru_Default_Baji and Wear_Haru_Default_Ed;
                        // Wear_Haru_Default_Hp is in both.
                        ClothType.cloth_default -> listOf(
                            "Wear_Haru_Eyes",
                            "Wear_Devil_Horns",
                            "Wear_Christmas_Antlers",
                            "Wear_Haru_Baji",
                            "Wear_Haru_BandAid",
                            "Wear_Haru_Necklace",
                            "Wear_Haru_Default_Hp",
                            "Wear_Haru_Default_Bp",
                            "Wear_Haru_Default_Baji",
                            "Wear_Haru_Default_Ed",
                            // 翅膀
                            "Wear_Haru_Wings",
                            // 卡片
                            "Wear_Haru_Card",
                            // 骷髅脖子
                            "Wear_Haru_Skull_Necklace"
                        )

                        ClothType.cloth_4, ClothType.cloth_5 -> listOf("")
                        else -> listOf(
                            "Wear_Haru_Eyes",
                            "Wear_Devil_Horns",
                            "Wear_Christmas_Antlers",
                            "Wear_Haru_Baji",
                            "Wear_Haru_BandAid",
                            "Wear_Haru_Necklace",
                            "Wear_Haru_Default_Hp",
                            // 翅膀
                            "Wear_Haru_Wings",
                            // 卡片
                            "Wear_Haru_Card",
                            // 骷髅脖子
                            "Wear_Haru_Skull_Necklace",
                        )
                    }
                }

            }

            Live2dModel.MODEL_Ryo.getBaseName() -> {
                if (model.isUr) {
                    when (currentCloth) {
                        // Compared with the other cloths, cloth_default adds
                        // Wear_Ryo_Star_Necklace, Wear_Ryo_Default_Ed and Wear_Ryo_Default_Choker.
                        ClothType.cloth_default -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryo_Necklace1",
                            "Wear_Ryo_EyeMask",
                            // 皇冠
                            "Wear_Ryo_Crown",
                            // 金瞳
                            "Wear_Ryo_GoldEyes",
                            // 星星脖子
                            "Wear_Ryo_Star_Necklace",
                            "Wear_Ryo_Default_Ed",
                            // 领环
                            "Wear_Ryo_Default_Choker",
                        )
                        else -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryo_Necklace1",
                            "Wear_Ryo_EyeMask",
                            // 皇冠
                            "Wear_Ryo_Crown",
                            // 金瞳
                            "Wear_Ryo_GoldEyes",
                        )
                    }
                } else {
                    when (currentCloth) {
                        // Holds every item of the else list plus Wear_Ryo_Default_Xz,
                        // Wear_Ryo_Default_Choker, Wear_Ryo_Default_Ed and Wear_Ryo_Default_Watch.
                        ClothType.cloth_default -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryo_Pin2", "Wear_Ryo_Necklace1",
                            "Wear_Ryo_EyeMask",
                            // 领环
                            "Wear_Ryo_Default_Xz", "Wear_Ryo_Default_Choker",
                            "Wear_Ryo_Default_Ed", 
                            // 手表
                             "Wear_Ryo_Default_Watch",
                            // 皇冠
                            "Wear_Ryo_Crown",
                            // 金瞳
                            "Wear_Ryo_GoldEyes",
                            // 星星脖子
                            "Wear_Ryo_Star_Necklace",
                            // 生日胸针
                            "Wear_Ryo_Birthday_25_Pin"
                        )

                        else -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryo_Pin2",
                            "Wear_Ryo_Necklace1",
                            "Wear_Ryo_EyeMask",
                            // 皇冠
                            "Wear_Ryo_Crown",
                            // 金瞳
                            "Wear_Ryo_GoldEyes",
                            // 星星脖子
                            "Wear_Ryo_Star_Necklace",
                            // 生日胸针
                            "Wear_Ryo_Birthday_25_Pin"
                        )
                    }
                }
            }

            Live2dModel.MODEL_Ryuto.getBaseName() -> {
                if (model.isUr) {
                    when (currentCloth) {
                        // Differs from the other cloths only by Wear_Ryuto_Default_Watch;
                        // Wear_Ryuto_Default_Xz is in both lists, just at another position.
                        ClothType.cloth_default -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryuto_Default_Xz",
                            // 手表
                            "Wear_Ryuto_Default_Watch",
                            // 项链
                            "Wear_Ryuto_Necklace1",
                            "Wear_Ryuto_Thorn_Necklace"
                        )
                        else -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            // 项链
                            "Wear_Ryuto_Necklace1",
                             "Wear_Ryuto_Default_Xz",
                            "Wear_Ryuto_Thorn_Necklace"
                        )
                    }
                } else {
                    // Unlike the UR branch, a non-UR Ryuto in any cloth other than cloth_1,
                    // cloth_2 or cloth_default gets no accessories at all.
                    when (currentCloth) {
                        // cloth_1 and cloth_2 share one list, which is the cloth_default list
                        // without its Default_* items.
                        ClothType.cloth_1, ClothType.cloth_2 -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryuto_Birthday_Pin1",
                            // 项链
                            "Wear_Ryuto_Necklace1",
                                "Wear_Ryuto_Braces",
                            "Wear_Ryuto_Braces2",
                            // 玫瑰花
                            "Wear_Ryuto_Rose",
                            // 奖牌
                            "Wear_Ryuto_Medal",
                            "Wear_Ryuto_Thorn_Necklace"
                        )

                        // Adds Wear_Ryuto_Default_Bd, Wear_Ryuto_Default_Xz,
                        // Wear_Ryuto_Default_Watch and Wear_Ryuto_Default_Pin to the cloth_1 and
                        // cloth_2 list.
                        ClothType.cloth_default -> listOf(
                            "Wear_Devil_Horns", "Wear_Christmas_Antlers",
                            "Wear_Ryuto_Birthday_Pin1",
                            // 项链
                            "Wear_Ryuto_Necklace1",
                                "Wear_Ryuto_Braces",
                            "Wear_Ryuto_Braces2",
                             "Wear_Ryuto_Default_Bd",
                             "Wear_Ryuto_Default_Xz",
                            // 手表
                             "Wear_Ryuto_Default_Watch",
                            "Wear_Ryuto_Default_Pin",
                            // 玫瑰花
                            "Wear_Ryuto_Rose",
                            // 奖牌
                            "Wear_Ryuto_Medal",
                            "Wear_Ryuto_Thorn_Necklace"
                        )

                        else -> emptyList()
                    }

                }
            }

            else -> listOf()
        }
    }
}
