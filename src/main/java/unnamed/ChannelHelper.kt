package unnamed

import com.jallenia.base.base.BaseApplication

object ChannelHelper {
    /** Whether this is a build for a store's review: the manifest's meta-data AUDIT_MODE. */
    fun isAuditMode(): Boolean = BaseApplication.instance.applicationInfo.metaData?.getBoolean("AUDIT_MODE") == true
}
