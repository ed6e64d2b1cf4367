/*
 * Opens tool screens by simple class name through RouteHelper's manifest lookup.
 */
package unnamed

import android.app.Activity

object ToolsRouter {
    /** Opens the tool screen whose class has the simple name [name]. */
    fun jump(activity: Activity, name: String) = RouteHelper.navigate(activity, name)
}
