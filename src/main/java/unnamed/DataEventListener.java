/*
 * The callback EventBus calls on the main thread for each posted event.
 */
package unnamed;

public interface DataEventListener {
    void onEvent(BusEvent event);
}
