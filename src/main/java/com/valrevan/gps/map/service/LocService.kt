package com.valrevan.gps.map.service

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * The device's own location for the map views, from the Baidu location client: bd09ll fixes
 * every 5 s with GPS, from the first requestLocation until stop.
 */
class LocService(context: Context) {

    private val client = LocationClient(context.applicationContext)
    private var started = false

    init {
        client.setLocOption(LocationClientOption().apply {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            setCoorType("bd09ll")
            setScanSpan(5000)
            isOpenGps = true
            setNeedDeviceDirect(true)
        })
    }

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        client.registerLocationListener(listener)
    }

    fun registerListener(listener: BDAbstractLocationListener) = registerLocationListener(listener)

    fun requestLocation() {
        if (started) return
        client.start()
        started = true
    }

    fun stop() {
        if (!started) return
        client.stop()
        started = false
    }
}
