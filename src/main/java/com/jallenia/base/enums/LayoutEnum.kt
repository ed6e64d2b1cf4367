/*
 * Maps app package names to screen drawables. An unlisted package gets the first entry's, so
 * reordering the entries changes that fallback.
 */
package com.jallenia.base.enums

import androidx.annotation.DrawableRes
import com.jallenia.tools.R

/** Per app package, the images of its screens. */
enum class LayoutEnum(val packageName: String, @DrawableRes val wifiGuardLlRootImg: Int) {
    /**
     * This is the only entry, and so it is the fallback.
     */
    FLOW_UNIVERSAL_KEYS("com.csch.flowuniversalkeys", R.drawable.bg_wifi_guard);

    companion object {
        /** The Wi-Fi guard page's background for the app package; the first entry's for an unknown one. */
        @DrawableRes
        fun getWifiGuardLlRootImg(packageName: String): Int =
            (values().firstOrNull { it.packageName == packageName } ?: values()[0]).wifiGuardLlRootImg
    }
}
