package story

/** The page has a voice line to play. */
fun StoryUiData.hasAudio(): Boolean = cardStoryData?.characterSound?.isNotEmpty() == true

/** The page has text to show. */
fun StoryUiData.hasConversation(): Boolean = cardStoryData?.text?.isNotEmpty() == true

/** The page shows a Live2D model. */
fun StoryUiData.hasMotion(): Boolean = cardStoryData?.live2dData?.containLive2d == true
