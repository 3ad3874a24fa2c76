package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * {
 *     "code": 0,
 *     "message": "success",
 *     "data": {
 *         "year": 2024,
 *         "month": 1,
 *         "day": 1,
 *         "experience": "xxxx",
 *         "preference": "xxxx",
 *         "expected": "xxxx",
 *         "thought": "xxxx",
 *         "wish": "xxxx",
 *         "unlock_thought": false,
 *         "anniversary":[{
 *             "date": "xxxx",
 *             "content": "xxxx"
 *           },{
 *             "date": "xxxx",
 *             "content": "xxxx"
 *            }
 *        ]
 *     }
 * }
 */
@Keep
class MemoryResponse(
    val year: Int,
    val month: Int,
    val day: Int,
    val experience: String,
    val preference: String,
    val expected: String,
    val thought: String,
    val wish: String,
    val unlock_thought: Boolean,
    val anniversary: List<Anniversary>,
) : ValsanixBaseResponse() {

    /**
     * One element of anniversary. date stays a raw String and is never parsed, unlike the parent's
     * separate year, month and day ints (sample 2024, 1, 1).
     */
    data class Anniversary(val date: String, val content: String)
}
