/*
 * The holder wraps one inflated item view, looks up its children by id on each call, and sends
 * image loads through ImageLoader.
 */
package com.bytedance.sdk.dp.proguard.ax;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.dp.proguard.image.ImageLoader;

/**
 * The holder of one item's view in the SDK's lists: finds the item's views and loads its images.
 */
public class ItemHolder {
    private final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        // findViewById searches the view tree on every call, with no caching, and returns null
        // when the id is absent.
        return itemView.findViewById(id);
    }

    /** Loads url into the image view with this id, decoded at width x height px; a null url clears it. */
    public void loadImage(int id, String url, int width, int height) {
        // The found view is cast to ImageView, so the id must name one. The image is decoded at
        // width x height, cropped to fill the view, and loaded through the item view's context.
        ImageLoader.with(itemView.getContext())
                .load(url)
                .resize(width, height)
                .centerCrop()
                .into((ImageView) getView(id));
    }
}
