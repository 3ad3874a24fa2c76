package app.events

/** The event bus a player hands to its components, under the name the player code uses. */
typealias InputEventManager = EventBus
