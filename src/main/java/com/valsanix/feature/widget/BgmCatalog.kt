/*
 * Maps three fixed string keys to a background-music raw resource and to a display name,
 * rebuilding a small map of Person entries on each call. The name lookup depends on the saved
 * language setting, and StoryLineIds passes npc uids straight to that same lookup.
 */
package com.valsanix.feature.widget

import com.valsanix.feature.R
import com.valsanix.lib_utils.util.SPUtil
import app.prefs.AppConfig
import app.client.Person

object BgmCatalog {

    private val harukaKey = "qvMkn0c2tGyEH6H9fFE6u"
    val ryoKey    = "xI3Dqv2OnZtsO3i4jOcK4"
    val ryutoKey  = "SPsUI1PcmEvebhPoxGiBl"

    // 对应 id 的 rawRes
    fun getBgmRawRes(id: String): Int {
        val map = mapOf(
            harukaKey to Person(harukaKey, R.raw.bgm_haru),
            ryoKey    to Person(ryoKey, R.raw.bgm_ryo),
            ryutoKey  to Person(ryutoKey, R.raw.bgm_ryuto)
        )
        // An id that is not in the map falls back to R.raw.home_bgm_new.
        return map[id]?.backGroundMusic ?: R.raw.home_bgm_new
    }

    // 对应 id 的名称（根据语言设置选择显示的名称）
    fun getBgmTitle(id: String): String {
        val language = SPUtil.get(AppConfig.languageType, "1")
        val map = mapOf(
            harukaKey to Person(harukaKey, "何路", "早川波瑠", R.raw.bgm_haru),
            ryoKey    to Person(ryoKey, "林衍", "天宮綾", R.raw.bgm_ryo),
            ryutoKey  to Person(ryutoKey, "陆亦庭", "劍崎龍斗", R.raw.bgm_ryuto)
        )
        // mapOf keeps insertion order, so the first value is the harukaKey entry; unknown npc uids
        // therefore also get that name.
        val person = map[id] ?: map.values.first() // 默认返回第一个

        // The setting "1", which is also the default when nothing is stored, selects japaneseName;
        // any other value selects chineseName.
        return when (language) {
            "1" -> person.japaneseName
            else -> person.chineseName
        }
    }

    val haruKey get() = harukaKey
    fun ryoKeyValue() = ryoKey
    fun ryutoKeyValue() = ryutoKey

    /** The partner's shown name for an npc uid, as the chat-history and diary headers read it. */
    object StoryLineIds {
        @JvmStatic
        fun getNpcName(npcUid: String): String = getBgmTitle(npcUid)
    }
}
