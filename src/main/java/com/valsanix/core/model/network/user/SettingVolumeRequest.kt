/*
 * Carries three integer volume settings: bg, char sound and tts.
 */
package com.valsanix.core.model.network.user

data class SettingVolumeRequest(
    val bg_volume:Int,
    val char_sound_volume:Int,
    val tts_volume:Int,
)
