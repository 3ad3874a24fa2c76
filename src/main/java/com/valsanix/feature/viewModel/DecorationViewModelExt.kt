package com.valsanix.feature.viewModel

import app.model.DecorationSelectUiData
import com.valsanix.core.data.user.NPCWearsConfigCache
import com.valsanix.core.model.live2d.configSelect.WearSuitConfig
import com.valsanix.core.model.network.decoration.DecorationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The wardrobe rules of DecorationViewModel: building the item list and changing the selection in a
 * list the view model owns. Every item of the list is a wearable product (type 2).
 */
object DecorationViewModelExt {

    /**
     * Builds the items of the response's NPC in their sort order, each selected when the NPC wears
     * it now (the user's saved wears, read fresh), and hands them to onAssembled off the main thread.
     */
    fun assemblyDecorationList(
        decoration: DecorationResponse?,
        onAssembled: (ArrayList<DecorationSelectUiData>) -> Unit
    ) {
        val npc = decoration?.list?.firstOrNull()
        CoroutineScope(Dispatchers.IO).launch {
            val wearing = runCatching { NPCWearsConfigCache.getUserWears(npc?.npc_uid, true) }.getOrNull()
                ?.list?.firstOrNull { it.npcUid == npc?.npc_uid }?.wearingProductList.orEmpty()
            val items = ArrayList<DecorationSelectUiData>()
            npc?.list.orEmpty().sortedBy { it.sort }.forEach { info ->
                items.add(DecorationSelectUiData(2, info, wearing.contains(info.product_id), false))
            }
            onAssembled(items)
        }
    }

    /**
     * The item of the part that target needs worn first, when target is being put on and no item
     * of that part is worn; null otherwise.
     */
    fun findDependentPart(list: List<DecorationSelectUiData?>, target: DecorationSelectUiData): DecorationSelectUiData? {
        val dependPart = target.decorationInfo?.depend_part
        if (target.selected || dependPart.isNullOrEmpty()) return null
        if (list.any { it != null && it.selected && it.decorationInfo?.part == dependPart }) return null
        return list.firstOrNull { it?.decorationInfo?.part == dependPart }
    }

    /**
     * Puts on a suit: the other suits come off, and with a UR suit so do the items it cannot show.
     * True when target is a suit (the model changes with it); a plain item is left to updateSelection.
     */
    fun toggleSuitItem(list: List<DecorationSelectUiData?>, target: DecorationSelectUiData): Boolean {
        val productId = target.decorationInfo?.product_id
        if (target.selected || !WearSuitConfig.containsEntryValue(productId)) return false
        list.forEach {
            if (it != null && it !== target && WearSuitConfig.containsEntryValue(it.decorationInfo?.product_id)) it.selected = false
        }
        target.selected = true
        if (WearSuitConfig.containsValue(productId)) {
            list.forEach { if (it != null && it.selected && it.decorationInfo?.ur_model_visible == false) it.selected = false }
        }
        return true
    }

    /**
     * Takes target off, together with the items that depend on its part, or puts it on in place of
     * the item worn on the same part.
     */
    fun updateSelection(list: List<DecorationSelectUiData?>, target: DecorationSelectUiData) {
        val part = target.decorationInfo?.part ?: return
        if (target.selected) {
            target.selected = false
            list.forEach { if (it != null && it.selected && it.decorationInfo?.depend_part == part) it.selected = false }
        } else {
            list.forEach { if (it != null && it !== target && it.selected && it.decorationInfo?.part == part) it.selected = false }
            target.selected = true
        }
    }

    /** Whether a UR suit is worn. */
    fun hasSelectedSuit(list: List<DecorationSelectUiData?>?): Boolean =
        list.orEmpty().any { it != null && it.selected && WearSuitConfig.containsValue(it.decorationInfo?.product_id) }
}
