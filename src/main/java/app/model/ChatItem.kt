/*
 * Subclasses fix the view type. The base holds the row's data and the flags the adapter reads and
 * writes while binding: pending, extra-button state, and whether the text types itself out.
 */
package app.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the remaster chat list: a message record, or the NPC introduction. A pending item
 * waits for the server's reply and shows the typing animation until it arrives.
 */
abstract class ChatItem(val record: ChatRecordData?, val intro: IntroduceData?) : MultiItemEntity {
    /**
     * Private behind isPending and setPending; TypingItem reads it as isTyping.
     */
    private var pending = false

    /** Set for items that keep their extra buttons hidden even as the last row. */
    var hasExtraView = false

    /** Whether the extra buttons (voice, rewrite, continue) were shown at the last bind. */
    var showExtraView = false

    /** A reply that arrived or changed now types itself out once; a record from history does not. */
    var needTyping: Boolean? = false

    fun isPending(): Boolean = pending

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    /**
     * Writes the same flag that needTyping exposes, so marking an item edited makes its reply type
     * out again.
     */
    fun setEdited(edited: Boolean) {
        needTyping = edited
    }
}
