/*
 * Sleep story reply: the story's audio, subtitle and title, plus the next allowed UTC time.
 */
package com.valsanix.core.model.network.sleep

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class SleepStoryResponse(
    val next_allow_utc: Long,
    val story_audio: String,
    val story_subtitle: String,
    val story_title: String,
) : ValsanixBaseResponse()
