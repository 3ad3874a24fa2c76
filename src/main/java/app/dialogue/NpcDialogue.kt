package app.dialogue

/** One line an NPC says: its text and, when it is voiced, the path or URL of its audio. */
data class NpcDialogue(val text: String?, val audioUrl: String?)
