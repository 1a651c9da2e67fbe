package com.valrevan.gps.util

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * The options a live or playback video starts from, as VideoPlayerActivity sets them.
 */
object VideoOptionsBuilder {
    @JvmStatic
    fun create(url: String?, title: String?): GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        .setIsTouchWiget(true)
        .setRotateViewAuto(false)
        .setLockLand(true)
        .setAutoFullWithSize(false)
        .setNeedShowWifiTip(true)
        .setUrl(url)
        .setCacheWithPlay(false)
        .setVideoTitle(title)
}
