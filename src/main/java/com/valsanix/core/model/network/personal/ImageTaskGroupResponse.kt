/*
 * Adds a finish flag and the image entries of one task group to the shared base response fields.
 */
package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * 查询某次图片制作任务组内的所有图片参数实体类
 */
@Keep
data class ImageTaskGroupResponse(
    val has_finish: Boolean,
    val list: List<ImageGroupDetil>
) : ValsanixBaseResponse() {
    /**
     * isSelect is the only mutable field and can change after construction; as a plain class,
     * instances compare by identity.
     */
    class ImageGroupDetil(
        val create_time: String,
        val duration: Int,
        val group_id: String,
        val image: String,
        val remark: String,
        val uid: String,
        var isSelect: Boolean
    )
}
