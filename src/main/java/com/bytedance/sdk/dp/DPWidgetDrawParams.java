package com.bytedance.sdk.dp;

/**
 * The host's draw-feed settings.
 */
public class DPWidgetDrawParams {
    /** The space the host keeps free below the feed's pages (a bar of its own), in dp. */
    public int mBottomOffset;
}
