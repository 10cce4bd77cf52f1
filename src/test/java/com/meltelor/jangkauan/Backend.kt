package com.meltelor.jangkauan

import android.os.Looper
import app.jkd.util.common.config.AppConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A backend on the app's configured base URL: each endpoint answers with the envelope data that
 * `replies` holds for it (a code 500 error when none), and every request body is kept.
 */
class Backend {
    val replies = HashMap<String, Any?>()
    val requests = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    private val server = MockWebServer()

    fun start(): Backend {
        // the config store is a process-wide singleton: start each test with no guid and no user
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).apply { setGId(""); setUserInfo(null) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val endpoint = request.path!!.substringAfterLast('/')
                requests.add(endpoint to JSONParser().parse(request.body.readUtf8()) as JSONObject)
                val body = if (replies.containsKey(endpoint)) mapOf("code" to 200, "message" to "success", "data" to replies[endpoint])
                else mapOf("code" to 500, "message" to "no $endpoint here", "data" to null)
                return MockResponse().setBody(JSONObject.toJSONString(body))
            }
        }
        val url = URI(RuntimeEnvironment.getApplication().getString(R.string.base_url))
        server.start(InetAddress.getByName(url.host), url.port)
        return this
    }

    fun shutdown() = server.shutdown()

    fun bodyOf(endpoint: String): JSONObject = requests.last { it.first == endpoint }.second

    companion object {
        /** Runs the main looper until cond holds (network replies arrive on other threads). */
        fun waitFor(cond: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!cond()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }

        fun product(id: Int) = mapOf(
            "id" to "$id", "pid" to "$id", "productName" to "Dana $id", "interestRate" to "0.05",
            "interestRateUnit" to "%", "loanDay" to "7", "priceMax" to "5000000", "priceMin" to "500000",
            "priceUnit" to "Rp", "icon" to "", "totalScore" to "4.5", "review" to "Cepat cair $id",
            "packageName" to "com.example.p$id", "jump_url" to "http://localhost/p/$id.html")
    }
}
