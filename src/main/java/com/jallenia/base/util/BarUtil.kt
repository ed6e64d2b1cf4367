/*
 * Reads the status bar height from the system's own dimension resource.
 */
package com.jallenia.base.util

import android.content.res.Resources

object BarUtil {
    /** The status bar's height in pixels. */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when there is no such resource, and the height is then 0.
        return if (id == 0) 0 else resources.getDimensionPixelSize(id)
    }
}
