/*
 * Stand-in for the app's shared-Wi-Fi server (not to be had here): see README. A small HTTP server on 127.0.0.1 that
 * keeps in memory what the app sends. POST /wifi/<list> adds the JSON body to that list ("connected",
 * "first-connect", "shared"); GET /wifi/shared?longitude=…&latitude=… answers the shared networks stored within
 * 1 km of that point.
 */
package sharedwifi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.hypot

class SharedWifiServer private constructor(private val http: HttpServer) {
    private val gson = Gson()
    private val lists = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val baseUrl get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/wifi/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/wifi/")
            val answer = if (exchange.requestMethod == "POST") {
                @Suppress("UNCHECKED_CAST")
                list(name) += gson.fromJson(exchange.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>
                "{}"
            } else {
                val point = exchange.requestURI.query.split('&').associate { it.substringBefore('=') to it.substringAfter('=').toDouble() }
                gson.toJson(list(name).filter { distanceMetres(it, point["longitude"]!!, point["latitude"]!!) <= 1000 })
            }.toByteArray()
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        http.start()
    }

    /** The entries posted to /wifi/[name], oldest first. */
    fun list(name: String): MutableList<Map<String, Any?>> = lists.getOrPut(name) { CopyOnWriteArrayList() }

    fun stop() = http.stop(0)

    private fun distanceMetres(entry: Map<String, Any?>, longitude: Double, latitude: Double): Double {
        val dLongitude = (entry["longitude"] as Double - longitude) * cos(Math.toRadians(latitude))
        return hypot(dLongitude, entry["latitude"] as Double - latitude) * 111_195
    }

    companion object {
        /** Starts a server on 127.0.0.1:[port] (0: any free port). */
        fun start(port: Int = 0) = SharedWifiServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
    }
}
