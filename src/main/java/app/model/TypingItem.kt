/*
 * Typing state is the base class's pending flag under another name. The audio flags are plain
 * state with no logic here.
 */
package app.model

/**
 * A line of the NPC, shown with its avatar: view type 1. While pending it shows the typing
 * animation; a loading item is the placeholder for a reply still on its way.
 */
class TypingItem(record: ChatRecordData?, val npcAvatar: String?) : ChatItem(record, null) {
    /**
     * Read through isEmptyView.
     */
    private var loadingItem = false

    var isLoadingAudio = false
    var isPlayingAudio = false

    val isTyping: Boolean
        get() = isPending()

    /** The placeholder row gets no extra buttons. */
    val isEmptyView: Boolean
        get() = loadingItem

    fun setLoadingItem(loadingItem: Boolean) {
        this.loadingItem = loadingItem
    }

    override fun getItemType(): Int {
        return 1
    }
}
