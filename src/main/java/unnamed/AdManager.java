/*
 * Works through one shared instance. loadAd stores nothing and takes its context from AppContext,
 * so AppContext.init must have run first.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's ad registry: the host's ad listeners by slot listener key, and ad loads handed on to the ad
 * network.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Keyed by AdSlotInfo.getListenerKey(). Callers put and remove entries directly, and a second
     * put under one key replaces the first.
     */
    public final Map<Integer, IDPAdListener> adListeners = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Loads ads for the slot with the request's params; the callback comes on the main thread. */
    public void loadAd(AdSlotInfo slot, AdRequest request, AdLoader.Callback callback) {
        AdLoader.load(AppContext.get(), slot.getCodeId(), request.getRequestParam(), callback);
    }
}
