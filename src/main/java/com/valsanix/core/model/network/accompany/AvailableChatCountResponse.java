/*
 * Holds an available and a total chat count from a network response as immutable ints with
 * matching getters.
 */
package com.valsanix.core.model.network.accompany;

import androidx.annotation.Keep;

import com.valsanix.lib_network.bean.ValsanixBaseResponse;

@Keep
public final class AvailableChatCountResponse extends ValsanixBaseResponse {
    /**
     * No check ties the two counts, so available_chat_count may exceed total_chat_count or be
     * negative.
     */
    private final int available_chat_count;
    private final int total_chat_count;

    public AvailableChatCountResponse(
            int available_chat_count,
            int total_chat_count) {
        this.available_chat_count = available_chat_count;
        this.total_chat_count = total_chat_count;
    }

    public final int getAvailable_chat_count() {
        return available_chat_count;
    }

    public final int getTotal_chat_count() {
        return total_chat_count;
    }
}
