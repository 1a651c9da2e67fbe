/*
 * Source-retained annotation grouping the integer codes for normal and large video.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class VideoType {
    companion object {
        const val NORMAL = 1
        const val LARGE = 2
    }
}
