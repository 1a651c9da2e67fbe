package com.valrevan.gps.device

import com.google.gson.JsonParser
import com.valrevan.gps.AppFixture

/**
 * What the device tests share beyond AppFixture: the tracker answering the commands the stand-in holds for it.
 */
class DeviceFixture : AppFixture() {
    @Volatile private var answering = false

    /** The tracker answers every command the stand-in holds for it with OK. */
    fun answerCommands(imei: String) {
        answering = true
        Thread {
            while (answering) {
                val waiting = runCatching { JsonParser.parseString(deviceSide("GET", "commands?imei=$imei", null)).asJsonObject }.getOrNull()
                waiting?.getAsJsonArray("data")?.forEach {
                    deviceSide("POST", "reply", """{"serNO":"${it.asJsonObject.get("serNO").asString}","reply":"OK","ok":true}""")
                }
                Thread.sleep(30)
            }
        }.apply { isDaemon = true }.start()
    }

    override fun stop() {
        answering = false
        super.stop()
    }
}
