/*
 * Puts a Google MapView and its GoogleMap behind MapController. The init block creates the view
 * and asks for the map asynchronously, so until onMapReady stores it, the camera and overlay
 * methods return early, return null or fall back to 0f. onMapReady sends clicks and camera-idle
 * events to the single listeners in mapCallbacks and to listenerManager, configures the UI and
 * then announces the load. Location updates follow the host's lifecycle: startLocating records the
 * request, pause stops the updates, resume restarts them while the request stands, and destroy
 * drops the request and the cached position in AppStore.
 */
package com.valrevan.gps.map.google

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.valrevan.gps.map.MapCallbacks
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.base.AbstractMapElement
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.MapStatus
import com.valrevan.gps.map.overlay.BaseOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.valrevan.gps.map.overlay.options.PolylineOptions2
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.CoordinateTransform
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

/**
 * @Description 谷歌地图管理对象
 */
class GMapWrapper(private val context: Context) : MapController, OnMapReadyCallback {
    /**
     * Stays null until onMapReady runs, so any call made earlier falls through the null checks
     * below.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Exposed as overlayOptionsFactory, so callers build Google-typed options that the add methods
     * can cast back.
     */
    private val googleOptionsFactory = GoogleOverlayOptionsFactory()
    private val mapCallbacks = MapCallbacks()
    private val mapView: MapView = MapView(context)

    /**
     * Records that locating was requested, so resume() restarts updates after pause(). Only
     * destroy() clears it.
     */
    private var locationRequested = false
    /**
     * Tracks whether the provider is running, so start and stop each act once per change.
     */
    private var locationListening = false
    private var userInitiated = false

    override fun getView(context: Context): View = mapView

    /**
     * onCreate must run before getMapAsync, which delivers the map later through onMapReady.
     */
    init {
        mapView.onCreate(Bundle())
        mapView.getMapAsync(this)
    }

    override val callbacks: MapCallbacks get() = mapCallbacks
    override val overlayOptionsFactory: OverlayOptionsFactory get() = googleOptionsFactory
    override val listenerManager = ListenerManager()
    /**
     * Besides the map gestures, it also turns the view's click, focus and enabled flags on or off.
     * Before the map is ready, only the view flags change.
     */
    override fun setAllGesturesEnabled(enable: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enable)
        mapView.isClickable = enable
        mapView.isFocusable = enable
        mapView.isEnabled = enable
    }

    /**
     * Restarts location updates only if startLocating was called and destroy has not cleared the
     * request since.
     */
    override fun resume() {
        mapView.onResume()
        if (locationRequested) {
            startLocationUpdates()
        }
    }

    override fun pause() {
        stopLocationUpdates()
        mapView.onPause()
    }

    /**
     * The request flag is cleared first so that nothing restarts updates. Then the provider stops,
     * the listeners are dropped, the view is destroyed and the last known position is forgotten.
     */
    override fun destroy() {
        locationRequested = false
        stopLocationUpdates()
        mapCallbacks.clearListeners()
        mapView.onDestroy()
        AppStore.lastLatLng = null
    }

    override fun removeMapChild() {
    }

    /**
     * Uses moveCamera, so the camera jumps to the point and zoom without animating.
     */
    override fun animateTo(latLng: LatLng, zoomLevel: Float) {
        val map = googleMap ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(GoogleLatLng(latLng.latitude, latLng.longitude), zoomLevel))
    }

    /**
     * Unlike animateTo, the zoom methods animate. zoomIn and zoomOut step the zoom by one level.
     */
    override fun zoomTo(zoomLevel: Float) {
        val map = googleMap ?: return
        map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    override fun zoomIn() {
        val map = googleMap ?: return
        map.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        val map = googleMap ?: return
        map.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Reads 0f while the map is not ready.
     */
    override val zoomLevel: Float get() = googleMap?.cameraPosition?.zoom ?: 0f

    /**
     * Recentres instantly and keeps the current zoom.
     */
    override fun panTo(latLng: LatLng) {
        val map = googleMap ?: return
        map.moveCamera(CameraUpdateFactory.newLatLng(GoogleLatLng(latLng.latitude, latLng.longitude)))
    }

    /**
     * Null before the map is ready. Otherwise it is the camera target converted to the app's
     * LatLng.
     */
    override val center: LatLng?
        get() {
            val target = googleMap?.cameraPosition?.target ?: return null
            return LatLng(target.latitude, target.longitude)
        }

    /**
     * LatLngBounds rejects a southwest latitude above the northeast one. newLatLngBounds without a
     * size needs the view laid out, so the move is skipped while its width or height is 0. A
     * padding of 0 puts the bounds on the view's edges.
     */
    override fun fitBounds(southwest: LatLng, northeast: LatLng) {
        val map = googleMap ?: return
        val bounds = LatLngBounds(
            GoogleLatLng(southwest.latitude, southwest.longitude),
            GoogleLatLng(northeast.latitude, northeast.longitude)
        )
        val w = mapView.width
        val h = mapView.height
        if (w > 0 && h > 0) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }
    }

    /**
     * Adds 20 dp of padding, converted to pixels (60 px on a density-3 screen).
     */
    override fun fitPositions(positions: List<LatLng>) {
        zoomToBounds(positions, SizeUtils.dp2px(20f))
    }

    override fun setTrafficEnabled(enable: Boolean) {
        googleMap?.isTrafficEnabled = enable
    }

    /**
     * A value of 2 selects satellite, and any other value, including 1, gives the normal map.
     */
    override fun setMapType(mapType: Int) {
        googleMap?.mapType = when (mapType) {
            2 -> GoogleMap.MAP_TYPE_SATELLITE
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
    }

    /**
     * Sets the request flag before starting, so a later pause/resume cycle resumes locating.
     */
    override fun startLocating(formUser: Boolean) {
        locationRequested = true
        userInitiated = formUser
        startLocationUpdates()
    }

    override fun setFollowLocation(follow: Boolean) {
        userInitiated = follow
    }

    /**
     * Toggles the SDK's own my-location layer. The platform requires location permission for this.
     */
    override fun setLayerEnabled(enable: Boolean) {
        googleMap?.isMyLocationEnabled = enable
    }

    override fun clear() {
        googleMap?.clear()
    }

    /**
     * Returns null before the map is ready, or when the options did not come from
     * GoogleMarkerOptions and so do not cast to MarkerOptions.
     */
    override fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay? {
        val map = googleMap ?: return null
        val options = markerOptionDelegate.provide() as? MarkerOptions ?: return null
        val marker = map.addMarker(options)
        return marker?.let { GoogleMarker(it) }
    }

    /**
     * Returns null before the map is ready, or when provide() does not yield a Google
     * CircleOptions.
     */
    override fun addCircle(circleOptionDelegate: CircleOptions2): CircleOverlay? {
        val map = googleMap ?: return null
        val options = circleOptionDelegate.provide() as? CircleOptions ?: return null
        val circle = map.addCircle(options)
        return GoogleCircle(circle)
    }

    override fun addPolygon(polygonOptionsDelegate: PolygonOptions2): BaseOverlay? {
        val options = polygonOptionsDelegate.provide() as? PolygonOptions ?: return null
        options.points
        return null
    }

    /**
     * Returns null before the map is ready, or when provide() does not yield a Google
     * PolylineOptions.
     */
    override fun addPolyline(polylineOptionsDelegate: PolylineOptions2): PolylineOverlay? {
        val map = googleMap ?: return null
        val options = polylineOptionsDelegate.provide() as? PolylineOptions ?: return null
        val polyline = map.addPolyline(options)
        return GooglePolyline(polyline)
    }

    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0

        // Converts the tapped point to the app's LatLng and dispatches it through listenerManager.
        googleMap?.setOnMapClickListener {
            mapCallbacks.mapClickListener
            listenerManager.dispatchMapClick(LatLng(it.latitude, it.longitude))
        }
        // If a markerClickListener is set, its boolean is returned and listenerManager is skipped.
        // Otherwise listenerManager's result is used. Returning true tells the SDK the tap was
        // consumed, which suppresses its default centring and info window.
        googleMap?.setOnMarkerClickListener { marker ->
            mapCallbacks.markerClickListener?.onOverlayClick(GoogleMarker(marker))
                ?: listenerManager.dispatchMarkerClick(GoogleMarker(marker))
        }
        // Fires once camera movement settles and reads center again at that moment, so listeners
        // get the final target.
        googleMap?.setOnCameraIdleListener {
            mapCallbacks.touchListener?.onCameraIdle(center, true)
            listenerManager.dispatchMapStatusChanged(MapStatus().apply { target = center })
        }

        // Turns off the SDK's location button, rotation, tilt, compass and toolbar, so the camera
        // stays north-up and flat.
        googleMap?.apply {
            isIndoorEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isMapToolbarEnabled = false // 隐藏导航按钮
            setInfoWindowAdapter(createInfoWindowAdapter())
        }

        // Runs last, so load listeners see the click handlers and UI settings already in place.
        mapCallbacks.mapLoadedListener?.onMapLoaded()
        listenerManager.dispatchMapLoaded()
    }

    private fun createInfoWindowAdapter(): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(marker: Marker): View? {
                if (marker == selectedMarker) {
                    val handler = resolveInfoWindowHandler() ?: return null
                    return null
                }
                return null
            }
        }
    }

    private var selectedMarker: Marker? = null

    private fun resolveInfoWindowHandler(): AbstractMapElement? = null

    /**
     * The guard stops resume() and startLocating() from registering the provider twice.
     */
    private fun startLocationUpdates() {
        if (locationListening) return
        locationListening = true
        GoogleLocationProvider.getInstance().start { location ->
            onLocationUpdate(location)
        }
    }

    /**
     * wgs84ToGcj02 takes (longitude, latitude) and returns them in the same order, so index 1 is
     * latitude. The stored LatLng gets the converted pair first and the raw fix second.
     */
    private fun onLocationUpdate(location: Location) {
        val position = CoordinateTransform.wgs84ToGcj02(location.longitude, location.latitude)
        AppStore.lastLatLng = LatLng(position[1], position[0], location.latitude, location.longitude)
        mapCallbacks.locationListener
    }

    /**
     * Does nothing if updates are not running, so pause() and destroy() can call it freely.
     */
    private fun stopLocationUpdates() {
        if (!locationListening) return
        GoogleLocationProvider.getInstance().stop()
        locationListening = false
    }

    /**
     * An empty list is ignored, and a single point jumps to zoom 16. Two or more points build
     * bounds around all of them, e.g. (30,120) and (31,121) give southwest (30,120) and northeast
     * (31,121). The animation is skipped until the view has a size.
     */
    fun zoomToBounds(positions: List<LatLng>, padding: Int) {
        val map = googleMap ?: return
        if (positions.isEmpty()) return

        if (positions.size == 1) {
            animateTo(positions[0], 16f)
            return
        }

        val builder = LatLngBounds.builder()
        positions.forEach { builder.include(GoogleLatLng(it.latitude, it.longitude)) }

        val w = mapView.width
        val h = mapView.height
        if (w > 0 && h > 0) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
        }
    }

    /**
     * Gives pixel coordinates relative to the map view for the current camera. Returns null before
     * the map is ready.
     */
    override fun toScreenPoint(latLng: LatLng): Point? {
        return googleMap?.projection?.toScreenLocation(GoogleLatLng(latLng.latitude, latLng.longitude))
    }
}
