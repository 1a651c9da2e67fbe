package com.valrevan.gps.fence

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the fence tests share: the platform's stand-in, an account logged in on it with its phone's
 * position uploaded, a tracker bound into its home circle and selected as the home map selects it,
 * administrative areas the platform holds, and waiting for the screens' answers.
 */
class FenceFixture {
    val server: TrackerServer = TrackerServer.start(0)
    lateinit var device: Device
    lateinit var group: GroupResp

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers and logs in an account, its phone at (lat, lon), with a tracker in its home circle. */
    fun logInWithTracker(lat: Double = 22.5, lon: Double = 114.0, imei: String = "860000000000001") = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to "ann@example.com", "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to "ann@example.com", "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        check(PosClient.getPosUrl().uploadPosition(mapOf("lat" to lat, "lon" to lon)).execute().body()!!.ret == 1)
        deviceSide("report", """{"imei":"$imei","machineType":96,"machineName":"Car","lat":22.6,"lon":114.1}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        device = NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
        group = NetworkApi.getAll().getOrThrow().first()
        AppStore.currentDevice = device
        AppStore.currentGroup = group
        GlobalValue.carId = device.deviceId
    }

    /** A fence of the home circle saved as the fence editor saves one; returns its id. */
    fun saveFence(fields: Map<String, Any?>): String {
        val body = PosClient.getPosUrl().addSettingFenceByUser(fields + ("circleId" to group.circleId)).execute().body()!!
        return body.data!!.carFenceId.toString()
    }

    /** An administrative area the platform holds, its outline one square ring of [lon, lat] points. */
    fun area(adcode: String, name: String, level: Int, parent: String = "", initial: String = "G") {
        val ring = "[[113.8,22.4],[114.2,22.4],[114.2,22.8],[113.8,22.8],[113.8,22.4]]"
        deviceSide("area", """{"adcode":"$adcode","name":"$name","level":$level,"parent":"$parent","initial":"$initial","coordinates":[[$ring]]}""")
    }

    fun fence(id: String): Platform.Fence? = server.platform.fences[id]

    fun deviceSide(path: String, json: String) {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.inputStream.bufferedReader().readText().contains("\"ret\":1"))
    }

    fun stop() = server.stop()

    companion object {
        /** Runs the main looper until the condition holds (answers come from the stand-in over HTTP). */
        fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The intent of the last start, from this activity or from the application. */
        fun nextStarted(from: Activity? = null): Intent =
            (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
                ?: error("nothing was started")

        /** The activity that the last start asked for, created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val intent = nextStarted(from)
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The list row under root that shows this text, once the list shows it. */
        fun row(root: View, text: String): View {
            var found: View? = null
            waitFor {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 4000)
                found = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
                    ?.let { t -> generateSequence(t as View) { it.parent as? View }.first { it.parent is RecyclerView } }
                found != null
            }
            return found!!
        }

        fun shows(root: View, text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }
    }
}
