/*
 * Drives the My tab through MainActivity. Each test builds a fresh activity with start(), which
 * also taps the tab. Interaction goes through click and confirmLatestDialog, which both drain the
 * main looper so posted work has run before the assertions. Every controller is collected so that
 * @After can tear down each activity a test opened. The tests cover the sign-in entry and its
 * stored time, item navigation, the AUDIT_MODE flag, saving the QR image with and without storage
 * permission, and bookkeeping on resume.
 */
package com.jallenia.wifi.ui.wifi

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.csch.flowuniversalkeys.R
import com.jallenia.base.util.MMKVUtil
import com.jallenia.tools.activity.WebViewLibActivity
import com.jallenia.wifi.ui.main.MainActivity
import com.jallenia.wifi.ui.other.activity.AboutActivity
import com.jallenia.wifi.ui.other.activity.FeedbackActivity
import com.jallenia.wifi.ui.wifi.activity.CaptureActivity
import com.jallenia.wifi.ui.wifi.activity.DeviceDetailsActivity
import com.jallenia.wifi.ui.wifi.activity.NetWorkActivity
import com.jallenia.wifi.ui.wifi.activity.WifiGuardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.TimeHelper

/** The My tab's jobs, from MainActivity on. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller started, including the screens opened from items, so destroy() can
     * pause, stop and destroy them all.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get().also { it.click(R.id.tab_my) }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling the main looper runs what the click posted, such as dialogs, toasts and started
        // activities, before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun destroy() = controllers.forEach { it.pause().stop().destroy() }

    @Test
    fun signInRunsTheRewardAdThenRecordsTodayAndHidesTheEntry() {
        val activity = start()

        activity.click(R.id.ll_setting)

        assertEquals("打卡成功~", ShadowToast.getTextOfLatestToast())
        // The stored time must lie within five seconds of now, which means it was written by this
        // click.
        assertTrue(System.currentTimeMillis() - (MMKVUtil.get("last_sign_in_time", 0L) as Long) < 5000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_setting).visibility)
    }

    @Test
    fun signInEntryShowsOnResumeUnlessSignedInToday() {
        // Two days back (2 × 86,400,000 ms) is not today, so the entry shows; a timestamp of now
        // hides it on the next launch.
        MMKVUtil.save("last_sign_in_time", System.currentTimeMillis() - 86_400_000L * 2)
        assertEquals(View.VISIBLE, start().findViewById<View>(R.id.ll_setting).visibility)

        MMKVUtil.save("last_sign_in_time", System.currentTimeMillis())
        assertEquals(View.INVISIBLE, start().findViewById<View>(R.id.ll_setting).visibility)
    }

    @Test
    fun entriesOpenTheirRegisteredScreens() {
        val activity = start()
        val opened = listOf(
            R.id.item_about to AboutActivity::class.java,
            R.id.item_feedback to FeedbackActivity::class.java,
            R.id.item_scan to CaptureActivity::class.java,
            R.id.item_device_details to DeviceDetailsActivity::class.java,
            R.id.item_network to NetWorkActivity::class.java,
            R.id.item_find to WebViewLibActivity::class.java,
            R.id.item_wifi_guard to WifiGuardActivity::class.java,
        ).associate { (item, screen) ->
            activity.click(item)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // A non-null resolveActivity proves the screen is declared in the manifest and not
            // only named in the intent.
            assertNotNull(app.packageManager.resolveActivity(intent, 0))
            screen to Robolectric.buildActivity(screen, intent).also { controllers += it }.setup().get()
        }

        assertEquals("WiFi保镖", opened[WifiGuardActivity::class.java]!!.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("设备详情", opened[DeviceDetailsActivity::class.java]!!.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(
            "https://common-h5.example/find?projectId=3&appId=130",
            shadowOf(opened[WebViewLibActivity::class.java]!!.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl,
        )
    }

    @Test
    fun auditModeHidesScan() {
        assertEquals(View.VISIBLE, start().findViewById<View>(R.id.item_scan).visibility)

        // Edits the installed package's metadata in place, so only activities built afterwards
        // read AUDIT_MODE as true.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putBoolean("AUDIT_MODE", true)

        assertEquals(View.GONE, start().findViewById<View>(R.id.item_scan).visibility)
    }

    @Test
    fun qrCodeIsSavedOnceStoragePermissionIsGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = start()

        activity.click(R.id.item_qr_code)
        confirmLatestDialog()

        // With both permissions granted up front, confirming the dialog must write exactly one
        // non-empty file into the public Pictures directory; single() fails on zero or several.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!
        assertTrue(saved.single().name.startsWith("iv_qw_qr_"))
        assertTrue(saved.single().length() > 0)
    }

    @Test
    fun deniedStoragePermissionToasts() {
        val activity = start()

        activity.click(R.id.item_qr_code)
        confirmLatestDialog()
        val loading = ShadowDialog.getLatestDialog()
        // Between the confirmation and the permission answer, a non-alert dialog is showing; a
        // denial must dismiss it.
        assertTrue(loading.isShowing && loading !is AlertDialog)
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric records the request without answering it, so the test delivers a denial for
        // every requested permission itself.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast())
        assertFalse(loading.isShowing)
    }

    @Test
    fun resumeRecordsTheDateAndLoadsTheFeedAd() {
        val adView = start().findViewById<ViewGroup>(R.id.ad_view)

        // The stored date must equal TimeHelper.today(), so both use the same format.
        assertEquals(TimeHelper.today(), MMKVUtil.get("last_resume_date"))
        assertEquals("广告", (adView.getChildAt(0) as TextView).text)
    }
}
