/*
 * Subclasses pass their data to the constructor, return their layout resource id, and override
 * bind to fill that layout through an ItemHolder. The default bind does nothing, so a subclass
 * that does not override it shows its layout as inflated.
 */
package com.bytedance.sdk.dp.proguard.ab;

import com.bytedance.sdk.dp.proguard.ax.ItemHolder;

/**
 * The base of one item type in the SDK's lists: it keeps the item's data, names the item's layout
 * (getLayoutId()) and binds a holder of that layout (bind).
 */
public abstract class BaseItem {
    /** The item's data. */
    protected Object data;

    public BaseItem(Object data) {
        this.data = data;
    }

    /** The layout resource the list inflates for this item. */
    public abstract int getLayoutId();

    /** Binds the item to a holder of its layout; each item type binds its own views. */
    public void bind(ItemHolder holder) {
    }
}
