/*
 * Adapts a Baidu TextureMapView and its BaiduMap to the app's MapDelegate interface, so callers
 * use the app's own LatLng, Location and overlay delegates instead of SDK types. At construction
 * the map view is found in rootView, view and map settings are applied, and this object is
 * registered as the map's click, marker-click, status-change and loaded listener. Each of those
 * SDK events is converted to app types and forwarded to whatever listener the ListenerManager
 * holds. Overlays are built from options supplied by delegates, which are cast to Baidu option
 * classes, added to the map and wrapped in Baidu-specific delegate classes. The host must forward
 * resume, pause and destroy so the map view follows the screen lifecycle.
 */
package com.valrevan.gps.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapDelegate
import com.valrevan.gps.map.base.InfoWindowAdapter
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.PolyLineDelegate
import com.valrevan.gps.map.overlay.CircleDelegate
import com.valrevan.gps.map.overlay.MarkerDelegate
import com.valrevan.gps.map.overlay.OverlayDelegate
import com.valrevan.gps.map.overlay.options.CircleOptionDelegate
import com.valrevan.gps.map.overlay.options.MarkerOptionDelegate
import com.valrevan.gps.map.overlay.options.OptionsFactory
import com.valrevan.gps.map.overlay.options.PolygonOptionsDelegate
import com.valrevan.gps.map.overlay.options.PolylineOptionsDelegate

/**
 * Owns one BaiduMap for its whole life, and the same instance receives the SDK callbacks, so
 * registered events reach callers only through the overrides below.
 */
class BdMapWrapper(
    private val rootView: View,
    mapResId: Int,
) : MapDelegate,
    BaiduMap.OnMarkerClickListener,
    BaiduMap.OnMapClickListener,
    BaiduMap.OnMapStatusChangeListener,
    BaiduMap.OnMapLoadedCallback {

    private val context = rootView.context

    private val listenerManager = ListenerManager()

    /**
     * Returned by getOptionsFactory so callers build Baidu-typed options that the create methods
     * can then cast.
     */
    private val optionsFactory = BaiduOptionsFactory()

    /**
     * Set by onMapLoaded and never reset here; bounds reads it to decide between fitting now and
     * deferring.
     */
    private var isMapLoaded = false

    /**
     * Holds at most one deferred fit, so a second bounds call before loading overwrites the first
     * and only the last requested fit runs.
     */
    private var pendingBounds: (() -> Unit)? = null

    /**
     * Looked up by id in rootView at construction, so the layout must already contain a
     * TextureMapView with mapResId before the map property below can be read.
     */
    private val mapView = rootView.findViewById<TextureMapView>(mapResId)

    private val baiduMap: BaiduMap = mapView.map

    /**
     * Registers this object for the four SDK callbacks before the map settings are applied.
     */
    init {
        setupMapView(mapView)
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        setupBaiduMap(baiduMap)
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun resume() {
        mapView.onResume()
    }

    override fun pause() {
        mapView.onPause()
    }

    /**
     * The listener manager is cleared after the view is destroyed, dropping the references to
     * caller listeners.
     */
    override fun destroy() {
        mapView.onDestroy()
        listenerManager.clear()
    }

    override fun createMapView(context: Context): View {
        TODO("Not yet implemented")
    }

    override fun hideLogo() {

    }

    /**
     * Reads the current camera target from the map status and converts it to the app's LatLng;
     * getMapCenter returns the same value.
     */
    override fun getTargetPosition(): LatLng {
        return LatLng(
            baiduMap.mapStatus.target.latitude,
            baiduMap.mapStatus.target.longitude
        )
    }

    /**
     * Builds a single update for position and zoom, so both animate together.
     */
    override fun moveTo(latLng: LatLng, zoomLevel: Float) {
        print("${latLng.lat}====${latLng.lon}")
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(
                com.baidu.mapapi.model.LatLng(
                    latLng.lat,
                    latLng.lon
                ), zoomLevel
            )
        )
    }

    override fun moveTo(latLng: LatLng) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLng(
                com.baidu.mapapi.model.LatLng(
                    latLng.lat,
                    latLng.lon
                )
            )
        )
    }

    override fun moveTo(latLng: LatLng, point: Point) {
    }

    /**
     * A null latLng makes this a no-op. The screen anchor is set first without animation, so the
     * animated move that follows places latLng at point rather than at the view center; with point
     * (540, 400), latLng ends up drawn at that pixel at zoomLevel.
     */
    override fun moveTo(latLng: LatLng?, zoomLevel: Float, point: Point) {
        latLng?.let {
            val status: MapStatus = MapStatus.Builder()
                .targetScreen(point)
                .build()
            baiduMap.setMapStatus(
                MapStatusUpdateFactory
                    .newMapStatus(status)
            )
            val lng = com.baidu.mapapi.model.LatLng(
                latLng.lat,
                latLng.lon
            )
            baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(lng, zoomLevel)
            )
        }
    }

    /**
     * Wraps the SDK marker in BaiduMarker before forwarding, and returns false when the marker is
     * null or no listener is registered.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker ?: return false
        return listenerManager.markerClickListener?.onMarkerClick(BaiduMarker(marker)) ?: false
    }

    /**
     * Null points are dropped; other points are converted to the app's LatLng before forwarding.
     */
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        latLng?.let {
            listenerManager.mapClickListener?.onMapClick(LatLng(it.latitude, it.longitude))
        }

    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
    }

    /**
     * Only the target is copied into the app's MapStatus; a null SDK status leaves target null,
     * but the listener is still notified.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        val status = com.valrevan.gps.map.base.MapStatus()
        status.target = mapStatus?.target?.let { LatLng(it.latitude, it.longitude) }
        listenerManager.mapStatusChangeFinishListener?.onMapStatusChangedFinish(status)
    }

    /**
     * pendingBounds is read and cleared before it is invoked, so the deferred fit runs at most
     * once, and it runs before the caller's map-loaded listener is told.
     */
    override fun onMapLoaded() {
        isMapLoaded = true
        val pending = pendingBounds
        pendingBounds = null
        pending?.invoke()
        listenerManager.mapLoadedCallback?.onMapLoaded()
    }

    override fun getZoomLevel(): Float {
        return baiduMap.mapStatus.zoom
    }

    override fun zoomTo(zoomLevel: Float) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.zoomTo(zoomLevel)
        )
    }

    override fun zoomIn() {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.zoomIn()
        )
    }

    override fun zoomOut() {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.zoomOut()
        )
    }

    override fun toScreenLocation(latLng: LatLng): Point? {
        return null
    }

    override fun setAllGesturesEnabled(enable: Boolean) {

    }

    override fun startLocation(formUser: Boolean) {

    }

    override fun startNavigation(latLng: LatLng) {

    }

    /**
     * Maps radius to accuracy and direction to heading for the location layer that setupBaiduMap
     * turns on.
     */
    override fun setMyLocationData(location: Location) {
        val myLocationData = MyLocationData.Builder()
            .accuracy(location.radius)
            .direction(location.direction)
            .latitude(location.latitude)
            .longitude(location.longitude).build()
        baiduMap.setMyLocationData(myLocationData)
    }

    override fun getMapCenter(): LatLng {
        return LatLng(
            baiduMap.mapStatus.target.latitude,
            baiduMap.mapStatus.target.longitude
        )
    }

    /**
     * Fits the camera around all positions; the two dp values are converted to pixels for the
     * current screen density before being passed to the SDK.
     */
    override fun bounds(positions: List<LatLng>) {
        // If the map has not loaded yet, the fit is deferred to the map-loaded callback, and
        // positions is read when that callback runs.
        val fit: () -> Unit = {
            val builder = LatLngBounds.Builder()
            positions.forEach { pos ->
                builder.include(
                    com.baidu.mapapi.model.LatLng(pos.lat, pos.lon)
                )
            }
            val update = MapStatusUpdateFactory.newLatLngBounds(
                builder.build(),
                SizeUtils.dp2px(120f),
                SizeUtils.dp2px(72f)
            )
            baiduMap.animateMapStatus(update)
        }
        // Once the map has loaded, the fit runs at once and nothing is stored.
        if (isMapLoaded) fit() else pendingBounds = fit
    }

    override fun hideInfoWindow() {
        baiduMap.hideInfoWindow()
    }

    override fun createCircle(circleOptionDelegate: CircleOptionDelegate): CircleDelegate? {
        // A delegate whose provide() returns anything other than CircleOptions yields null without
        // touching the map; markers and polylines below follow the same pattern.
        val options = circleOptionDelegate.provide() as? CircleOptions ?: return null
        return BaiduCircleOverlay(baiduMap.addOverlay(options) as Circle)
    }

    override fun createMarker(markerOptionDelegate: MarkerOptionDelegate): MarkerDelegate? {
        val options = markerOptionDelegate.provide() as? MarkerOptions ?: return null
        return BaiduMarker(baiduMap.addOverlay(options) as Marker)
    }

    override fun createPolyline(polylineOptionsDelegate: PolylineOptionsDelegate): PolyLineDelegate? {
        val options = polylineOptionsDelegate.provide() as? PolylineOptions ?: return null
        return BaiduPolyline(baiduMap.addOverlay(options) as Polyline)
    }

    /**
     * Unlike createPolygonReturn, nothing is returned here, so callers get no handle to the
     * overlay that is added.
     */
    override fun createPolygon(polygonOptionsDelegate: PolygonOptionsDelegate) {
        val polygonOptions = polygonOptionsDelegate.provide() as? PolygonOptions ?: return
        val points = polygonOptions.points ?: return
        // The point count picks the overlay: fewer than two adds nothing, exactly two adds a
        // polyline styled from the polygon stroke, and three or more adds the polygon itself. For
        // example, points A and B give a single line from A to B in the stroke's color and width.
        when {
            points.size < 2 -> return
            points.size == 2 -> {
                // Two points cannot form a polygon, draw a line instead
                val polylineOptions = PolylineOptions()
                polylineOptions.color(polygonOptions.stroke.color)
                polylineOptions.width(polygonOptions.stroke.strokeWidth)
                val bundle = Bundle()
                // Tags the line's extraInfo bundle with polyline_temp set to true, letting code
                // that reads the bundle tell it apart from ordinary polylines.
                bundle.putBoolean("polyline_temp", true)
                polylineOptions.extraInfo(bundle)
                polylineOptions.points(points)
                baiduMap.addOverlay(polylineOptions)
            }
            points.size > 2 -> baiduMap.addOverlay(polygonOptions)
            else -> return
        }
    }

    /**
     * Makes the same choice as createPolygon but returns a wrapper: a BaiduPolyline for two
     * points, a BPolygonWrapper for three or more, and null otherwise, so callers must handle both
     * overlay types.
     */
    override fun createPolygonReturn(polygonOptionsDelegate: PolygonOptionsDelegate): OverlayDelegate? {
        val polygonOptions = polygonOptionsDelegate.provide() as? PolygonOptions ?: return null
        val points = polygonOptions.points ?: return null
        when {
            points.size < 2 -> return null
            points.size == 2 -> {
                // Two points cannot form a polygon, draw a line instead
                val polylineOptions = PolylineOptions()
                polylineOptions.color(polygonOptions.stroke.color)
                polylineOptions.width(polygonOptions.stroke.strokeWidth)
                val bundle = Bundle()
                bundle.putBoolean("polyline_temp", true)
                polylineOptions.extraInfo(bundle)
                polylineOptions.points(points)
                return BaiduPolyline(baiduMap.addOverlay(polylineOptions) as Polyline)
            }
            points.size > 2 -> return BPolygonWrapper(baiduMap.addOverlay(polygonOptions) as Polygon)
            else -> return null
        }
    }

    /**
     * The adapter's view is rendered into a bitmap, so the shown window does not update
     * afterwards. The offset in dp is negated and converted to pixels for the y offset; an offset
     * of 10 passes minus 10dp in pixels.
     */
    override fun showInfoWindow(infoWindowAdapter: InfoWindowAdapter, marker: MarkerDelegate, offset: Int) {
        baiduMap.showInfoWindow(
            InfoWindow(
                BitmapDescriptorFactory.fromView(infoWindowAdapter.getInfoWindow(marker)),
                marker.position?.run { com.baidu.mapapi.model.LatLng(lat, lon) },
                -SizeUtils.dp2px(offset.toFloat()),
                null
            )
        )
    }

    /**
     * The int is passed to the SDK unchanged, so callers must use Baidu's map-type constants.
     */
    override fun setMapType(mapType: Int) {
        baiduMap.mapType = mapType
    }

    override fun getMapType(): Int {
        return baiduMap.mapType
    }

    /**
     * Removes the overlays on the map, including polygons from createPolygon that have no
     * delegate.
     */
    override fun clear() {
        baiduMap.clear()
    }

    override fun getListenerManager(): ListenerManager {
        return listenerManager
    }

    override fun getOptionsFactory(): OptionsFactory {
        return optionsFactory
    }

    override fun setTrafficEnable(enable: Boolean) {
        baiduMap.isTrafficEnabled = enable
    }

    override fun isTrafficEnabled(): Boolean {
        return baiduMap.isTrafficEnabled
    }

    override fun setCentrePoint(point: Point) {
        val status: MapStatus = MapStatus.Builder()
            .targetScreen(point)
            .build()
        baiduMap.setMapStatus(
            MapStatusUpdateFactory
                .newMapStatus(status)
        )
    }

    /**
     * Exposes the raw BaiduMap for callers that need SDK features the MapDelegate interface does
     * not cover.
     */
    override fun provide(): Any {
        return baiduMap
    }

    /**
     * 设置地图View样式
     */
    private fun setupMapView(mapView: TextureMapView) {
        //显示比例尺控件
        mapView.showScaleControl(true)
        //不显示缩放按钮
        mapView.showZoomControls(false)
    }

    /**
     * 设置百度样式
     */
    private fun setupBaiduMap(baiduMap: BaiduMap) {
        //开启室内图
        baiduMap.setIndoorEnable(true)
        //指南针
        baiduMap.uiSettings.isCompassEnabled = false
        //地图俯视
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        //开启定位图层
        baiduMap.isMyLocationEnabled = true
        // NORMAL mode draws the location marker without moving the camera; true turns on the
        // direction display, and null keeps the default icon.
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null
            )
        )
        // Logs the zoom level the map starts with, read from the current map status.
        LogUtils.d("默认级别：" + getZoomLevel())
    }

    /**
     * When true, zoomToSpan waits for a map-loaded event before fitting; it starts false.
     */
    private var isFrist = false

    /**
     * 缩放整个地图使其中包含所有标记
     * @param latLngs 标记集合
     */
    fun zoomToSpan(latLngs: List<com.baidu.mapapi.model.LatLng>) {
        // With isFrist set, the fit is registered as the map-loaded callback instead of running
        // now.
        if (isFrist) {
            baiduMap.setOnMapLoadedCallback {
                isFrist = false
                baiduMap.animateMapStatus(getLatLngBounds(latLngs))
            }
        } else
            baiduMap.animateMapStatus(getLatLngBounds(latLngs))
    }

    /**
     * Builds the same padded bounds update as bounds(), but from SDK LatLng values, so no
     * conversion is needed.
     */
    private fun getLatLngBounds(latLngs: List<com.baidu.mapapi.model.LatLng>): MapStatusUpdate {
        val builder = LatLngBounds.Builder()
        for (latLng in latLngs) {
            builder.include(latLng)
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(
            builder.build(),
            SizeUtils.dp2px(120f),
            SizeUtils.dp2px(72f)
        )
        return update
    }
}
