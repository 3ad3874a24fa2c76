/*
 * A response with a list of CharacterInfo entries, each carrying its own task_list, so callers
 * walk characters and then their tasks.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse
import java.io.Serializable

class TravelCharactersResponse(
    val list: List<CharacterInfo>
) : ValsanixBaseResponse() {



    data class CharacterInfo(
        val character_identity: String,
        val character_identity_introduction: String,
        val character_uid: String,
        val task_list: List<TaskInfo>
    ) : Serializable


    /**
     * The state field is var and can be changed in place after parsing.
     */
    data class TaskInfo(
        val introduction: String,
        var state: Int,
        val task_uid: String
    ) : Serializable
}
