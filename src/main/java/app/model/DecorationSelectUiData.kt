package app.model

import com.valsanix.core.model.network.decoration.DecorationInfoBean

data class DecorationSelectUiData(
    val type: Int = 0,
    val decorationInfo: DecorationInfoBean? = null,  // 饰品信息
    @get:JvmName("isSelected") var selected: Boolean = false,                    // 是否已选中
    @get:JvmName("isProp") var prop: Boolean = false                        // 是否为道具
) {
    /**
     * Labels use the isSelected/isProp getter names rather than the property names.
     */
    override fun toString(): String {
        return "DecorationSelectUiData(type=$type, decorationInfo=$decorationInfo, isSelected=$selected, isProp=$prop)"
    }
}
