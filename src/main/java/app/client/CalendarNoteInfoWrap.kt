/*
 * Immutable holder of optional note text and a refresh flag.
 */
package app.client

data class CalendarNoteInfoWrap(
    private val noteInfo: String?,
    private val isRefresh: Boolean
){

    fun getNoteInfoRef(): String? = noteInfo

    fun isRefreshing() = isRefresh

}
