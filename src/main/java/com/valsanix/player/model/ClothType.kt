/*
 * Lists the skin variants and resolves a name to one of them case-insensitively, giving null when
 * no entry matches.
 */
package com.valsanix.player.model

enum class ClothType {
    // 使用这个名字做换肤类型的唯一检索
    cloth_default,
    cloth_1,
    cloth_2,
    cloth_3,
    cloth_4,
    cloth_5,
    cloth_6;

    companion object {
        fun findByName(name: String) =
            entries.firstOrNull {
                // Both sides are lowercased, so "CLOTH_1" and "Cloth_1" both find cloth_1.
                it.name.lowercase() == name.lowercase()
            }
    }
}
