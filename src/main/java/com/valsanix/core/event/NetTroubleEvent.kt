/*
 * Event sent by sendNetTroubleEvent, carrying an optional error message.
 */
package com.valsanix.core.event

data class NetTroubleEvent(val errorMsg: String?) : Event()
