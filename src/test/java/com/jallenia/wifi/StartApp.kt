/*
 * Boots the app once and dumps the visible view tree. The server is started on the port read from
 * the SHARED_WIFI_SERVER manifest setting, and then MainActivity is set up. A recursive local
 * function prints each visible view, indented two spaces per level, with its resource entry name
 * and any text.
 */
package com.jallenia.wifi

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallenia.wifi.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharedwifi.SharedWifiServer
import java.net.URL

/**
 * The README's start command: starts the shared-Wi-Fi server stand-in where the app's setting points, launches
 * MainActivity and prints each visible view's id and text.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val setting = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("SHARED_WIFI_SERVER")
        // Only the port is taken from the setting's URL, so the server listens where the app will
        // connect.
        val server = SharedWifiServer.start(URL(setting).port)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun print(view: View, depth: Int) {
            // An invisible or gone view is skipped together with its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Views without an id print no #name.
            val id = if (view.id == View.NO_ID) "" else activity.resources.getResourceEntryName(view.id)
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text)
            if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), depth + 1) }
        }
        print(activity.findViewById(android.R.id.content), 0)
        server.stop()
    }
}
