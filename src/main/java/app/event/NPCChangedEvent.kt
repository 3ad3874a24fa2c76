/*
 * Carries the possibly null id of an NPC that changed.
 */
package app.event

data class NPCChangedEvent(val npcId: String?)
