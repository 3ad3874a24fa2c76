/*
 * Pair of identity strings, one for the NPC and one for the user.
 */
package app.model

data class IntroduceData(
    @get:JvmName("getNpcIdentityValue")
    val npcIdentity: String?,
    @get:JvmName("getUserIdentityValue")
    val userIdentity: String?
){
    /**
     * The labels use snake_case rather than the property names.
     */
    override fun toString(): String {
        return "IntroduceData(npc_identity=$npcIdentity, user_identity=$userIdentity)"
    }
}
