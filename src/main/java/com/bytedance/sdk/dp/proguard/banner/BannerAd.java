/*
 * Presents one feed item as a native banner ad. It builds a BannerView for the item lazily and
 * returns the item's fields, or defaults when there is no item. The constructor registers a
 * listener on the shared event bus. That listener swaps in replaced or newly loaded items and
 * rebinds any view already built, so `data` and `bannerView` stay in step. `destroy` undoes that
 * registration and removes the cache entry keyed by the params' hash code.
 */
package com.bytedance.sdk.dp.proguard.banner;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdData;
import unnamed.AdNativeData;
import unnamed.AdReporter;
import unnamed.BaseNativeAd;
import unnamed.BusEvent;
import unnamed.DataChangedEvent;
import unnamed.DataEventListener;
import unnamed.DataLoadedEvent;
import unnamed.EventBus;

public class BannerAd extends BaseNativeAd {
    public AdData data;
    public DPWidgetBannerParams params;
    public BannerView bannerView;
    public String source;

    public BannerAd(AdData data, DPWidgetBannerParams params, String source) {
        this.data = data;
        this.params = params;
        this.source = source;

        // Field initializers run before this constructor body, so `eventListener`, declared
        // further down, is already set when it is registered here.
        EventBus.getInstance().register(eventListener);
    }

    @Override
    public View getView() {
        // Built on first request and reused; the listener below rebinds this same view instead of
        // creating a new one, and before it is built only keeps the new item for it.
        if (bannerView == null) {
            bannerView = BannerView.create(params, data, source);
        }
        return bannerView;
    }

    @Override
    public void destroy() {
        if (params != null) {
            // The cache is keyed by the params object's hash code, so this removes only the entry
            // stored under that same key.
            AdCache.getInstance().remove(params.hashCode());
        }
        EventBus.getInstance().unregister(eventListener);
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> nativeAds = new ArrayList<>();
        if (data != null) {
            // The list holds at most one element, and it is empty when there is no item.
            nativeAds.add(new AdNativeData(data, source, params));
        }
        return nativeAds;
    }

    @Override
    public long getPublishTime() {
        // The publish time is scaled by 1000, and the `1000L` makes the product a long. For
        // example, 1700000000 becomes 1700000000000.
        return data == null ? 0L : data.getPublishTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return data == null ? "" : data.getTitle();
    }

    @Override
    public int getCommentCount() {
        return data == null ? 0 : data.getCommentCount();
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // Reports under the `video_banner` label with the item and the params' component position
        // and scene, after the base class has done its own show handling.
        AdReporter.reportShow("video_banner", params.mComponentPosition, params.mScene, data, null);
    }

    @Override
    public String getUserName() {
        return data == null || data.getUser() == null ? "" : data.getUser().getName();
    }

    // Keeps the banner in sync when its data item is replaced or loaded.
    public DataEventListener eventListener = new DataEventListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof DataChangedEvent) {
                DataChangedEvent changeEvent = (DataChangedEvent) event;
                AdData originData = changeEvent.getOriginalData();
                AdData newData = changeEvent.getNewData();
                if (originData == null) {
                    return;
                }
                // Items are matched by id, not by reference; a banner without an item matches none.
                // A null replacement switches the banner to its empty layout.
                if (data != null && originData.getId() == data.getId()) {
                    data = newData;
                    // If the view has not been built yet, the new item is only stored, and
                    // `getView` later builds the view from it.
                    if (bannerView == null) {
                        return;
                    }
                    if (data == null) {
                        bannerView.setup(null, params, null);
                    } else {
                        bannerView.setup(data, params, data.getTag());
                    }
                }
            } else if (event instanceof DataLoadedEvent) {
                DataLoadedEvent loadedEvent = (DataLoadedEvent) event;
                AdData newData = loadedEvent.getData();
                // A loaded item replaces the current one without any id check, and a null payload
                // is ignored.
                if (newData != null) {
                    data = newData;
                    if (bannerView != null) {
                        bannerView.setup(data, params, data.getTag());
                    }
                }
            }
        }
    };
}
