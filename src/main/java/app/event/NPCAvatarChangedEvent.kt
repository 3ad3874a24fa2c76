package app.event

/**
 * NPC的Avatar变化了
 */
data class NPCAvatarChangedEvent(
    val npcId: String?,
    val avatar: String?//新的avatar
)
