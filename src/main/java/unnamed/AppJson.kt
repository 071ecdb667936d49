package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

object AppJson {
    /** kotlinx Json under the names the app calls: `b` encodes, `a` decodes. */
    class Codec(private val format: Json) {
        fun <T> b(serializer: SerializationStrategy<T>, value: T): String = format.encodeToString(serializer, value)

        fun <T> a(deserializer: DeserializationStrategy<T>, text: String): T = format.decodeFromString(deserializer, text)
    }

    // The API's answers carry more keys than the models read.
    @JvmField val json = Codec(Json { ignoreUnknownKeys = true })
}
