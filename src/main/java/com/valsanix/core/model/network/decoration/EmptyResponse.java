/*
 * Adds no fields or methods to ValsanixBaseResponse, so it carries only the base response's state.
 */
package com.valsanix.core.model.network.decoration;

import androidx.annotation.Keep;

import com.valsanix.lib_network.bean.ValsanixBaseResponse;

@Keep
public final class EmptyResponse extends ValsanixBaseResponse {
}
