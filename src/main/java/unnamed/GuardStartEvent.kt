package unnamed

import com.jallenia.base.data.bean.WifiGuardBean

/** Posted on the app bus when protection of a Wi-Fi starts. */
class GuardStartEvent(val bean: WifiGuardBean)
