/*
 * An immutable wrapper set once in the constructor: the item, its source and the banner params it
 * was loaded with, all as public final fields.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPNativeData;

/**
 * One content item handed to the host, with the source it came from and the params it was loaded for.
 */
public class AdNativeData implements IDPNativeData {
    public final AdData data;
    public final String source;
    public final DPWidgetBannerParams params;

    public AdNativeData(AdData data, String source, DPWidgetBannerParams params) {
        this.data = data;
        this.source = source;
        this.params = params;
    }
}
