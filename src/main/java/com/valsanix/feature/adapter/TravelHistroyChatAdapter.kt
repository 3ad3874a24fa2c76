/*
 * Binds a chat history list in which each ChatItem's item type picks one of two row layouts: type
 * 0 for NPC messages and type 1 for user messages. Each row shows the message content from the
 * item's messageInfo. Names and avatars come from adapter-wide fields that callers set before rows
 * are bound, not from the items.
 */
package com.valsanix.feature.adapter

import android.widget.ImageView
import android.widget.TextView
import app.chat.ChatItem
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.valsanix.feature.R

class TravelHistroyChatAdapter(datas: MutableList<ChatItem?>) :
    BaseMultiItemQuickAdapter<ChatItem?, HistoryItemViewHolder>(datas) {
    /**
     * Refers to the same list object that is passed to the base adapter.
     */
    var datas: List<ChatItem?> = datas
    var npcItemType = 0
    val userItemType = 1

    var npcAvatar: String? = null
    var userAvatar: String? = null
    var npcName: String? = null

    /**
     * The layouts are registered under the type values that exist at construction, so changing
     * npcItemType later does not re-register them.
     */
    init {
        addItemType(npcItemType, R.layout.history_chat_npc_item)
        addItemType(userItemType, R.layout.history_chat_user_item)
    }

    override fun convert(helper: HistoryItemViewHolder?, item: ChatItem?) {
        // An item whose type matches neither registered value is left unbound.
        if (item!!.getItemType() == npcItemType) {
            val iv_npc: ImageView? = helper?.itemView?.findViewById<ImageView>(R.id.iv_head_npc)
            val tv_content: TextView? = helper?.itemView?.findViewById<TextView>(R.id.tv_chat)
            val tv_npc_name: TextView? = helper?.itemView?.findViewById<TextView>(R.id.tv_npc_name)
            if (tv_content != null) {
                tv_content.text = item.messageInfo?.content
            }
            if (tv_npc_name != null) {
                tv_npc_name.text = npcName
            }
            if (npcAvatar != null) {
                // The avatar loads only when the URL is non-null.
                ImageLoader.getInstance().loadCircleImage(iv_npc, npcAvatar)
            }
        } else if (item.getItemType() == userItemType) {
            val iv_user: ImageView? = helper?.itemView?.findViewById<ImageView>(R.id.iv_head_user)
            val tv_content: TextView? = helper?.itemView?.findViewById<TextView>(R.id.tv_chat)
            val tv_user_name: TextView? = helper?.itemView?.findViewById<TextView>(R.id.tv_user_name)
            if (tv_content != null) {
                tv_content.text = item.messageInfo?.content
            }
            if (tv_user_name != null) {
                // The user row always shows this fixed label instead of a stored name.
                tv_user_name.text = "我"
            }
            if (userAvatar != null) {
                ImageLoader.getInstance().loadCircleImage(iv_user, userAvatar)
            }
        }
    }
}
