/*
 * Request carrying birth_day and birth_month as two Ints, with no year field.
 */
package com.valsanix.core.model.network.personal

data class UpdateBrithRequest (
    val birth_day: Int,
    val birth_month: Int,
)
