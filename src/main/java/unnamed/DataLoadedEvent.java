/*
 * Carries one loaded item, fixed at construction, to EventBus listeners.
 */
package unnamed;

/**
 * An item was loaded.
 */
public class DataLoadedEvent extends BusEvent {
    private final AdData data;

    public DataLoadedEvent(AdData data) {
        this.data = data;
    }

    public AdData getData() {
        return data;
    }
}
