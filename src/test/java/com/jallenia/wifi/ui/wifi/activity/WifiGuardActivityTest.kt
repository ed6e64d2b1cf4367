/*
 * Drives the Wi-Fi guard activity under Robolectric through its real start intent, with the guard
 * record and last-visit time written straight into MMKV and Wi-Fi state faked through the
 * connectivity and Wi-Fi manager shadows. Each test opens activities through open(), which records
 * their controllers so tearDown can destroy them, unregister the event collector and reset the
 * style flag that several tests switch. Timed behaviour is driven by moving the paused main
 * looper's clock. Ads are observed as log lines under one tag, and GuardStartEvent and
 * GuardStopEvent posts are collected by the Events subscriber in the order they arrive.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.csch.flowuniversalkeys.R
import com.google.gson.Gson
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.FeatureFlags
import unnamed.GuardStartEvent
import unnamed.GuardStopEvent
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The Wi-Fi guard screen's jobs, from its start intent on. */
@RunWith(RobolectricTestRunner::class)
class WifiGuardActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Every activity opened by open() lands here; tearDown destroys whatever is left, and a test
     * that destroys one itself removes it first.
     */
    private val controllers = mutableListOf<ActivityController<WifiGuardActivity>>()
    /**
     * Registered as the test instance is built, which JUnit does once per test, and unregistered
     * in tearDown, so seen only holds events from the running test.
     */
    private val bus = Events().also { EventBus.getDefault().register(it) }
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; being a Long it keeps products
     * such as 10 * day or days * day in Long arithmetic.
     */
    private val day = 86_400_000L

    /**
     * Records both guard events in arrival order; with EventBus's default posting thread mode an
     * event is already in seen when post returns.
     */
    class Events {
        val seen = mutableListOf<Any>()

        @Subscribe
        fun onStart(event: GuardStartEvent) {
            seen += event
        }

        @Subscribe
        fun onStop(event: GuardStopEvent) {
            seen += event
        }
    }

    /** Animation frames run only as the test moves the clock, so they don't move it themselves. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Runs the remaining activities through pause, stop and destroy in lifecycle order, then drops
     * the subscriber and puts the style flag back so one test's style can't reach the next.
     */
    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().unregister(bus)
        FeatureFlags.style = ""
    }

    /**
     * A plain activity, built on first use, that starts the guard screen; its shadow keeps the
     * intents it started instead of launching them.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Goes through WifiGuardActivity.startActivity so the intent carries gotoType as the app
     * builds it, then creates and resumes the activity from that intent with setup();
     * nextStartedActivity removes the intent it returns, so each call takes its own.
     */
    private fun open(gotoType: Int = 0): WifiGuardActivity {
        WifiGuardActivity.startActivity(host, gotoType)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WifiGuardActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    /**
     * Writes a HomeNet guard with state 0 created createdAgo ms back, plus the last-visit time;
     * guard(day * 5 / 2, day) gives a guard 60 hours old last visited 24 hours ago. Each call
     * overwrites both keys.
     */
    private fun guard(createdAgo: Long, lastVisitAgo: Long) {
        val now = System.currentTimeMillis()
        MMKVUtil.save("wifi_guard_data", Gson().toJson(WifiGuardBean("HomeNet", 0, now - createdAgo)))
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, now - lastVisitAgo)
    }

    /**
     * Makes every check the screen might use report Wi-Fi: an active connected Wi-Fi NetworkInfo,
     * Wi-Fi transport on the active network's capabilities, and connection info with this SSID and
     * network id 1.
     */
    private fun connectWifi(ssid: String) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setNetworkId(1)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    private fun WifiGuardActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        looper.idle()
    }

    private fun WifiGuardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun WifiGuardActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun WifiGuardActivity.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Frames are paused, so after the click the clock moves by one frame delay to let work waiting
     * for the next frame run.
     */
    private fun confirm() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idleFor(ShadowChoreographer.getFrameDelay())
    }

    /**
     * The date days from now as MM/dd in the default locale, the form the next login tip uses;
     * dateIn(3) is three days ahead.
     */
    private fun dateIn(days: Int) =
        SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + days * day))

    /**
     * Ads show up as log lines under the AdNetwork tag, one per ad in the order shown, each naming
     * its kind such as reward or interstitial.
     */
    private fun adsShown() = ShadowLog.getLogsForTag("AdNetwork").map { it.msg }

    @Test
    fun unguardedShowsTheStartScreenOfTheConfiguredStyle() {
        // With no style set the screen offers tv_open and iv_open and hides both the guard panel
        // and ll_start; NetworkGuardStyle, read when the next activity is created, brings its own
        // title and ll_start.
        open().run {
            assertEquals("WiFi保镖", text(R.id.tv_title))
            assertTrue(shown(R.id.tv_open) && shown(R.id.iv_open))
            assertFalse(shown(R.id.cl_guard) || shown(R.id.ll_start))
        }

        FeatureFlags.style = "NetworkGuardStyle"
        open().run {
            assertEquals("网络保镖", text(R.id.tv_title))
            assertTrue(shown(R.id.ll_start))
        }
    }

    @Test
    fun startChecksLocationAfterTheRewardAdThenLoadsFourStepsAndSavesOnConfirm() {
        connectWifi("HomeNet")
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis() - 10 * day) // a guard cancelled long ago
        val activity = open()

        // Without location permission the SSID can't be read, so the click ends in this toast; it
        // still showed a reward ad first, which is why two rewards are logged after the second
        // click.
        activity.click(R.id.tv_open)
        assertEquals("无法获取到WiFi名称，暂时无法使用此功能", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.shown(R.id.cl_guard))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        looper.idleFor(Duration.ofSeconds(1))
        activity.click(R.id.tv_open)
        assertEquals(listOf("reward", "reward"), adsShown())
        assertTrue(activity.shown(R.id.cl_guard))

        // The four steps settle 1500 ms apart, so at 5999 ms three are done and the fourth still
        // shows its loading icon, and the dialog naming the network appears only at 6000 ms.
        looper.idleFor(Duration.ofMillis(5999))
        assertEquals(R.drawable.icon_wifi_item_loaded_white, activity.image(R.id.iv_third_load))
        assertEquals(R.drawable.icon_wifi_item_loading_white, activity.image(R.id.iv_fourth_load))
        assertFalse(latestDialog().findViewById<TextView>(android.R.id.message)!!.text.contains("HomeNet"))
        looper.idleFor(Duration.ofMillis(1))
        assertEquals("是否为HomeNet开启WiFi保护", latestDialog().findViewById<TextView>(android.R.id.message)!!.text)
        confirm()

        // Confirming stores the guard as JSON with state 0 and a creation time of now; the
        // 10-second margin only covers the test's own running time, and a guard made this moment
        // already counts as one day.
        val saved = Gson().fromJson(MMKVUtil.get("wifi_guard_data") as String, WifiGuardBean::class.java)
        assertEquals("HomeNet" to 0, saved.ssid to saved.state)
        assertTrue(System.currentTimeMillis() - saved.createTime < 10_000)
        assertEquals("HomeNet", activity.text(R.id.tv_title))
        assertEquals("已保护1天", activity.text(R.id.tv_guard_days))
        // single() also proves no GuardStopEvent was posted while the activity lived.
        assertEquals("HomeNet", (bus.seen.single() as GuardStartEvent).bean.ssid)
    }

    @Test
    fun guardedShowsItsDaysAndNextLoginThenSettlesTheStepsInTurn() {
        // A guard 2.5 days old shows as three days, so part of a day counts as a whole one;
        // opening moves the last visit to now, and the tip names the date three days ahead.
        guard(createdAgo = day * 5 / 2, lastVisitAgo = day)
        val activity = open()

        assertEquals("HomeNet", activity.text(R.id.tv_title))
        assertEquals("已保护3天", activity.text(R.id.tv_guard_days))
        assertTrue(activity.text(R.id.tv_login_tip).startsWith("下次登录时间：${dateIn(3)}前"))
        assertTrue(System.currentTimeMillis() - (MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long) < 10_000)
        assertTrue(activity.shown(R.id.tv_cancel_guard) && !activity.shown(R.id.tv_open))

        // Same 1500 ms cadence as after confirming: the first step settles at 1500 ms, the second
        // at 3000 ms, the third becomes the intercept count at 4500 ms and the fourth becomes
        // tv_login_ing at 6000 ms.
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(R.drawable.icon_wifi_item_loaded_white, activity.image(R.id.iv_first_load))
        assertEquals(R.drawable.icon_wifi_item_loading_white, activity.image(R.id.iv_second_load))
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(R.drawable.icon_wifi_item_loaded_white, activity.image(R.id.iv_second_load))
        assertTrue(activity.shown(R.id.iv_third_load))
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals("0次", activity.text(R.id.tv_intercept_num))
        assertTrue(activity.shown(R.id.tv_intercept_num) && !activity.shown(R.id.iv_third_load))
        assertFalse(activity.shown(R.id.tv_login_ing))
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(activity.shown(R.id.tv_login_ing) && !activity.shown(R.id.iv_fourth_load))
        assertEquals("进行中", activity.text(R.id.tv_login_ing))
    }

    @Test
    fun guardEndsAfterMoreThanGuardExpireDaysWithoutAVisitAndWeekFlavoursKeepItSeven() {
        // Three days since the last visit still counts as guarded, four days ends the guard and
        // empties wifi_guard_data; each guard() overwrites the visit time the previous open()
        // refreshed.
        guard(createdAgo = 5 * day, lastVisitAgo = 3 * day)
        assertTrue(open().shown(R.id.cl_guard))

        guard(createdAgo = 5 * day, lastVisitAgo = 4 * day)
        assertFalse(open().shown(R.id.cl_guard))
        assertEquals("", MMKVUtil.get("wifi_guard_data"))

        // Under WeekExpiryFlavor seven days without a visit leave the guard on, and the tip moves
        // seven days ahead.
        FeatureFlags.style = "WeekExpiryFlavor"
        guard(createdAgo = 9 * day, lastVisitAgo = 7 * day)
        open().run {
            assertTrue(shown(R.id.cl_guard))
            assertTrue(text(R.id.tv_login_tip).startsWith("下次登录时间：${dateIn(7)}前"))
        }
    }

    @Test
    fun cancelAsksAfterTheRewardAdThenDeletesTheGuardToastsAndFinishes() {
        // Cancelling shows a reward ad and then asks; the activity keeps running until the dialog
        // is confirmed, and only then is the guard deleted, the toast shown and the activity
        // finished.
        guard(createdAgo = day, lastVisitAgo = day)
        val activity = open()

        activity.click(R.id.tv_cancel_guard)
        assertEquals(listOf("reward"), adsShown())
        assertFalse(activity.isFinishing)
        confirm()

        assertEquals("", MMKVUtil.get("wifi_guard_data"))
        assertEquals("已取消保护", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstResumeShowsTheAdOfGotoTypeOnce() {
        // gotoType 1 shows an interstitial on the first resume only, so a later pause and resume
        // adds nothing; 2 shows a reward ad, and 3, like 0 elsewhere, shows none. Clearing the log
        // keeps each open's ads apart.
        open(1)
        controllers.last().pause().resume()
        assertEquals(listOf("interstitial"), adsShown())

        ShadowLog.clear()
        open(2)
        assertEquals(listOf("reward"), adsShown())

        ShadowLog.clear()
        open(3)
        assertEquals(emptyList<String>(), adsShown())
    }

    @Test
    fun feedAdFollowsItsFlagAndDestroyPostsGuardStop() {
        // The ad container stays empty unless FeedAdOn is set when the activity is created.
        assertEquals(0, open().findViewById<ViewGroup>(R.id.ad_view).childCount)

        FeatureFlags.style = "FeedAdOn"
        val adView = open().findViewById<ViewGroup>(R.id.ad_view)
        assertEquals("广告", (adView.getChildAt(0) as TextView).text)

        // Taken out of controllers so tearDown doesn't destroy it again; destroying it posts
        // exactly one GuardStopEvent and no start event.
        controllers.removeAt(0).pause().stop().destroy()
        assertTrue(bus.seen.single() is GuardStopEvent)
    }
}
