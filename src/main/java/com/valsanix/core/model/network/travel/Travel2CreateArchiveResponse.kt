package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

import java.io.Serializable

/**
 * It is also Serializable, so the archive ids can be Java-serialized as one object.
 */
data class Travel2CreateArchiveResponse(
    val car_number: Int,  // 车厢编号
    val carriage_id: Int,  // 车厢 ID
    val section_id: Int,   // 关卡 ID
    val uid: String        // 档案 UID
) : ValsanixBaseResponse(), Serializable
