/*
 * Holds one user's profile and preferences as a network response: names, email, birthday, guide
 * progress, linked ids, reminder flags and three volume levels. All are non-null, and the class
 * extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.user

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class UserDetailResponse(
    val avatar: String,

    val bind_email: String,

    val birth_day: Int,
    val birth_month: Int,
    val can_update_birthday: Boolean,

    val complete_new_guide: Boolean,

    val first_name: String,
    val has_duplicated_cards: Boolean,

    val has_password: Boolean,

    val language_type: Int,

    val last_name: String,
    val link_npc_id: String,

    val new_guide_progress: Int,

    val nick_name: String,

    val number: String,

    val show_collect_tts_remind: Boolean,
    val show_remove_tts_remind: Boolean,

    val transition_id: String,
    val user_uid: String,

    val bg_volume: Int,
    val tts_volume: Int,
    val char_sound_volume: Int,

    val link_npc_model_new: Boolean,

    ) : ValsanixBaseResponse()
