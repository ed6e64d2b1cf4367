/*
 * Turns Wi-Fi system broadcasts into EventBus events: one event for each scan result or Wi-Fi
 * switch change, and two for each connection change.
 */
package com.jallenia.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.greenrobot.eventbus.EventBus
import unnamed.WifiScanEvent
import unnamed.WifiStateChangedEvent
import unnamed.WifiStatusEvent
import unnamed.WifiSwitchChangedEvent

/** Posts the Wi-Fi broadcasts on the app bus, on the main thread: scan results, connection state, Wi-Fi on/off. */
class WifiStateReceiver : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val bus = EventBus.getDefault()
        // Other actions post nothing.
        when (intent.action) {
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> bus.post(WifiScanEvent())
            WifiManager.WIFI_STATE_CHANGED_ACTION -> bus.post(WifiSwitchChangedEvent())
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                // Without the NetworkInfo extra, nothing is posted.
                val state = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)?.state ?: return
                bus.post(WifiStateChangedEvent(state))
                // Posted after WifiStateChangedEvent. Only CONNECTED maps to 1, so CONNECTING and
                // DISCONNECTED both give 0.
                bus.post(WifiStatusEvent(if (state == NetworkInfo.State.CONNECTED) 1 else 0))
            }
        }
    }
}
