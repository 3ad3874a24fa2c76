/*
 * Chapter entry holding pre_chapter_id and next_chapter_id as Int links.
 */
package com.valsanix.core.model.network.primary

import androidx.annotation.Keep

/**
 * Only is_lock is var, so it can change after construction.
 */
@Keep
data class ChapterItem(
    val background_image: String,
    val id: Int,
    var is_lock: Boolean,
    val name: String,
    val next_chapter_id: Int,
    val pre_chapter_id: Int,
    val title_image: String,
    val uid: String
)
