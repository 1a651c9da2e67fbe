/*
 * Checks that each map backend the factory can build keeps a marker and a circle at the
 * coordinates they were added at. mapOfStoredType stores a map type, forces English, builds the
 * map through MapFactory and idles the main looper. addMarkerAndCircle then adds both overlays
 * through the controller's options factory and checks the marker's position. Each test casts the
 * returned overlay to its own SDK's Circle type to check the centre and radius. The preference and
 * the language are set before createMap because, as the class asserts show, the wrapper it returns
 * depends on them.
 */
package com.valrevan.gps.map

import android.app.Application
import android.os.Looper
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.google.GMapWrapper
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapLayerTest {

    /**
     * Two different points, so a marker and circle that swapped coordinates would fail the
     * asserts.
     */
    private val markerAt = LatLng(22.54, 113.95)
    private val circleAt = LatLng(22.61, 114.02)

    /**
     * The map type is the stored setting the map settings screen writes; in Chinese the app always uses Baidu, so the
     * app's language is English here.
     */
    private fun mapOfStoredType(type: Int): MapController {
        val app = RuntimeEnvironment.getApplication()
        // The utility library is given the test app first, before its language call below uses it.
        com.blankj.utilcode.util.Utils.init(app)
        com.blankj.utilcode.util.LanguageUtils.applyLanguage(java.util.Locale.ENGLISH)
        PreferenceStore.init(app)
        PreferenceStore.putInt("account_map_type", type)
        val map = MapFactory.createMap(app)
        // Runs whatever map creation posted to the main looper before the test touches the map.
        shadowOf(Looper.getMainLooper()).idle()
        return map
    }

    @Test
    fun baiduMapKeepsAMarkerAndACircleWhereTheyWereAdded() {
        // Stored type 1 must give the Baidu wrapper; the other test expects type 2 to give the
        // Google one.
        val map = mapOfStoredType(1)
        assertTrue(map is BMapWrapper)
        val circle = addMarkerAndCircle(map)
        val sdkCircle = circle.overlay as com.baidu.mapapi.map.Circle
        assertEquals(circleAt.lat, sdkCircle.center.latitude, 1e-9)
        assertEquals(circleAt.lon, sdkCircle.center.longitude, 1e-9)
        // The Baidu circle's radius is an Int, so it is compared exactly; the Google test compares
        // a Double within a tolerance.
        assertEquals(500, sdkCircle.radius)
    }

    @Test
    fun googleMapKeepsAMarkerAndACircleWhereTheyWereAdded() {
        val map = mapOfStoredType(2)
        assertTrue(map is GMapWrapper)
        val circle = addMarkerAndCircle(map)
        val sdkCircle = circle.overlay as com.google.android.gms.maps.model.Circle
        assertEquals(circleAt.lat, sdkCircle.center.latitude, 1e-9)
        assertEquals(circleAt.lon, sdkCircle.center.longitude, 1e-9)
        assertEquals(500.0, sdkCircle.radius, 1e-9)
    }

    private fun addMarkerAndCircle(map: MapController): com.valrevan.gps.map.overlay.CircleOverlay {
        val factory = map.overlayOptionsFactory
        val marker = map.addMarker(factory.createMarkerOptions().apply { position(markerAt) })
        assertNotNull(marker)
        // The position is read back through the wrapper's marker; a tolerance of 1e-9 degrees
        // allows only floating-point round-off.
        assertEquals(markerAt.lat, marker!!.position!!.lat, 1e-9)
        assertEquals(markerAt.lon, marker.position!!.lon, 1e-9)
        val circle = map.addCircle(factory.createCircleOptions().apply {
            center(circleAt)
            radius(500)
        })
        assertNotNull(circle)
        return circle!!
    }
}
