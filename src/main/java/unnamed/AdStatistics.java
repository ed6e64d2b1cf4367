/*
 * Fixes its labels at construction and logs one line through Logger per recordClick, with the
 * scene given on each call.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Click statistics of one view, for one component and tag; each click is written to the SDK's log.
 */
public class AdStatistics {
    private final String category;
    private final String tag;
    private final String component;
    private final Map<String, Object> extra;

    public AdStatistics(String category, String tag, String component, Map<String, Object> extra) {
        this.category = category;
        this.tag = tag;
        this.component = component;
        this.extra = extra;
    }

    public void recordClick(String scene) {
        // Keys go in this order with extra last, so extra can replace the fixed ones. With
        // category c, tag t and component x, recordClick("feed") logs stat_click {category=c,
        // tag=t, component=x, scene=feed}.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("category", category);
        params.put("tag", tag);
        params.put("component", component);
        params.put("scene", scene);
        if (extra != null) {
            params.putAll(extra);
        }
        Logger.log("stat_click " + params);
    }
}
