package com.valrevan.gps.pet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the pet tests share: the platform's stand-in, an account logged in on it with a pet tracker
 * (scene type 22) that reported and is bound, and waiting for the screens.
 */
class PetFixture {
    val server: TrackerServer = TrackerServer.start(0)

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    fun logIn(email: String): String = runBlocking {
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A pet tracker that reported, bound by the logged-in account and selected as the home map does. */
    fun bindPetTracker(imei: String = "860000000000022", machineType: Int = 96): Device = runBlocking {
        deviceSide("POST", "report", """{"imei":"$imei","machineType":$machineType,"sceneType":22,"machineName":"Pet $imei","lat":22.5,"lon":114.0}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        val device = NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow()
        AppStore.accountCarId = device.deviceId
        AppStore.currentDevice = device
        device
    }

    fun group(device: Device): GroupResp = runBlocking {
        NetworkApi.getAll().getOrThrow().first { g -> g.deviceAndStatusVOS.any { it.deviceId == device.deviceId } }
    }

    fun deviceSide(method: String, path: String, json: String?): String {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    fun stop() {
        shown.forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        fun <T : Activity> show(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

        fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        fun <T : Activity> started(from: Activity? = null): T {
            val intent: Intent = (if (from != null) shadowOf(from).nextStartedActivity
            else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            return show(Class.forName(intent.component!!.className) as Class<T>, intent)
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
            waitFor { allFragments(activity.supportFragmentManager.fragments).any { it is T && it.view != null } }
            return allFragments(activity.supportFragmentManager.fragments).firstNotNullOf { it as? T }
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
    }
}
