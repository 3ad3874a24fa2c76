package app.events;

/**
 * The interface Event listener.
 *
 */
public interface EventListener {
    /**
     * Return true to consume the event. EventBus then stops and skips the remaining listeners.
     */
    boolean onEvent(String msg, Object... args);
}
