/*
 * Hosts a map created by MapFactory inside the subclass's mapContainer and draws device, POI,
 * cluster, help, message, name-label and my-location markers on it. It also turns accelerometer
 * and magnetometer readings into a bearing that rotates the my-location marker. Device, POI and
 * cluster markers are added only after their custom view reports ready. Every clickable overlay
 * stores a markerType and its data in a Bundle, so the one click listener can route taps to
 * onMarkerAction or onMarkerReport. createMarkers rebuilds everything from a GroupResp after
 * clearOverlays, and onAvatarClick redraws the other POIs unselected and raises the tapped one.
 * onViewCreated must run before any drawing, because until then mapController is null and every
 * map call is a no-op.
 */
package com.valrevan.gps.base

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.BubblesMarker
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.LayoutMapMarkBinding
import com.valrevan.gps.databinding.ViewMarkerHelpBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.BaseOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.ClusterMarkerView
import com.valrevan.gps.widget.DeviceMarkerView
import com.valrevan.gps.widget.DeviceMessageView
import com.valrevan.gps.widget.DeviceNameView
import com.valrevan.gps.widget.PoiMarkerView

/**
 * 地图基类
 */
abstract class MapBaseFragment<T : ViewBinding> : BaseFragment<T>(), SensorEventListener {

    /**
     * Cluster that holds the currently selected device; onAvatarClick redraws it unselected when
     * another device is picked, and clearOverlays resets it.
     */
    private var selectedCluster: GroupResp.PoiToDeviceAndStatusVOListDTO? = null
    /**
     * Uptime in ms of the last tap seen by throttleMarkerAction, including dropped taps.
     */
    private var lastActionTime: Long = 0
    /**
     * Last heading computed in onSensorChanged; new my-location markers start rotated by it.
     */
    private var bearing = 0f
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * True only if at least one sensor listener was accepted, so registerSensors retries on a
     * later call when none was.
     */
    private var sensorsRegistered = false
    private var myLocationMarker: MarkerOverlay? = null
    private var deviceNameMarker: MarkerOverlay? = null
    private var messageMarker: MarkerOverlay? = null
    /**
     * Null until onViewCreated runs; every helper below uses safe calls, so map operations before
     * then or after a failed factory call do nothing.
     */
    var mapController: MapController? = null
        private set

    /** The map, as the home and detail screens name it. */
    val map: MapController? get() = mapController
    /**
     * Only ever set to null here; when non-null, its marker is removed and its POI redrawn
     * whenever a cluster view becomes ready.
     */
    private var bubblesMarker: BubblesMarker? = null
    private val minActionIntervalMs = 1000L
    /**
     * Low-pass filtered accelerometer vector; it stays all zero until the first reading arrives.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    /**
     * Weight kept from the previous filtered value; each new reading contributes the remaining
     * 0.2.
     */
    private val smoothingFactor = 0.8f
    /**
     * Device markers keyed by deviceId; reused and moved, rather than re-added, when the same
     * device is drawn again.
     */
    var deviceMarkers: MutableMap<String, MarkerOverlay> = mutableMapOf()
        private set
    private var helpMarkers: MutableMap<String, MarkerOverlay> = mutableMapOf()
    /**
     * POI markers keyed by the deviceId of the POI's first device, the same key used by poiDevices
     * and poiTokens.
     */
    private var poiMarkers: MutableMap<String, MarkerOverlay> = mutableMapOf()
    /**
     * Cluster markers keyed by the cluster uuid, or by the sorted member-id string built in
     * createClusterMarker.
     */
    private var clusterMarkers: MutableMap<String, MarkerOverlay> = mutableMapOf()
    private val poiDevices =
        mutableMapOf<String, GroupResp.PoiToDeviceAndStatusVOListDTO>()
    /**
     * Latest token per POI key; an asynchronous view callback whose token is no longer the stored
     * one returns without drawing.
     */
    private val poiTokens = mutableMapOf<String, Any>()
    private val clusterTokens = mutableMapOf<String, Any>()
    /**
     * Raised after each selected marker takes its value and never reset, so each later selection
     * sits above earlier ones and above the default 100.
     */
    private var zIndexCounter = 100f

    /**
     * View group that receives the map view, plus the extra overlay view added for BMapWrapper.
     */
    abstract val mapContainer: ViewGroup?

    open fun onMarkerReport(
        report: Boolean,
        data: Any?,
        time: String?,
        isReport: Boolean
    ) {
    }
    open fun onCameraTargetChanged(latLng: LatLng?) {}
    open fun onMarkerAction(type: Int, device: Device?) {}

    /**
     * Drops a tap that comes within 1000 ms of the previous tap, and the dropped tap also restarts
     * the window. Example: taps at 0, 800 and 1900 ms; the 800 ms tap is dropped, and the 1900 ms
     * tap is dropped too, since it is 1100 ms after 0 but only 1100 − 800 = 300 ms after 800.
     */
    private fun throttleMarkerAction(type: Int, marker : Any?) {

        val now = SystemClock.uptimeMillis()

        if (now - lastActionTime <= minActionIntervalMs) {
            lastActionTime = now
            return
        }

        lastActionTime = now
        dispatchMarkerAction(type, marker)
    }

    /**
     * Passes data on as a Device when it is one, otherwise as null (for example the parsed cluster
     * of type 13 or the null of type 10); override it to receive the raw data.
     */
    open fun dispatchMarkerAction(type: Int, data: Any?) {
        onMarkerAction(type, data as? Device)
    }

    /**
     * Reuses the cached SensorManager and sensors across pause and resume cycles, and registers
     * this fragment for both at UI rate.
     */
    fun registerSensors() {
        if (sensorsRegistered) return

        val activity = mActivity
        val manager = sensorManager ?: (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager).also {
            sensorManager = it
        }
        accelerometer = accelerometer ?: manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = magnetometer ?: manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        val accelRegistered = accelerometer?.let {
            manager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_UI
            )
        } ?: false
        val magRegistered = magnetometer?.let {
            manager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_UI
            )
        } ?: false

        // If neither sensor exists or both registrations fail, the flag stays false, and no
        // rotation updates arrive.
        sensorsRegistered = accelRegistered || magRegistered
    }

    /**
     * Persists the layer under preference_map_layer; onResume and applyMapPreferences read it back
     * with a default of 1.
     */
    fun setMapLayer(type: Int) {
        mapController?.setMapType(type)
        PreferenceStore.putInt("preference_map_layer", type)
    }

    fun setTrafficEnabled(trafficEnable: Boolean) {
        mapController?.setTrafficEnabled(trafficEnable)
        PreferenceStore.putBoolean("preference_map_road", trafficEnable)
    }

    /**
     * Delegates to the controller's locating call and passes fromUser through as given.
     */
    fun locateUser(fromUser: Boolean) {
        mapController?.startLocating(fromUser)
    }

    /**
     * Keeps the current zoom level, or uses 16 when there is no controller; a null target does
     * nothing.
     */
    fun centerOn(latLng: LatLng?) {
        if (latLng == null) return
        animateTo(latLng, mapController?.zoomLevel ?: 16f)
    }

    fun animateTo(latLng: LatLng, zoomLevel: Float) {
        mapController?.animateTo(latLng, zoomLevel)
    }

    fun unregisterSensors() {
        if (!sensorsRegistered) return
        sensorManager?.unregisterListener(this)
        sensorsRegistered = false
    }

    /**
     * Uses the same colour for the 2 px stroke and the fill; returns null for a null centre or a
     * missing controller.
     */
    fun drawCircle(radius: Int, latLng: LatLng?, color: Int): CircleOverlay? {
        if (latLng == null) return null
        val options = mapController?.overlayOptionsFactory?.circleOptions()
        options?.radius(radius)
        options?.stroke(2, color)
        options?.fillColor(color)
        options?.center(latLng)
        return options?.let { mapController?.addCircle(it) }
    }

    /**
     * Returns null when the icon or position is null; this happens, for example, when
     * MarkerIconFactory fails to render a view. The anchors are passed to the options unchanged. A
     * null zIndex, rotate or yOffset leaves that option unset, while the defaults set it to 0.
     */
    fun createMarker(
        latLng: LatLng?,
        descriptor: MarkerIcon?,
        anchor1: Float,
        anchor2: Float,
        zIndex: Float? = 0f,
        rotate: Float? = 0f,
        yOffset: Int? = 0
    ): MarkerOverlay? {
        if (descriptor == null || latLng == null) return null
        val options = mapController?.overlayOptionsFactory?.markerOptions()
        options?.icon(descriptor)
        options?.position(latLng)
        options?.anchor(anchor1, anchor2)
        zIndex?.let { options?.zIndex(it) }
        rotate?.let { options?.rotate(rotate) }
        yOffset?.let { options?.yOffset(it) }
        val options1 = options?.let { mapController?.addMarker(it) }
        return options1
    }

    /**
     * Builds the shape from the controller's polygon options with the given points and fill
     * colour, and returns null without a controller.
     */
    fun drawPolyline(points: List<LatLng>, color: Int): BaseOverlay? {
        val options = mapController?.overlayOptionsFactory?.polygonOptions()
        options?.positions(points)
        options?.fillColor(color)
        return options?.let { mapController?.addPolygon(it) }
    }

    /**
     * Overlays are destroyed before the controller, so each marker is removed while its map still
     * exists.
     */
    override fun onDestroy() {
        clearOverlays()
        mapController?.destroy()
        unregisterSensors()
        super.onDestroy()
    }

    /**
     * Sensors stop before the map pauses, so no rotation updates reach a paused map.
     */
    override fun onPause() {
        unregisterSensors()
        super.onPause()
        mapController?.pause()
    }

    /**
     * Layer and traffic are re-applied on each resume from the stored preferences (defaults 1 and
     * off); they are written back unchanged.
     */
    override fun onResume() {
        super.onResume()
        registerSensors()
        mapController?.resume()
        setMapLayer(PreferenceStore.getInt("preference_map_layer", 1))
        setTrafficEnabled(PreferenceStore.getBoolean("preference_map_road", false))
    }

    /**
     * Filters whichever sensor fired, then recomputes the heading from both filtered vectors,
     * using the last stored value for the other sensor.
     */
    override fun onSensorChanged(event: SensorEvent) {

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                gravity = lowPassFilter(event.values.clone(), gravity)
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = lowPassFilter(event.values.clone(), geomagnetic)
            }
        }

        val R = FloatArray(9)
        val I = FloatArray(9)
        // getRotationMatrix returns false while the filtered gravity is near zero, for example
        // before any accelerometer reading, so no rotation is applied then.
        val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
        if (success) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)
            val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
            // 将角度范围调整到 0-360°
            val newBearing = if (azimuth < 0) azimuth + 360 else azimuth
            // Example: an azimuth of −30° becomes 330°, so the bearing is 180 − 330 = −150; an
            // azimuth of 90° gives 90.
            bearing = 180 - newBearing

            // 使用 myLocationMarker 显示当前方向
            myLocationMarker?.setRotate(bearing)
        }
    }

    /**
     * Overwrites output in place and returns it. Example: previous 0, input 10 gives 0·0.8 +
     * 0.2·10 = 2.
     */
    private fun lowPassFilter(input: FloatArray, output: FloatArray): FloatArray {
        for (i in input.indices) {
            output[i] = output[i] * smoothingFactor + (1 - smoothingFactor) * input[i]
        }
        return output
    }

    /**
     * Treats an exact 0 in either coordinate, or NaN, as missing; a real position on the equator
     * or prime meridian is rejected too.
     */
    private fun isValidCoordinate(lat: Double, lon: Double): Boolean {
        return lat != 0.0 && lon != 0.0 && !lat.isNaN() && !lon.isNaN()
    }

    private fun isValidLatLng(latLng: LatLng): Boolean {
        return isValidCoordinate(latLng.latitude, latLng.longitude)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * The controller and its view need mActivity, so they are built here rather than at
     * construction; listeners are registered even when the map view is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapController = MapFactory.createMap(mActivity)
        val mapView = mapController?.getView(mActivity)
        if (mapView != null) {
            mapContainer?.addView(mapView)
            val controller = mapController
            // For BMapWrapper only, an extra view inflated from LayoutMapMarkBinding is pinned 30
            // dp from the container's top.
            if (controller is BMapWrapper) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topMargin = SizeUtils.dp2px(30f)
                val textView =
                    LayoutMapMarkBinding.inflate(LayoutInflater.from(mActivity)).getRoot()
                mapContainer?.addView(textView, layoutParams)
            }
        }
        registerMapListeners()
    }

    /**
     * Each clickable overlay stores markerType and marker_info through restoreState when it is
     * created; this listener reads them back through saveState.
     */
    open fun registerMapListeners() {
        mapController?.callbacks?.setMarkerClickListener { marker ->
            val itemInfo = marker.saveState()
            if (itemInfo != null) {
                // markerType：8 设备，10 消息，13 聚合点
                when (val type = itemInfo.getInt("markerType")) {
                    // Types 8 and 12 carry a Parcelable Device and share the one-second tap
                    // throttle.
                    8, 12 -> throttleMarkerAction(type, itemInfo.getParcelable<Device>("marker_info"))
                    // A message tap removes the message marker and dispatches with no data and no
                    // throttle.
                    10 -> {
                        messageMarker?.destroy()
                        messageMarker = null
                        dispatchMarkerAction(type, null)
                    }
                    // Clusters are stored as Gson JSON, so they are parsed back into the DTO class
                    // here.
                    13 -> {
                        throttleMarkerAction(
                            type,
                            GsonUtils.fromJson(
                                itemInfo.getString("marker_info"),
                                GroupResp.PoiToDeviceAndStatusVOListDTO::class.java
                            )
                        )
                    }

                    // The remark flag is read twice and passed as both boolean arguments.
                    14 -> {
                        onMarkerReport(
                            itemInfo.getBoolean("remark", false),
                            itemInfo.getParcelable<Parcelable>("marker_info"),
                            itemInfo.getString("marker_time"),
                            itemInfo.getBoolean("remark", false)
                        )
                    }
                }
            }
            // Returns true for every tap, including types not listed above.
            true
        }
        // Runs once the map reports loaded, re-applying layer and traffic and zooming to 16.
        mapController?.callbacks?.setMapLoadedListener {
            applyMapPreferences()
        }
        // Camera changes and touches both report a target position to subclasses through
        // onCameraTargetChanged.
        mapController?.callbacks?.setStatusFinishListener { status ->
            onCameraTargetChanged(status.latLng)
        }
        mapController?.callbacks?.setTouchListener { latLng, _ ->
            onCameraTargetChanged(latLng)
        }
    }

    open fun applyMapPreferences() {
        setMapLayer(PreferenceStore.getInt("preference_map_layer", 1))
        setTrafficEnabled(PreferenceStore.getBoolean("preference_map_road", false))
        mapController?.zoomTo(16f)
    }

    /**
     * Replaces every overlay, including the my-location, name and message markers, with markers
     * for the groups in groupResp. An empty POI list returns after the clear and leaves the map
     * empty. isBounds moves the camera to the first usable position at zoom 16.
     */
    fun createMarkers(
        groupResp: GroupResp,
        isBounds: Boolean = true,
        excludedDeviceIds: Set<String> = emptySet(),
        selectedDeviceId: String? = null
    ) {
        clearOverlays()
        val poiList = groupResp.poiToDeviceAndStatusVOList
        if (CollectionUtils.isEmpty(poiList)) return

        val devices = groupResp.deviceAndStatusVOS ?: emptyList()
        // With devices listed, the camera target is the first device whose POI has valid
        // coordinates, taking the POI position; if it has none, the device's own valid status
        // position is used. Without devices, it is the first POI's own valid position, or else a
        // valid status position of one of its members.
        val boundsLatLng = if (devices.isNotEmpty()) {
            devices.asSequence().mapNotNull { device ->
                val poi = poiList.firstOrNull { poiItem ->
                    poiItem.deviceAndStatusVOS.orEmpty().any { it.deviceId == device.deviceId }
                }
                if (poi != null && isValidCoordinate(poi.lat, poi.lon)) {
                    poi.latLng
                } else {
                    device.carStatusVo?.latLng?.takeIf { isValidLatLng(it) }
                }
            }.firstOrNull()
        } else {
            poiList.asSequence().mapNotNull { poi ->
                if (!isValidCoordinate(poi.lat, poi.lon)) {
                    poi.deviceAndStatusVOS.orEmpty().asSequence().mapNotNull { it.carStatusVo?.latLng }
                        .firstOrNull { isValidLatLng(it) }
                } else {
                    poi.latLng
                }
            }.firstOrNull()
        }

        // A cluster is always kept. A single POI is dropped when any of its devices is in
        // excludedDeviceIds.
        val visiblePois = poiList.filter { poi ->
            poi.isCluster || poi.deviceAndStatusVOS.orEmpty().none {
                excludedDeviceIds.contains(
                    it.deviceId
                )
            }
        }
        val normalPois = visiblePois.partition { it.isCluster }
        val clusterPois = normalPois.first
        val singlePois = normalPois.second
        if (CollectionUtils.isNotEmpty(clusterPois)) {
            clusterPois.forEach { poi ->
                val isSelectedCluster = selectedDeviceId?.let { selectedId ->
                    poi.deviceAndStatusVOS.orEmpty().any { it.deviceId == selectedId }
                } == true
                // Only a cluster holding selectedDeviceId is raised. With the counter at 100, the
                // first raised marker gets 100, the same as an unselected one, and the counter
                // moves to 101.
                val elevationZIndex = if (isSelectedCluster) {
                    zIndexCounter++
                } else {
                    100f
                }
                createClusterMarker(
                    poi,
                    elevationZIndex,
                    selectedDeviceId = selectedDeviceId
                )
            }
        }

        if (CollectionUtils.isNotEmpty(singlePois)) {
            // Single POIs are created in ascending sortIndex of their first device; a POI without
            // devices sorts as 0.
            singlePois.sortedBy { poi ->
                if (CollectionUtils.isEmpty(poi.deviceAndStatusVOS)) 0L else poi.deviceAndStatusVOS[0].sortIndex
            }.forEach { poi ->
                val isSelectedPoi = selectedDeviceId?.let { selectedId ->
                    poi.deviceAndStatusVOS.orEmpty().any { it.deviceId == selectedId }
                } == true
                val zIndex =
                    if (isSelectedPoi) zIndexCounter++
                    else 100f

                createDeviceMarker(
                    poi,
                    zIndex = zIndex,
                    selected = isSelectedPoi
                )
            }
        }

        if (isBounds) {
            boundsLatLng?.let { mapController?.animateTo(it, 16f) }
        }
    }

    /**
     * Tokens are cleared first, so POI and cluster view callbacks still pending find no matching
     * token and skip drawing. Each marker map is destroyed and then emptied.
     */
    private fun clearOverlays() {
        poiTokens.clear()
        clusterTokens.clear()
        selectedCluster = null
        poiDevices.clear()
        deviceMarkers.values.forEach { it.destroy() }
        helpMarkers.values.forEach { it.destroy() }
        poiMarkers.values.forEach { it.destroy() }
        clusterMarkers.values.forEach { it.destroy() }
        myLocationMarker?.destroy()
        deviceNameMarker?.destroy()
        messageMarker?.destroy()
        bubblesMarker?.marker?.destroy()
        deviceMarkers.clear()
        helpMarkers.clear()
        poiMarkers.clear()
        clusterMarkers.clear()
        bubblesMarker = null
        messageMarker = null
        myLocationMarker = null
        deviceNameMarker = null
    }

    /**
     * Draws or refreshes one device's marker once DeviceMarkerView binds. It then refreshes that
     * device's my-location and help markers and, when showDeviceName is set, its address label.
     * fromUser first moves the camera to the device at zoom 16.
     */
    fun createDeviceMarker(
        deviceInfo: Device?,
        zIndex: Float = 99f,
        selected: Boolean = false,
        fromUser: Boolean = false,
        showDeviceName: Boolean = false
    ) {
        if (deviceInfo == null || deviceInfo.carStatusVo == null) return

        if (fromUser) {
            deviceInfo.carStatusVo?.latLng?.let { animateTo(it, 16f) }
        }
        DeviceMarkerView(
            mActivity,
            deviceInfo,
            selected,
            object : DeviceMarkerView.MarkerBoundListener {
                override fun onBound(view: DeviceMarkerView) {
                    // The bind can come after the fragment is leaving, so nothing is drawn then.
                    if (isDetached || isRemoving) {
                        return
                    }

                    val marker = deviceMarkers[deviceInfo.deviceId]
                    var updated = false

                    // An existing marker is moved and re-iconed in place. A fresh one is created
                    // only when there is no marker, or when the view fails to render into an icon.
                    if (marker != null) {
                        val pos = deviceInfo.carStatusVo.latLng
                        marker.setPosition(pos)
                        val icon = MarkerIconFactory.createIconFromView(view)
                        if (icon != null) {
                            marker.setIcon(icon)
                            updated = true
                        }
                    }
                    // 没有已有标注或图标生成失败时新建标注
                    if (!updated) {
                        // Own-device markers use a vertical anchor of 1 and others 0.5; all are
                        // offset by 10 dp.
                        val overlay = createMarker(
                            deviceInfo.carStatusVo.latLng,
                            MarkerIconFactory.createIconFromView(view),
                            0.5f,
                            if (deviceInfo.isMySelf) 1f else 0.5f,
                            zIndex,
                            yOffset = SizeUtils.dp2px(10f)
                        )
                        if (overlay != null) {
                            val extra = Bundle().apply {
                                putInt(
                                    "markerType",
                                    8
                                )
                                putParcelable("marker_info", deviceInfo)
                            }
                            overlay.restoreState(extra)
                            deviceMarkers[deviceInfo.deviceId] = overlay
                        }
                    }

                    updateMyLocationMarker(deviceInfo)
                    updateHelpMarker(deviceInfo)
                    showDeviceAddress(deviceInfo, showDeviceName)
                }

            })
    }

    /**
     * Draws a POI by its first device only. POIs with no devices, or whose first device has no id,
     * are skipped. The POI is remembered in poiDevices so onAvatarClick can redraw it.
     */
    fun createDeviceMarker(
        poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO?,
        zIndex: Float? = 100f,
        focus: Boolean = false,
        selected: Boolean = false
    ) {
        if (poiDevice == null) return
        val leadDevice = poiDevice.deviceAndStatusVOS.orEmpty().firstOrNull() ?: return
        val deviceId = leadDevice.deviceId ?: return
        // A fresh token per call, so only the view from the most recent call for this deviceId may
        // draw.
        val token = Any()
        poiDevices[deviceId] = poiDevice
        poiTokens[deviceId] = token
        PoiMarkerView(
            mActivity,
            poiDevice,
            selected,
            object : PoiMarkerView.OnPoiMarkerClickListener {
                override fun onMarkerClick(view: PoiMarkerView) {
                    if (isDetached || isRemoving || poiTokens[deviceId] !== token) {
                        return
                    }

                    val marker = poiMarkers[deviceId]
                    if (focus) {
                        centerOn(leadDevice.carStatusVo?.latLng)
                    }
                    // The old POI marker is removed before the new one is added, so a redraw never
                    // leaves two markers for one deviceId.
                    marker?.destroy()
                    poiMarkers.remove(deviceId)

                    val overlay = createMarker(
                        leadDevice.carStatusVo?.latLng,
                        MarkerIconFactory.createIconFromView(view),
                        0.5f,
                        if (leadDevice.isMySelf) 1f else 0.5f,
                        zIndex ?: 99f,
                        yOffset = SizeUtils.dp2px(10f)
                    )
                    if (overlay != null) {
                        val extra = Bundle().apply {
                            putInt(
                                "markerType",
                                8
                            )
                            putParcelable("marker_info", leadDevice)
                        }
                        overlay.restoreState(extra)
                        poiMarkers[deviceId] = overlay
                        // After a successful draw, the my-location marker is rebuilt from the lead
                        // device.
                        createMyLocationMarker(leadDevice)
                    }

                }
            })
    }

    /**
     * Only devices with listType 0 get a my-location marker; it is rebuilt from scratch at z-index
     * 99 and rotated to the current bearing.
     */
    private fun createMyLocationMarker(device: Device) {
        if (device.carStatusVo == null) {
            return
        }
        if (device.listType == 0) {
            myLocationMarker?.destroy()
            val overlay = createMarker(
                device.carStatusVo.latLng,
                MarkerIconFactory.createIconFromResource(R.mipmap.img_my_location),
                0.5f,
                0.5f,
                99f,
                bearing
            )
            if (overlay != null) {
                myLocationMarker = overlay
            }
        }
    }

    /**
     * helpStatus 1 shows a help marker lifted by half the arrow bitmap's height; any other status
     * removes it. An existing help marker is only moved, and its icon is not redrawn.
     */
    private fun updateHelpMarker(device: Device) {
        if (device.carStatusVo == null) {
            return
        }
        if (device.carStatusVo.helpStatus == 1) {
            var elevation = ImageUtils.getBitmap(R.drawable.ic_map_help_arrow).height / 2
            val marker = helpMarkers[device.deviceId]
            marker?.setPosition(device.carStatusVo.latLng)

            if (marker == null) {
                val helpBinding = ViewMarkerHelpBinding.inflate(this.layoutInflater)
                // With resolveMapType 2, the same half-height lift is also applied as the arrow's
                // bottom margin inside the view.
                if (AccountManager.resolveMapType() == 2) {
                    val layoutParams =
                        helpBinding.ivArrow.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = elevation
                }
                val overlay = createMarker(
                    device.carStatusVo.latLng,
                    MarkerIconFactory.createIconFromView(helpBinding.root),
                    0.5f,
                    1f,
                    100f,
                    yOffset = -elevation
                )
                if (overlay != null) {
                    helpMarkers[device.deviceId!!] = overlay
                }
            }
        } else {
            val marker = helpMarkers[device.deviceId]
            marker?.destroy()
            helpMarkers.remove(device.deviceId)
        }
    }

    /**
     * A null device, a missing status or a non-message scene removes the message marker. Otherwise
     * the single message marker is created, or moved, re-iconed and re-tagged, with markerType 10
     * for the click listener.
     */
    fun updateMessageMarker(device: Device?) {
        if (device == null || device.carStatusVo == null) {
            messageMarker?.destroy()
            messageMarker = null
            return
        }
        if (!SceneTypes.isMessageScene(device.sceneType)) {
            messageMarker?.destroy()
            messageMarker = null
            return
        }
        // Offsets the marker upward by half the help-arrow bitmap's height.
        val elevation = ImageUtils.getBitmap(R.drawable.ic_map_help_arrow).height / 2
        if (isDetached || isRemoving) {
            return
        }
        if (messageMarker != null) {
            messageMarker?.setPosition(device.carStatusVo.latLng)
            val icon = MarkerIconFactory.createIconFromView(DeviceMessageView(mActivity, device))
            if (icon != null) {
                messageMarker?.setIcon(icon)
            }
            val extra = Bundle().apply {
                putInt(
                    "markerType",
                    10
                )
                putParcelable("marker_info", device)
            }
            messageMarker?.restoreState(extra)
        } else {
            val overlay = createMarker(
                device.carStatusVo.latLng,
                MarkerIconFactory.createIconFromView(DeviceMessageView(mActivity, device)),
                0.5f,
                1f,
                100f,
                yOffset = -elevation
            )

            if (overlay != null) {
                val extra = Bundle().apply {
                    putInt("markerType", 10)
                    putParcelable("marker_info", device)
                }
                overlay.restoreState(extra)
                messageMarker = overlay
            }
        }
    }

    /**
     * Keys each cluster by its uuid, or, when that is blank, by its sorted member ids. Example:
     * members b and a give "members:a, b". The same members therefore map to one marker however
     * they are ordered. A cluster that holds selectedDeviceId becomes selectedCluster.
     */
    private fun createClusterMarker(
        poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO?,
        zIndex: Float?,
        focus: Boolean = false,
        selectedDeviceId: String? = null
    ) {
        if (poiDevice == null) return
        if (selectedDeviceId?.let { selectedId ->
                poiDevice.deviceAndStatusVOS.orEmpty().any { it.deviceId == selectedId }
            } == true
        ) {
            selectedCluster = poiDevice
        }
        val key = poiDevice.uuid.takeUnless { it.isNullOrBlank() }
            ?: poiDevice.deviceAndStatusVOS.orEmpty()
                .mapNotNull { it.deviceId }
                .sorted()
                .joinToString(prefix = "members:")
        val token = Any()
        clusterTokens[key] = token
        if (focus) {
            centerOn(poiDevice.latLng)
        }
        ClusterMarkerView(
            mActivity,
            poiDevice,
            selectedDeviceId,
            object : ClusterMarkerView.ClusterLoadListener {
                override fun onReady(view: ClusterMarkerView) {
                    // Skips a ready callback once the fragment is leaving or a newer call for this
                    // key has replaced the token.
                    if (isDetached || isRemoving || clusterTokens[key] !== token) {
                        return
                    }

                    val marker = clusterMarkers[key]
                    marker?.destroy()
                    clusterMarkers.remove(key)
                    // With no bubble marker held, createDeviceMarker receives null and returns at
                    // once.
                    bubblesMarker?.marker?.destroy()
                    createDeviceMarker(bubblesMarker?.poiDevice)

                    // Cluster markers use a vertical anchor of 1 and no y offset; a missing zIndex
                    // falls back to 99.
                    val overlay = createMarker(
                        poiDevice.latLng,
                        MarkerIconFactory.createIconFromView(view),
                        0.5f,
                        1f,
                        zIndex ?: 99f,
                    )
                    if (overlay != null) {
                        val extra = Bundle().apply {
                            putInt("markerType", 13)
                            putString("marker_info", GsonUtils.toJson(poiDevice))
                        }
                        overlay.restoreState(extra)
                        clusterMarkers[key] = overlay
                    }
                }
            })
    }

    /**
     * Shows the name and address label over a device; null removes the label.
     */
    fun showInfoWindow(device: Device?) {
        // Keeps deviceNameMarker as the only name label; a non-null device replaces its content
        // and position.
        if (device == null) {
            deviceNameMarker?.destroy()
            deviceNameMarker = null
            return
        }
        showDeviceAddress(device, true)
    }

    /**
     * 在设备位置上方显示带地址的设备名称标注
     */
    fun showDeviceAddress(device: Device, show: Boolean) {
        // Does nothing when show is false, and leaves any existing label in place. Otherwise it
        // looks up the address asynchronously and then moves and re-icons the single name label,
        // or creates it lifted by half the help-arrow height.
        if (device.carStatusVo == null) return
        if (!show) return
        val elevation = ImageUtils.getBitmap(R.drawable.ic_map_help_arrow).height / 2
        AppHelper.fetchAddress(
            this,
            device.carStatusVo.latLng
        ) { address, _ ->
            if (isDetached || isRemoving) {
                return@fetchAddress
            }
            val marker = deviceNameMarker
            var updated = false
            if (marker != null) {
                marker.setPosition(device.carStatusVo.latLng)
                val icon = MarkerIconFactory.createIconFromView(
                    DeviceNameView(
                        mActivity,
                        device,
                        address
                    )
                )
                if (icon != null) {
                    marker.setIcon(icon)
                    updated = true
                }
            }

            // A new label is created when none exists or the existing one could not be re-iconed.
            if (!updated) {
                val overlay = createMarker(
                    device.carStatusVo.latLng,
                    MarkerIconFactory.createIconFromView(
                        DeviceNameView(
                            mActivity,
                            device,
                            address
                        )
                    ),
                    0.5f,
                    1f,
                    100f,
                    yOffset = -elevation
                )

                if (overlay != null) {
                    deviceNameMarker = overlay
                }
            }
        }
    }

    /**
     * For listType 0, moves and rotates the existing my-location marker to the current bearing.
     * When there is none, it creates one at z-index 99 − 1 = 98.
     */
    private fun updateMyLocationMarker(device: Device) {
        if (device.carStatusVo == null) {
            return
        }
        if (device.listType == 0) {
            val marker = myLocationMarker
            marker?.setPosition(device.carStatusVo.latLng)
            marker?.setRotate(bearing)

            if (marker == null) {
                val overlay = createMarker(
                    device.carStatusVo.latLng,
                    MarkerIconFactory.createIconFromResource(R.mipmap.img_my_location),
                    0.5f,
                    0.5f,
                    98f,
                    bearing
                )
                if (overlay != null) {
                    myLocationMarker = overlay
                }
            }
        }
    }

    /**
     * Handles an avatar tap. Every other remembered POI is redrawn with default settings to clear
     * its bubble. The previous selected cluster is redrawn at 100 unless it holds deviceId. The
     * tapped POI or cluster is then redrawn, selected, at the next counter z-index.
     */
    fun onAvatarClick(
        poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO?,
        deviceId: String?,
        fromUser: Boolean = false
    ) {
        // 取消其它点位气泡显示
        val hiddenPois = poiDevices.filterKeys { it != deviceId }

        // Each redraw issues a new token, so earlier pending views for those POIs are ignored.
        hiddenPois.values.forEach { poi ->
            createDeviceMarker(poi)
        }

        selectedCluster?.let { poi ->
            val hasSelectedMember = poi.deviceAndStatusVOS.orEmpty().any {
                it.deviceId == deviceId
            }
            if (!hasSelectedMember) {
                createClusterMarker(poi, 100f)
            }
        }
        // Cleared here; the cluster redraw below sets it again when the tapped cluster holds
        // deviceId.
        selectedCluster = null

        // fromUser centres the camera on the tapped POI or cluster before it is redrawn.
        if (poiDevice?.isCluster == true) {
            val zIndex = zIndexCounter++
            createClusterMarker(
                poiDevice,
                zIndex = zIndex,
                focus = fromUser,
                selectedDeviceId = deviceId
            )
        } else {
            val zIndex = zIndexCounter++
            createDeviceMarker(
                poiDevice,
                zIndex = zIndex,
                focus = fromUser,
                selected = true
            )
        }
    }
}
