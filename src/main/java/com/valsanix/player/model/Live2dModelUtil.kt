/*
 * Adds helpers that derive a model's character base name and build background images. The day or
 * night background depends on the current hour; the chat background depends on the character id.
 * All the backgrounds built here are flagged as Live2D backgrounds.
 */
package com.valsanix.player.model

import com.valsanix.lib_log.HiLog
import com.valsanix.player.LAppDefine
import java.util.Calendar
import scene.BackgroundImage

// 一个model 有多个换装的model  这个根据枚举的name 反向获取被换肤的model的名字
fun Live2dModel.getBaseName() = name.split("_")[1].lowercase().let {
    // The second "_" segment is taken, e.g. MODEL_Haru1_UR1 gives "Haru1", then "haru1", and it
    // starts with "haru".
    when {
        it.startsWith(Live2dModel.getHaruBaseName()) -> {
            Live2dModel.getHaruBaseName()
        }
        it.startsWith(Live2dModel.getRyoBaseName()) -> {
            Live2dModel.getRyoBaseName()
        }
        it.startsWith(Live2dModel.getRyutoBaseName()) -> {
            Live2dModel.getRyutoBaseName()
        }
        else -> {
            // An unrecognised name is logged with a RuntimeException for its stack trace, not
            // thrown, and an empty name is returned.
            HiLog.logWarnNew(RuntimeException("Live2dModel.getName 出现了没有的model名称，live2dModel:$this"))
            ""
        }
    }
}

fun createBackground(): BackgroundImage {
    // The range is inclusive, so 6:00 through 18:59 use the day image and 19:00 switches to night.
    val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    return BackgroundImage(
        LAppDefine.ResourcePath.ROOT.path + (if (hour in 6..18) {
            LAppDefine.ResourcePath.BACK_IMAGE
        } else {
            LAppDefine.ResourcePath.BACK_NIGHT_MAGE
        }).path, isLive2dBackground = true
    )
}

/**
 * @param create 为false时返回默认背景；为true时按npcId返回对应的聊天背景，没有对应的model则返回NULL
 * */
fun createChatBackground(npcId: String, create: Boolean = false): BackgroundImage? {
    return if (!create) {
        createBackground()
    } else {
        // Matching is by shared id, so the UR and numbered variants of a character get the same
        // chat background as the base model.
        when (npcId) {
            Live2dModel.MODEL_Haru.id -> {
                BackgroundImage(LAppDefine.ResourcePath.HARU_CHAT_BACK.path, isLive2dBackground = true)
            }
            Live2dModel.MODEL_Ryo.id -> {
                BackgroundImage(LAppDefine.ResourcePath.RYO_CHAT_BACK.path, isLive2dBackground = true)
            }
            Live2dModel.MODEL_Ryuto.id -> {
                BackgroundImage(LAppDefine.ResourcePath.RYUTO_CHAT_BACK.path, isLive2dBackground = true)
            }
            else -> {
                null
            }
        }
    }
}
