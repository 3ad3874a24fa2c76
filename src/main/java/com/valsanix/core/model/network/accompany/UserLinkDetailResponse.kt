/*
 * Response with a bond level, an avatar url, an unread flag and a nullable card_feedback that may
 * be null.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserLinkDetailResponse(val bond_level: Int, val avatar_image_url: String, val unread_message_mark: Boolean, val card_feedback: CardFeedback?):ValsanixBaseResponse()
