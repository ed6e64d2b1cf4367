/*
 * Answers connectivity questions from the active network, and counts it only while it is
 * connected.
 */
package com.jallenia.base.util

import android.content.Context
import android.net.ConnectivityManager
import com.jallenia.base.base.BaseApplication

/** The state of the device's active network. */
object NetworkUtil {
    /**
     * Null when there is no active network or it is not connected.
     */
    @Suppress("DEPRECATION")
    private val active
        get() = (BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.takeIf { it.isConnected }

    fun isConnected(): Boolean = active != null

    @Suppress("DEPRECATION")
    fun isWifiData(): Boolean = active?.type == ConnectivityManager.TYPE_WIFI

    @Suppress("DEPRECATION")
    fun isMobileData(): Boolean = active?.type == ConnectivityManager.TYPE_MOBILE
}
