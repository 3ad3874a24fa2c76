/*
 * Wraps a list of resource entries, each with url, md5, name and size.
 */
package com.valsanix.core.model.network.update

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ResourceUpdateResponse(val list: ArrayList<ResourceUpdate>) : ValsanixBaseResponse() {

    class ResourceUpdate {
        /**
         * Reading a lateinit field before it is set throws UninitializedPropertyAccessException.
         */
        lateinit var url:String
        lateinit var md5:String
        lateinit var name:String
        var size:Int = 0
    }
}
