package app.event2

/**
 * Event for the call service, optionally carrying a new cookie.
 */
data class ExecuteCallServiceEvent(

  val newCookie: String? = null

)
