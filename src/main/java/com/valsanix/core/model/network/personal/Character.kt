/*
 * Pairs a group id with the image entries listed under that group, reusing the task group's detail
 * type.
 */
package com.valsanix.core.model.network.personal

import com.valsanix.core.model.network.personal.ImageTaskGroupResponse.ImageGroupDetil

class Character(
    val group_id: String,
    val task_detail_list: List<ImageGroupDetil>
)
