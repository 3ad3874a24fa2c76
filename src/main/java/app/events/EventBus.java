package app.events;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Event bus.
 *
 */
public class EventBus {
    public static final String TAG = "c";

    /**
     * Listeners are kept in registration order, which is also dispatch order, with no nulls or
     * duplicates. They must not be added or removed during dispatch, because iterating the
     * ArrayList would then throw.
     */
    public final List<EventListener> listeners = new ArrayList<>();

    /**
     * Dispatch.
     *
     * @param msg  the msg
     * @param args the args
     */
    public void dispatch(String msg, Object... args) {
        // Null or empty names are dropped without notice.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // stops at the first listener that consumes the event
        for (EventListener i : listeners) {
            if (i.onEvent(msg, args)) {
                break;
            }
        }
    }

    /**
     * Add listener.
     *
     * @param listener the listener
     */
    public void addListener(EventListener listener) {
        // Duplicates are detected with equals, so a second registration is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Remove listener.
     *
     * @param listener the listener
     */
    public void removeListener(EventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Clear listeners.
     */
    public void clearListeners() {
        listeners.clear();
    }
}
