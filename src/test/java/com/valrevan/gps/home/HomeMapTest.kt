package com.valrevan.gps.home

import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.text
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 15: the home tab shows the account's circle, its members and trackers, with a marker for each placed one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeMapTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `15 the home shows the circle's tracker and member with their markers`() {
        fixture.logIn("ann@example.com")
        val device = fixture.bind("860000000000001")
        val (main, home) = fixture.openHome()
        val circle = fixture.platform.circles.values.single()
        assertEquals(circle.circleId, home.currentGroup!!.circleId)
        waitFor { text(main.window.decorView, "Car 860000000000001") != null }
        // A marker on the map at the tracker's reported place, and the circle's name in the top bar.
        val markers = MapBaseFragment::class.java.getDeclaredField("poiMarkers").apply { isAccessible = true }
        waitFor { (markers.get(home) as Map<*, *>)[device.deviceId] != null }
        val at = ((markers.get(home) as Map<*, *>)[device.deviceId] as MarkerOverlay).position!!
        assertEquals(22.5, at.lat, 1e-6)
        assertEquals(114.0, at.lon, 1e-6)
        assertNotNull(text(main.findViewById(R.id.view_top), circle.circleName))
        // A first home shows its guide, on its first of five pages.
        waitFor { text(main.findViewById(R.id.home_guide), main.getString(R.string.guide_next) + "（1/5）") != null }
    }
}
