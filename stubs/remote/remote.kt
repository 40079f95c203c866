// Topic tasks of the merged remote config helpers: topic listeners, reading a topic and decoding its parts, and the config blob type.
// Also Google Play services' service client and its binder proxy, which records each call sent.
package remote

import app.config.RemoteConfig
import app.config.TopicType
import app.config.UiConfigMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

interface TopicListener {
    fun onTopicUpdated(generation: Int)

    fun onTopicInvalidated(generation: Int)
}

/** Reads the topic [type] as the config holds it now. */
class TopicReadTask(
    private val config: RemoteConfig,
    private val type: TopicType,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> UiConfigMap? {
    override suspend fun invoke(scope: CoroutineScope): UiConfigMap? = config.fetchTopic(type)
}

/** Merges the [parts] the topic [type] carries into one JSON object and hands it to [decoder]. */
class TopicDecodeTask<T>(
    private val config: RemoteConfig,
    private val type: TopicType,
    private val parts: List<String>,
    private val decoder: (Any?) -> Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T? {
        val topic = config.fetchTopic(type) ?: return null
        return decoder(JsonObject(parts.filter { topic.containsKey(it) }.associateWith { topic.items.getValue(it) })) as T?
    }
}

/** One remote config blob. */
@Serializable
data class ConfigItem(val id: String, val value: JsonElement? = null)

class ServiceClient(@JvmField val service: Any?)

class ServiceProxy {
    @JvmField
    val sent = ArrayList<Pair<Int, ByteArray>>()

    fun zaa(): android.os.Parcel = android.os.Parcel.obtain()

    fun zad(code: Int, data: android.os.Parcel) {
        sent.add(code to data.marshall())
        data.recycle()
    }
}
