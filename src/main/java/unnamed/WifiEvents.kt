/*
 * Event classes with no behaviour of their own; most carry no data, and WifiStateChangedEvent
 * carries a network state.
 */
package unnamed

import android.net.NetworkInfo

/** The Wi-Fi broadcasts, as WifiStateReceiver posts them on the app bus. */
class WifiScanEvent

class WifiStateChangedEvent(val state: NetworkInfo.State)

/** [status] 1: Wi-Fi connected; 0: not. */
class WifiStatusEvent(val status: Int)

class WifiSwitchChangedEvent

class LoginSuccessEvent

class RequestPermissionEvent

class AppStatusChangedEvent
