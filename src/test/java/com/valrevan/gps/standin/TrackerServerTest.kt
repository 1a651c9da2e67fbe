package com.valrevan.gps.standin

import android.app.Application
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Accounts through NetworkApi against the platform's stand-in, reached through the stored client URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.valrevan.gps.MyApplication::class)
class TrackerServerTest {
    private val server = TrackerServer.start(0)

    @Before
    fun pointTheAppAtTheStandIn() {
        PreferenceStore.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
        runBlocking {
            NetworkApi.register(mapOf("email" to "ann@example.com", "newPassword" to EncryptUtils.encryptMD5ToString("secret1"))).getOrThrow()
        }
    }

    @After
    fun stop() = server.stop()

    private fun login(password: String) = runBlocking {
        NetworkApi.login(mapOf("name" to "ann@example.com", "password" to EncryptUtils.encryptMD5ToString(password)))
    }

    @Test
    fun aRegisteredAccountLogsInAndItsTokenOpensIt() {
        val user = login("secret1").getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")

        val info = runBlocking { NetworkApi.queryUserInfo() }.getOrThrow()

        assertEquals(user.userId, info.userId)
        assertEquals("ann@example.com", info.email)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val error = login("secret2").exceptionOrNull() as NetworkException

        assertEquals(50101, error.code)
        assertEquals("Wrong account or password", error.message)
    }
}
