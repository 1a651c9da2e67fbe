package com.valrevan.gps.blue

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/**
 * What the Bluetooth-tag tests share: the platform's stand-in with an account logged in on it, the phone's
 * Bluetooth on and allowed, and the tag's side played through Robolectric's Bluetooth shadows (it is found in a
 * scan, its link comes up, its button notifies), with waiting for the screens.
 */
class BlueFixture {
    val server: TrackerServer = TrackerServer.start(0)
    val app get() = RuntimeEnvironment.getApplication()
    val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA
        )
        shadowOf(adapter).setEnabled(true)
    }

    fun logIn(email: String): String = runBlocking {
        // The app's start applies its language (LanguageUtils.applyLanguage), checks it on the main looper and then
        // recreates the open screens: let it finish before a screen opens, as it does on a device.
        waitFor { !languagePending() }
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    fun tag(mac: String) = server.platform.trackers[mac]

    /** A tag bound to the account on the platform (as from another phone), as the app reads it back. */
    fun bindTag(mac: String, name: String = "iTAG"): Device = runBlocking {
        NetworkApi.createBluetooth(mapOf("name" to name, "mac" to mac)).getOrThrow()
        NetworkApi.getAll().getOrThrow().flatMap { it.deviceAndStatusVOS }.first { it.mac == mac }
    }

    /** The app links to a tag it has heard, and the tag accepts. */
    fun connect(mac: String) {
        BleDeviceManager.getInstance().connect(BleDeviceManager.getInstance().getScannedDevice(mac), null)
        acceptLink(mac)
    }

    /** The tag advertises near the phone: the scans running hear it. */
    fun advertise(mac: String, name: String) {
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName(name)
        val result = ScanResult(device, null, -50, System.nanoTime())
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        idle()
    }

    /** The phone's link to the tag, once the app connected. */
    fun gatt(mac: String): BluetoothGatt = shadowOf(adapter.getRemoteDevice(mac)).bluetoothGatts.last()

    /** The tag accepts the app's connection and offers its services (the common tag's alert and button ones). */
    fun acceptLink(mac: String) {
        val gatt = gatt(mac)
        for ((service, characteristics) in COMMON_SERVICES) {
            val gattService = BluetoothGattService(UUID.fromString(service), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            characteristics.forEach {
                val characteristic = BluetoothGattCharacteristic(UUID.fromString(it),
                    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
                gattService.addCharacteristic(characteristic)
                shadowOf(gatt).allowCharacteristicNotification(characteristic)
            }
            shadowOf(gatt).addDiscoverableService(gattService)
        }
        // The app asks for the services once the link is up; the shadow answers with those above.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        idle()
    }

    /** The tag goes out of reach: the link drops. */
    fun dropLink(mac: String) {
        val gatt = gatt(mac)
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        idle()
    }

    /** The tag's button is pressed: it notifies on its button characteristic. */
    fun press(mac: String) {
        val gatt = gatt(mac)
        val button = gatt.getService(UUID.fromString(BUTTON_SERVICE)).getCharacteristic(UUID.fromString(BUTTON))
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, button)
        idle()
    }

    fun stop() {
        shown.forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        // The manager is the process's one: its scan and links end with the test's phone.
        BleDeviceManager.getInstance().stopScan()
        BleDeviceManager.getInstance().clearConnectCallback()
        ShadowBluetoothDevice.reset()
        server.stop()
    }

    companion object {
        const val BUTTON_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb"
        const val BUTTON = "0000ffe1-0000-1000-8000-00805f9b34fb"
        const val ALERT = "00002a06-0000-1000-8000-00805f9b34fb"
        private val COMMON_SERVICES = mapOf(
            "00001802-0000-1000-8000-00805f9b34fb" to listOf(ALERT),
            BUTTON_SERVICE to listOf(BUTTON, "0000ffe2-0000-1000-8000-00805f9b34fb"),
        )
        private val shown = ArrayList<ActivityController<*>>()

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Whether LanguageUtils still has a check of the applied language queued on the main looper. */
        fun languagePending(): Boolean {
            val queue = Looper.getMainLooper().queue
            val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
            synchronized(queue) {
                var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?
                while (message != null) {
                    if (message.callback?.javaClass?.name?.startsWith(LanguageUtils::class.java.name) == true) return true
                    message = next.get(message) as Message?
                }
            }
            return false
        }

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

        private fun next(from: Activity?): Intent? =
            if (from != null) shadowOf(from).nextStartedActivity else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        fun <T : Activity> started(from: Activity? = null): T {
            val intent = next(from) ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            return show(Class.forName(intent.component!!.className) as Class<T>, intent)
        }

        fun startedName(from: Activity? = null): String? = next(from)?.component?.className

        /** A page in the app's fragment shell, opened as ContainerActivity.start opens it. */
        fun container(fragment: String, args: Bundle): ContainerActivity {
            val host = show(FragmentActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java))
            ContainerActivity.start(host, fragment, args)
            return started(host)
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.filter { it.isAdded }.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

        inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        /** The text of the latest toast: its own, or that of the app's custom toast view. */
        fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
            ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
                ?: t.view?.let { v -> views(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
        }

        /** Presses the confirm button of the app's message dialog on screen. */
        fun confirm() {
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }
    }
}
