/*
 * Checks that the camera page starts from the device-function dispatcher, that its gallery button
 * asks to pick a picture, and that its back button closes it.
 */
package com.valrevan.gps.video

import android.Manifest
import android.content.Intent
import com.valrevan.gps.MyApplication
import com.valrevan.gps.module.detail.CameraActivity
import com.valrevan.gps.show
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 116: the camera page (live video and playback: VideoPlayTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoTest {
    /**
     * Each test instance builds its own bench, and stop() releases it after each test.
     */
    private val bench = Bench(96)

    @After
    fun stop() = bench.stop()

    @Test
    fun theCameraPageOpensFromItsDeviceFunction() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        DeviceActionUtils.handleDeviceFunction(-21, bench.device)
        // nextStartedActivity takes the queued intent off the application's list, and the same
        // intent then builds the page, so the page gets the extras the dispatcher set.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, next.component?.className)

        val camera = show(CameraActivity::class.java, next)
        // The gallery button opens the phone's pictures before any photo is taken.
        tap(camera.viewBinding.pictureCamera)
        // The pick intent is read from the camera activity's own shadow because that activity is
        // the one that starts it.
        assertEquals(Intent.ACTION_PICK, shadowOf(camera).nextStartedActivity.action)
        tap(camera.viewBinding.ivBack)
        // isFinishing shows the back button finished the page.
        assertTrue(camera.isFinishing)
    }
}
