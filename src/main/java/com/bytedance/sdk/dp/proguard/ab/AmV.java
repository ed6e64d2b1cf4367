package com.bytedance.sdk.dp.proguard.ab;

import com.bytedance.sdk.dp.proguard.ax.b;

/**
 * The base of one item type in the SDK's lists: it keeps the item's data, names the item's layout
 * (Soc()) and binds a holder of that layout (q047vVy).
 */
public abstract class AmV {
    /** The item's data. */
    protected Object Soc;

    public AmV(Object data) {
        Soc = data;
    }

    /** The layout resource the list inflates for this item. */
    public abstract int Soc();

    /** Binds the item to a holder of its layout; each item type binds its own views. */
    public void q047vVy(b holder) {
    }
}
