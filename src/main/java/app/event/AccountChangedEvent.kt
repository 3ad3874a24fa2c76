/*
 * Carries the possibly null NPC id for an account change.
 */
package app.event

data class AccountChangedEvent(val npcId: String?)
