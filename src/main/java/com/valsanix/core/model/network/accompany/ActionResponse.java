/*
 * Carries one integer action from a network response, set only by the constructor and read back
 * through getAction.
 */
package com.valsanix.core.model.network.accompany;

import androidx.annotation.Keep;

import com.valsanix.lib_network.bean.ValsanixBaseResponse;

@Keep
public final class ActionResponse extends ValsanixBaseResponse {
    private final int action;

    public ActionResponse(int action) {
        this.action = action;
    }

    public final int getAction() {
        return action;
    }
}
