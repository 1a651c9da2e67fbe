/*
 * Tests NetworkApi against a JDK HttpServer on the loopback address. Its one handler records the
 * request path and answers every request with the JSON held in `answer`. Each test sets `answer`,
 * calls `login` and checks the Result: success data, a refusal carrying the server's code and
 * message, or an IOException when the server is gone. `start` must run before each call, because
 * it opens the server and points NetworkApi at its port.
 */
package com.valrevan.gps.network

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.persistence.PreferenceStore
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** NetworkApi against a server on this machine, reached through the stored client URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.valrevan.gps.MyApplication::class)
class NetworkApiTest {
    /**
     * Port 0 lets the system pick a free port, read back later from `server.address.port`; backlog
     * 0 asks for the default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var answer = ""
    private var path = ""

    @Before
    fun start() {
        // The context "/" catches every path. The handler always answers 200 with the body length
        // given up front, then closes the stream with `use`.
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            val body = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The store is set up before `setBaseUrl`, whose value the first test expects back from
        // `ConstantUrl.serviceUrl`.
        PreferenceStore.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl("http://127.0.0.1:${server.address.port}/api/client/")
    }

    @After
    fun stop() = server.stop(0)

    /**
     * `runBlocking` waits for the suspending login and returns its Result, which each test unwraps
     * its own way.
     */
    private fun login() = runBlocking { NetworkApi.login(mapOf("loginName" to "13800000000", "password" to "secret")) }

    @Test
    fun aSuccessCarriesTheDataFromTheStoredServer() {
        answer = """{"ret":1,"code":0,"msg":"","data":{"userId":"u7","token":"t7"}}"""

        val user = login().getOrThrow()

        assertEquals("u7", user.userId)
        // The recorded path shows the endpoint was appended to the base URL's path `/api/client/`.
        assertEquals("/api/client/toClient/user/v2/login.do", path)
        assertEquals("http://127.0.0.1:${server.address.port}/api/client/", ConstantUrl.serviceUrl)
    }

    @Test
    fun aRefusalCarriesTheServersCodeAndMessage() {
        // `ret` 0 is a refusal: the Result fails with a NetworkException built from `code` and
        // `msg`.
        answer = """{"ret":0,"code":50163,"msg":"wrong password"}"""

        val error = login().exceptionOrNull() as NetworkException

        assertEquals(50163, error.code)
        assertEquals("wrong password", error.message)
    }

    @Test
    fun aServerOutOfReachIsAFailure() {
        // With the server stopped before the call, the connection fails and the Result holds an
        // IOException rather than a NetworkException.
        server.stop(0)

        assertTrue(login().exceptionOrNull() is IOException)
    }
}
