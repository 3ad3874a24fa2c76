/*
 * UI row for picking a decoration: a type code, the decoration info, and mutable selected and prop
 * flags, read from Java through renamed getters.
 */
package app.model

import com.valsanix.core.model.network.decoration.DecorationInfoBean

data class DecorationSelectUiData(
    @get:JvmName("getTypeValue") val type: Int = 0,
    @get:JvmName("getDecorationInfoValue") val decorationInfo: DecorationInfoBean? = null,  // 饰品信息
    @get:JvmName("isSelectedValue") var selected: Boolean = false,                    // 是否已选中
    @get:JvmName("isPropValue") var prop: Boolean = false                        // 是否为道具
) {
    /**
     * The text uses isSelected and isProp as labels rather than the property names.
     */
    override fun toString(): String {
        return "DecorationSelectUiData(type=$type, decorationInfo=$decorationInfo, isSelected=$selected, isProp=$prop)"
    }
}
