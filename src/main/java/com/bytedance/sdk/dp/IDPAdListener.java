/*
 * Every callback has an empty default body. A host can implement only the events it cares about,
 * and the events it leaves out are dropped without effect.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * The host's callbacks for the ads shown among its content. Each map holds ad_id and request_id, and the
 * ad's media extras; the host overrides the ones it wants.
 */
public interface IDPAdListener {
    default void onDPAdShow(Map<String, Object> map) {
    }

    default void onDPAdClicked(Map<String, Object> map) {
    }

    default void onDPAdPlayStart(Map<String, Object> map) {
    }

    default void onDPAdPlayPause(Map<String, Object> map) {
    }

    default void onDPAdPlayContinue(Map<String, Object> map) {
    }

    default void onDPAdPlayComplete(Map<String, Object> map) {
    }
}
