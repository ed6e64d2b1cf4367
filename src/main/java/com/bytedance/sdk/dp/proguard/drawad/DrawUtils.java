/*
 * The helper clamps the host's bottom offset for page layout: -8 becomes 0, while 0 and 24 pass
 * through unchanged.
 */
package com.bytedance.sdk.dp.proguard.drawad;

/**
 * Layout helpers for the draw feed's pages.
 */
public final class DrawUtils {
    /** The space (dp) a page of any type leaves at its bottom: the host's offset, none when negative. */
    public static int getBottomOffset(int drawType, int bottomOffset) {
        return Math.max(bottomOffset, 0);
    }
}
