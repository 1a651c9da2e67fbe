package com.valrevan.gps.blue

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.idle
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.show
import com.valrevan.gps.started
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

/**
 * What the Bluetooth-tag tests add to AppFixture: the phone's Bluetooth on and allowed, and the tag's side played
 * through Robolectric's Bluetooth shadows (it is found in a scan, its link comes up, its button notifies).
 */
class BlueFixture : AppFixture() {
    val app get() = RuntimeEnvironment.getApplication()
    val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA
        )
        shadowOf(adapter).setEnabled(true)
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

    override fun stop() {
        super.stop()
        // The manager is the process's one: its scan and links end with the test's phone.
        BleDeviceManager.getInstance().stopScan()
        BleDeviceManager.getInstance().clearConnectCallback()
        ShadowBluetoothDevice.reset()
    }

    companion object {
        const val BUTTON_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb"
        const val BUTTON = "0000ffe1-0000-1000-8000-00805f9b34fb"
        const val ALERT = "00002a06-0000-1000-8000-00805f9b34fb"
        private val COMMON_SERVICES = mapOf(
            "00001802-0000-1000-8000-00805f9b34fb" to listOf(ALERT),
            BUTTON_SERVICE to listOf(BUTTON, "0000ffe2-0000-1000-8000-00805f9b34fb"),
        )
        /** A page in the app's fragment shell, opened as ContainerActivity.start opens it. */
        fun container(fragment: String, args: Bundle): ContainerActivity {
            val host = show(FragmentActivity::class.java)
            ContainerActivity.start(host, fragment, args)
            return started(host)
        }
    }
}
