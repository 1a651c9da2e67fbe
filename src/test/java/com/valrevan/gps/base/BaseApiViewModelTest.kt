/*
 * Checks that a failure carried inside a successful HTTP reply reaches the view model's
 * group-share result as a failed Result holding the server's message. A local HttpServer answers
 * every path with a JSON body whose code and msg report the failure, and NetworkApi is pointed at
 * it. The test then pumps the main looper until the result has a value or ten seconds pass.
 */
package com.valrevan.gps.base

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.valrevan.gps.MyApplication::class)
class BaseApiViewModelTest {

    @Test
    fun aRequestPostsTheServersFailure() {
        // A server on this machine that turns every request down.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"ret":0,"code":500,"msg":"circle closed"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The HTTP status is 200 with the exact body length, so the failure is reported only
            // by the JSON's code and msg fields.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The preference store is initialised before the view model is built and any request
            // is made.
            PreferenceStore.init(RuntimeEnvironment.getApplication())
            NetworkApi.setBaseUrl("http://127.0.0.1:${server.address.port}/api/client/")
            val viewModel = BaseApiViewModel()

            viewModel.requestGroupShare("c1")
            // The reply arrives asynchronously, and idling the main looper delivers what was
            // posted to it; the deadline ends the loop, so a missing reply fails the assertion
            // instead of hanging the test.
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.groupShareResult().value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // The !! throws if nothing arrived before the deadline.
            assertEquals("circle closed", viewModel.groupShareResult().value!!.exceptionOrNull()?.message)
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }
}
