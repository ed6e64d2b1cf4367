/*
 * Reads the app's distribution channel from its own manifest meta-data.
 */
package com.jallenia.base.manager

import android.content.pm.PackageManager
import com.jallenia.base.base.BaseApplication

object AppInfo {
    /** The distribution channel: the manifest's meta-data CHANNEL. */
    fun getChannel(): String {
        val app = BaseApplication.instance
        // With no meta-data, no CHANNEL key or a value that is not a string, the result is empty.
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL").orEmpty()
    }
}
