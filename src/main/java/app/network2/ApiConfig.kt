/*
 * Loads BASE_URL from the build config once, at companion init, into a mutable static baseUrl.
 */
package app.network2

import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.BuildProperties

class ApiConfig {
    companion object{
        @JvmField
        var baseUrl: String = BuildProperties.getBuildConfigValue(AppGlobals.get(), "BASE_URL") as String
    }
}
