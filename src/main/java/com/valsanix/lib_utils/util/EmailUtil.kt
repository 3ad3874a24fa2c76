/*
 * Regex checks for email-shaped strings and for passwords made only of ASCII letters and digits.
 */
package com.valsanix.lib_utils.util

import kotlin.jvm.JvmStatic

object EmailUtil {
    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        val pattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex()
        return pattern.matches(email)
    }

    @JvmStatic
    fun validPwd(pwd: String): Boolean {
        // matches needs the whole string to fit, so an empty password or one with any other
        // character fails.
        val regex = "[a-zA-Z0-9]+".toRegex()
        return regex.matches(pwd)
    }
}
