/*
 * Reads the flag from the app's manifest meta-data on every call. A missing meta-data bundle or a
 * missing key counts as false.
 */
package unnamed

import android.content.pm.PackageManager
import com.jallenia.base.base.BaseApplication

object ChannelHelper {
    /** Whether this is a build for a store's review: the manifest's meta-data AUDIT_MODE. */
    fun isAuditMode(): Boolean {
        val app = BaseApplication.instance
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean("AUDIT_MODE") == true
    }
}
