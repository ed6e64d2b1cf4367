/*
 * Location helpers on the system LocationManager: the GPS state, the last known location and the
 * settings screen. No live updates are requested; startLocation only reads cached locations.
 */
package com.jallenia.base.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.jallenia.base.base.BaseApplication
import unnamed.PermissionUtil

object LocationUtil {
    /**
     * Fetched from the application context on each access.
     */
    private val manager get() = BaseApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsEnabled(): Boolean = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** The latest fix, from GPS or else the network; null without one or without the location permission. */
    @SuppressLint("MissingPermission")
    fun startLocation(): Location? =
        if (!PermissionUtil.isGranted(BaseApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION)) null
        else listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }

    fun openGpsSettings(context: Context) = context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
