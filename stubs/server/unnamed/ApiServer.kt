// Stands in for the chat provider's web API (GET /user/balance, POST /chat/completions) on 127.0.0.1: accounts come
// from stubs/server/accounts.properties, answers are computed from the account and the request.
package unnamed

import java.io.Closeable
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.util.Properties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** Serves until closed; `url` is its base URL, `server.takeRequest()` gives the requests it got. */
class ApiServer : Dispatcher(), Closeable {
    /** key -> currency -> (granted, topped up). */
    private val balances: Map<String, Map<String, List<BigDecimal>>> =
        Properties().apply { File("stubs/server/accounts.properties").reader().use { load(it) } }.let { keys ->
            keys.stringPropertyNames().associateWith { key ->
                keys.getProperty(key).split(",").associate { entry ->
                    val (currency, granted, toppedUp) = entry.trim().split(":")
                    currency to listOf(BigDecimal(granted), BigDecimal(toppedUp))
                }
            }
        }

    val server = MockWebServer().also {
        it.dispatcher = this
        it.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val url: String get() = server.url("/").toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val account = balances[request.getHeader("Authorization")?.removePrefix("Bearer ")]
            ?: return answer(401, """{"error":{"message":"Authentication Fails, Your api key is invalid"}}""")
        return try {
            when ("${request.method} ${request.requestUrl?.encodedPath}") {
                "GET /user/balance" -> answer(200, balanceAnswer(account))
                "POST /chat/completions" -> answer(200, chatAnswer(request.body.clone().readUtf8()))
                else -> answer(404, """{"error":{"message":"no such path"}}""")
            }
        } catch (e: Exception) {
            answer(500, buildJsonObject { putJsonObject("error") { put("message", e.message) } }.toString())
        }
    }

    private fun balanceAnswer(account: Map<String, List<BigDecimal>>) = buildJsonObject {
        put("is_available", account.values.any { it.sumOf { part -> part }.signum() > 0 })
        putJsonArray("balance_infos") {
            for ((currency, parts) in account) addJsonObject {
                put("currency", currency)
                put("total_balance", parts.sumOf { it }.toPlainString())
                put("granted_balance", parts[0].toPlainString())
                put("topped_up_balance", parts[1].toPlainString())
            }
        }
    }.toString()

    private fun chatAnswer(body: String): String {
        // A request with stream set to true still gets one JSON body here, not the server-sent
        // events the real API streams.
        val request = Json.parseToJsonElement(body).jsonObject
        val model = request.getValue("model").jsonPrimitive.content
        // An unknown model throws here and the catch answers 500, where the real API answers with
        // a client error.
        require(model == "deepseek-chat" || model == "deepseek-reasoner") { "unknown model $model" }
        val messages = request.getValue("messages").jsonArray.map { it.jsonObject }
        val question = messages.last { it["role"]?.jsonPrimitive?.content == "user" }.getValue("content").jsonPrimitive.content
        // Only choices[0].message is sent, an echo of the question; the real API also returns id,
        // created, usage and finish_reason.
        return buildJsonObject {
            putJsonArray("choices") {
                addJsonObject {
                    put("index", 0)
                    putJsonObject("message") {
                        put("role", "assistant")
                        put("content", "$model: reply to \"$question\" (${messages.size} messages)")
                        if (model == "deepseek-reasoner") put("reasoning_content", "The user asked \"$question\".")
                    }
                }
            }
        }.toString()
    }

    private fun answer(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    override fun close() = server.shutdown()
}
