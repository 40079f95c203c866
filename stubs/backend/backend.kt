// Stand-in for the remote config server: serves the topics and blobs a caller sets, per base URL, and records each request.
// Also the purchases backend: records each request and answers with the status a test sets, else fails as unreachable.
package backend

import app.config.UiConfigMap
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RemoteConfigServer {
    @JvmField
    val topics = ConcurrentHashMap<String, Map<String, UiConfigMap>>()

    @JvmField
    val blobs = ConcurrentHashMap<String, ByteArray>()

    @JvmField
    val requests = CopyOnWriteArrayList<String>()

    fun topics(baseUrl: String, path: String): Map<String, UiConfigMap> {
        requests.add(baseUrl + path)
        return topics[baseUrl] ?: throw IOException("Unable to reach $baseUrl")
    }

    fun blob(baseUrl: String, name: String): ByteArray {
        requests.add("$baseUrl/blobs/$name")
        return blobs[name] ?: throw IOException("No blob '$name' at $baseUrl")
    }
}

class PurchasesBackend {
    val requests = ArrayList<Pair<String, Map<*, *>>>()

    var status: ((String) -> Int)? = null

    @Synchronized
    fun post(path: String, body: Map<*, *>): Int {
        requests.add(path to body)
        return status?.invoke(path) ?: throw IOException("Purchases backend unreachable")
    }
}
