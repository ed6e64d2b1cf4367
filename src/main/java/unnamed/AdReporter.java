package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's analytics events; each is written to the SDK's log as "<event> {params}".
 */
public final class AdReporter {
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
        if (data != null) {
            params.put("group_id", data.getId());
        }
        if (extra != null) {
            params.putAll(extra);
        }
        Logger.log(event + " " + params);
    }
}
