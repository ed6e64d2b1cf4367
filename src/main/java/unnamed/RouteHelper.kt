/*
 * Starts one of the app's own activities, found by class simple name among the activities its
 * manifest declares.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

object RouteHelper {
    /** Opens the app's activity whose class has the simple name [name], as the manifest registers it. */
    fun navigate(activity: Activity, name: String) {
        val info = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_ACTIVITIES)
        // Compares only the part after the last dot, so MainActivity finds a.b.MainActivity; the
        // first match wins, and no match or a null list starts nothing.
        val target = info.activities?.firstOrNull { it.name.substringAfterLast('.') == name } ?: return
        activity.startActivity(Intent().setClassName(activity, target.name))
    }
}
