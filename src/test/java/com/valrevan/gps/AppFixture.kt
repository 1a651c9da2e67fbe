package com.valrevan.gps

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the job tests share: the platform's stand-in server with the app pointed at it, accounts logged in on it as
 * the login screen leaves them, trackers that report through its device-side entry; stop() ends the screens the
 * test showed (Screens.kt) and the server. Each area's fixture adds its own steps.
 */
open class AppFixture {
    val server: TrackerServer = TrackerServer.start(0)
    val platform: Platform get() = server.platform

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** An account with this password, not logged in. */
    fun register(email: String, password: String = "secret1") = runBlocking {
        NetworkApi.register(mapOf("email" to email, "newPassword" to EncryptUtils.encryptMD5ToString(password))).getOrThrow()
    }

    /**
     * Logs in an account, registering it first unless told not to or the platform holds it; returns its user id.
     * The app's start applies its language, checks it on the main looper and then recreates the open screens: it
     * finishes first, as it does on a device before anyone logs in.
     */
    fun logIn(email: String, password: String = "secret1", register: Boolean = true): String = runBlocking {
        waitFor { !languagePending() }
        if (register && platform.accounts.values.none { it.email == email }) register(email, password)
        val user = NetworkApi.login(mapOf("name" to email, "password" to EncryptUtils.encryptMD5ToString(password))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** The account as the platform holds it. */
    fun account(userId: String): Platform.Account = platform.accounts.getValue(userId)

    /** Logs in as a tracker that reported (its IMEI, the IMEI's last six digits its password): the platform's plain user. */
    fun logInAsTracker(imei: String): String = runBlocking {
        waitFor { !languagePending() }
        report(imei)
        val user = NetworkApi.login(mapOf("name" to imei, "password" to EncryptUtils.encryptMD5ToString(imei.takeLast(6)))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A tracker's report: a new IMEI makes it known to the platform, so that it can be bound. */
    fun report(imei: String, machineType: Int = 96, sceneType: Int = 2, lat: Double = 22.5, lon: Double = 114.0): String =
        deviceSide("POST", "report", """{"imei":"$imei","machineType":$machineType,"sceneType":$sceneType,"machineName":"Car $imei","lat":$lat,"lon":$lon}""")

    /** A tracker that reported, bound by the logged-in account, as the app reads it back. */
    fun bind(imei: String = "860000000000001", machineType: Int = 96, sceneType: Int = 2, lat: Double = 22.5, lon: Double = 114.0): Device = runBlocking {
        report(imei, machineType, sceneType, lat, lon)
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
    }

    /** The device selected, as the home map leaves its choice for the other screens. */
    fun select(device: Device): Device {
        AppStore.accountCarId = device.deviceId
        AppStore.currentDevice = device
        return device
    }

    /** A tracker bound by the logged-in account and selected as the home map does. */
    fun bindTracker(imei: String = "860000000000001", machineType: Int = 96, sceneType: Int = 2): Device =
        select(bind(imei, machineType, sceneType))

    /** The account's circle holding the device, as the home map hands it to the detail pages. */
    fun group(device: Device): GroupResp = runBlocking {
        NetworkApi.getAll().getOrThrow().first { g -> g.deviceAndStatusVOS.any { it.deviceId == device.deviceId } }
    }

    /** The last code the platform sent to a phone number or mailbox. */
    fun lastCode(to: String): String =
        platform.outbox.last { it.to == to }.text.let { Regex("\\d{4,6}").find(it)!!.value }

    /** The tracker answers each command waiting for it, once: with what answer gives for the command as the stand-in
     *  lists it (serNO, paramName, paramKv), as done (ok) or refused. */
    fun answerWaitingCommands(imei: String, ok: Boolean = true, answer: (JsonObject) -> String = { "OK" }) =
        JsonParser.parseString(deviceSide("GET", "commands?imei=$imei")).asJsonObject.getAsJsonArray("data").forEach {
            val command = it.asJsonObject
            deviceSide("POST", "reply", """{"serNO":"${command.get("serNO").asString}","reply":${Gson().toJson(answer(command))},"ok":$ok}""")
        }

    @Volatile private var answering = false

    /** From a thread of its own until stop(), the tracker answers every command waiting for it (answerWaitingCommands). */
    fun keepAnswering(imei: String, ok: Boolean = true, answer: (JsonObject) -> String = { "OK" }) {
        answering = true
        Thread {
            while (answering) {
                runCatching { answerWaitingCommands(imei, ok, answer) }
                Thread.sleep(30)
            }
        }.apply { isDaemon = true }.start()
    }

    /** A call on the stand-in's device-side entry: what only a tracker, another phone or the platform's side gives. */
    fun deviceSide(method: String, path: String, json: String? = null): String {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    open fun stop() {
        answering = false
        endShown()
        server.stop()
    }
}
