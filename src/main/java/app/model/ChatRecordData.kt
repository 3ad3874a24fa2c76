/*
 * Chat record holding content, message ids and a rectify counter; the read flag sits outside the
 * constructor, so equals, hashCode, toString and copy ignore it.
 */
package app.model

data class ChatRecordData(
    @get:JvmName("getContentText")
    var content: String?,
    @get:JvmName("getMessageUidValue")
    var messageUid: String? = null,
    @get:JvmName("getPreMessageUidValue")
    val preMessageUid: String? = null,
    @get:JvmName("getRectifyCountValue")
    var rectifyCount: Int = 2
){
    @get:JvmName("isRead")
    var read: Boolean = false

    /**
     * There is no lower bound, so repeated calls take the count below zero.
     */
    fun decrementRectifyCount() {
        rectifyCount--
    }
}
