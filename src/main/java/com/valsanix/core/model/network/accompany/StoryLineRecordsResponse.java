/*
 * Immutable response holding spare and total chat rounds, a can_receive flag and a show_state
 * integer, all fixed in the constructor and exposed through getters.
 */
package com.valsanix.core.model.network.accompany;

import androidx.annotation.Keep;

import com.valsanix.lib_network.bean.ValsanixBaseResponse;

@Keep
public final class StoryLineRecordsResponse extends ValsanixBaseResponse {
    private final int spare_chat_rounds;
    private final int total_chat_rounds;
    private final boolean can_receive;
    private final int show_state;

    public StoryLineRecordsResponse(
            int spare_chat_rounds,
            int total_chat_rounds,
            boolean can_receive,
            int show_state) {
        // Values are stored exactly as given. Nothing limits spare_chat_rounds to
        // total_chat_rounds, keeps either count non-negative, or restricts show_state to any
        // range.
        this.spare_chat_rounds = spare_chat_rounds;
        this.total_chat_rounds = total_chat_rounds;
        this.can_receive = can_receive;
        this.show_state = show_state;
    }

    public final boolean getCan_receive() {
        return can_receive;
    }

    public final int getShow_state() {
        return show_state;
    }

    public final int getSpare_chat_rounds() {
        return spare_chat_rounds;
    }

    public final int getTotal_chat_rounds() {
        return total_chat_rounds;
    }
}
