package event;

/**
 * EventBus event: the first story has ended. InitActivity subscribes to it to open the story
 * chapter list.
 */
public class StoryEndEvent {
}
