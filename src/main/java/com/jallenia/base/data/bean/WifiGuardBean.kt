package com.jallenia.base.data.bean

/** A guarded Wi-Fi: its name, a state and when protection started (ms); saved as JSON under "wifi_guard_data". */
class WifiGuardBean(val ssid: String, val state: Int, val createTime: Long)
