package dialogue

/** An NPC line, under the name the interaction component uses. */
typealias Dialogue = app.dialogue.NpcDialogue
