package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.jallenia.base.base.BaseApplication

/** The device's Wi-Fi. */
object WifiNameHolder {
    /** The connected Wi-Fi's SSID without quotes; "" with none connected, "未知网络" when hidden, "WiFi名获取失败" when it can't be read. */
    fun getCurrentWifiName(): String = try {
        val context = BaseApplication.instance
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (network?.type != ConnectivityManager.TYPE_WIFI || !network.isConnected) {
            ""
        } else {
            val ssid = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.ssid
            if (ssid == null || ssid == "<unknown ssid>") "未知网络" else ssid.removeSurrounding("\"")
        }
    } catch (e: Exception) {
        "WiFi名获取失败"
    }
}
