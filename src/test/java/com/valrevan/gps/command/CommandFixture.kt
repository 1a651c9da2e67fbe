package com.valrevan.gps.command

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device
import com.valrevan.gps.persistence.AppStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the remote-command tests share beyond AppFixture: an account logged in from the start, a bound tracker
 * selected as the device detail page selects it, and the tracker itself answering the commands the stand-in holds
 * for it.
 */
class CommandFixture : AppFixture() {
    lateinit var device: Device
    private val imei = "860000000000017"

    /** The commands the tracker fetched: paramName to paramKv. */
    val received = CopyOnWriteArrayList<Pair<String, String?>>()

    init {
        logIn("owner@example.com")
    }

    /** A tracker of this model that reported, bound and selected; its commands are answered with reply. */
    fun bindAnsweringTracker(machineType: Int, reply: String = "OK", ok: Boolean = true): Device {
        device = bindTracker(imei, machineType)
        AppStore.pageSize = machineType
        keepAnswering(imei, ok) { command ->
            received.add(command.get("paramName").asString to command.get("paramKv")?.takeIf { kv -> !kv.isJsonNull }?.asString)
            reply
        }
        return device
    }

    /** The tracker reports itself offline; the stand-in then holds its commands undelivered. */
    fun goOffline() {
        deviceSide("POST", "report", """{"imei":"$imei","online":0}""")
    }

    companion object {
        fun string(@StringRes id: Int): String = StringUtils.getString(id)
    }
}
