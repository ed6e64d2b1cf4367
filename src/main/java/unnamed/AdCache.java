/*
 * Passes loaded items through one shared instance: put stores an item, and remove takes it out, so
 * each stored item is handed over once.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded banner items, keyed by the hash of the params they were loaded for.
 */
public final class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Map<Integer, AdData> items = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /**
     * A put under a key already present replaces the earlier item.
     */
    public synchronized void put(int key, AdData data) {
        items.put(key, data);
    }

    /** Returns the entry removed, or null. */
    public synchronized AdData remove(int key) {
        return items.remove(key);
    }
}
