/*
 * Defines the Live2D models with an index, a shared character id and a UR flag, plus lookups by
 * name, id and index. Several variants share one id, so lookups by id can only reach the first
 * entry declared for that id. The base names here feed the getBaseName extension in the util file,
 * which derives each entry's character from its enum name.
 */
package com.valsanix.player.model

import com.valsanix.lib_log.HiLog

enum class Live2dModel(
    val index: Int,
    val id: String,
    val isUr: Boolean = false
) {
    /**
     * Ids are not unique: the Haru entries share one id, as do the Ryo and the Ryuto entries.
     * Indexes run 0 to 9 without gaps.
     */
    MODEL_Haru(0, "qvMkn0c2tGyEH6H9fFE6u", false),
    MODEL_Haru1(1, "qvMkn0c2tGyEH6H9fFE6u"),
    MODEL_Haru1_UR1(2, "qvMkn0c2tGyEH6H9fFE6u", true),
    MODEL_Haru2(3, "qvMkn0c2tGyEH6H9fFE6u"),
    MODEL_Haru_UR1(4, "qvMkn0c2tGyEH6H9fFE6u", true),
    MODEL_Ryo(5, "xI3Dqv2OnZtsO3i4jOcK4"),
    MODEL_Ryo_UR1(6, "xI3Dqv2OnZtsO3i4jOcK4", true),
    MODEL_Ryuto(7, "SPsUI1PcmEvebhPoxGiBl"),
    MODEL_Ryuto1(8, "SPsUI1PcmEvebhPoxGiBl"),
    MODEL_Ryuto_UR1(9, "SPsUI1PcmEvebhPoxGiBl", true)
    ;

    companion object {
        /**
         * Set-backed, so duplicates collapse: the ten entries give only the three base names haru,
         * ryo and ryuto.
         */
        fun getBaseNames(): Collection<String> = hashSetOf<String>().also {
            entries.forEach { model ->
                it.add(model.getBaseName())
            }
        }

        /**
         * A public var, so other code can replace the whole map; it initially pairs each shared id
         * with its character's base name.
         */
        var uidToBaseNameMap: Map<String, String> = mapOf(
            "qvMkn0c2tGyEH6H9fFE6u" to BASE_NAME_HARU,
            "xI3Dqv2OnZtsO3i4jOcK4" to BASE_NAME_RYO,
            "SPsUI1PcmEvebhPoxGiBl" to BASE_NAME_RYUTO
        )
        private const val BASE_NAME_HARU = "haru"
        private const val BASE_NAME_RYO = "ryo"
        private const val BASE_NAME_RYUTO = "ryuto"

        fun getHaruBaseName() = BASE_NAME_HARU
        fun getRyoBaseName() = BASE_NAME_RYO
        fun getRyutoBaseName() = BASE_NAME_RYUTO

        /**
         * Expects the enum name without its "MODEL_" prefix, in any case; e.g. "Haru1_UR1" gives
         * MODEL_Haru1_UR1, and "MODEL_Haru" gives null.
         */
        fun findByName(name: String) =
            when (name.lowercase()) {
                "ryuto1" -> {
                    MODEL_Ryuto1
                }
                "haru1_ur1" -> {
                    MODEL_Haru1_UR1
                }
                "ryo" -> {
                    MODEL_Ryo
                }
                "haru" -> {
                    MODEL_Haru
                }
                "haru1" -> {
                    MODEL_Haru1
                }
                "haru2" -> {
                    MODEL_Haru2
                }
                "ryuto" -> {
                    MODEL_Ryuto
                }
                "haru_ur1" -> {
                    MODEL_Haru_UR1
                }
                "ryuto_ur1" -> {
                    MODEL_Ryuto_UR1
                }
                "ryo_ur1" -> {
                    MODEL_Ryo_UR1
                }
                else -> {
                    null
                }
            }

        /**
         * Because ids repeat, this returns the first declared match; the Ryo id gives MODEL_Ryo,
         * never MODEL_Ryo_UR1.
         */
        fun findById(id: String) =
            entries.firstOrNull {
                it.id == id
            }

        /**
         * Never returns null: an unknown id logs a warning and falls back to MODEL_Haru.
         */
        fun findByIdOrDefault(id: String) =
            findById(id).let {
                if (null == it) {
                    // apply runs the log as a side effect and still yields MODEL_Haru itself.
                    MODEL_Haru.apply {
                        HiLog.logWarn("idOfButDefault 错误ID 无法找到对应model,已经返回默认 id：$id")
                    }
                } else it
            }

        /**
         * Unlike the other lookups this throws IllegalArgumentException for an unknown index, e.g.
         * 10.
         */
        fun findByIndex(value: Int) =
            entries.firstOrNull {
                it.index == value
            }.let {
                requireNotNull(it) {
                    "传入错误的值，没有这个模型枚举，value:$value"
                }
            }
    }
}
