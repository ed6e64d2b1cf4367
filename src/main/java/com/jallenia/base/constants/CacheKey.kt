package com.jallenia.base.constants

/** Keys of the app's key-value store (MMKVUtil). */
object CacheKey {
    /** When the guarded Wi-Fi guard screen was last visited (Long, ms). */
    const val lastEnterWifiGuardTime = "last_enter_wifi_guard_time"
}
