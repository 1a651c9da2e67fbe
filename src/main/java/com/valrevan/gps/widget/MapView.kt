/*
 * Wraps a pluggable map controller in a layout and keeps references to every overlay it draws:
 * route line, start, end, speed and car markers, numbered stop markers, address pins and
 * per-device markers. Each marker carries an extra Bundle whose "markerType" integer decides what
 * a tap on it does. Several taps add a popup marker whose label first shows placeholder text and
 * is redrawn once reverseGeocode returns an address. reverseGeocode keeps a one-entry cache made
 * of the last position and its address. The map is destroyed through the lifecycle of the hosting
 * fragment or activity, while onResume and onPause must be forwarded by the owner.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.apkfuns.logutils.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.History
import com.valrevan.gps.constant.DeviceIconMaps
import com.valrevan.gps.databinding.ViewMapBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.baidu.BMarkerUtils
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.valrevan.gps.map.overlay.MapOverlay
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.support.MapDestroyer
import com.valrevan.gps.module.monitor.MonitorActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener, LifecycleObserver {

    private lateinit var binding: ViewMapBinding
    /**
     * Built once in init by MapFactory; every drawing, camera and gesture call below is handed to
     * this controller.
     */
    private lateinit var map: MapController

    /**
     * One route polyline is reused: drawRoute creates it on the first call and afterwards only
     * replaces its points.
     */
    private var routeLine: PolylineOverlay? = null
    private var startMarker: MapOverlay? = null
    private var speedMarker: MapOverlay? = null
    private var endMarker: MapOverlay? = null
    private var carMarker: MapOverlay? = null
    private var trackMarker: MapOverlay? = null
    private var carIconMarker: MapOverlay? = null

    /**
     * Numbered stop markers created by showStopMarkers, kept in creation order.
     */
    private var stayMarkers: MutableList<MapOverlay> = mutableListOf()
    /**
     * Popup markers opened from stop markers, keyed by the 0-based stop index stored in their
     * extra, so a tap on the popup can find and remove it.
     */
    private var stayMarkersByIndex: HashMap<Int, MapOverlay> = hashMapOf()
    /**
     * Numbered end markers keyed by History, so lookups rely on History equality; the map size
     * gives the next label number.
     */
    private var endMarkersByHistory: HashMap<History, MapOverlay> = hashMapOf()

    /**
     * Popups opened from the start (A) and end (B) markers; each reference is cleared when its
     * popup is tapped.
     */
    private var pointMarkerA: MapOverlay? = null
    private var pointMarkerB: MapOverlay? = null

    private var pinMarker: MapOverlay? = null
    private var addressMarker: MapOverlay? = null
    /**
     * Cache key for reverseGeocode; paired with address, which holds the last resolved text for
     * this position.
     */
    private var lastLatLng: LatLng? = null

    /**
     * Fallback text, used both as the first cached address and when a lookup fails.
     */
    private var address: String = "未知位置"
    private var extraMarkers: MutableList<MapOverlay> = mutableListOf()
    /**
     * Device markers keyed by car id; a later marker for the same id replaces the earlier one.
     */
    private var deviceMarkers: HashMap<String, MapOverlay> = hashMapOf()
    /**
     * Car whose marker shows the detailed card; when another car is chosen, this car's marker is
     * turned back into a name label.
     */
    private var currentCarId: String = ""

    /**
     * 生命周期监听方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Only controllers that implement MapDestroyer hold resources to release; any other
        // controller is left as is.
        if (map is MapDestroyer) {
            (map as MapDestroyer).destroy()
        }
    }

    /**
     * map must be assigned before registerLifecycle so that onDestroy can never reach an
     * uninitialised map, and its view is added to the clMap container from the binding.
     */
    init {
        binding = ViewMapBinding.inflate(LayoutInflater.from(context), this, true)
        map = MapFactory.createMap(context)
        registerLifecycle(context)
        binding.clMap.addView(map.createMapView(context))
        addListeners()
    }

    /**
     * Not tied to the lifecycle observer; the owning screen must call this and onPause itself.
     */
    fun onResume() {
        map.onResume()
    }

    fun onPause() {
        map.onPause()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

    fun hideLogo() {
        binding.tvLogo.visibility = View.GONE
        map.hideLogo()
    }

    fun addListeners() {
        // Marker taps are bound only after the map has loaded, so taps made before loading are not
        // dispatched here.
        map.listenerManager.addOnMapLoaded {
            bindMarkerClick()
        }
    }

    fun setAllGesturesEnabled(enabled: Boolean) {
        map.setAllGesturesEnabled(enabled)
    }

    private fun bindMarkerClick() {
        // Dispatches on the marker's "markerType": 1 opens a stop popup (2 closes it), 4 opens the
        // start popup (5 closes it), 3 opens the end popup (6 closes it), 7 removes trackMarker, 9
        // shows a device card and 10 opens the monitor screen. Any other type, 8 included, gets no
        // action.
        map.listenerManager.setOnMarkerClick {
            val extra = it.getExtra()
            if (extra != null) {
                val type = extra["markerType"]
                LogUtils.d("type:$type")
                if (type == 1) {
                    // stayLast is 0-based while stop labels are 1-based, so stayLast + 1 gives the
                    // same number: the third stop has stayLast 2 and its popup shows 3.
                    val stayLast = extra["stay_marker_last"] as Int
                    val history = extra.getParcelable<History>("marker_info") as History
                    val position = history.latLng
                    var marker = addMarker(
                        position,
                        BMarkerUtils.createStopBitmapDescriptor(stayLast + 1, history, "加载中..."),
                        anchorV = 1f, z = 99f
                    )
                    // The popup is drawn at once with placeholder text, and the icon is rebuilt
                    // when the address arrives; if the marker could not be created, only the
                    // lookup runs.
                    reverseGeocode(position, object : OnAddressListener {
                        override fun onAddress(address: String) {
                            marker?.let {
                                val icon = BMarkerUtils.createStopBitmapDescriptor(stayLast + 1, history, address)
                                if (icon != null) it.setIcon(icon)
                            }
                        }
                    })
                    // Retagging the popup as type 2 makes the next tap on it close it through
                    // stayMarkersByIndex.
                    marker?.let {
                        val bundle = Bundle()
                        bundle.putInt("markerType", 2)
                        bundle.putInt("stay_marker_last", stayLast)
                        it.setExtra(bundle)
                        stayMarkersByIndex[stayLast] = it
                    }
                } else if (type == 2) {
                    // Removes the popup for this stop index and its map entry; an index with no
                    // entry is ignored.
                    val stayLast = extra["stay_marker_last"] as Int
                    if (stayMarkersByIndex.containsKey(stayLast)) {
                        stayMarkersByIndex[stayLast]?.remove()
                        stayMarkersByIndex.remove(stayLast)
                    }
                } else if (type == 4) {   // start marker
                    // Time and location come from the extra that showTimeMarker writes on every
                    // call, so the popup shows the latest values.
                    val time = extra["marker_time"] as String
                    val location = extra.getParcelable<LatLng>("marker_location") as LatLng
                    pointMarkerA = addMarker(
                        location,
                        BMarkerUtils.createPointBitmapDescriptor(1, time, "加载中..."),
                        anchorV = 1f, z = 99f
                    )
                    reverseGeocode(location, object : OnAddressListener {
                        override fun onAddress(address: String) {
                            pointMarkerA?.let {
                                val icon = BMarkerUtils.createPointBitmapDescriptor(
                                    1,
                                    time,
                                    address
                                )
                                if (icon != null) it.setIcon(icon)
                            }
                        }
                    })
                    // Type 5 on the popup means a tap on it removes it and clears pointMarkerA.
                    pointMarkerA?.let {
                        val bundle = Bundle()
                        bundle.putInt("markerType", 5)
                        it.setExtra(bundle)
                    }
                } else if (type == 5) {
                    pointMarkerA?.remove()
                    pointMarkerA = null
                } else if (type == 3) {  // end marker
                    // Same flow as the start marker, but with descriptor index 0 and popup type 6.
                    val time = extra["marker_time"] as String
                    val location = extra.getParcelable<LatLng>("marker_location") as LatLng
                    pointMarkerB = addMarker(
                        location,
                        BMarkerUtils.createPointBitmapDescriptor(0, time, "加载中..."),
                        anchorV = 1f, z = 99f
                    )
                    reverseGeocode(location, object : OnAddressListener {
                        override fun onAddress(address: String) {
                            pointMarkerB?.let {
                                val icon = BMarkerUtils.createPointBitmapDescriptor(
                                    0,
                                    time,
                                    address
                                )
                                if (icon != null) it.setIcon(icon)
                            }
                        }
                    })
                    pointMarkerB?.let {
                        val bundle = Bundle()
                        bundle.putInt("markerType", 6)
                        it.setExtra(bundle)
                    }
                } else if (type == 6) {
                    pointMarkerB?.remove()
                    pointMarkerB = null
                } else if (type == 7) {
                    // trackMarker is never assigned here, so this branch only acts if it holds a
                    // marker.
                    trackMarker?.remove()
                    trackMarker = null
                } else if (type == 9) {
                    // Type 9 is set by addDeviceMarker(Device, …); the tap turns that device's
                    // marker into a detail card and zooms to it.
                    val location = extra.getParcelable<LatLng>("marker_location") as LatLng
                    val deviceStatus = extra.getParcelable<DeviceStatus>("marker_info") as DeviceStatus
                    val carName = extra["marker_name"] as String
                    showDeviceInfo(carName, deviceStatus)
                    animateTo(location, 16f)
                } else if (type == 10) {
                    // Type 10 is set by updateDeviceMarker on the detail card; the selected car id
                    // and name are stored globally before MonitorActivity starts.
                    val deviceStatus = extra.getParcelable<DeviceStatus>("marker_info") as DeviceStatus
                    val carName = extra["marker_name"] as String
                    AppStore.selectedCarId = deviceStatus.carId.toString()
                    GlobalValue.machineName = carName
                    context.startActivity(Intent(context, MonitorActivity::class.java))
                }
            }
            // Returning true consumes every marker tap, including taps on markers without an
            // extra.
            true
        }
    }

    /**
     * The listener may run at once with the cached address when position equals lastLatLng.
     * Otherwise it runs once when PosClient reports, with the fallback text on failure. A null
     * position that differs from the cache clears the cache and never calls the listener.
     */
    fun reverseGeocode(position: LatLng?, listener: OnAddressListener) {
        if (lastLatLng == position) {
            listener.onAddress(address)
            return
        }
        // The cache key is set before the request, so a later call for another position changes
        // lastLatLng while this request is still running.
        lastLatLng = position

        position?.let {
            // Passes both coordinate pairs that LatLng carries, together with the account's car id
            // and a fixed integer argument.
            PosClient.geo(it.latc, it.lonc, it.lat, it.lon,
                AppStore.accountCarId,
                109,
                object : PosClient.OnGEOListener {
                    override fun onFail() {
                        // The cache is written only if no newer position has been requested since;
                        // the listener still gets this request's result either way.
                        if (lastLatLng == position) address = "未知位置"
                        listener.onAddress("未知位置")
                    }

                    override fun onSuccess(addr: String, roadName: String?) {
                        if (lastLatLng == position) address = addr
                        listener.onAddress(addr)
                    }
                })
        }
    }

    /**
     * Callback that receives the resolved address text or the fallback text.
     */
    interface OnAddressListener {
        fun onAddress(address: String)
    }

    fun moveCamera(latLng: LatLng) {
        map.moveCamera(latLng)
    }

    fun animateTo(latLng: LatLng, zoom: Float) {
        map.animateTo(latLng, zoom)
    }

    /**
     * colors is passed as texture indexes into the texture list that BMarkerUtils builds, so each
     * entry chooses one texture from that list.
     */
    private fun addRoute(
        points: List<LatLng>,
        colors: List<Int>,
        loading: Boolean
    ): PolylineOverlay? {
        val options = map.optionsFactory.polylineOptions()
        // A loading route is drawn at width 8 and a finished one at width 22.
        options.width(if (loading) 8 else 22)
        options.points(points)
        options.customTextureList(BMarkerUtils.createTextureListBitmapDescriptor())
        options.textureIndex(colors)
        options.dottedLine(true)
        return map.addPolyline(options)
    }

    /**
     * Does nothing until updateSpeedMarker has created the speed marker.
     */
    fun setSpeed(speed: Int) {
        speedMarker?.setIcon(BMarkerUtils.createSpeedBitmapDescriptor(context, speed))
    }

    fun showTrack(positions: List<LatLng>) {
        map.showTrack(positions)
    }

    /**
     * The pin and the address card are created once and then only moved. The card shows
     * placeholder text until reverseGeocode returns, and the camera moves to the point without
     * waiting for the address.
     */
    fun showAddressMarker(latLng: LatLng, name: String?, addr: String?, info: String?) {
        if (pinMarker == null) {
            val icon = MapFactory.createBitmapDescriptor(R.drawable.ic_pin_default)
            pinMarker = addMarker(latLng, icon, anchorV = 1f, z = 9f)
        } else {
            pinMarker?.setPosition(latLng)
        }
        if (addressMarker == null) {
            val icon = BMarkerUtils.createAddressBitmapDescriptor(context, name, addr, "加载中...", info)
            addressMarker = addMarker(latLng, icon, anchorV = 1f, z = 9f)
        } else {
            addressMarker?.setPosition(latLng)
        }
        // Rebuilds the card with the resolved address; a null descriptor leaves the current icon
        // in place.
        reverseGeocode(latLng, object : OnAddressListener {
            override fun onAddress(address: String) {
                addressMarker?.let {
                    val icon = BMarkerUtils.createAddressBitmapDescriptor(context, name, addr, address, info)
                    if (icon != null) it.setIcon(icon)
                }
            }
        })
        moveCamera(latLng)
    }

    /**
     * The first call creates the marker; later calls move it and swap the icon, keeping the old
     * icon if the new descriptor is null.
     */
    fun updateSpeedMarker(latLng: LatLng, speed: Int) {
        if (speedMarker == null) {
            speedMarker =
                addMarker(latLng, BMarkerUtils.createSpeedBitmapDescriptor(context, speed), anchorV = 1f, z = 99f)
        } else {
            speedMarker?.setPosition(latLng)
            val icon = BMarkerUtils.createSpeedBitmapDescriptor(context, speed)
            if (icon != null) speedMarker?.setIcon(icon)
        }
    }

    /**
     * focus is passed on as the loading flag and so only picks the line width on creation. Later
     * calls replace the points only, keeping the width and texture indexes from the first call.
     */
    fun drawRoute(
        points: List<LatLng>,
        textureIndex: List<Int>,
        focus: Boolean = false,
        zoomOut: Boolean = false
    ) {
        if (routeLine == null) {
            routeLine = addRoute(points, textureIndex, focus)
        } else {
            routeLine?.setPoints(points)
        }
    }

    /**
     * Each stop gets a 1-based label and a type-1 extra carrying its 0-based index and History,
     * which bindMarkerClick uses to open the popup.
     */
    fun showStopMarkers(stopList: List<History>, timeVisible: Boolean = false) {
        if (stopList.size > 0) {
            val total = stopList.size
            for (i in 0 until total) {
                val index = (i + 1).toString() + ""
                val history = stopList[i]
                val position = history.latLng
                val stayMarker = addMarker(
                    position,
                    BMarkerUtils.createStopPointBitmapDescriptor(context, index, timeVisible),
                    anchorV = 1f,
                    z = 9f
                )
                if (stayMarker != null) {
                    val bundle = Bundle()
                    bundle.putInt("markerType", 1)
                    // The 0-based index is stored, and the click handler adds one again when it
                    // draws the popup number.
                    bundle.putInt("stay_marker_last", i)
                    bundle.putParcelable("marker_info", history)
                    stayMarker.setExtra(bundle)
                    stayMarkers.add(stayMarker)
                }
            }
        }
    }

    /**
     * start selects the A marker (type 4) or the B marker (type 3). speed chooses the speed
     * variant of the icon only when the marker is created, and the extra is rewritten on every
     * call so taps use the latest time and location.
     */
    fun showTimeMarker(
        latLng: LatLng,
        start: Boolean = true,
        time: String? = "",
        speed: Boolean = false
    ) {
        if (start) {
            if (startMarker == null) {
                val icon = if (speed) MapFactory.createBitmapDescriptor(R.drawable.ic_history_a_speed) else MapFactory.createBitmapDescriptor(
                    R.drawable.ic_history_a
                )
                startMarker =
                    addMarker(latLng, icon, anchorV = 1f, z = 9f)
            } else {
                startMarker?.setPosition(latLng)
            }
            if (startMarker != null) {
                val bundle = Bundle()
                bundle.putInt("markerType", 4)
                bundle.putString("marker_time", time)
                bundle.putParcelable("marker_location", latLng)
                startMarker?.setExtra(bundle)
            }
        } else {
            if (endMarker == null) {
                val icon = if (speed) MapFactory.createBitmapDescriptor(R.drawable.ic_history_b_speed) else MapFactory.createBitmapDescriptor(
                    R.drawable.ic_history_b
                )
                endMarker = addMarker(latLng, icon, anchorV = 1f, z = 9f)
            } else {
                endMarker?.setPosition(latLng)
            }
            if (endMarker != null) {
                val bundle = Bundle()
                bundle.putInt("markerType", 3)
                bundle.putString("marker_time", time)
                bundle.putParcelable("marker_location", latLng)
                endMarker?.setExtra(bundle)
            }
        }
    }

    fun showEndMarker(endHistory: History, timeVisible: Boolean = false) {
        // A History that is already in the map has its marker removed; otherwise a new marker is
        // added.
        if (endMarkersByHistory.containsKey(endHistory)) {
            val marker = endMarkersByHistory[endHistory]
            marker?.remove()
        } else {
            // The label is the map size plus one: with two end markers already stored, the new one
            // is labelled 3.
            val total = endMarkersByHistory.size
            val index = (total + 1).toString() + ""
            val position = endHistory.latLng
            val endMarker = addMarker(
                position,
                BMarkerUtils.createStopPointBitmapDescriptor(context, index, timeVisible),
                anchorV = 1f,
                z = 9f
            )
            if (endMarker != null) {
                endMarkersByHistory[endHistory] = endMarker
            }
        }
    }

    /**
     * With refresh false nothing changes. With true, the direction arrow and the car icon are both
     * removed and added again at the device's position.
     */
    fun showCarMarker(
        carType: Int,
        deviceStatus: DeviceStatus,
        focus: Boolean = false,
        refresh: Boolean = true,
        zoom: Float = 16f,
        clickable: Boolean = false,
        smooth: Boolean = false
    ) {
        val location = LatLng(deviceStatus.latc, deviceStatus.lonc, deviceStatus.lat, deviceStatus.lon)
        if (refresh) {
            carMarker?.remove()
            // direction arrow, rotated against the device heading
            carMarker = addMarker(location, MapFactory.createBitmapDescriptor(2131230889), z = 10f, angle = 360f - deviceStatus.dir)
            carIconMarker?.remove()
            LogUtils.d("carType:$carType")
            // carType -1 gets a fixed icon; any other type is looked up in DeviceIconMaps, and an
            // unknown type leaves no icon marker because the old one was already removed.
            if (carType == -1) {
                carIconMarker = addMarker(location, MapFactory.createBitmapDescriptor(2131231353), z = 10f, angle = 0f)
            } else {
                val iconRes = DeviceIconMaps.carTypeIcons()[carType]
                if (iconRes != null) {
                    carIconMarker = addMarker(location, MapFactory.createBitmapDescriptor(iconRes), z = 10f, angle = 0f)
                }
            }
            // Only a clickable car marker gets a type-8 extra.
            if (carMarker != null && clickable) {
                val bundle = Bundle()
                bundle.putInt("markerType", 8)
                bundle.putParcelable("marker_info", deviceStatus)
                bundle.putParcelable("marker_location", location)
                carMarker?.setExtra(bundle)
            }
        }
    }

    /**
     * Builds marker options from the controller's factory. A null icon leaves the factory's
     * default, and a null options object means nothing is added and null is returned.
     */
    fun addMarker(
        location: LatLng,
        icon: MarkerIcon?,
        z: Float = 9f,
        angle: Float = 0f,
        anchorH: Float = 0.5f,
        anchorV: Float = 0.5f
    ): MapOverlay? {
        var options: MarkerOptions2? = map.optionsFactory?.markerOptions()
        if (icon != null && options != null) options.icon(icon)
        options?.position(location)
        options?.anchor(anchorH, anchorV)
        options?.zIndex(z)
        options?.rotate(angle)
        return if (options != null) map.addMarker(options) else null
    }

    /**
     * 清空地图上的所有View
     */
    fun clearMap() {
        map.clear()
        // map.clear() removes every overlay, so these references are set to null so that later
        // show calls create new markers instead of moving removed ones.
        pinMarker = null
        addressMarker = null
        endMarker = null
        routeLine = null
        startMarker = null
        speedMarker = null
        carMarker = null
    }

    fun clearOverlays() {
        // Unlike clearMap, this removes chosen overlays one by one and keeps pins, start, speed
        // and car markers on the map.
        endMarker?.remove()
        routeLine?.remove()
        endMarker = null
        routeLine = null
        endMarkersByHistory.values.forEach {
            it?.remove()
        }
        endMarkersByHistory.clear()
        extraMarkers.forEach {
            it?.remove()
        }
        deviceMarkers.forEach {
            it.value.remove()
        }
        extraMarkers.clear()
        deviceMarkers.clear()
    }

    /**
     * Treats twice the centre's screen point as the view size, so the map centre is assumed to be
     * the middle of the view. Example: with the centre at (540, 960) and edgeCarY 192, a point is
     * on screen when x is 0–1080 and y is 0–1728.
     */
    fun isOffScreen(point: LatLng, edgeCarY: Int): Boolean {
        val center = map.center
        val centerScreen: Point? = if (center != null) map.toScreenPoint(center) else null
        val position1: Point? = map.toScreenPoint(point)
        // If a point cannot be projected, it counts as on screen, so no camera move follows.
        if (position1 == null || centerScreen == null) return false
        if (position1.x < 0 || position1.x > centerScreen.x * 2) return true
        return if (position1.y < 0 || position1.y > centerScreen.y * 2 - edgeCarY) true else false
    }

    /**
     * 查找设备
     * 设备如果没在屏幕可视区域，移动到此设备
     */
    fun moveIfVisible(latLng: LatLng) {
        try {
            // edgeCarY is a dimension resource in pixels that shrinks the visible area from the
            // bottom edge.
            if (isOffScreen(latLng, context.resources.getDimensionPixelOffset(R.dimen.x192))) {
                moveCamera(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prefers the lifecycle of a fragment whose view finds this view by its id; otherwise it falls
     * back to the context's own lifecycle. If neither applies, onDestroy is never called.
     */
    private fun registerLifecycle(ctx: Context) {
        if (ctx is AppCompatActivity) {
            val manager = ctx.supportFragmentManager
            val fragments = manager.fragments
            for (fragment in fragments) {
                val view = fragment.view
                if (view != null && view.findViewById<View>(id) == this) {
                    fragment.lifecycle.addObserver(this)
                    return
                }
            }
        }
        if (ctx is LifecycleOwner) {
            ctx.lifecycle.addObserver(this)
        }
    }

    /**
     * The device marker is redrawn twice: first with the cached address, then with the geocoded
     * one.
     */
    fun showDeviceInfo(name: String, deviceStatus: DeviceStatus) {
        updateDeviceMarker(name, deviceStatus)
        reverseGeocode(
            LatLng(deviceStatus.latc, deviceStatus.lonc, deviceStatus.lat, deviceStatus.lon),
            object : OnAddressListener {
                override fun onAddress(address: String) {
                    updateDeviceMarker(name, deviceStatus, address)
                }
            })
    }

    /**
     * deviceStatus is changed in place, then drawn as a DeviceDetailView onto the marker of its
     * own car.
     */
    private fun updateDeviceMarker(name: String, deviceStatus: DeviceStatus, addr: String = address) {
        // This mutates the caller's DeviceStatus. It fills in the given (by default the shared)
        // address and the stored mileages.
        deviceStatus.address = addr
        deviceStatus.totalMileages = GlobalValue.totalMileageValue.toString()
        deviceStatus.todayMileages = GlobalValue.todayMileageValue.toString()
        val carId = deviceStatus.carId
        val location = LatLng(deviceStatus.latc, deviceStatus.lonc, deviceStatus.lat, deviceStatus.lon)
        // On a car change, the previously selected car's marker is rebuilt from its own extra as a
        // name label at its stored location before currentCarId moves on.
        if (carId != null && carId != currentCarId) {
            deviceMarkers[currentCarId]?.let {
                val extra = it.getExtra()
                val icon = BMarkerUtils.createDeviceNameBitmapDescriptor(extra?.getString("marker_name") ?: "")
                if (icon != null) {
                    it.setIcon(icon)
                    extra?.getParcelable<LatLng>("marker_location")?.let { p -> it.setPosition(p) }
                }
            }
            currentCarId = carId
        }
        // The card is turned into a bitmap icon; a car without a marker in deviceMarkers gets no
        // card.
        val deviceView = DeviceDetailView(context, deviceStatus, name)
        deviceMarkers[carId]?.let {
            val bundle = Bundle()
            bundle.putInt("markerType", 10)
            bundle.putParcelable("marker_info", deviceStatus)
            bundle.putParcelable("marker_location", location)
            bundle.putString("marker_name", name)
            it.setExtra(bundle)
            val icon = MapFactory.createBitmapDescriptor(deviceView)
            it.setIcon(icon)
            it.setPosition(location)
        }
    }

    /* The monitor map: every device of the account as a marker; switchCar steps through them. */

    private val monitorDevices = mutableListOf<Device>()
    /**
     * Position of the centred device in monitorDevices; -1 means none has been chosen yet.
     */
    private var monitorIndex = -1
    /**
     * While true, the next addDeviceMarker(carType, …) call animates to the car and then sets it
     * to false, so later updates leave the camera alone.
     */
    private var followCar = true

    /**
     * A refresh the user asked for centres the map on the next car position again.
     */
    fun resetMoving(fromUser: Boolean) {
        if (fromUser) followCar = true
    }

    /**
     * Redraws the car through showCarMarker with refresh on, and follows the car only once per
     * resetMoving(true).
     */
    fun addDeviceMarker(carType: Int, deviceStatus: DeviceStatus) {
        showCarMarker(carType, deviceStatus)
        if (followCar) {
            followCar = false
            animateTo(LatLng(deviceStatus.latc, deviceStatus.lonc, deviceStatus.lat, deviceStatus.lon), 16f)
        }
    }

    fun addDeviceInfoMarker(deviceStatus: DeviceStatus) {
        showDeviceInfo(GlobalValue.machineName, deviceStatus)
    }

    /**
     * A device without a position is not drawn. The marker opens the device card when tapped
     * (marker type 9).
     */
    fun addDeviceMarker(device: Device, focus: Boolean, fromUser: Boolean) {
        // A device without a status or without a car id returns early and adds nothing.
        val status = device.carStatusVo ?: return
        val carId = status.carId ?: return
        val location = LatLng(status.latc, status.lonc, status.lat, status.lon)
        // Any older marker for this car is removed from the map and from deviceMarkers before the
        // new one is drawn.
        deviceMarkers.remove(carId)?.remove()
        val marker = addMarker(location, BMarkerUtils.createDeviceBitmapDescriptor(device.carType, status), z = 10f) ?: return
        marker.setExtra(Bundle().apply {
            putInt("markerType", 9)
            putParcelable("marker_location", location)
            putParcelable("marker_info", status)
            putString("marker_name", device.nickName ?: device.machineName ?: "")
        })
        deviceMarkers[carId] = marker
        // The device is appended on every call, and switchCar steps through this list.
        monitorDevices.add(device)
        // focus, or the first device of a refresh the user asked for, centres the map and sets
        // monitorIndex so switchCar continues from this device.
        if (focus || (fromUser && monitorDevices.size == 1)) {
            monitorIndex = monitorDevices.lastIndex
            animateTo(location, 16f)
        }
    }

    fun clearMarker() {
        deviceMarkers.values.forEach { it.remove() }
        deviceMarkers.clear()
        monitorDevices.clear()
    }

    /**
     * Centres the next (or previous) device, wrapping around the list.
     */
    fun switchCar(next: Boolean) {
        if (monitorDevices.isEmpty()) return
        // floorMod keeps the index in range both ways: with 3 devices, next from -1 gives 0 and
        // previous from 0 gives 2.
        monitorIndex = Math.floorMod(monitorIndex + if (next) 1 else -1, monitorDevices.size)
        // A device without a status stops here after the index has already moved.
        val status = monitorDevices[monitorIndex].carStatusVo ?: return
        animateTo(LatLng(status.latc, status.lonc, status.lat, status.lon), 16f)
    }

    /**
     * Pans with no zoom change; the overload below also sets the zoom level.
     */
    fun moveTo(latLng: LatLng) = map.panTo(latLng)

    fun moveTo(latLng: LatLng, zoom: Float) = map.moveTo(latLng, zoom)

    /** Shows or hides the map itself; the view keeps its place. */
    fun showMapView(isShow: Boolean) {
        binding.clMap.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun zoomTo(zoom: Float) = map.zoomTo(zoom)

    fun zoomIn() = map.zoomIn()

    fun zoomOut() = map.zoomOut()

    fun startLocation(fromUser: Boolean) = map.startLocating(fromUser)

    fun rotateCarMarker(angle: Float, smooth: Boolean = false) {
        carMarker?.rotate(angle)
    }

    /**
     * Arrow and icon are moved together so the two layered markers stay on top of each other.
     */
    fun moveCarMarkers(latLng: LatLng, smooth: Boolean = false) {
        carMarker?.setPosition(latLng)
        carIconMarker?.setPosition(latLng)
    }

    fun setMapType(mapType: Int) {
        map.setMapType(mapType)
    }

    fun setTrafficEnabled(enabled: Boolean) {
        map.setTrafficEnable(enabled)
    }

    /**
     * Does nothing if the speed marker has not been created yet.
     */
    fun moveSpeedMarker(latLng: LatLng, smoothMove: Boolean = false) {
        speedMarker?.setPosition(latLng)
    }
}
