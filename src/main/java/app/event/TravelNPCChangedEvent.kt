/*
 * Pairs a possibly null NPC id with a possibly null travel id.
 */
package app.event

data class TravelNPCChangedEvent(val npcId:String?,val travelId:String?)
