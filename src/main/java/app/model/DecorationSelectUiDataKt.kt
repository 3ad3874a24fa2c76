@file:JvmName("DecorationSelectUiDataKt")

package app.model

import com.valsanix.core.model.live2d.part.DressUpConfigModel
import com.valsanix.core.model.live2d.part.Live2dPartManager2
import com.valsanix.player.model.Live2dModel

/**
 * 根据当前选中的 DecorationSelectUiData 列表自动选择 Dress Up 模型。
 *
 * - 选中的饰品 ID 集合与 appliedProductIds 相同时返回 null
 * - 没有选中项时返回根据角色默认的DressUpConfigModel
 * - 存在选中项时，会根据规则筛选出对应 DressUpConfigModel；若没有可用项，
 *   则返回 null。
 */
fun selectDressUpModel(
    roleId: String?,
    decorations: List<DecorationSelectUiData?>?,
    appliedProductIds: List<String>?
): DressUpConfigModel? {
    val selectedIds = decorations
        ?.asSequence()
        ?.filter { it?.selected == true }
        ?.mapNotNull { it?.decorationInfo?.product_id }
        ?.toSet()
    // Null decorations give null selectedIds, which equals only null appliedProductIds; an empty
    // selection equals an empty applied list.
    if (selectedIds == appliedProductIds?.toSet()) return null
    if (!decorations.isNullOrEmpty()) {
        val anySelected = decorations.any { it?.selected == true }
        if (anySelected) {
            // 从 decorations 获取选中的饰品 ID 列表
            val selectedProductIds = decorations
                .filter { it != null && it.selected && it.decorationInfo != null }
                .map { it!!.decorationInfo!!.product_id }

            // 根据 roleId 获取 baseId
            val baseId = roleId?.let { Live2dModel.uidToBaseNameMap[it] }

            // 如果 baseId 为空，返回 null（不调用 DressUpFallback）
            if (baseId == null) return null

            // 遍历 selectedProductIds，通过 Live2dPartManager2.getDressUpConfig(baseId, productId) 获取所有有效的 DressUpConfigModel
            val validConfigs = selectedProductIds
                .mapNotNull { productId ->
                    Live2dPartManager2.getDressUpConfig(baseId, productId)
                }

            // 如果没有任何有效的 DressUpConfigModel，返回 null
            if (validConfigs.isEmpty()) return null

            // 选择 sortIndex 最大的那一组
            val maxSortIndex = validConfigs.maxOf { it.sort_index ?: Int.MIN_VALUE }
            // Null sort_index ranks lowest; e.g. indexes 3, 5, 5 keep both 5s, and all-null keeps
            // every config.
            val filteredConfigs = validConfigs.filter {
                (it.sort_index ?: Int.MIN_VALUE) == maxSortIndex
            }

            // 从该组中随机选择一个
            return filteredConfigs.random()
        }
    }
    // Reached when nothing is selected, including a null or empty list that differs from the
    // applied IDs.
    return DressUpFallback.resolve(roleId)
}
