/*
 * Wraps WifiManager and ConnectivityManager for the Wi-Fi screens. It scans, names the current
 * network, and connects in one of two ways: by a network request with a specifier (connectOnQ) or
 * by adding a saved configuration (connectLegacy). connectOnQ records its request in ownRequest
 * before asking. Its callbacks bind the process to the network, post results to the main thread,
 * and clear the record through release, which acts only for the recorded callback. canSwitchWifi
 * is true only while a record exists and was made on the manager the application returns now, and
 * disconnectCurrent acts only on that record. Daily markers are read from MMKVUtil.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import com.didichuxing.doraemonkit.util.TimeUtils
import com.jallenia.base.base.BaseApplication
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil

/**
 * The device's Wi-Fi: its state, scans and connections. From Android 10 the app connects by requesting a network
 * (the system asks the user); it can then release and switch only a connection it requested itself.
 */
@Suppress("DEPRECATION")
object WifiNameHolder {
    /**
     * Network callbacks arrive off the main thread, so the results meant for callers are posted
     * here.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Looked up from the application on each access rather than held in a field.
     */
    private val wifiManager get() = BaseApplication.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity
        get() = BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The app's own network request, with the manager it was made on. */
    private var ownRequest: Pair<ConnectivityManager, ConnectivityManager.NetworkCallback>? = null

    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    fun setWifiEnabled(enabled: Boolean) {
        wifiManager.isWifiEnabled = enabled
    }

    /** Starts a scan; its results come as the SCAN_RESULTS broadcast. */
    fun startScan() {
        wifiManager.startScan()
    }

    /** The networks of the last scan, hidden ones left out. */
    fun getScanWifiList(): List<WifiObj> {
        // Read once, so every scan entry compares against the same name. Both sides are unquoted:
        // a connectionInfo name of "Home" in quotes becomes Home and matches a scan SSID of Home.
        val current = getCurrentWifiName()
        // An entry counts as connected today when the value saved under first_connect_ plus its
        // BSSID equals today's yyyy-MM-dd string.
        return wifiManager.scanResults.filter { it.SSID.isNotEmpty() }.map {
            WifiObj(
                it.SSID, it.BSSID, it.level, isConnecting = it.SSID == current,
                isConnectedToday = MMKVUtil.get("first_connect_${it.BSSID}") == TimeHelper.today(),
            )
        }
    }

    /** The connected network's SSID; "" when Wi-Fi is not connected, "未知网络" when it is hidden. */
    fun getCurrentWifiName(): String = try {
        // Not being on Wi-Fi is the only case that gives ""; the placeholder and any exception
        // below both give fixed non-empty texts.
        if (!NetworkUtil.isWifiData()) "" else {
            // removeSurrounding strips the quotes only when both ends have one; an empty name and
            // the platform's UNKNOWN_SSID map to the same placeholder.
            val ssid = wifiManager.connectionInfo.ssid.removeSurrounding("\"")
            if (ssid.isEmpty() || ssid == WifiManager.UNKNOWN_SSID) "未知网络" else ssid
        }
    } catch (e: Exception) {
        "WiFi名获取失败"
    }

    /** Whether the current connection is the app's own, which it may release to switch. */
    fun canSwitchWifi(): Boolean = ownRequest?.first === connectivity

    /** Releases the app's own connection, if it holds one, before connecting to [target]. */
    fun disconnectCurrent(target: WifiObj) {
        // unregisterNetworkCallback ends the request. release then finds the same callback
        // recorded, unbinds the process and clears the record, so canSwitchWifi turns false. With
        // nothing recorded, the call does nothing.
        ownRequest?.let { (manager, callback) ->
            manager.unregisterNetworkCallback(callback)
            release(callback)
        }
    }

    /** Requests [wifi] (Android 10+); the callbacks run on the main thread. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectOnQ(wifi: WifiObj, onSuccess: () -> Unit, onFail: () -> Unit) {
        // If the builder throws IllegalArgumentException for an SSID or passphrase it rejects,
        // onFail runs at once on the caller's thread, not posted, and no request is made or
        // recorded.
        val specifier = try {
            // An empty password sets no passphrase, so the specifier asks for an open network.
            WifiNetworkSpecifier.Builder().setSsid(wifi.name)
                .apply { if (wifi.password.isNotEmpty()) setWpa2Passphrase(wifi.password) }.build()
        } catch (e: IllegalArgumentException) {
            return onFail()
        }
        // Captured once, so the record, the binding in onAvailable and any later unregistering all
        // use the same manager instance.
        val manager = connectivity
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding sends all of the process's traffic over the requested network instead of
                // the default one, until release unbinds it.
                manager.bindProcessToNetwork(network)
                // The monitor may have told of this network before onSuccess ran: it tells again after.
                main.post { onSuccess(); NetworkStateMonitor.notifyConnected() }
            }

            // Called when no match arrives within the timeout or the request is not granted; the
            // record is cleared before onFail is posted.
            override fun onUnavailable() {
                release(this)
                main.post(onFail)
            }

            // A lost network only clears the record and unbinds; the caller gets no callback for
            // it.
            override fun onLost(network: Network) = release(this)
        }
        // Recorded before requestNetwork, so a callback that fires at once already finds itself in
        // release.
        ownRequest = manager to callback
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier).build()
        // If no matching network appears within CONNECT_TIMEOUT_MILLIS (30 000 ms), the request
        // ends through onUnavailable.
        manager.requestNetwork(request, callback, CONNECT_TIMEOUT_MILLIS)
    }

    /** Forgets the app's own request, if [callback] is it, and unbinds the process from its network. */
    private fun release(callback: ConnectivityManager.NetworkCallback) {
        // Stale callbacks are ignored. After request A is released and request B recorded, a late
        // onLost from A sees B recorded and leaves it alone.
        val (manager, own) = ownRequest ?: return
        if (own === callback) {
            // Passing null returns the process to the default network.
            manager.bindProcessToNetwork(null)
            ownRequest = null
        }
    }

    /** Adds [wifi] to the saved networks and connects to it (below Android 10). */
    fun connectLegacy(wifi: WifiObj, context: Context, onSuccess: () -> Unit, onFail: () -> Unit) {
        // WifiConfiguration wants the SSID and key in double quotes: Home and secret123 become
        // "Home" and "secret123". No password means an open network with KeyMgmt.NONE.
        val config = WifiConfiguration().apply {
            SSID = "\"${wifi.name}\""
            if (wifi.password.isEmpty()) allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            else preSharedKey = "\"${wifi.password}\""
        }
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // addNetwork returns -1 on failure, and enableNetwork with true also disables the other
        // saved networks. Both callbacks run synchronously on the caller's thread and reflect only
        // these two results, not a finished connection.
        val id = manager.addNetwork(config)
        if (id != -1 && manager.enableNetwork(id, true)) onSuccess() else onFail()
    }

    /** Asks for the location permission; once granted the Wi-Fi tab rescans on resume. */
    fun requestLocationPermission(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        // Only the first of the three results is used. The flag is saved only on grant, and the
        // caller's callback hears the result either way.
        PermissionRequester.with(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request { granted, _, _ ->
            if (granted) MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
            callback(granted)
        }
    }

    /** Runs [block] while the device is on Wi-Fi. */
    fun runWithWifiCheck(activity: Activity, block: () -> Unit) {
        // Otherwise block is skipped without notice; no callback tells the caller.
        if (!activity.isFinishing && NetworkUtil.isWifiData()) block()
    }

    /** Whether the security check is due: it opens at most once a day. */
    fun shouldShowSecurityCheck(activity: Activity): Boolean =
        !TimeUtils.isToday(MMKVUtil.get("last_check_security_ad_time", 0L) as Long)

    /**
     * In milliseconds; it bounds how long a request may wait before it gives up.
     */
    private const val CONNECT_TIMEOUT_MILLIS = 30_000
}
