/*
 * Describes one serializable story step, with its media, text, optional Live2D and AI chat data,
 * and its choices; nextId points to the following step by id.
 */
package com.valsanix.core.model.live2d.play

import java.io.Serializable

/**
 * The containAiChat and containChoices flags are stored apart from aiChatData and choices, and
 * nothing here keeps them consistent.
 */
data class CardStoryData(
    val backgroundImage: String,
    val backgroundMusic: String,
    val backgroundSound: String,
    val characterSound: String,
    val aiChatData: ChatAIDataInfo?,
    val choices: List<ChoicesInfo>,
    val containAiChat: Boolean,
    val containChoices: Boolean,
    val id: Int,
    val isMusicLoop: Boolean,
    val isSoundLoop: Boolean,
    val live2dData: Live2dDataInfo?,
    val nextId: Int,
    val text: String,
    val textPeople: String,
    val textType: String,
    val imageWidthRatio: Float,
    val animationType: Int,
    val alphaImage: String,
    val pipImage: String,
    val pipSlideType: Int,
    val fadeOutColor: Int,
    val fadeOutDuration: Long,
) : Serializable
