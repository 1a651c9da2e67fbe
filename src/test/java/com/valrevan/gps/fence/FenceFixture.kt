package com.valrevan.gps.fence

import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.module.home.LocationRemindActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.started
import com.valrevan.gps.util.DeviceActionUtils
import org.robolectric.shadows.ShadowDialog

/**
 * What the fence tests share: an account logged in with its phone's position uploaded, a tracker bound into its home
 * circle and selected as the home map selects it, and administrative areas the platform holds.
 */
class FenceFixture : AppFixture() {
    lateinit var device: Device
    lateinit var group: GroupResp

    /** Registers and logs in an account, its phone at (lat, lon), with a tracker in its home circle. */
    fun logInWithTracker(lat: Double = 22.5, lon: Double = 114.0, imei: String = "860000000000001") {
        logIn("ann@example.com")
        check(PosClient.getPosUrl().uploadPosition(mapOf("lat" to lat, "lon" to lon)).execute().body()!!.ret == 1)
        device = select(bind(imei, lat = 22.6, lon = 114.1))
        group = group(device)
        AppStore.currentGroup = group
        GlobalValue.carId = device.deviceId
    }

    /** The circle's reminders, opened as the device's function 4. */
    fun reminders(): LocationRemindActivity {
        DeviceActionUtils.handleDeviceFunction(4, device, group)
        // The first visit prompts to add a custom fence; the user closes the prompt with back.
        return started<LocationRemindActivity>().also { ShadowDialog.getLatestDialog().onBackPressed() }
    }

    /** A fence of the home circle saved as the fence editor saves one; returns its id. */
    fun saveFence(fields: Map<String, Any?>): String {
        val body = PosClient.getPosUrl().addSettingFenceByUser(fields + ("circleId" to group.circleId)).execute().body()!!
        return body.data!!.carFenceId.toString()
    }

    /** An administrative area the platform holds, its outline one square ring of [lon, lat] points. */
    fun area(adcode: String, name: String, level: Int, parent: String = "", initial: String = "G") {
        val ring = "[[113.8,22.4],[114.2,22.4],[114.2,22.8],[113.8,22.8],[113.8,22.4]]"
        val json = """{"adcode":"$adcode","name":"$name","level":$level,"parent":"$parent","initial":"$initial",""" +
            """"coordinates":[[$ring]]}"""
        check(deviceSide("POST", "area", json).contains("\"ret\":1"))
    }

    fun fence(id: String): Platform.Fence? = platform.fences[id]
}
