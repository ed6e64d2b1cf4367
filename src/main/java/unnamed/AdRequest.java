/*
 * obtain always builds a new instance. setRequestParam keeps the given map itself, not a copy, and
 * returns this for chaining.
 */
package unnamed;

import java.util.Map;

/**
 * The params of one ad load.
 */
public class AdRequest {
    public Map<String, Object> requestParam;

    public static AdRequest obtain() {
        return new AdRequest();
    }

    public AdRequest setRequestParam(Map<String, Object> requestParam) {
        this.requestParam = requestParam;
        return this;
    }

    public Map<String, Object> getRequestParam() {
        return requestParam;
    }
}
