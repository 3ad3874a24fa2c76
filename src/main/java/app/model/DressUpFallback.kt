/*
 * Maps the role id to its base model name and finds the WearSuit entry named
 * "<baseName>_Base_cloth1" in any letter case. It then asks Live2dPartManager2 for that suit's
 * config.
 */
package app.model

import com.valsanix.core.model.live2d.configSelect.WearSuitConfig
import com.valsanix.core.model.live2d.part.DressUpConfigModel
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.player.model.Live2dModel

/**
 * The dress-up of an NPC that wears no decoration: the dress-up config of its base suit.
 */
object DressUpFallback {

    fun resolve(roleId: String?): DressUpConfigModel? {
        // A null role id, an unknown role, or no matching suit each return null.
        val baseName = Live2dModel.uidToBaseNameMap[roleId ?: return null] ?: return null
        val baseSuit = WearSuitConfig.WearSuit.entries
            .firstOrNull { it.name.equals("${baseName}_Base_cloth1", ignoreCase = true) } ?: return null
        return Live2dPartManager2.getDressUpConfig(baseName, baseSuit.value)
    }
}
