/*
 * Groups the values for creating a user; @Keep stops code shrinking from removing or renaming this
 * class and its fields.
 */
package com.valsanix.core.model.network.user

import androidx.annotation.Keep

@Keep
data class UserCreateRequest(
        val birth_day:Int,
        val birth_month:Int,
        val device:String,
        val first_name:String,
        val last_name:String,
        val image_gen_task_uid:String,
        val language_type:Int,
        val cur_version:String,
        val os_type:Int,
        val source:Int
)
