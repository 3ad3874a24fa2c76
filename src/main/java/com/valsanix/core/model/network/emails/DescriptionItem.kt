/*
 * Holds a title, the full text and two further lists of strings.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class DescriptionItem(
    val all_text: String,
    val color_text_list: List<String>,
    val min_size_text_list: List<String>,
    val title: String
)
