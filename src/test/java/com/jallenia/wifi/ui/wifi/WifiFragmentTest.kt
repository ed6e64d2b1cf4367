/*
 * Drives the Wi-Fi tab of MainActivity against a SharedWifiServer, whose base URL is written into
 * SHARED_WIFI_SERVER metadata before each test. Shadowed WifiManager, ConnectivityManager and
 * LocationManager supply scan results, the active network and the last known location. Helpers tap
 * views, rows and dialog buttons and then idle the main looper. Server calls run off the main
 * thread, so settle() polls the looper until a condition holds, and the tests check both the UI
 * and the lists the server recorded. Controllers, the server and FeatureFlags.style are reset
 * after each test.
 */
package com.jallenia.wifi.ui.wifi

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.csch.flowuniversalkeys.R
import com.jallenia.base.util.MMKVUtil
import com.jallenia.tools.activity.BroadbandSpeedActivity
import com.jallenia.tools.activity.NetWorkSafeCheckActivity
import com.jallenia.tools.activity.ScanningInternetActivity
import com.jallenia.tools.activity.SignalEnhanceActivity
import com.jallenia.wifi.ui.main.MainActivity
import com.jallenia.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity
import com.jallenia.wifi.ui.wifi.adapter.WifiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import sharedwifi.SharedWifiServer
import unnamed.FeatureFlags
import unnamed.TimeHelper
import java.time.Duration
import kotlinx.coroutines.job

/** The Wi-Fi tab's jobs, from MainActivity on, with the shared-Wi-Fi server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class WifiFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates one instance per test, so each test gets its own server, which destroy()
     * stops.
     */
    private val server = SharedWifiServer.start()
    private val wifiManager = app.getSystemService(WifiManager::class.java)
    private val wifi = shadowOf(wifiManager)
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val location = shadowOf(app.getSystemService(LocationManager::class.java))
    private val looper = shadowOf(Looper.getMainLooper())
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var activity: MainActivity

    @Before
    fun pointTheAppAtTheServer() = metaData().putString("SHARED_WIFI_SERVER", server.baseUrl)

    @After
    fun destroy() {
        controllers.forEach { it.pause().stop().destroy() }
        server.stop()
        // FeatureFlags.style is static and one test changes it, so it is put back to keep the
        // other tests on the default.
        FeatureFlags.style = ""
    }

    private fun metaData() =
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()
        // Settling once lets scans and server calls made at launch deliver their results before
        // the test's first check.
        settle()
    }

    /** Runs the main looper until [done], while the server and background work answer. */
    private fun settle(done: () -> Boolean = { true }) {
        // Uses real time, not looper time: up to 5 seconds in 20 ms steps, idling the looper each
        // step so results from other threads arrive. The test fails if done() never becomes true.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idle()
            if (done()) return
        }
        fail("timed out")
    }

    /**
     * Fine location is always granted, but a fix is set only when a longitude is given, so tests
     * without one run with no known location.
     */
    private fun grantLocation(longitude: Double? = null, latitude: Double = 0.0) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        if (longitude != null) location.setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.longitude = longitude; this.latitude = latitude },
        )
    }

    private fun scanResults(vararg networks: Pair<String, Int>) = wifi.setScanResults(
        networks.map { (name, level) -> ShadowScanResult.newInstance(name, mac(name), "[WPA2-PSK-CCMP]", level, 2412) },
    )

    /**
     * Builds the MAC from the name's first character code and its length, both in hex: "Cafe"
     * gives 02:00:00:00:43:04. Two names with the same first letter and the same length get the
     * same MAC.
     */
    private fun mac(name: String) = "02:00:00:00:%02x:%02x".format(name[0].code, name.length)

    private fun onWifi(name: String?) {
        // A null name leaves the SSID unset, which the header then shows as an unknown network.
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { if (name != null) shadowOf(it).setSSID(name) })
        connectivity.setActiveNetworkInfo(networkInfo(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED))
    }

    private fun onMobile() =
        connectivity.setActiveNetworkInfo(networkInfo(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED))

    private fun networkInfo(type: Int, state: NetworkInfo.State) =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, state)

    /**
     * Reads the adapter's current data, which can be ahead of what the RecyclerView has laid out.
     */
    private fun rows() = (activity.findViewById<RecyclerView>(R.id.rv_wifi).adapter as WifiAdapter).data

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun imageOf(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        looper.idle()
    }

    private fun tapRow(position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_wifi)
        settle {
            list.layout(list.left, list.top, list.right, list.bottom) // runs the pending adapter updates
            // Waits until the row exists and its view holder is bound at that very position, so
            // the click reaches the intended network.
            rows().size > position && list.findViewHolderForAdapterPosition(position)?.bindingAdapterPosition == position
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        looper.idle()
    }

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(button: Int) {
        alert().getButton(button).performClick()
        looper.idle()
    }

    /** Taps the row's connect action, giving the password and whether to share; answers the new network request. */
    private fun connect(position: Int, password: String = "", share: Boolean = false): ConnectivityManager.NetworkCallback? {
        // Remembers the callbacks registered before the tap, so only the one the connect request
        // adds is returned; the result is null when no request is registered, as on the
        // pre-Android-10 path.
        val before = connectivity.networkCallbacks.toSet()
        tapRow(position)
        alert().findViewById<EditText>(android.R.id.edit)!!.setText(password)
        alert().findViewById<CheckBox>(android.R.id.checkbox)!!.isChecked = share
        press(DialogInterface.BUTTON_POSITIVE)
        return (connectivity.networkCallbacks - before).singleOrNull()
    }

    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun connectionDisplayFollowsTheNetworkAndItsBroadcasts() {
        onWifi("Home")
        start()
        assertEquals("Home", text(R.id.tv_wifi_name))
        assertEquals("已连接WiFi", text(R.id.tv_connect_state))
        assertEquals(R.drawable.ic_wifi_key, imageOf(R.id.iv_wifi_state))

        onMobile()
        wifiManager.isWifiEnabled = false
        // The new state is checked only after a NETWORK_STATE_CHANGED broadcast is delivered and
        // the looper idled.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
            WifiManager.EXTRA_NETWORK_INFO, networkInfo(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)))
        looper.idle()
        assertEquals("数据网络", text(R.id.tv_wifi_name))
        assertEquals("未连接WiFi", text(R.id.tv_connect_state))
        assertEquals(R.drawable.ic_data_key, imageOf(R.id.iv_wifi_state))

        wifiManager.isWifiEnabled = true
        onWifi(null)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
            WifiManager.EXTRA_NETWORK_INFO, networkInfo(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)))
        looper.idle()
        assertEquals("未知网络", text(R.id.tv_wifi_name))
        assertEquals(R.drawable.ic_unkown_key, imageOf(R.id.iv_wifi_state))
    }

    @Test
    fun scanResultsListStrongestFirstAndRefreshingRescans() {
        grantLocation()
        // Given out of order, so the list must sort by level: -40 > -55 > -70 gives Cafe, Library,
        // Shop.
        scanResults("Shop" to -70, "Cafe" to -40, "Library" to -55)
        start()
        settle { rows().isNotEmpty() }
        assertEquals(listOf("Cafe", "Library", "Shop"), rows().map { it.name })

        scanResults("Home" to -30)
        // The button and the swipe listener each rescan, and each time the single new network
        // replaces the whole list.
        click(R.id.btn_refresh)
        settle { rows().map { it.name } == listOf("Home") }

        scanResults("Office" to -45)
        // The listener is called through the private mListener field because no swipe gesture is
        // simulated.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout), "mListener").onRefresh()
        settle { rows().map { it.name } == listOf("Office") }
    }

    @Test
    fun wifiOffPanelOpensWifiSettingsAndTheDialogClosesOnReturn() {
        wifiManager.isWifiEnabled = false
        start()
        assertTrue(visible(R.id.ll_open_wifi))

        click(R.id.tv_open_wifi)
        press(DialogInterface.BUTTON_POSITIVE)
        // Started for a result, so the dialog stays open until that result returns.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.action)
        assertTrue(alert().isShowing)

        // Even a cancelled result closes the dialog.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertFalse(alert().isShowing)
    }

    @Test
    fun permissionPanelAsksForLocationOrGpsAndHelpsThenRescansOnResume() {
        start()
        assertTrue(visible(R.id.ll_empty))
        click(R.id.tv_help)
        assertEquals(HowOpenLocPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With GPS off, the request button opens location settings; with GPS on, it asks for fine
        // location alone.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        click(R.id.tv_req_loc_permission)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        click(R.id.tv_req_loc_permission)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        grantLocation()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The rescan is checked after a pause and resume following the grant, which must also set
        // NEED_FRESH_WIFI_LIST_GRANTED to false.
        controllers.last().pause().resume()
        looper.idle()
        assertTrue(visible(R.id.ll_loading))
        assertEquals(false, MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", true))
    }

    @Test
    fun sharedPasswordsNearTheFixAreMergedByMacAddress() {
        // The Cafe entry lies about 0.001° from the fix and the Shop entry far away, so only
        // Cafe's password is merged, matched on MAC, while Shop keeps an empty one.
        server.list("shared") += mapOf("macAddress" to mac("Cafe"), "password" to "cafe1234", "longitude" to 116.40, "latitude" to 39.90)
        server.list("shared") += mapOf("macAddress" to mac("Shop"), "password" to "shop1234", "longitude" to 121.47, "latitude" to 31.23)
        grantLocation(116.401, 39.901)
        scanResults("Cafe" to -50, "Shop" to -60)
        start()
        settle { rows().any { it.password.isNotEmpty() } }
        assertEquals(listOf("cafe1234", ""), rows().map { it.password })
    }

    @Test
    fun connectingOnAndroid10ReportsTheFirstConnectionOfTheDaySharesAndSaves() {
        grantLocation(116.4, 39.9)
        onMobile()
        scanResults("Cafe" to -50)
        start()
        // Connecting here registers a new network request, whose callback the test answers later.
        val request = connect(0, "cafe1234", share = true)!!
        assertEquals("连接WiFi中", alert().findViewById<TextView>(android.R.id.message)!!.text)

        onWifi("Cafe")
        (connectivity.networkCallbacks - request).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) } // the monitor tells first
        request.onAvailable(ShadowNetwork.newInstance(1))
        // Advances the looper clock by 300 ms so that work the app delays after connecting gets to
        // run.
        looper.idleFor(Duration.ofMillis(300))
        settle { server.list("shared").isNotEmpty() && server.list("first-connect").isNotEmpty() }
        assertEquals(mac("Cafe"), server.list("first-connect").single()["macAddress"])
        // The shared record carries the name, the password and the fix that grantLocation set.
        assertEquals(listOf("Cafe", "cafe1234", 116.4, 39.9), server.list("shared").single().let { listOf(it["name"], it["password"], it["longitude"], it["latitude"]) })
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CheckSecurityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        settle { server.list("connected").isNotEmpty() }
        assertEquals(mac("Cafe"), server.list("connected").single()["macAddress"])
        assertFalse(alert().isShowing)
        // Once connected, the network's row is marked as connecting.
        assertTrue(rows().single().isConnecting)

        request.onLost(ShadowNetwork.newInstance(1)) // the app's own network gone: its traffic is no longer bound to it
        assertNull(app.getSystemService(ConnectivityManager::class.java).boundNetworkForProcess)
    }

    @Test
    fun aFailedConnectionToastsTheErrorOrTheGenericOne() {
        grantLocation()
        onMobile()
        scanResults("Cafe" to -50)
        start()
        // An empty style gives the timeout-or-wrong-password message, and GenericError gives the
        // generic one; the same row is connected once for each style.
        for ((style, message) in listOf("" to "连接超时或密码错误，请确认密码后再重试", "GenericError" to "出错咯，请稍后重试")) {
            FeatureFlags.style = style
            connect(0)!!.onUnavailable()
            looper.idle()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(alert().isShowing)
        }
    }

    @Test
    fun connectingBelowAndroid10ToastsAndSavesButNeitherReportsASecondConnectionTodayNorSharesUnasked() {
        // Today's date is already stored under this MAC's first_connect key, so this connection
        // must not be reported as the first of the day.
        MMKVUtil.save("first_connect_${mac("Cafe")}", TimeHelper.today())
        grantLocation(116.4, 39.9)
        onWifi("Cafe")
        scanResults("Cafe" to -50)
        start()
        // SDK_INT is forced to 28 only around connect, taking the path that enables the network
        // through WifiManager with no callback. The finally block restores it even when the
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            assertNull(connect(0, "cafe1234"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        assertEquals("已成功连接Cafe", ShadowToast.getTextOfLatestToast())
        // The second value of lastEnabledNetwork is the flag that was passed to enableNetwork.
        assertTrue(wifi.lastEnabledNetwork.second)

        looper.idleFor(Duration.ofMillis(300))
        // The Wi-Fi tab is the fragment tagged tab0; its WifiViewModel's scope has one child job
        // for each outstanding server call.
        val calls = ViewModelProvider(activity.supportFragmentManager.findFragmentByTag("tab0")!!)[WifiViewModel::class.java]
        settle { calls.viewModelScope.coroutineContext.job.children.none() } // every server call answered
        assertEquals("cafe1234", server.list("connected").single()["password"])
        assertTrue(server.list("first-connect").isEmpty() && server.list("shared").isEmpty())
        // No security-check screen is started on this path.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun connectDialogTestsTheNetworkThenReopensAndCreatesAHotspot() {
        grantLocation()
        onMobile()
        scanResults("Cafe" to -50)
        start()
        tapRow(0)
        // The neutral button tests the network and shows its name and signal level in a new
        // dialog. Dismissing that dialog reopens the connect dialog as a new instance, and its
        // negative button starts HotspotActivity.
        press(DialogInterface.BUTTON_NEUTRAL)
        val test = alert()
        assertEquals("Cafe\n信号强度：-50 dBm", test.findViewById<TextView>(android.R.id.message)!!.text)

        test.dismiss()
        looper.idle()
        assertTrue(alert() !== test && alert().isShowing)
        press(DialogInterface.BUTTON_NEGATIVE)
        val intent = shadowOf(activity).nextStartedActivity
        val hotspot = Robolectric.buildActivity(HotspotActivity::class.java, intent).also { controllers += it }.setup().get()
        assertEquals("创建热点：Cafe", hotspot.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun toolsOpenTheirScreensByNameTheVideoRunsARewardAdAndChannel003HidesTwo() {
        start()
        listOf(
            R.id.tv_check_security to CheckSecurityActivity::class.java,
            R.id.tv_fun1 to BroadbandSpeedActivity::class.java,
            R.id.tv_network_safe_check to NetWorkSafeCheckActivity::class.java,
            R.id.tv_scanning_internet to ScanningInternetActivity::class.java,
            R.id.tv_fun4 to SignalEnhanceActivity::class.java,
        ).forEach { (tool, screen) ->
            click(tool)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Each screen is built from the received intent, proving it starts with the extras the
            // tool passes.
            Robolectric.buildActivity(screen, intent).also { controllers += it }.setup()
        }
        click(R.id.tv_video)
        // ShadowLog captures the EventTracker and AdNetwork log lines, and that is how the video
        // click's side effects are observed.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg == "home_video_click" })
        assertTrue(ShadowLog.getLogsForTag("AdNetwork").any { it.msg == "reward" })
        assertTrue(visible(R.id.tv_fun1) && visible(R.id.tv_fun4))

        // The channel is read from metadata when the activity launches, so a second activity is
        // started, and activity now refers to it.
        metaData().putString("CHANNEL", "003")
        start()
        assertFalse(visible(R.id.tv_fun1) || visible(R.id.tv_fun4))
    }

    @Test
    fun networkMonitorMarksTheConnectedNetworkAndTheSwitchDialogClosesOnReturn() {
        MMKVUtil.save("point_info_data", "{}")
        grantLocation()
        onMobile()
        scanResults("Home" to -40, "Cafe" to -60)
        start()
        // The network monitor must be the only callback registered at launch; single() fails
        // otherwise.
        val monitor = connectivity.networkCallbacks.single()

        onWifi("Home")
        // The monitor is called directly, just as the system would call it on a new network.
        monitor.onAvailable(ShadowNetwork.newInstance(1))
        looper.idle()
        assertEquals("Home", text(R.id.tv_wifi_name))
        assertEquals(listOf(true, false), rows().map { it.isConnecting })

        tapRow(1)
        // For a row other than the connected one, the positive button opens Wi-Fi settings for a
        // result.
        press(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.action)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertFalse(alert().isShowing)

        onMobile()
        // Losing the network clears the connected mark on every row.
        monitor.onLost(ShadowNetwork.newInstance(1))
        looper.idle()
        assertEquals("数据流量", text(R.id.tv_wifi_name))
        assertEquals(listOf(false, false), rows().map { it.isConnecting })
    }
}
