/*
 * Builds each event's parameter map in a fixed key order and writes it through Logger as the event
 * name, a space, then the map's text. Instance reports need a non-null slot and put its code id
 * first. Static reports carry component, position, scene and, when given, the item id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's analytics events; each is written to the SDK's log as "<event> {params}". The static ones are
 * the banner's, the instance ones a draw ad slot's.
 */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportShow(AdSlotInfo slot) {
        reportAd("ad_show", slot, null, null);
    }

    public void reportClick(AdSlotInfo slot) {
        reportAd("ad_click", slot, null, null);
    }

    public void reportPlay(AdSlotInfo slot) {
        reportAd("ad_play", slot, null, null);
    }

    public void reportPause(AdSlotInfo slot) {
        reportAd("ad_pause", slot, null, null);
    }

    public void reportContinue(AdSlotInfo slot) {
        reportAd("ad_continue", slot, null, null);
    }

    public void reportComplete(AdSlotInfo slot) {
        reportAd("ad_complete", slot, null, null);
    }

    public void reportCardClick(AdSlotInfo slot, FeedItem item) {
        reportAd("ad_card_click", slot, item, null);
    }

    public void reportOverlayShow(AdSlotInfo slot, FeedItem item) {
        reportAd("ad_overlay_show", slot, item, null);
    }

    public void reportOverlayClick(AdSlotInfo slot, FeedItem item) {
        reportAd("ad_overlay_click", slot, item, null);
    }

    public void reportOverlayLeave(AdSlotInfo slot, FeedItem item) {
        reportAd("ad_overlay_leave", slot, item, null);
    }

    public void reportOverlaySkip(AdSlotInfo slot, FeedItem item, boolean auto) {
        reportAd("ad_overlay_skip", slot, item, auto);
    }

    /** The slot's code id, then whether a skip was automatic, then the item's request params. */
    private void reportAd(String event, AdSlotInfo slot, FeedItem item, Boolean auto) {
        // A LinkedHashMap keeps insertion order, so reportOverlaySkip with code id A, auto true
        // and item params {k=1} logs ad_overlay_skip {ad_id=A, auto=true, k=1}.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ad_id", slot.getCodeId());
        if (auto != null) {
            params.put("auto", auto);
        }
        // A null item, or an item without params, adds nothing. Item params go in last, so they
        // replace ad_id or auto if they use those keys.
        if (item != null && item.getRequestParam() != null) {
            params.putAll(item.getRequestParam());
        }
        Logger.log(event + " " + params);
    }
    /**
     * Overloads the instance methods through a different parameter list, with no slot involved.
     */
    public static void reportShow(String component, int position, String scene, AdData data, Map<String, Object> extra) {
        report("show", component, position, scene, data, extra);
    }

    public static void reportClick(String component, int position, String scene, AdData data, Map<String, Object> extra) {
        report("click", component, position, scene, data, extra);
    }

    private static void report(String event, String component, int position, String scene, AdData data,
                               Map<String, Object> extra) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("component", component);
        params.put("position", position);
        params.put("scene", scene);
        // Without data the event has no group_id, and extra goes in last, so it can replace any
        // key. For example, reportClick("banner", 2, "home", item with id 7, null) logs click
        // {component=banner, position=2, scene=home, group_id=7}.
        if (data != null) {
            params.put("group_id", data.getId());
        }
        if (extra != null) {
            params.putAll(extra);
        }
        Logger.log(event + " " + params);
    }
}
