/*
 * load runs three steps in order. It records the code id and tab id in PageConfig, caches the
 * item, and then wraps the item and params in a BannerAd with "banner" as the third argument.
 */
package com.bytedance.sdk.dp.proguard.banner;

import com.bytedance.sdk.dp.DPWidgetBannerParams;

import unnamed.AdCache;
import unnamed.AdData;
import unnamed.PageConfig;

/**
 * Example of the SDK's own caller, its banner loader: it sets the page the player opens on, caches
 * the loaded item under the params and hands the host a BannerAd. The host adds getView() to its
 * layout, calls reportShow() once the banner is seen, and destroy() when done.
 */
public final class BannerExample {
    public static BannerAd load(String codeId, int tabId, AdData item, DPWidgetBannerParams params) {
        PageConfig.get().set(codeId, tabId);
        // The key is the params' hashCode, which depends on every field, so changing any field
        // after loading gives a different key.
        AdCache.getInstance().put(params.hashCode(), item);
        return new BannerAd(item, params, "banner");
    }
}
