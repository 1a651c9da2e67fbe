/*
 * Builds and drives up to two map views for an activity: a main map and an optional sketch map.
 * Both are created in onCreate from MapFactory and placed into containers the subclass supplies.
 * Markers, route lines and fence shapes are made through createMarker and the maps' overlay option
 * builders. Each is kept in a field or a key map so later calls can move, re-icon or destroy it.
 * Markers that react to taps carry a Bundle set with restoreState, holding a markerType code and a
 * Parcelable payload. The main map's click listener reads that Bundle back with saveState and
 * either toggles address popups or forwards device taps. Lifecycle overrides pass pause, resume
 * and destroy to both maps, reapply the stored layer and traffic settings on resume, and remove
 * every tracked overlay before the maps are destroyed.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.History
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.BaseOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.PolygonOverlay
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.CarDirMarkerView
import com.valrevan.gps.widget.CarMarkerView
import com.valrevan.gps.widget.DeviceMarkerView
import com.valrevan.gps.widget.DeviceNameView
import com.valrevan.gps.widget.IconMarkerView
import com.valrevan.gps.widget.SpeedMarkerView
import com.valrevan.gps.widget.StopInfoMarkerView
import com.valrevan.gps.widget.StopMarkerView

/**
 * Base page with unified methods for two maps:
 * mapView is the normal map;
 * sketchMapView is a simple map that also draws the route line and markers.
 */
abstract class BaseMapActivity<T : ViewBinding>(
    inflate: ((LayoutInflater) -> T)? = null
) : BaseActivity<T>(inflate) {
    // 地图容器
    var mapView: MapController? = null

    /**
     * Created only when getSketchContainer returns a container; otherwise it stays null and every
     * sketch call below becomes a no-op through the safe calls.
     */
    var sketchMapView: MapController? = null

    // 轨迹线路
    var routeLine: PolylineOverlay? = null

    /**
     * Sketch overlays are the same shapes drawn on sketchMapView; they stay null when no sketch
     * map exists, because createMarker and createPolyline then return null.
     */
    @JvmField
    var sketchRouteLine: PolylineOverlay? = null

    // 起始/结束标记点
    var startMarker: MarkerOverlay? = null

    @JvmField
    var sketchStartMarker: MarkerOverlay? = null

    /**
     * The start and end markers on the main map carry markerType 4 and 3 bundles; their sketch
     * twins carry none, and no listener is bound on the sketch map anyway.
     */
    var endMarker: MarkerOverlay? = null

    @JvmField
    var sketchEndMarker: MarkerOverlay? = null

    // 车辆实时位置/方向标记点
    var speedMarker: MarkerOverlay? = null

    /**
     * Set by both createDeviceMarker overloads; the Device overload reuses it when present,
     * changing only its position and icon.
     */
    var carMarker: MarkerOverlay? = null

    @JvmField
    var sketchCarMarker: MarkerOverlay? = null

    /**
     * Only this marker and its sketch twin are turned by rotateCarMarkers; the car icon keeps its
     * angle.
     */
    var carDirMarker: MarkerOverlay? = null

    @JvmField
    var sketchCarDirMarker: MarkerOverlay? = null

    // 实时设备标记点
    var deviceNameMarker: MarkerOverlay? = null

    /**
     * Destroyed and nulled by the markerType 10 click branch and by clearAllOverlays.
     */
    var tailMarker: MarkerOverlay? = null
    /**
     * Set to true by the markerType 10 click branch; clearAllOverlays leaves it as it is.
     */
    var overlaysCleared = false

    // 围栏圆形和多边形
    var fenceCircle: CircleOverlay? = null
    /**
     * Typed as BaseOverlay so drawFence can update either a PolygonOverlay or a PolylineOverlay
     * held here; createFencePolygon fills it with a polygon.
     */
    var fencePolygon: BaseOverlay? = null
    /**
     * Address popups opened by tapping stop, start or end markers, keyed by the stop's index
     * string or by "start" or "end". A present key means that popup is showing, so the next tap on
     * the same marker closes it.
     */
    var endpointMarkers: MutableMap<String, MarkerOverlay> = LinkedHashMap()

    // 轨迹中经过停留点的覆盖物
    @JvmField
    var stopMarkers: MutableMap<String, MarkerOverlay> = LinkedHashMap()

    // 轨迹中经过停留点的覆盖物(Sketch)
    @JvmField
    var sketchStopMarkers: MutableMap<String, MarkerOverlay> = LinkedHashMap()

    // 经过所有定位点坐标记录
    var pointList: MutableList<LatLng> = ArrayList()

    /** Holds the normal map; a screen without one (null) creates the map but shows it nowhere. */
    open fun getMapContainer(): ViewGroup? = null

    /** Holds the sketch map; without one (null) no sketch map is created. */
    open fun getSketchContainer(): ViewGroup? = null

    /**
     * Called from the main map's touch listener with the touched position and whether the move
     * came from a gesture.
     */
    open fun onMapStatusChange(latLng: LatLng?, isGestureMove: Boolean) {}

    /**
     * Called from the main map's loaded listener.
     */
    open fun onMapRefreshedHook() {}

    /**
     * The main map's click listener calls this with type 8 and the Device stored on a marker made
     * by the Device overload of createDeviceMarker.
     */
    open fun onDeviceMarkerClicked(type: Int, device: Device?) {}

    /**
     * Wired to the main map's status-finish listener, receiving the latLng of the position that
     * listener reports.
     */
    open fun onMapClick(latLng: LatLng?) {}

    /**
     * Only the main map's gestures change; the sketch map keeps its own setting.
     */
    fun setGesturesEnabled(enable: Boolean) {
        mapView?.setAllGesturesEnabled(enable)
    }

    /**
     * Fits the main map to the box that AppHelper.getBoundingBox builds around the centre for
     * distanceInMeters; the sketch map is not moved.
     */
    fun zoomToCircle(centerLatLng: LatLng?, distanceInMeters: Double) {
        if (centerLatLng == null) return
        val latLngs = AppHelper.getBoundingBox(centerLatLng, distanceInMeters)
        // The first two box points are passed to fitBounds as its two corners; a shorter list
        // leaves the view unchanged.
        if (latLngs.size < 2) return
        mapView?.fitBounds(latLngs[0], latLngs[1])
    }

    /**
     * The sketch map is always fitted to the points; the main map is fitted only when bounds is
     * true.
     */
    fun bounds(polyLines: ArrayList<LatLng>, bounds: Boolean = false) {
        sketchMapView?.fitPositions(polyLines)
        if (bounds) mapView?.fitPositions(polyLines)
    }

    /**
     * Only re-icons an existing speedMarker; when there is none, or the view cannot be rendered to
     * an icon, nothing changes.
     */
    fun updateSpeedMarker(speed: Int) {
        val descriptor =
            MarkerIconFactory.instance.createIconFromView(SpeedMarkerView(this, speed))
        if (descriptor != null) speedMarker?.setIcon(descriptor)
    }

    fun showSpeedMarker(latLng: LatLng, speed: Int) {
        val marker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(SpeedMarkerView(this, speed)),
            0.5f,
            1f,
            speedMarkerZIndex,
            0f,
            0,
            false
        )
        // When no new marker can be made, for lack of a map or an icon, the existing speedMarker,
        // if any, is re-iconed in place instead.
        if (marker != null) {
            speedMarker = marker
        } else {
            updateSpeedMarker(speed)
        }
    }

    /**
     * Makes the car and heading markers at latLng on the main map, plus sketch copies when sketch
     * is true. Each field is set straight from createMarker, so it becomes null when the map or
     * the icon is missing.
     */
    fun createDeviceMarker(
        machineType: Int,
        latLng: LatLng,
        sketch: Boolean = false
    ) {
        carMarker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(CarMarkerView(this, machineType)),
            0.5f,
            0.5f,
            carMarkerZIndex,
            0f,
            0,
            false
        )
        carDirMarker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(CarDirMarkerView(this)),
            0.5f,
            0.5f,
            carDirMarkerZIndex,
            0f,
            0,
            false
        )
        // The views get a true flag here and the markers go to sketchMapView; these sketch markers
        // carry no bundle.
        if (sketch) {
            // 简略地图上的小车
            sketchCarMarker = createMarker(
                latLng,
                MarkerIconFactory.instance.createIconFromView(
                    CarMarkerView(this, machineType, true)
                ),
                0.5f,
                0.5f,
                carMarkerZIndex,
                0f,
                0,
                true
            )
            sketchCarDirMarker = createMarker(
                latLng,
                MarkerIconFactory.instance.createIconFromView(CarDirMarkerView(this, true)),
                0.5f,
                0.5f,
                carDirMarkerZIndex,
                0f,
                0,
                true
            )
        }
    }

    /**
     * Places or updates one device's marker on the main map and then its name label. Nothing
     * happens when carStatusVo is null. With fromUser, both maps first animate to the device at
     * zoom 16. The marker work itself happens in the onBound callback handed to DeviceMarkerView.
     */
    fun createDeviceMarker(
        device: Device,
        zIndex: Float = 99f,
        selected: Boolean = false,
        fromUser: Boolean = false,
        showDeviceName: Boolean = true
    ) {
        device.carStatusVo ?: return
        if (fromUser) device.carStatusVo?.latLng?.let { setMapCenter(it, 16f) }
        DeviceMarkerView(this, device, selected, object : DeviceMarkerView.MarkerBoundListener {
            override fun onBound(view: DeviceMarkerView) {
                // Skipped once the activity is destroyed, so no overlay is added to a map that
                // onDestroy has already torn down.
                if (isDestroyed) return
                var markerOptUpdated = false
                val marker = carMarker
                // An existing carMarker is moved and re-iconed; a new one is made only when there
                // is none or the view gives no icon.
                if (marker != null) {
                    marker.setPosition(device.carStatusVo.latLng)
                    val descriptor =
                        MarkerIconFactory.instance.createIconFromView(view)
                    if (descriptor != null) {
                        marker.setIcon(descriptor)
                        markerOptUpdated = true
                    }
                }

                if (!markerOptUpdated) {
                    // The vertical anchor is 1 for the user's own device and 0.5 for others, so
                    // the own device's icon stands on the point while the others are centred on
                    // it.
                    val newMarker = createMarker(
                        device.carStatusVo.latLng,
                        MarkerIconFactory.instance.createIconFromView(view),
                        0.5f,
                        if (device.isMySelf) 1f else 0.5f,
                        zIndex,
                        0f,
                        0,
                        false
                    )
                    if (newMarker != null) {
                        // Tagging with markerType 8 and the Device is what lets the click listener
                        // route taps to onDeviceMarkerClicked; a reused carMarker keeps whatever
                        // bundle it already had.
                        val stateBundle = Bundle()
                        stateBundle.putInt("markerType", 8)
                        stateBundle.putParcelable("marker_info", device)
                        newMarker.restoreState(stateBundle)
                        carMarker = newMarker
                    }
                }
                // Runs after either path, whether or not a marker was obtained.
                showDeviceName(device, showDeviceName)
            }
        })
    }

    /**
     * Puts the device name and its street address above the device. It returns early for a null
     * carStatusVo or when show is false. The address arrives in AppHelper.fetchCurrentAddress's
     * callback, where an existing deviceNameMarker is updated in place when possible, mirroring
     * the carMarker logic in createDeviceMarker.
     */
    fun showDeviceName(device: Device, show: Boolean) {
        device.carStatusVo ?: return
        if (!show) return
        val deviceNameLayRes = R.drawable.bg_shadow
        val height = ImageUtils.getBitmap(deviceNameLayRes).height
        // A negative yOffset raises the name label by half the height of
        // ImageUtils.getBitmap(R.drawable.bg_shadow). For example, a height of 60 gives -30.
        val offsetYPixels = height / 2
        AppHelper.fetchCurrentAddress(device.carStatusVo.latLng) { address: String?, _: String? ->
            if (isDestroyed) return@fetchCurrentAddress
            // The label is rendered again from DeviceNameView with the address just fetched; a
            // null address is passed on unchanged.
            var markerOptUpdated = false
            val nameMarker = deviceNameMarker
            if (nameMarker != null) {
                nameMarker.setPosition(device.carStatusVo.latLng)
                val descriptor = MarkerIconFactory.instance.createIconFromView(
                    DeviceNameView(
                        this,
                        device,
                        address
                    )
                )
                if (descriptor != null) {
                    nameMarker.setIcon(descriptor)
                    markerOptUpdated = true
                }
            }
            // A new label is made only when none exists or rendering failed; the yOffset is set
            // only here, on creation.
            if (!markerOptUpdated) {
                val marker = createMarker(
                    device.carStatusVo.latLng,
                    MarkerIconFactory.instance.createIconFromView(
                        DeviceNameView(
                            this,
                            device,
                            address
                        )
                    ),
                    0.5f,
                    1f,
                    deviceNameMarkerZIndex,
                    0f,
                    -offsetYPixels,
                    false
                )
                if (marker != null) deviceNameMarker = marker
            }
        }
    }

    /**
     * Adds the end pin on both maps. Only the main-map pin is tagged, with markerType 3 and the
     * History, so taps on it open the address popup keyed "end".
     */
    fun createEndMarker(latLng: LatLng, endHistory: History) {
        var marker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(IconMarkerView(this, R.drawable.icon_end)),
            0.5f,
            1f,
            endMarkerZIndex,
            0f,
            0,
            false
        )
        if (marker != null) {
            val stateBundle = Bundle()
            stateBundle.putInt("markerType", 3)
            stateBundle.putParcelable("marker_info", endHistory)
            marker.restoreState(stateBundle)
            endMarker = marker
        }
        // Rendering with the true flag gives the sketch variant; sketchEndMarker keeps its old
        // value when no sketch map exists.
        marker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(
                IconMarkerView(
                    this,
                    R.drawable.icon_end,
                    true
                )
            ),
            0.5f,
            1f,
            endMarkerZIndex,
            0f,
            0,
            true
        )
        if (marker != null) {
            sketchEndMarker = marker
        }
    }

    /**
     * Works like createEndMarker with the start icon and markerType 4, so taps use the "start"
     * popup key.
     */
    fun createStartMarker(latLng: LatLng, startHistory: History) {
        var marker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(IconMarkerView(this, R.drawable.icon_start)),
            0.5f,
            1f,
            startMarkerZIndex,
            0f,
            0,
            false
        )
        if (marker != null) {
            val stateBundle = Bundle()
            stateBundle.putInt("markerType", 4)
            stateBundle.putParcelable("marker_info", startHistory)
            marker.restoreState(stateBundle)
            startMarker = marker
        }
        marker = createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromView(
                IconMarkerView(
                    this,
                    R.drawable.icon_start,
                    true
                )
            ),
            0.5f,
            1f,
            startMarkerZIndex,
            0f,
            0,
            true
        )
        if (marker != null) {
            sketchStartMarker = marker
        }
    }

    /** The page's own view listeners, bound by the page; the map's are bound by bindMapListeners in onCreate. */
    open fun bindListeners() {}

    /**
     * Installs the main map's listeners; onCreate calls this after both maps exist, and the sketch
     * map gets none. The marker click listener dispatches on the markerType stored in the tapped
     * marker's bundle. A marker without a bundle returns true at once, and every path returns
     * true.
     */
    open fun bindMapListeners() {
        mapView?.callbacks?.setMarkerClickListener { marker: MarkerOverlay ->
            val stateBundle = marker.saveState() ?: return@setMarkerClickListener true
            val markerType = stateBundle.getInt("markerType")
            // Handled codes are 1 for stops, 8 for devices, 3 and 4 for end and start, and 10,
            // which removes one label; any other code does nothing.
            when (markerType) {
                // 停留点
                1 -> {
                    // Stop markers from addStopMarkers and toggleStopMarker store the stop's index
                    // string under this key and the History as marker_info; the !! throws on a
                    // bundle without marker_info.
                    val key: String = stateBundle["stay_marker_last"] as String
                    val dataObj = stateBundle.getParcelable<History>("marker_info")!!
                    val latLng = dataObj.latLng
                    val stopMarker = endpointMarkers[key]
                    var removed: MarkerOverlay? = null
                    // A showing popup for this key is destroyed and removed; removed is then
                    // non-null, which skips the fetch, so taps alternate between opening and
                    // closing. For example, the first tap on stop "3" adds endpointMarkers["3"]
                    // and the second removes it.
                    if (stopMarker != null) {
                        stopMarker.destroy()
                        removed = endpointMarkers.remove(key)
                    }
                    if (removed == null) {
                        // The popup appears only after the address lookup answers, placed at the
                        // stop's own latLng.
                        AppHelper.fetchCurrentAddress(latLng) { address, _ ->
                            val deviceNameLayRes = R.drawable.bg_alarm_info
                            val height = ImageUtils.getBitmap(deviceNameLayRes).height
                            val offsetYPixels = height / 2
                            // The popup sits above the stop pin. Its y offset is minus half the
                            // height of ImageUtils.getBitmap(R.drawable.bg_alarm_info), minus SizeUtils.dp2px(15f). Integer
                            // division means a height of 81 gives 40 before that extra term.
                            val offsetToCenter = offsetYPixels + SizeUtils.dp2px(15f)
                            val stopMarker2 = createMarker(
                                latLng,
                                MarkerIconFactory.instance.createIconFromView(
                                    StopInfoMarkerView(this, markerType, dataObj, address, key)
                                ),
                                0.5f,
                                1f,
                                endPointMarkerZIndex,
                                0f,
                                -offsetToCenter,
                                false
                            )
                            // The popup carries the same type 1 and key, so tapping the popup
                            // itself takes the close path above.
                            if (stopMarker2 != null) {
                                val bundle = Bundle()
                                bundle.putInt("markerType", 1)
                                bundle.putString("stay_marker_last", key)
                                bundle.putParcelable("marker_info", dataObj)
                                stopMarker2.restoreState(bundle)
                                endpointMarkers[key] = stopMarker2
                            }
                        }
                    }
                }

                // 设备
                8 -> {
                    val data = stateBundle.getParcelable<Device>("marker_info")!!
                    onDeviceMarkerClicked(8, data)
                }

                // 起点/终点
                4, 3 -> {
                    // Start and end share this branch: the key is "start" for 4 and "end" for 3,
                    // in the same map as the stop popups.
                    val dataObj = stateBundle.getParcelable<History>("marker_info")!!
                    val latLng = dataObj.latLng
                    val key = if (markerType == 4) "start" else "end"
                    val stopMarker = endpointMarkers[key]
                    var removed: MarkerOverlay? = null
                    if (stopMarker != null) {
                        stopMarker.destroy()
                        removed = endpointMarkers.remove(key)
                    }
                    if (removed == null) {
                        AppHelper.fetchCurrentAddress(latLng) { address, _ ->
                            val height = ImageUtils.getBitmap(R.drawable.icon_start).height
                            val offsetYPixels = height / 2
                            val offsetToCenter =
                                offsetYPixels + SizeUtils.dp2px(20f)
                            val stopMarker2 = createMarker(
                                latLng,
                                MarkerIconFactory.instance.createIconFromView(
                                    StopInfoMarkerView(
                                        this,
                                        markerType,
                                        dataObj,
                                        address
                                    )
                                ),
                                0.5f,
                                1f,
                                endPointMarkerZIndex,
                                0f,
                                -offsetToCenter,
                                false
                            )
                            if (stopMarker2 != null) {
                                // The clicked marker's own bundle is reused, so the popup carries
                                // the same type and History, and tapping it closes it through the
                                // same key.
                                stateBundle.putInt("markerType", markerType)
                                stateBundle.putParcelable("marker_info", dataObj)
                                stopMarker2.restoreState(stateBundle)
                                endpointMarkers[key] = stopMarker2
                            }
                        }
                    }
                }

                // Destroys tailMarker when it exists and otherwise deviceNameMarker, never both in
                // one tap, then sets overlaysCleared.
                10 -> {
                    if (tailMarker != null) {
                        tailMarker!!.destroy()
                        tailMarker = null
                    } else {
                        if (deviceNameMarker != null) {
                            deviceNameMarker!!.destroy()
                            deviceNameMarker = null
                        }
                    }
                    overlaysCleared = true
                }
            }
            true
        }
        // Map-loaded goes to onMapRefreshedHook, status-finish to onMapClick and touch to
        // onMapStatusChange.
        mapView?.callbacks?.setMapLoadedListener { onMapRefreshedHook() }
        mapView?.callbacks?.setStatusFinishListener { position -> onMapClick(position.latLng) }
        mapView?.callbacks?.setTouchListener { latLng, isGestureMove ->
            onMapStatusChange(latLng, isGestureMove)
        }
    }

    /**
     * Null when there is no main map or when it reports no centre.
     */
    val centerLatLng: LatLng?
        get() = mapView?.center

    /**
     * Pans both maps without changing zoom, unlike setMapCenter, which animates both to a given
     * zoom.
     */
    fun moveCenterTo(latLng: LatLng) {
        mapView?.panTo(latLng)
        sketchMapView?.panTo(latLng)
    }

    fun setMapCenter(latLng: LatLng, zoomLevel: Float) {
        mapView?.animateTo(latLng, zoomLevel)
        sketchMapView?.animateTo(latLng, zoomLevel)
    }

    /**
     * Animates the main map back to latLng at its current zoom when the point falls outside the
     * screen area that remains after space is reserved on the right and at the bottom; a point
     * inside that area leaves the map still. The 16 default is used only when zoomLevel is null.
     */
    fun keepMarkerVisible(latLng: LatLng) {
        val screenCenter = mapView?.center?.let { mapView?.toScreenPoint(it) }
        val ptScreen = mapView?.toScreenPoint(latLng)
        if (ptScreen == null || screenCenter == null) return
        // Twice the centre point's screen coordinate is used as the map's width and height. With a
        // centre of (540, 960), the right limit is 1080 minus the bg_shadow width minus SizeUtils.dp2px(40f).
        // The bottom limit is 1920 minus SizeUtils.dp2px(150f).
        val right = screenCenter.x * 2 - ImageUtils.getBitmap(R.drawable.bg_shadow).width - SizeUtils.dp2px(40f)
        val bottom = screenCenter.y * 2 - SizeUtils.dp2px(150f)
        // All bounds are screen pixels; for example, with right at 900, a point at x 950 triggers
        // the animation.
        if (ptScreen.x < 0 || ptScreen.x > right || ptScreen.y < 0 || ptScreen.y > bottom) {
            val zoom = mapView?.zoomLevel ?: 16f
            mapView?.animateTo(latLng, zoom)
        }
    }

    /**
     * Centres both maps at zoom 16 and drops a location pin on the main map.
     */
    fun showLocationMarker(latLng: LatLng) {
        setMapCenter(latLng, 16f)
        createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromResource(R.drawable.icon_location),
            0.5f,
            0.5f,
            locationMarkerZIndex,
            0f,
            0,
            false
        )
    }

    /**
     * Builds a route polyline of width 15 on the chosen map, with the route colour, dotted style
     * and optional textures; a null points list becomes an empty one. Returns null when the map or
     * its builder is missing.
     */
    fun createPolyline(
        points: List<LatLng>?,
        textureIndex: List<Int>?,
        textureList: List<MarkerIcon>?,
        sketch: Boolean = false
    ): PolylineOverlay? {
        val mapSdk = if (sketch) sketchMapView else mapView
        val builder = mapSdk?.overlayOptionsFactory?.polylineOptions()
        builder?.width(15)
        builder?.positions(points.orEmpty())
        builder?.color(ColorUtils.getColor(R.color.map_route_line))
        textureList?.let {
            builder?.textures(it)
        }
        textureIndex?.let {
            builder?.textureIndexes(it)
        }
        builder?.dotted(true)
        return builder?.let { mapSdk?.addPolyline(it) }
    }

    /**
     * Keeps one route line per map: an existing line just gets the new points, and a missing one
     * is created with the road arrow textures. textureIndex matters only when a line is created.
     */
    fun createPolyline(points: List<LatLng>, textureIndex: List<Int>? = null) {
        // The run block runs when the left side is null, which is the case when routeLine is null.
        routeLine?.setPositions(points) ?: run {
            val polyline = createPolyline(
                points, textureIndex, MarkerIconFactory.instance.createRoadArrowIcons(), false
            )
            routeLine = polyline
        }
        // The sketch line is tried even with no sketch map; createPolyline then returns null and
        // the field stays null.
        sketchRouteLine?.setPositions(points) ?: run {
            val polyline = createPolyline(
                points, textureIndex, MarkerIconFactory.instance.createRoadArrowIcons(), true
            )
            sketchRouteLine = polyline
        }
    }

    /**
     * Moves every car-related marker, including the speed label, to one position; null markers are
     * skipped.
     */
    fun updateCarMarkersPosition(latLng: LatLng) {
        carMarker?.setPosition(latLng)
        carDirMarker?.setPosition(latLng)
        sketchCarMarker?.setPosition(latLng)
        sketchCarDirMarker?.setPosition(latLng)
        speedMarker?.setPosition(latLng)
    }

    /**
     * dir goes to setRotate on the two heading markers only.
     */
    fun rotateCarMarkers(dir: Float) {
        carDirMarker?.setRotate(dir)
        sketchCarDirMarker?.setRotate(dir)
    }

    /**
     * For each stop, adds a numbered pin on the main map, tagged markerType 1 with its index
     * string and History, and an untagged sketch pin. Both key maps use that index string as the
     * key. Stop pins use zIndex 98, like start and end.
     */
    fun addStopMarkers(stopList: List<History>) {
        stopList.forEach {
            val stopNumberStr = it.index.toString()

            val position = it.latLng

            val marker = createMarker(
                position,
                MarkerIconFactory.instance.createIconFromView(StopMarkerView(this, stopNumberStr)),
                0.5f,
                1f,
                98f,
                0f,
                0,
                false
            )
            if (marker != null) {
                val bundle = Bundle()
                bundle.putInt("markerType", 1)
                bundle.putString("stay_marker_last", stopNumberStr)
                bundle.putParcelable("marker_info", it)
                marker.restoreState(bundle)
                stopMarkers[stopNumberStr] = marker
            }

            val sketchMarker = createMarker(
                it.latLng,
                MarkerIconFactory.instance.createIconFromView(
                    StopMarkerView(
                        this,
                        stopNumberStr,
                        true
                    )
                ),
                0.5f,
                1f,
                98f,
                0f,
                0,
                true
            )
            if (sketchMarker != null)
                sketchStopMarkers[stopNumberStr] = sketchMarker
        }
    }

    fun zoomInAll() {
        mapView?.zoomIn()
        sketchMapView?.zoomIn()
    }

    fun zoomOutAll() {
        mapView?.zoomOut()
        sketchMapView?.zoomOut()
    }

    /**
     * Applies the type to both maps and stores it under preference_map_layer, which onResume reads
     * back with a default of 1.
     */
    fun setMapLayerType(type: Int) {
        mapView?.setMapType(type)
        sketchMapView?.setMapType(type)
        PreferenceStore.AppPreferences.putInt(
            "preference_map_layer",
            type
        )
    }

    /**
     * Passes fromUser straight to startLocating on both maps.
     */
    fun setFromUserMove(fromUser: Boolean) {
        mapView?.startLocating(fromUser)
        sketchMapView?.startLocating(fromUser)
    }

    /**
     * Follows the same pattern as setMapLayerType, storing under preference_map_road, which
     * onResume reads with a default of false.
     */
    fun setTrafficEnabled(trafficEnable: Boolean) {
        mapView?.setTrafficEnabled(trafficEnable)
        sketchMapView?.setTrafficEnabled(trafficEnable)
        PreferenceStore.AppPreferences.putBoolean(
            "preference_map_road",
            trafficEnable
        )
    }

    /**
     * Returns null when descriptor or latLng is null, or when the chosen map or its marker builder
     * is missing. anchor1 and anchor2 go to anchor in that order. A null zIndex, rotate or yOffset
     * leaves the builder's default in place. sketch selects sketchMapView instead of mapView.
     */
    fun createMarker(
        latLng: LatLng?,
        descriptor: MarkerIcon?,
        anchor1: Float,
        anchor2: Float,
        zIndex: Float? = 0f,
        rotate: Float? = 0f,
        yOffset: Int? = 0,
        sketch: Boolean = false
    ): MarkerOverlay? {
        var marker: MarkerOverlay? = null
        if (descriptor != null && latLng != null) {
            val mapSdk = if (sketch) sketchMapView else mapView
            val builder = mapSdk?.overlayOptionsFactory?.markerOptions()
            builder?.icon(descriptor)
            builder?.position(latLng)
            builder?.anchor(anchor1, anchor2)
            zIndex?.let { builder?.zIndex(it) }
            rotate?.let { builder?.rotate(it) }
            yOffset?.let { builder?.yOffset(it) }
            marker = if (builder != null && mapSdk != null) mapSdk.addMarker(builder) else null
        }
        return marker
    }

    /**
     * A circle and a polygon never show together, because the polygon is cleared first. An
     * existing circle is moved and resized. Otherwise a circle is made on the main map with
     * fenceType's accent colour, so a later fenceType does not recolour an existing circle.
     */
    fun drawFenceCircle(radius: Int, mapCenter: LatLng?, fenceType: Int) {
        mapCenter ?: return
        clearFencePolygon() // remove polygon because mutually exclusive
        fenceCircle?.apply {
            setCenter(mapCenter)
            setRadius(radius)
        } ?: run {
            val circle = createFenceCircle(radius, mapCenter, AppHelper.getAccentColor(fenceType))
            circle?.let {
                fenceCircle = it
            }
        }
    }

    fun clearFenceCircle() {
        fenceCircle?.destroy()
        fenceCircle = null
    }

    /**
     * Empty or null points return at once. The method clears any circle, then updates the held
     * polygon or polyline with the points, or creates a filled polygon when none is held;
     * fenceType is used only on creation.
     */
    fun drawFence(points: List<LatLng>, fenceType: Int) {
        if (CollectionUtils.isEmpty(points)) return
        clearFenceCircle()
        val fence = fencePolygon
        if (fence is PolygonOverlay) {
            fence.setPositions(points)
        } else if (fence is PolylineOverlay) {
            fence.setPositions(points)
        } else if (fence == null) {
            val polygon = createFencePolygon(points, AppHelper.getAccentColor(fenceType))
            polygon?.let {
                fencePolygon = it
            }
        }
    }

    /**
     * Draws on the main map only, with a stroke of width 2 and a fill, both in color. Returns null
     * for a null centre or a missing map.
     */
    private fun createFenceCircle(radius: Int, latLng: LatLng?, color: Int): CircleOverlay? {
        latLng ?: return null
        val builder = mapView?.overlayOptionsFactory?.circleOptions()
        builder?.radius(radius)
        builder?.stroke(2, color)
        builder?.fillColor(color)
        builder?.center(latLng)
        return builder?.let { mapView?.addCircle(it) }
    }

    /**
     * Fills with color and sets no stroke; returns null without a main map.
     */
    private fun createFencePolygon(points: List<LatLng>, color: Int): BaseOverlay? {
        val builder = mapView?.overlayOptionsFactory?.polygonOptions()
        builder?.positions(points)
        builder?.fillColor(color)
        return builder?.let { mapView?.addPolygon(it) }
    }

    fun clearFencePolygon() {
        fencePolygon?.destroy()
        fencePolygon = null
    }

    /**
     * Clears only the main route line; sketchRouteLine stays until clearAllOverlays.
     */
    fun clearRouteLine() {
        routeLine?.destroy()
        routeLine = null
    }

    /**
     * Centres both maps at zoom 17 and adds a pin from the resource id on the main map; once the
     * address lookup answers, it adds an info popup above the pin.
     */
    fun showDeviceInfoAt(latLng: LatLng, speed: String?, time: String?, machineName: String?) {
        setMapCenter(latLng, 17f)
        createMarker(
            latLng,
            MarkerIconFactory.instance.createIconFromResource(2131232764),
            0.5f,
            0.5f,
            99f,
            0F,
            0,
            false
        )

        AppHelper.fetchCurrentAddress(latLng) { address: String?, _: String? ->
            val descriptor =
                MarkerIconFactory.instance.createAlarmInfoIcon(this, speed, time, address, machineName)

            // The popup's yOffset is minus half the height of the same resource's bitmap; shr 1
            // halves these non-negative heights, so 70 gives -35.
            val height = ImageUtils.getBitmap(2131232764).height
            val offsetYPixels = height shr 1
            createMarker(
                latLng,
                descriptor,
                0.5f,
                1f,
                99f,
                0f,
                -offsetYPixels,
                false
            )
        }
    }

    /**
     * Destroys and nulls every tracked overlay on both maps and empties the three key maps; each
     * field is nulled inside its own apply block, so fields that are already null are skipped.
     */
    fun clearAllOverlays() {
        carMarker?.apply {
            destroy()
            carMarker = null
        }
        carDirMarker?.apply {
            destroy()
            carDirMarker = null
        }
        sketchCarMarker?.apply {
            destroy()
            sketchCarMarker = null
        }
        sketchCarDirMarker?.apply {
            destroy()
            sketchCarDirMarker = null
        }
        startMarker?.apply {
            destroy()
            startMarker = null
        }

        sketchStartMarker?.apply {
            destroy()
            sketchStartMarker = null
        }

        endMarker?.apply {
            destroy()
            endMarker = null
        }

        sketchEndMarker?.apply {
            destroy()
            sketchEndMarker = null
        }

        speedMarker?.apply {
            destroy()
            speedMarker = null
        }

        routeLine?.apply {
            destroy()
            routeLine = null
        }

        sketchRouteLine?.apply {
            destroy()
            sketchRouteLine = null
        }

        fenceCircle?.apply {
            destroy()
            fenceCircle = null
        }

        fencePolygon?.apply {
            destroy()
            fencePolygon = null
        }

        tailMarker?.apply {
            destroy()
            tailMarker = null
        }
        deviceNameMarker?.apply {
            destroy()
            deviceNameMarker = null
        }

        stopMarkers.forEach {
            it.value.destroy()
        }
        stopMarkers.clear()

        sketchStopMarkers.forEach {
            it.value.destroy()
        }
        sketchStopMarkers.clear()

        endpointMarkers.forEach {
            it.value.destroy()
        }
        endpointMarkers.clear()
    }

    /**
     * Overlays are destroyed while their maps still exist, then both maps are destroyed, then the
     * superclass runs.
     */
    override fun onDestroy() {
        clearAllOverlays()
        mapView?.destroy()
        sketchMapView?.destroy()
        super.onDestroy()
    }

    /**
     * Toggles one stop's pin on the main map by index string: an existing pin is destroyed and
     * removed, and a missing one is made and tagged as in addStopMarkers. The sketch pin is left
     * alone.
     */
    fun toggleStopMarker(stopHistory: History) {
        val stopNumberStr = stopHistory.index.toString()
        var stopMarker = stopMarkers[stopNumberStr]
        if (stopMarker != null) {
            LogUtils.e("移除停留点:" + stopNumberStr)
            stopMarker.destroy()
            // remove returns the marker just destroyed, so stopMarker stays non-null and the
            // create branch is skipped.
            stopMarker = stopMarkers.remove(stopNumberStr)
        }

        if (stopMarker == null) {
            LogUtils.e("创建停留点:" + stopNumberStr)
            val position = stopHistory.latLng
            val marker = createMarker(
                position,
                MarkerIconFactory.instance.createIconFromView(StopMarkerView(this, stopNumberStr)),
                0.5f,
                1f,
                98f,
                0f,
                0,
                false
            )
            if (marker != null) {
                val stateBundle = Bundle()
                stateBundle.putInt("markerType", 1)
                stateBundle.putString("stay_marker_last", stopNumberStr)
                stateBundle.putParcelable("marker_info", stopHistory)
                marker.restoreState(stateBundle)
                stopMarkers[stopNumberStr] = marker
            }
        }
    }

    /**
     * Both maps pause before the superclass's onPause.
     */
    override fun onPause() {
        mapView?.pause()
        sketchMapView?.pause()
        super.onPause()
    }

    /**
     * After the superclass and both maps resume, the stored layer and traffic settings are
     * reapplied, which also writes them back to the store.
     */
    override fun onResume() {
        super.onResume()
        mapView?.resume()
        sketchMapView?.resume()
        val store = PreferenceStore.AppPreferences
        setMapLayerType(store.getInt("preference_map_layer", 1))
        setTrafficEnabled(store.getBoolean("preference_map_road", false))
    }

    /**
     * The main map is always requested from MapFactory but attached only when getMapContainer
     * gives a container; the sketch map is requested only when a sketch container exists.
     * bindMapListeners runs last, so the listeners bind to the map just made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseMap = MapFactory.createMap(this)
        mapView = baseMap
        if (baseMap != null) {
            val mapPlus = baseMap.getView(this)
            if (mapPlus != null) getMapContainer()?.addView(mapPlus)
        }
        val group = getSketchContainer()
        if (group != null) {
            val sketchMap = MapFactory.createMap(this)
            sketchMapView = sketchMap
            if (sketchMap != null) {
                val mapPlus2 = sketchMap.getView(this)
                if (mapPlus2 != null) group.addView(mapPlus2)
            }
        }
        bindMapListeners()
    }

    /**
     * zIndex values for the marker builders: the car, the device name and the address popups at
     * 100; heading, speed and location at 99; start and end at 98, the same value stop pins use.
     */
    companion object {
        private const val carMarkerZIndex = 100f
        private const val carDirMarkerZIndex = 99f
        private const val deviceNameMarkerZIndex = 100f
        private const val startMarkerZIndex = 98f
        private const val endMarkerZIndex = 98f
        private const val speedMarkerZIndex = 99f
        private const val endPointMarkerZIndex = 100f
        private const val locationMarkerZIndex = 99f
    }
}
