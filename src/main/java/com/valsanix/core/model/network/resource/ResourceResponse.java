/*
 * Non-final subclass of ValsanixBaseResponse with no members of its own; ImageUploadResponse
 * extends it.
 */
package com.valsanix.core.model.network.resource;

import androidx.annotation.Keep;

import com.valsanix.lib_network.bean.ValsanixBaseResponse;

@Keep
public class ResourceResponse extends ValsanixBaseResponse {
}
