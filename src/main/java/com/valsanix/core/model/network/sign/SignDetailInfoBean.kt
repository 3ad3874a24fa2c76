/*
 * One day's entry: day number, received flag, bonus items, mutable isAddNull.
 */
package com.valsanix.core.model.network.sign

data class SignDetailInfoBean(
        val has_received: Boolean,
        val day: Int,
        val bonus: List<FullCheckInBean>,
        var isAddNull: Boolean,
)
