/*
 * Both methods are abstract, so an implementing host must handle each banner item's click and
 * show.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * The host's callbacks for a banner; each map holds the item's id under "group_id".
 */
public interface IDPBannerListener {
    void onDPClick(Map<String, Object> map);

    void onDPClientShow(Map<String, Object> map);
}
