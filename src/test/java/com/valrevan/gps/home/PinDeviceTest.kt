package com.valrevan.gps.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.DeviceViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupBottomEntity
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.widget.BottomFunView
import com.valrevan.gps.widget.BottomGroupView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Job 24: pinning a tracker to the top of its circle from the function panel's pin switch (funcType -35). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PinDeviceTest {
    private val server = TrackerServer.start(0)
    private var home: ActivityController<MainActivity>? = null

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() {
        runCatching { home?.pause()?.stop()?.destroy() }
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A pet's tracker (scene 22, whose functions begin with the pin) that reported a place, bound by the logged-in account. */
    private fun bindPetTracker(imei: String): Device = runBlocking {
        val report = URL("http://127.0.0.1:${server.port()}/device/report").openConnection() as HttpURLConnection
        report.requestMethod = "POST"
        report.doOutput = true
        report.setRequestProperty("Content-Type", "application/json")
        report.outputStream.use { it.write("""{"imei":"$imei","machineType":96,"sceneType":22,"machineName":"Pet $imei","lat":22.5,"lon":114.0}""".toByteArray()) }
        report.inputStream.close()
        NetworkApi.bindDevice(imei, null).getOrThrow()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun `24 the pinned tracker is stored on top and leads the circle's list after a refresh`() {
        runBlocking {
            val password = EncryptUtils.encryptMD5ToString("secret1")
            NetworkApi.register(mapOf("email" to "ann@example.com", "newPassword" to password)).getOrThrow()
            AccountManager.saveLoginUser(NetworkApi.login(mapOf("name" to "ann@example.com", "password" to password)).getOrThrow(), "user_list")
        }
        bindPetTracker("860000000000241")
        val second = bindPetTracker("860000000000242")
        // The start re-applies the language and may relaunch screens: let that settle first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        MainActivity.start("home")
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val main = home!!.get()
        val tab = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        waitFor { tab.currentGroup?.deviceAndStatusVOS?.size == 3 }
        val circle = server.platform.circles[tab.currentGroup!!.circleId]!!
        assertEquals(second.deviceId, tab.currentGroup!!.deviceAndStatusVOS!![1].deviceId)
        // No screen binds the function panel to a view model (BottomFunView.bindViewModel has no caller);
        // a detail page would, with the selected device and its circle.
        val panel = BottomFunView(main)
        panel.updateDevice(tab.currentGroup!!.deviceAndStatusVOS!![1], tab.currentGroup)
        panel.bindViewModel(ViewModelProvider(main)[DeviceViewModel::class.java], main)
        main.addContentView(panel, ViewGroup.LayoutParams(1080, 2000))
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 1080, 2000)
        val pin = views(panel).filterIsInstance<TextView>().first { it.text.toString() == main.getString(R.string.string_7f120ac4) }
        generateSequence(pin as View) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.view_click).performClick()
        waitFor { circle.topIds == listOf(second.deviceId) }
        // Back on the home (it refreshes on resume), the pinned tracker leads the list.
        home!!.pause().resume()
        val list = tab.requireView().findViewById<BottomGroupView>(R.id.bottom_sheet).groupAdapter!!
        waitFor { (list.data.firstOrNull() as? GroupBottomEntity.HorizontalGroupItem)?.groups?.firstOrNull()?.deviceId == second.deviceId }
    }
}
