/*
 * The first listener registers one system callback for Wi-Fi transport, and removing the last
 * listener unregisters it, so the callback lives only while someone listens.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jallenia.base.base.BaseApplication
import java.util.concurrent.CopyOnWriteArraySet

/** Tells its listeners when a Wi-Fi network connects or is lost: on the connectivity thread, or on the caller's thread through notifyConnected. */
object NetworkStateMonitor {
    interface Listener {
        fun onConnected()

        fun onDisconnected()
    }

    /**
     * A set, so registering the same listener twice keeps one copy.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    private var manager: ConnectivityManager? = null
    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Fires for each Wi-Fi network that becomes available, so listeners may hear onConnected
        // more than once; onLost likewise fires per network.
        override fun onAvailable(network: Network) = notifyConnected()

        override fun onLost(network: Network) = listeners.forEach { it.onDisconnected() }
    }

    fun register(listener: Listener) {
        // Checked before adding, so only the first registration creates the callback; the manager
        // is kept for unregister.
        if (listeners.isEmpty()) {
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
            manager = (BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .also { it.registerNetworkCallback(request, callback) }
        }
        listeners += listener
    }

    /** Tells the listeners that Wi-Fi connected, as when the system reports it. */
    fun notifyConnected() = listeners.forEach { it.onConnected() }

    fun unregister(listener: Listener) {
        // Acts only when this call removed the listener and left the set empty; removing an
        // unknown listener changes nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) manager?.unregisterNetworkCallback(callback)
    }
}
