package app.event

/**
 * 更新了NPC的装饰
 */
data class NPCDecorationChangedEvent(
    val npcId: String?,
    val isURModel: Boolean
)
