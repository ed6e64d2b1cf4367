/*
 * EventBus calls onEvent, and the default here forwards every event unchanged, so implementers
 * write only onBusEvent.
 */
package unnamed;

/**
 * A listener on the SDK's bus (EventBus) that takes its events as onBusEvent.
 */
public interface BusListener extends DataEventListener {
    void onBusEvent(BusEvent event);

    @Override
    default void onEvent(BusEvent event) {
        onBusEvent(event);
    }
}
