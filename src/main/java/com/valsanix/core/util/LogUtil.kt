/*
 * Extension helpers that pass a message tagged with the receiver's class simple name to
 * logWithFilter; that function and logFiltered have empty bodies.
 */
package com.valsanix.core.util

fun Any.logByClass(msg: String) {
    val simpleName = this.getClassSimpleName()
    logWithFilter(simpleName, msg)
}

fun Any.logFiltered(filter: String = this.getClassSimpleName(), msg: String) {
    // 日志输出已关闭
}

fun Any.getClassSimpleName(): String {
    return this::class.java.simpleName
}

fun logWithFilter(filter: String, msg: String) {
    // 日志输出已关闭
}
