/*
 * Wraps one MessageInfo for a multi-type list adapter, which calls getItemType to pick the row
 * layout.
 */
package app.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse;

/**
 * One row of a travel chat history. Messages the user sent (send_source 2) are type 1; every other
 * message, and a row without a message, is the NPC's type 0.
 */
public class ChatItem implements MultiItemEntity {
    public static final int TYPE_NPC = 0;
    public static final int TYPE_USER = 1;

    private TravelChatHistroyResponse.MessageInfo messageInfo;

    public TravelChatHistroyResponse.MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(TravelChatHistroyResponse.MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public int getItemType() {
        // Worked out on every call rather than stored, so a later setMessageInfo changes the
        // layout the adapter picks for this row.
        return messageInfo != null && messageInfo.getSend_source() == 2 ? TYPE_USER : TYPE_NPC;
    }
}
