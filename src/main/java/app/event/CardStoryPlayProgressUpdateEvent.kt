package app.event

/**
 * 卡片剧情播放进度发生变化
 */
data class CardStoryPlayProgressUpdateEvent(val cardPoolId: String?,val cardId: String?,val storyId:Int=1)
