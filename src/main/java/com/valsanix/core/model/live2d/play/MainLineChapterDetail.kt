/*
 * Serializable chapter selector in which only sectionId has no default, so callers must always
 * supply it.
 */
package com.valsanix.core.model.live2d.play

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MainLineChapterDetail(
    val chapterId: Int = 0,
    val sectionId: Int,
    val languageType: Int = 2,
) : Serializable
