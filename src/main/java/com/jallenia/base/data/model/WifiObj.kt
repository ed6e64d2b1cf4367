package com.jallenia.base.data.model

import java.io.Serializable

/**
 * A network of the scan list, also the shape of the server's shared networks. An empty password means an open
 * network; isConnecting marks the connected one; isSharedWifi is set when the user shares it on connecting.
 */
class WifiObj(
    val name: String,
    val macAddress: String,
    val signalStrength: Int,
    var password: String = "",
    var isConnecting: Boolean = false,
    val isConnectedToday: Boolean = false,
    var isSharedWifi: Boolean = false,
) : Serializable
