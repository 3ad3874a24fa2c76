/*
 * Maps an error name string to a string resource id for a toast.
 */
package errorcode

import com.valsanix.core.R
import com.valsanix.core.network.execCall.CommonApiError

/**
 * The toast that every screen shows for an error kind, ahead of the screen's own choices; null
 * leaves the error to the caller.
 */
object ErrorCodeMapper {

    /**
     * err is compared with the enum constant names, so any string other than exactly NETWORK_ERROR
     * or RESPONSE_DATA_ERROR gives null.
     */
    fun getToastResId(err: String): Int? = when (err) {
        CommonApiError.NETWORK_ERROR.name -> R.string.string_network_unavailable
        CommonApiError.RESPONSE_DATA_ERROR.name -> R.string.dataError
        else -> null
    }
}
