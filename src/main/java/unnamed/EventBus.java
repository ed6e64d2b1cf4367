/*
 * Keeps listeners in a copy-on-write list, so each dispatch iterates a snapshot. A listener
 * removed during a dispatch still gets the current event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's own small bus: events posted reach every registered listener on the main thread.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final List<DataEventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(DataEventListener listener) {
        // A listener already present, judged by equals, is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(DataEventListener listener) {
        listeners.remove(listener);
    }

    public void post(final BusEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (DataEventListener listener : listeners) {
                listener.onEvent(event);
            }
        } else {
            // Off the main thread, the event is re-posted to the main looper and dispatched there
            // later, so post returns before delivery.
            new Handler(Looper.getMainLooper()).post(() -> post(event));
        }
    }
}
