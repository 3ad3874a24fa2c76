/*
 * Event sent by sendKickedOutEvent, carrying an optional error message.
 */
package com.valsanix.core.event

data class KickedOutEvent(val errorMsg: String?) : Event()
