/*
 * Holds a feedback description and an integer question type, both required and non-null.
 */
package com.valsanix.core.model.network.personal

data class FeedBackRequest(
    val description: String,
    val question_type: Int
)
