package unnamed

import kotlinx.serialization.json.Json

/**
 * One configuration shared by the balance query and the local stores.
 */
object AppJson {
    // The API's answers carry more keys than the models read.
    @JvmField val json = Json { ignoreUnknownKeys = true }
}
