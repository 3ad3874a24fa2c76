package app.event

/**
 * 旅行任务进度发生改变
 */
data class TravelTaskCompleteEvent(val npcId: String?,val taskId: String?)
