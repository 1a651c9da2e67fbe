package com.valrevan.gps.home

import android.view.View
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.assertWords
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 27: the home's layer button opens the map settings, and the chosen layer is drawn and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MapSettingsTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `27 choosing the satellite layer switches the home map and is kept`() {
        fixture.logIn("ann@example.com")
        val (main, home) = fixture.openHome()
        tap(main.findViewById<View>(R.id.right_actions).findViewById<View>(R.id.btnLayer))
        val dialog = awaitDialog<MapSettingDialog>(main)
        assertWords(dialog.requireView(), R.id.tv_normal to R.string.normal, R.id.tv_satellite to R.string.satellite)
        tap(dialog.requireView().findViewById<View>(R.id.iv_layer_satellite))
        waitFor { !dialog.isAdded }
        assertEquals(2, PreferenceStore.getInt("preference_map_layer", 1))
        // The map SDK under the app's wrapper (Baidu in Chinese, else Google) draws the satellite layer (2 in both).
        val wrapper = home.map!!
        val sdk = wrapper.javaClass.declaredFields.first { it.type.simpleName in setOf("BaiduMap", "GoogleMap") }.apply { isAccessible = true }.get(wrapper)
        assertEquals(2, sdk.javaClass.getMethod("getMapType").invoke(sdk))
    }
}
