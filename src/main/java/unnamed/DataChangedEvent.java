/*
 * Posted on EventBus with the old item and its replacement. Listeners must handle a null new item,
 * which marks a removal.
 */
package unnamed;

/**
 * An item was replaced by another, or removed (new item null).
 */
public class DataChangedEvent extends BusEvent {
    private final AdData originalData;
    private final AdData newData;

    public DataChangedEvent(AdData originalData, AdData newData) {
        this.originalData = originalData;
        this.newData = newData;
    }

    public AdData getOriginalData() {
        return originalData;
    }

    public AdData getNewData() {
        return newData;
    }
}
