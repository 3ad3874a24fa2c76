/*
 * Links a list of err codes to one string resource; "*" matches any code.
 */
package com.valsanix.core.network.execCall

/**
 * 错误代码和显示
 */
data class ErrToastPair(
    val errs: List<String>,  // err列表
    val resId: Int,          // 对应显示
) {
    // 统一错误兜底描述
    enum class Pattern(val value: String) {
        ALL("*")
    }
}
