package app.event2

/**
 * Event for the call UI, with a user clean-up flag and
 * an optional string resource id for a toast.
 */
data class ExecuteCallUIEvent(

  val userCleanUp: Boolean = false,
  val toastResId: Int? = null

)
