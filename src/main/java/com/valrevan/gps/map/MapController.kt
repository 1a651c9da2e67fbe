/*
 * Defines the map operations screens use without depending on the underlying SDK: overlays, camera
 * moves, zoom, traffic and map type, location tracking and conversion to screen points. Each
 * implementation also owns a MapCallbacks and a ListenerManager, through which map events reach
 * screens, and an options factory that builds the SDK-specific options the add methods take.
 * Pause, resume and destroy come from the inherited lifecycle interfaces, so the host has to
 * forward its own lifecycle to them. The default members at the end only forward to the abstract
 * calls, so an implementation supplies just the abstract set.
 */
package com.valrevan.gps.map

import android.content.Context
import android.graphics.Point
import android.view.View
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapLifecycle
import com.valrevan.gps.map.overlay.BaseOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.valrevan.gps.map.overlay.options.PolylineOptions2
import com.valrevan.gps.map.support.MapDestroyable
import com.valrevan.gps.map.support.MapPausable
import com.valrevan.gps.map.support.MapResumable

/**
 * 地图提供类，主要提供地图对象（Not Null）.
 */
interface MapController : MapDestroyable, MapPausable, MapResumable, MapLifecycle {

    val callbacks: MapCallbacks

    /**
     * Options for the add methods should come from this factory; BMapWrapper returns null for
     * options whose provide gives another SDK's type.
     */
    val overlayOptionsFactory: OverlayOptionsFactory

    val center: LatLng?

    val zoomLevel: Float


    /**
     * Returns null when the options do not provide this implementation's native circle type.
     */
    fun addCircle(circleOptionDelegate: CircleOptions2): CircleOverlay?

    fun fitPositions(positions: List<LatLng>)

    fun getView(context: Context): View?

    fun animateTo(latLng: LatLng, zoomLevel: Float)

    fun clear()

    // 移除地图视图中索引为1的子视图
    fun removeMapChild()

    fun fitBounds(southwest: LatLng, northeast: LatLng)

    fun panTo(latLng: LatLng)

    fun addPolygon(polygonOptionsDelegate: PolygonOptions2): BaseOverlay?

    fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay?

    fun setTrafficEnabled(enable: Boolean)

    fun setMapType(mapType: Int)

    fun setAllGesturesEnabled(enable: Boolean)

    fun addPolyline(polylineOptionsDelegate: PolylineOptions2): PolylineOverlay?

    fun zoomIn()

    fun zoomOut()

    fun zoomTo(zoomLevel: Float)

    /**
     * In BMapWrapper, fromUser true also makes the next location fix pan the camera, as
     * setFollowLocation(true) does.
     */
    fun startLocating(formUser: Boolean)

    fun toScreenPoint(latLng: LatLng): Point?

    /**
     * Listeners registered here get the map's clicks, marker clicks, load and camera events.
     */
    val listenerManager: ListenerManager

    override fun destroy()

    /**
     * True makes the next location fix move the camera to it.
     */
    fun setFollowLocation(follow: Boolean)

    /**
     * Shows or hides the SDK's own my-location layer.
     */
    fun setLayerEnabled(enable: Boolean)

    /* The names other screens use for the calls above. */

    val optionsFactory: OverlayOptionsFactory get() = overlayOptionsFactory

    val mapCenter: LatLng? get() = center

    fun createMapView(context: Context): View? = getView(context)

    fun onResume() = resume()

    fun onPause() = pause()

    /**
     * The logo is the map view's child that removeMapChild takes away.
     */
    fun hideLogo() = removeMapChild()

    fun moveCamera(latLng: LatLng, zoom: Float) = animateTo(latLng, zoom)

    fun moveCamera(latLng: LatLng) = panTo(latLng)

    fun moveTo(latLng: LatLng, zoom: Float) = animateTo(latLng, zoom)

    fun animateTo(latLng: LatLng) = panTo(latLng)

    fun setMapCenter(latLng: LatLng) = panTo(latLng)

    fun zoomToPoints(positions: List<LatLng>) = fitPositions(positions)

    fun showTrack(positions: List<LatLng>) = fitPositions(positions)

    fun setTrafficEnable(enable: Boolean) = setTrafficEnabled(enable)

    fun addOverlay(options: MarkerOptions2): MarkerOverlay? = addMarker(options)

}
