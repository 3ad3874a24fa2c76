/*
 * Bundles a SettingItem with a nullable NPC id, avatar, background and travel id, all read-only
 * and exposed to Java through renamed getters.
 */
package app.model

import com.valsanix.core.model.network.remaster.SettingItem

data class TravelRemasterUiData(
    @get:JvmName("getItemValue")
    val item: SettingItem,
    @get:JvmName("getNpcIdValue")
    val npcId: String?,
    @get:JvmName("getAvatarValue")
    val avatar: String?,
    @get:JvmName("getBackgroundValue")
    val background: String?,
    @get:JvmName("getTravelIdValue")
    val travelId: String?,
)
