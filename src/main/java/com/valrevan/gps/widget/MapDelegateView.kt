/*
 * Embeds a map view created through MapFactory and drives it through a MapController, adding
 * device markers, address labels, a target pin, the phone's own position and direction markers,
 * and fence shapes on top. Devices are tracked in three maps keyed by deviceId: devices feeds the
 * edge layout, overlayMap holds each device's marker and deviceViews holds the bubble shown at the
 * screen edge for a device out of view. Each map status change posts layoutDeviceViews, which
 * projects every device and adds, moves or removes its edge bubble. Fixes from LocService move the
 * user-location marker and the listType 0 device marker, while accelerometer and magnetometer
 * readings yield the heading that rotates the direction marker. onFinishInflate adds the map view,
 * and destroy() is the only place that stops location updates and unregisters the sensor listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.LayoutMapMarkBinding
import com.valrevan.gps.listener.DeviceClickListener
import com.valrevan.gps.listener.DeviceSelectListener
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.MapListenerManager
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.base.MapStatus
import com.valrevan.gps.map.base.MapViewApi
import com.valrevan.gps.map.callback.MapMoveCallback
import com.valrevan.gps.map.callback.MapStatusCallback
import com.valrevan.gps.map.overlay.MapOverlay
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.service.LocService
import com.valrevan.gps.map.support.MapControl
import com.valrevan.gps.map.support.MapInteraction
import com.valrevan.gps.map.support.MapLifecycle
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.CoordinateUtils
import com.valrevan.gps.util.MainThreadExecutor
import com.valrevan.gps.util.CommonUtils
import kotlin.math.atan

/**
 * Wraps the MapController from MapFactory and adds device markers, edge bubbles for off-screen
 * devices, user-location and compass markers, address labels and fences. The sensor listener is
 * registered in init and released only in destroy().
 */
open class MapDelegateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    MapControl,
    MapInteraction,
    MapLifecycle,
    MapViewApi,
    SensorEventListener {

    /**
     * Created once in init; when MapFactory gives null, nearly every map call below becomes a
     * no-op through the safe calls.
     */
    val mapDelegate: MapController?

    var listener: DeviceSelectListener? = null
    /**
     * Called from onMarkerClick only for markers whose extra Bundle has "marker" set to 0, which
     * only addDeviceMarker sets.
     */
    var listener2: DeviceClickListener? = null
    /**
     * Receives the location before any conversion, and only for fixes whose longitude is not
     * Double.MIN_VALUE.
     */
    var bdListener: BDAbstractLocationListener? = null
    var mapMoveListener: MapMoveCallback? = null
    var mapStatusChangeListener: MapStatusCallback? = null

    /**
     * Set by focusDevice, focusCar and refreshDeviceMarkers; DeviceInfoView gets a true flag for
     * the device matching its deviceId, and onMarkerClick compares against it.
     */
    private var currentDevice: Device? = null
    private var previousDevice: Device? = null
    /**
     * Cache used by geocodeAddress: the address found for lastLatLng, or placeholder text while
     * that request is pending.
     */
    private var currentAddress: String? = null
    private var lastLatLng: LatLng? = null

    /**
     * Created on the first showTargetMarker call, then only moved.
     */
    private var pinMarker: MapOverlay? = null
    /**
     * Assigned by createCarMarker; focusCar and refreshDeviceMarkers remove the old one before a
     * new one is made.
     */
    private var carOverlay: MapOverlay? = null// 车标
    /**
     * Shared by showAddressAt, showAlarmMarker, showAlarmDetail and showTextMarker. Only the first
     * call creates it at its latLng; later calls replace its icon but never move it.
     */
    private var textOverlay: MapOverlay? = null// 文本标
    /**
     * Made by createDirectionMarker at the device position; sensor updates and location fixes
     * rotate it to heading, and location fixes also move it.
     */
    private var directionOverlay: MapOverlay? = null// 方向

    private var markLayout: View? = null

    //设备定位
    private var locService: LocService? = null

    //定位标记
    private var locationOverlay: MapOverlay? = null
    /**
     * The phone's own position marker, created on the first fix by updateLocationMarker and
     * removed in destroy. The field above it, locationOverlay, is the listType 0 device marker
     * that addDeviceMarker records and each fix moves to the phone's position.
     */
    private var locationMarker: MapOverlay? = null

    // 实时位置更新时的镜头居中
    private var followLocation = false
    /**
     * Last phone position, kept so setFollowLocation can pan at once when a fix is already known.
     */
    private var lastMyLocation: LatLng? = null

    //传感器
    private var sensorManager: SensorManager? = null
    /**
     * Smoothed in place by lowPassFilter and starting at zero, so readings climb toward the true
     * value: a steady 9.8 becomes 1.96 after one event and 3.53 after two.
     */
    private var accelValues = FloatArray(3)
    private var magnetValues = FloatArray(3)

    /**
     * Degrees in (-180, 180], derived in onSensorChanged as 180 minus the azimuth.
     */
    private var heading = 0f

    /**
     * All three maps are keyed by deviceId; LinkedHashMap keeps insertion order when iterating.
     */
    private var overlayMap: MutableMap<String, MapOverlay> = LinkedHashMap()
    private var deviceViews: MutableMap<String, DeviceAnchorMarkerView> = LinkedHashMap()
    private var devices: MutableMap<String, Device> = LinkedHashMap()

    /**
     * The map is created first because the listener registrations below reach it through
     * mapDelegate; the sensors stay registered until destroy().
     */
    init {
        mapDelegate = MapFactory.createMap(context)

        locService = LocService(context)
        locService?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // A null location also passes this test, because null != Double.MIN_VALUE;
                // bdListener then gets null and the apply block is skipped.
                if (location?.longitude != Double.MIN_VALUE) {
                    bdListener?.onReceiveLocation(location)
                    location?.apply {
                        // The converted pair is stored reversed: ds[1] goes into the third LatLng
                        // argument and ds[0] into the fourth.
                        val ds = CoordinateUtils.convert(longitude, latitude)
                        AppStore.lastLatLng = LatLng(latitude, longitude, ds[1], ds[0])

                        // Moves or creates the user-location marker and pans the camera if a
                        // one-shot follow is pending.
                        setMyLocationData(
                            Location(
                                latitude,
                                longitude,
                                radius,
                                direction
                            )
                        )
                        // The listType 0 device marker is pinned to the phone's raw fix, and the
                        // direction arrow takes the sensor heading rather than the fix's
                        // direction.
                        locationOverlay?.setPosition(LatLng(latitude, longitude))
                        directionOverlay?.setPosition(LatLng(latitude, longitude))
                        directionOverlay?.setRotate(heading)
                    }
                }
            }
        })

        // If listenerManager is null, none of these three callbacks is installed and marker
        // clicks, map clicks and status changes are never seen.
        mapDelegate?.listenerManager?.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        mapDelegate?.listenerManager?.setOnMapClickListener { latLng -> onMapClick(latLng) }
        mapDelegate?.listenerManager?.setOnMapStatusChangeListener { status -> onMapStatusChanged(status) }

        // 注册传感器
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors share this listener; onSensorChanged tells them apart by sensor type.
        sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI)
        sensorManager?.registerListener(this, magnetometerSensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun getOptionsFactory(): OverlayOptionsFactory? = mapDelegate?.optionsFactory

    /**
     * Returns true in every case, so the map treats each marker click as handled even when nothing
     * is dispatched. Only devices with sceneType 1 or 10 can be reported as current, and only when
     * their deviceId matches currentDevice; a device with sceneType 2 is always reported with
     * false.
     */
    private fun onMarkerClick(marker: MapOverlay): Boolean {
        val bundle = marker.getExtraInfo()
        bundle?.let { b ->
            val device = b.getParcelable<Device>("device")
            val type = b.getInt("marker")
            device?.apply {
                if (type == 0) {
                    // 设备Marker
                    listener2?.onDeviceClick(
                        this,
                        if (this.sceneType != 1 && this.sceneType != 10) false else currentDevice?.deviceId == this.deviceId
                    )
                }
            }
        }
        return true
    }

    private fun onMapClick(latLng: LatLng) {
        if (mapMoveListener != null) mapMoveListener?.onMapClick(latLng)
    }

    private fun onMapStatusChanged(status: MapStatus) {
        mapStatusChangeListener?.onMapStatusChange(status)
        // The status callback runs right away; the edge bubble layout is posted to the main thread
        // so it runs after the map has applied the new status.
        MainThreadExecutor.getInstance().execute { onMapStatusUpdate(this, status) }
    }

    private fun onMapStatusUpdate(
        view: MapDelegateView,
        status: MapStatus
    ) {
        val target = status.target
        view.layoutDeviceViews(target)
    }

    /**
     * 屏幕外的设备在屏幕边缘显示指示标
     */
    private fun layoutDeviceViews(target: LatLng) {
        // For each device with carStatusVo, projects the map target and the device to screen
        // points. A device off screen gets a bubble where the line from center to device leaves
        // the view, and one on screen loses its bubble. Devices for which clipToRect finds no
        // point are skipped by return@let. Any exception stops the pass and is only printed.
        try {
            devices.values.mapIndexed { _, device ->
                device.carStatusVo?.let { status ->
                    val centerPoint = toScreenLocation(target)
                    // Both !! below cannot fail, since isOutsideScreen returns true only when both
                    // points are non-null.
                    val devicePoint = toScreenLocation(LatLng(status.latc, status.lonc))
                    if (isOutsideScreen(devicePoint, centerPoint)) {
                        val edgePoint = clipToRect(
                            PointF(centerPoint!!),
                            PointF(devicePoint!!),
                            RectF(0f, 0f, right.toFloat(), bottom.toFloat())
                        ) ?: return@let
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Bearing from the device toward the map target. It is written back into
                        // the device's status, truncated to an Int.
                        val dir = computeBearing(LatLng(status.latc, status.lonc), target)
                        status.dir = dir.toInt()
                        ThreadUtils.runOnUiThread { showEdgeView(device, dir, edgePoint, lp) }
                    } else {
                        ThreadUtils.runOnUiThread { removeEdgeView(device) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the device's bubble when one exists, otherwise creates and registers it. The decoded
     * resource is used only for its width and height in the offsets. A point with x > 0 (the right
     * edge) is shifted left by the bitmap height minus 2dp, while x == 0 (the left edge) is
     * shifted right by half the width minus 10dp. y > 0 shifts up by the height plus 5dp, and y ==
     * 0 stays at 0.
     */
    private fun showEdgeView(device: Device, dir: Double, point: PointF, lp: ViewGroup.LayoutParams) {
        val edgeView = deviceViews[device.deviceId]
        if (edgeView != null) {
            val options = BitmapFactory.Options()
            BitmapFactory.decodeResource(context.resources, 2131231095, options)
            edgeView.setBgRotation(180f - dir.toFloat())
            edgeView.invalidate()
            edgeView.x = point.x + if (point.x > 0f) -options.outHeight + SizeUtils.dp2px(2f) else options.outWidth / 2 - SizeUtils.dp2px(10f)
            edgeView.y = point.y + if (point.y > 0f) -options.outHeight - SizeUtils.dp2px(5f) else 0
        } else {
            val newView = DeviceAnchorMarkerView(context, device)
            // Tapping a bubble focuses its device and moves the camera to it.
            newView.setOnClickListener { focusDevice(device, true) }
            val options = BitmapFactory.Options()
            BitmapFactory.decodeResource(context.resources, 2131231095, options)
            newView.setBgRotation(180f - dir.toFloat())
            newView.invalidate()
            newView.x = point.x + if (point.x > 0f) -options.outHeight + SizeUtils.dp2px(2f) else options.outWidth / 2 - SizeUtils.dp2px(10f)
            newView.y = point.y + if (point.y > 0f) -options.outHeight - SizeUtils.dp2px(5f) else 0
            addView(newView, lp)
            deviceViews[device.deviceId] = newView
        }
    }

    private fun removeEdgeView(device: Device) {
        deviceViews[device.deviceId]?.let {
            removeView(it)
            deviceViews.remove(device.deviceId)
        }
    }

    /**
     * Uses latc/lonc as plane coordinates. Equal lonc gives 0 when the end is further north, else
     * 180. Equal latc gives -90 when the end is further east, else 90. Otherwise the sign of
     * slope*(Δlatc) equals the sign of Δlonc and picks atan-based degrees minus 90 or plus 90.
     * Example: Δlatc 1, Δlonc 1 gives 45-90 = -45; Δlatc 1, Δlonc -1 gives -45+90 = 45.
     */
    private fun computeBearing(start: LatLng, end: LatLng): Double {
        val slope = computeSlope(start, end)
        return if (slope == Double.MAX_VALUE) {
            if (end.latc > start.latc) 0.0 else 180.0
        } else if (slope == 0.0) {
            if (end.lonc > start.lonc) -90.0 else 90.0
        } else {
            val bearing = if (end.latc - start.latc > 0) {
                if (slope * (end.latc - start.latc) > 0) {
                    180 * (atan(slope) / Math.PI) - 90
                } else {
                    180 * (atan(slope) / Math.PI) + 180 - 90
                }
            } else {
                if (slope * (end.latc - start.latc) > 0) {
                    180 * (atan(slope) / Math.PI) - 90
                } else {
                    180 * (atan(slope) / Math.PI) + 180 - 90
                }
            }
            bearing
        }
    }

    /**
     * 斜率计算
     */
    private fun computeSlope(start: LatLng, end: LatLng): Double {
        // Double.MAX_VALUE marks a vertical line, so computeBearing never divides by zero.
        return if (end.lonc == start.lonc) {
            Double.MAX_VALUE
        } else {
            (end.latc - start.latc) / (end.lonc - start.lonc)
        }
    }

    /**
     * Label超出屏幕计算
     */
    private fun isOutsideScreen(labelPoint: Point?, centerPoint: Point?): Boolean {
        // The view extent is taken as twice the projected map center, so it matches the view only
        // while the target sits in the middle. Example: center (540, 960) gives bounds 0..1080 by
        // 0..1920, and (1200, 300) is outside. A null point counts as inside, which makes
        // layoutDeviceViews remove that device's bubble.
        if (labelPoint != null && centerPoint != null) {
            return if (labelPoint.x < 0 || labelPoint.x > centerPoint.x * 2 || labelPoint.y < 0 || labelPoint.y > centerPoint.y * 2) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * 判断点与直线的位置关系
     */
    private fun isSameDirection(start: PointF, end: PointF, point: PointF?): Boolean {
        // Callers test isPointInRect first, which is false for null, so && guarantees point is
        // non-null here. A point is accepted when it lies on the ray from start toward end.
        val sameX: Boolean = (point!!.x - start.x) * (end.x - start.x) >= 0
        // Example: start (540,960) and end (1500,960). Point (1080,960) gives 540*960 >= 0 and 0
        // >= 0, so it is accepted. Point (0,960) gives -540*960 < 0, so it is rejected.
        val sameY: Boolean = (point.y - start.y) * (end.y - start.y) >= 0

        return sameX && sameY
    }


    override fun setZoomLevel(level: Float) {
        mapDelegate?.zoomTo(level)
    }

    //当前点是否在矩形内
    private fun isPointInRect(point: PointF?, rect: RectF): Boolean {
        // Bounds are inclusive, so a crossing exactly on an edge counts; a null point is never
        // inside.
        return point?.let {
            point.x >= rect.left
                    && point.x <= rect.right
                    && point.y >= rect.top
                    && point.y <= rect.bottom
        } ?: false
    }

    /**
     * 计算直线(gh, ab)与直线(cd, ef)的交点坐标，两直线平行时返回null
     */
    private fun intersectLines(gh: PointF, ab: PointF, cd: PointF, ef: PointF): PointF? {
        // Treats both pairs as infinite lines, not segments; a zero determinant means parallel and
        // returns null. Example: (0,0)-(2,2) against (0,1)-(1,1) gives determinant -2, x = -2/-2 =
        // 1 and y = -2/-2 = 1, so (1,1).
        val g = gh.x
        val h = gh.y
        val a = ab.x
        val b = ab.y
        val c = cd.x
        val d = cd.y
        val e = ef.x
        val f = ef.y

        return ((g - a) * (d - f) - (h - b) * (c - e)).let {
            if (it == 0F) null else PointF(
                ((c - e) * (g * b - h * a) - (g - a) * (c * f - d * e)) / it,
                ((g * b - h * a) * (d - f) - (h - b) * (c * f - d * e)) / it
            )
        }
    }

    /**
     * Share of the previous value kept on each step; the new reading contributes 0.2.
     */
    private val smoothFactor = 0.8f

    /**
     * Overwrites output in place and returns the same array, so the caller's assignment keeps its
     * array. Input and output must be the same length, or indexing fails.
     */
    private fun lowPassFilter(input: FloatArray, output: FloatArray): FloatArray {
        val size = input.size
        for (i in 0 until size) {
            output[i] = smoothFactor * output[i] + (1 - smoothFactor) * input[i]
        }
        return output
    }


    /**
     * Expects "lng,lat" pairs separated by ";". Fewer than two segments returns null. A segment
     * without exactly two fields, such as the empty one after a trailing ";", is skipped. A
     * non-numeric field throws NumberFormatException. The result can still hold only one point, or
     * none.
     */
    private fun parsePolygon(polygon: String): List<LatLng>? {
        val osp = polygon.split(";".toRegex()).toTypedArray()
        if (osp.size < 2) {
            return null
        }
        val polygonPoints: MutableList<LatLng> = ArrayList()
        for (po in osp) {
            val pos = po.split(",".toRegex()).toTypedArray()
            if (pos.size == 2) {
                val oLat = pos[1].toDouble()
                val oLng = pos[0].toDouble()
                polygonPoints.add(LatLng(oLat, oLng))
            }
        }
        return polygonPoints
    }

    /**
     * Longitude comes first in the string and becomes the second LatLng argument. Empty input
     * returns null; a wrong field count throws, which drawCircleFence catches.
     */
    private fun parseLatLng(latLng: String): LatLng? {
        if (TextUtils.isEmpty(latLng)) return null
        val photoIcons = latLng.split(",".toRegex()).toTypedArray()
        if (photoIcons.size != 2) {
            throw IllegalArgumentException("wrong format, must be \"106.943774,29.763230\" like string")
        }
        return LatLng(photoIcons[1].toDouble(), photoIcons[0].toDouble())
    }

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * Releases the map, stops location updates, drops the user-location marker and unregisters
     * both sensors.
     */
    override fun destroy() {
        mapDelegate?.destroy()
        locService?.stop()

        locationMarker?.remove()
        sensorManager?.unregisterListener(this)
    }

    override fun setMapType(type: Int) {
        mapDelegate?.setMapType(type)
    }

    override fun getMapType(): Int = TODO("Not yet implemented")

    override fun setAllGesturesEnabled(enable: Boolean) {
        mapDelegate?.setAllGesturesEnabled(enable)
    }

    override fun setTrafficEnable(b: Boolean) {
        mapDelegate?.setTrafficEnable(b)
    }

    override fun getZoomLevel(): Float {
        TODO("Not yet implemented")
    }

    override fun getMapCenter(): LatLng? {
        TODO("Not yet implemented")
    }

    /**
     * Null when no map was created.
     */
    override fun toScreenLocation(latLng: LatLng): Point? {
        return mapDelegate?.toScreenPoint(latLng)
    }

    /**
     * A null options object, which addMarker passes when there is no options factory, yields null
     * without touching the map.
     */
    override fun addOverlay(options: MarkerOptions2?): MapOverlay? {
        var overlay: MapOverlay? = null
        if (options != null) {
            overlay = mapDelegate?.addOverlay(options)
        }
        return overlay
    }

    override fun moveCamera(latLng: LatLng, zoom: Float) {
        mapDelegate?.moveCamera(latLng, zoom)
    }

    /**
     * Pans before placing the pin; the pin is created once and only moved afterwards.
     */
    fun showTargetMarker(location: LatLng) {
        panTo(location)

        pinMarker?.let { pinMarker?.setPosition(location) } ?: run {
            pinMarker = addMarker(location, MarkerIconFactory.createIconFromResource(R.drawable.icon_target))
        }
    }

    /**
     * From finger down to finger up the parent is asked not to intercept, so a scrolling container
     * does not take map drags.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            else -> {

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The map view is added before the mark layout so the mark layout draws above it. Android
     * calls this only after XML inflation, so a view built in code gets neither.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(mapDelegate?.createMapView(context))
        showMarkLayout(true)
    }

    /** Shows or hides the map's mark overlay, which onFinishInflate adds. */
    fun setOverlayVisible(visible: Boolean) = showMarkLayout(visible)

    /** Starts locating this phone; with follow the camera moves to the first fix. */
    fun focusLocation(follow: Boolean) {
        // Sets the one-shot follow flag before requesting a fix, so the fix that arrives can pan
        // the camera.
        setFollowLocation(follow)
        locService?.requestLocation()
    }

    /** Device marker clicks, with whether the device is the focused one (see onMarkerClick). */
    fun setListener2(listener: (Device, Boolean) -> Unit) {
        // The single-argument callback is reported as not current.
        listener2 = object : DeviceClickListener {
            override fun onDeviceClick(device: Device) = listener(device, false)
            override fun onDeviceClick(device: Device, current: Boolean) = listener(device, current)
        }
    }

    /** Device marker clicks, the device alone. */
    fun setListener(listener: (Device) -> Unit) = setListener2 { device, _ -> listener(device) }

    fun zoomTo(zoom: Float) = setZoomLevel(zoom)

    fun moveTo(latLng: LatLng) = panTo(latLng)

    /** Where a device has no position yet: the fixed point focusDevice falls back to for sceneType 1. */
    fun moveToBeijing(sceneType: Int?) {
        if (1 == sceneType) moveCamera(LatLng(39.914884096217335, 116.40388321804957), 16f)
    }

    /** Focuses the selected device; a user's choice also moves the map to it. */
    fun clickMarker(device: Device, fromUser: Boolean) = focusDevice(device, fromUser)

    fun startLocation(follow: Boolean) = focusLocation(follow)

    /** A marker for each device with a position (an existing one is moved). */
    fun createAllMarker(devices: List<Device>) = devices.forEach { addDeviceMarker(it) }

    /**
     * Showing is skipped while the layout is already attached. Hiding detaches it but keeps the
     * reference, so the next show inflates a fresh layout because the old one has no parent.
     */
    private fun showMarkLayout(show: Boolean) {
        if (show) {
            if (markLayout?.parent == this) return
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only a top constraint is set, 20dp below the top.
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.topMargin = SizeUtils.dp2px(20f)
            markLayout = LayoutMapMarkBinding.inflate(LayoutInflater.from(context)).root
            addView(markLayout, params)
        } else {
            markLayout?.let { removeView(it) }
        }
    }


    /**
     * 聚焦显示设备
     * @param notifyMap 是否移动地图到该点
     */
    fun focusDevice(device: Device, notifyMap: Boolean) {
        // currentDevice is set first because addDeviceMarker's DeviceInfoView reads it to choose
        // the selected style. The device's old marker is removed so addDeviceMarker creates a new
        // one. Every other marker is redrawn unselected. The direction marker is rebuilt at the
        // device, but only for listType 0.
        currentDevice = device

        //清空方向marker
        directionOverlay?.remove()

        //清覆盖物marker
        overlayMap[device.deviceId]?.apply {
            this.remove()
        }
        overlayMap.remove(device.deviceId)

        //更新列表覆盖物
        overlayMap.values.forEach {
            it.getExtraInfo()?.getParcelable<Device>("device")?.let { dev ->
                MarkerIconFactory.createIconFromView(DeviceInfoView(context, dev, false))?.let { icon -> it.setIcon(icon) }
            }
        }

        // A device without carStatusVo moves the camera only for sceneType 1, to the same fixed
        // point as moveToBeijing.
        if (notifyMap) {
            if (device.carStatusVo != null) {
                moveCamera(
                    LatLng(
                        device.carStatusVo.latc,
                        device.carStatusVo.lonc
                    ), 16f
                )
            } else if (1 == device.sceneType) {
                moveCamera(LatLng(39.914884096217335, 116.40388321804957), 16f)
            }
        }

        // Adds the device marker through DeviceInfoView's ready callback, since its overlayMap
        // entry was removed above.
        addDeviceMarker(device)
        createDirectionMarker(device)?.let {
            directionOverlay = it
        }
    }

    /**
     * 聚焦显示设备
     * @param notifyMap 是否移动地图到该点
     */
    fun focusCar(device: Device, notifyMap: Boolean) {
        // Unlike focusDevice, this swaps the car label instead of the direction arrow. A device
        // with isMarker false returns after its marker is removed and gets no new one.
        currentDevice = device

        //清空聚焦车标marker
        carOverlay?.remove()

        //清覆盖物marker
        overlayMap[device.deviceId]?.apply {
            this.remove()
        }
        overlayMap.remove(device.deviceId)

        if (!device.isMarker) return

        //更新列表覆盖物
        overlayMap.values.forEach {
            it.getExtraInfo()?.getParcelable<Device>("device")?.let { dev ->
                MarkerIconFactory.createIconFromView(DeviceInfoView(context, dev, false))?.let { icon -> it.setIcon(icon) }
            }
        }

        if (notifyMap) {
            var flag = false
            device.carStatusVo?.let {
                moveCamera(it.latLng, 16f)
                flag = true
            }
            // flag records that carStatusVo existed, so the fixed fallback point is used only for
            // sceneType 1 devices that have no position.
            if (!flag && 1 == device.sceneType) {
                moveCamera(LatLng(39.914884096217335, 116.40388321804957), 16f)
            }
        }

        addDeviceMarker(device)
        // createCarMarker also assigns carOverlay itself; this repeats it.
        createCarMarker(device)?.let {
            carOverlay = it
        }
    }

    /**
     * 重新绘制设备的车标、方向和设备覆盖物
     */
    fun refreshDeviceMarkers(device: Device) {
        // The device's own overlayMap entry stays, so addDeviceMarker updates its icon and
        // position in place. When that entry is locationOverlay, though, it is removed from
        // overlayMap, and addDeviceMarker then creates a new marker.
        currentDevice = device

        carOverlay?.remove()
        directionOverlay?.remove()
        locationOverlay?.remove()
        locationOverlay?.let { overlayMap.values.remove(it) }

        addDeviceMarker(device)
        createCarMarker(device)?.let {
            carOverlay = it
        }
        createDirectionMarker(device)?.let {
            directionOverlay = it
        }
    }

    /**
     * Moves the camera first, then resolves the address; on a cache hit the callback runs before
     * geocodeAddress returns. A null address shows placeholder text.
     */
    fun showAddressAt(latLng: LatLng) {
        //添加Marker
        moveCamera(latLng, 16f)
        geocodeAddress(latLng, object : AddressCallback {
            override fun onAddressResolved(address: String?) {
                com.apkfuns.logutils.LogUtils.i("address:$address")

                var flag = false
                textOverlay?.let { overlay ->
                    MarkerIconFactory.createIconFromView(
                        AddressMarkerView(context, address ?: "加载中...")
                    )?.let { icon -> overlay.setIcon(icon) }
                    flag = true
                }
                if (!flag) textOverlay = addMarker(
                    latLng,
                    MarkerIconFactory.createIconFromView(
                        AddressMarkerView(context, address ?: "加载中...")
                    ),
                    zIndex = 99f
                )
            }
        })
    }

    /**
     * Same flow as showAddressAt with the alarm view; a new label gets zIndex 100.
     */
    fun showAlarmMarker(latLng: LatLng, alarm: AlarmMsgData? = null) {
        //添加Marker
        moveCamera(latLng, 16f)
        geocodeAddress(latLng, object : AddressCallback {
            override fun onAddressResolved(address: String?) {
                com.apkfuns.logutils.LogUtils.i("address:$address")

                var flag = false
                textOverlay?.let { overlay ->
                    MarkerIconFactory.createIconFromView(
                        AddressDialogMarkerView(
                            context,
                            address ?: "加载中...",
                            alarm
                        )
                    )?.let { icon -> overlay.setIcon(icon) }
                    flag = true
                }
                if (!flag) {
                    textOverlay = addMarker(
                        latLng,
                        MarkerIconFactory.createIconFromView(
                            AddressDialogMarkerView(
                                context,
                                address ?: "加载中...",
                                alarm
                            )
                        ),
                        zIndex = 100f
                    )
                }
            }
        })
    }

    /**
     * Same flow as showAlarmMarker with DialogAddressMarkerView.
     */
    fun showAlarmDetail(latLng: LatLng, alarm: AlarmMsgData) {
        //添加Marker
        moveCamera(latLng, 16f)
        geocodeAddress(latLng, object : AddressCallback {
            override fun onAddressResolved(address: String?) {
                com.apkfuns.logutils.LogUtils.i("address:$address")

                var flag = false
                textOverlay?.let { overlay ->
                    MarkerIconFactory.createIconFromView(
                        DialogAddressMarkerView(
                            context, address ?: "加载中...", alarm
                        )
                    )?.let { icon -> overlay.setIcon(icon) }
                    flag = true
                }
                if (!flag) textOverlay = addMarker(
                    latLng,
                    MarkerIconFactory.createIconFromView(
                        DialogAddressMarkerView(
                            context, address ?: "加载中...", alarm
                        )
                    ),
                    zIndex = 100f
                )
            }
        })
    }

    /**
     * Given text skips geocoding; null text falls back to the resolved address. Zooms to 17 and
     * uses zIndex 199, above the other labels.
     */
    fun showTextMarker(latLng: LatLng, sm: Boolean?, text: String?) {
        moveCamera(latLng, 17f)
        if (text != null) {
            var flag = false
            textOverlay?.let { overlay ->
                MarkerIconFactory.createIconFromView(
                    AddressMsgMarkerView(
                        context,
                        text,
                        sm
                    )
                )?.let { icon -> overlay.setIcon(icon) }
                flag = true
            }
            if (!flag) {
                textOverlay = addMarker(
                    latLng,
                    MarkerIconFactory.createIconFromView(AddressMsgMarkerView(context, text, sm)),
                    zIndex = 199f
                )
            }
        } else {
            geocodeAddress(latLng, object : AddressCallback {
                override fun onAddressResolved(address: String?) {
                    com.apkfuns.logutils.LogUtils.i("address:$address")

                    var flag = false
                    textOverlay?.let { overlay ->
                        MarkerIconFactory.createIconFromView(
                            AddressMsgMarkerView(context, address ?: "加载中...", sm)
                        )?.let { icon -> overlay.setIcon(icon) }
                        flag = true
                    }
                    if (!flag) textOverlay =
                        addMarker(
                            latLng,
                            MarkerIconFactory.createIconFromView(AddressMsgMarkerView(context, address ?: "加载中...", sm)),
                            zIndex = 199f
                        )
                }
            })
        }
    }

    override fun panTo(latLng: LatLng) {
        mapDelegate?.panTo(latLng)
    }

    /**
     * Returns null without carStatusVo or when listType is not 0. zIndex 98 keeps the arrow under
     * device markers at 99.
     */
    private fun createDirectionMarker(device: Device): MapOverlay? {
        //添加Marker
        val c = device.carStatusVo
        c?.let { status ->
            val icon: MarkerIcon? = if (device.listType == 0) MarkerIconFactory.createIconFromResource(R.drawable.icon_dir) else null
            icon?.let {
                return addMarker(
                    LatLng(status.latc, status.lonc),
                    icon,
                    zIndex = 98f,
                    rotate = heading
                )
            }
        }
        return null
    }

    /**
     * The marker is neither recorded in overlayMap nor given extra info, so onMarkerClick
     * dispatches nothing for it.
     */
    fun createDeviceMarker(device: Device): MapOverlay? {
        //添加Marker
        val c = device.carStatusVo
        c?.let {
            return addMarker(
                LatLng(it.latc, it.lonc),
                MarkerIconFactory.createIconFromView(DeviceInfoView(context, device, currentDevice?.deviceId == device.deviceId)),
                zIndex = 99f,
                anchorY = 1f
            )
        }
        return null
    }

    /**
     * yOffset is minus the height of icon_car_green, lifting the label by that many pixels above
     * the anchor.
     */
    fun createCarMarker(device: Device): MapOverlay? {
        //添加Marker
        val c = device.carStatusVo
        c?.let {
            //获取车标高度
            val carHeight = ImageUtils.getBitmap(R.drawable.icon_car_green).height

            val latLng = it.latLng

            carOverlay = addMarker(
                latLng,
                MarkerIconFactory.createIconFromView(createCarView(device)),
                zIndex = 100f,
                anchorY = 1f,
                yOffset = -carHeight
            )
            return carOverlay
        }
        return null
    }

    /**
     * The returned view shows currentAddress as it stands, the cached text or a placeholder. When
     * geocoding resolves, carOverlay's icon is replaced with a view carrying the address.
     */
    private fun createCarView(device: Device): View {
        val it = device.carStatusVo
        if (it != null) {
            val latLng = it.latLng
            geocodeAddress(latLng, object : AddressCallback {
                override fun onAddressResolved(address: String?) {
                    carOverlay?.let { overlay ->
                        MarkerIconFactory.createIconFromView(DeviceNameView(context, device, address))?.let { icon -> overlay.setIcon(icon) }
                    }
                }
            })
        }

        return DeviceNameView(context, device, currentAddress)
    }

    /**
     * Devices without carStatusVo are ignored and not added to devices, so they never get an edge
     * bubble. An existing marker gets a new icon and position. A new one is tagged with "marker"=0
     * and the device, which onMarkerClick and the focus methods read back. Only the marker of a
     * listType 0 device becomes locationOverlay, which each phone fix moves.
     */
    private fun addDeviceMarker(device: Device) {
        //添加Marker
        val c = device.carStatusVo
        c?.let {
            devices[device.deviceId] = device
            DeviceInfoView(context, device, currentDevice?.deviceId == device.deviceId, object : DeviceInfoView.InfoViewReadyListener {
                override fun onReady(view: DeviceInfoView) {
                    overlayMap[device.deviceId]?.let { overlay ->
                        MarkerIconFactory.createIconFromView(view)?.let { icon -> overlay.setIcon(icon) }
                        overlay.setPosition(it.latLng)
                    } ?: addMarker(it.latLng, MarkerIconFactory.createIconFromView(view), zIndex = 99f, anchorY = 1f)?.also { o ->
                        o.setExtraInfo(Bundle().apply {
                            // 区分 Marker
                            putInt("marker", 0)
                            // 关联设备
                            putParcelable("device", device)
                        })

                        overlayMap[device.deviceId] = o

                        if (device.listType == 0) locationOverlay = o
                    }
                }
            })
        }
    }

    interface AddressCallback {
        fun onAddressResolved(address: String?)
    }

    /**
     * Same position as last time (compared with ==) answers at once with currentAddress. A repeat
     * call while the first request is pending therefore gets the placeholder and no later
     * callback. A null latLng with a non-null cache clears the cache and never calls back.
     */
    private fun geocodeAddress(latLng: LatLng?, addressCallback: AddressCallback) {
        if (lastLatLng == latLng) {
            addressCallback.onAddressResolved(currentAddress)
            return
        }
        currentAddress = "加载中.."
        lastLatLng = latLng
        // 逆地理编码
        latLng?.apply {
            PosClient.geo(lat, lon, latc, lonc, GlobalValue.getMapType().toString(), 109, object : PosClient.OnGEOListener {
                override fun onFail() {
                    // The cache is updated only if no newer position was requested since, but the
                    // callback always fires.
                    if (lastLatLng == latLng) currentAddress = "未知位置"
                    addressCallback.onAddressResolved("未知位置")
                }

                override fun onSuccess(address: String, type: String?) {
                    if (lastLatLng == latLng) currentAddress = address
                    addressCallback.onAddressResolved(address)
                }
            })
        }
    }

    /**
     * Follow is one-shot: with a fix already known and follow true, this pans at once and clears
     * the flag; otherwise the next fix in setMyLocationData pans and clears it.
     */
    override fun setFollowLocation(followLocation: Boolean) {
        this.followLocation = followLocation
        mapDelegate?.setFollowLocation(followLocation)

        lastMyLocation?.apply {
            if (this@MapDelegateView.followLocation) panTo(this)
            this@MapDelegateView.followLocation = false
        }
    }

    /**
     * The marker is placed before the position is recorded; the flag is cleared after every fix,
     * whether it panned or not.
     */
    override fun setMyLocationData(location: Location) {
        //初始化定位marker
        updateLocationMarker(location)
        lastMyLocation = LatLng(location.latitude, location.longitude)
        if (followLocation) panTo(lastMyLocation!!)
        followLocation = false
    }

    override fun getListenerManager(): MapListenerManager? {
        return mapDelegate?.listenerManager
    }

    /**
     * 自定义用户位置
     * @param location
     */
    private fun updateLocationMarker(location: Location) {
        // Created on the first fix with zIndex 9 and centered anchor; later fixes move and rotate
        // it by the fix's direction.
        locationMarker?.let {
            locationMarker?.setPosition(LatLng(location.latitude, location.longitude))
            // 旋转角度
            locationMarker?.setRotate(location.direction)
        } ?: kotlin.run {
            val icon = MarkerIconFactory.createIconFromResource(R.drawable.device_location_icon)
            locationMarker = addMarker(
                LatLng(location.latitude, location.longitude),
                icon,
                zIndex = 9f,
                anchorY = 0.5f,
                rotate = location.direction,
                yOffset = 0
            )
        }
    }

    /**
     * 与矩形的交点（矩形的左上角为原点)
     */
    private fun clipToRect(p1: PointF, p2: PointF, size: RectF): PointF? {
        // Intersects the infinite line p1-p2 with the four edge lines and keeps crossings inside
        // the rect on p2's side of p1. Edges are checked top, right, bottom, left, and a later
        // match overwrites an earlier one. Example: p1 (540,960), p2 (1500,960), rect 0..1080 by
        // 0..1920: top and bottom are parallel (null), (1080,960) passes and (0,960) faces away,
        // so the result is (1080,960).
        val pLeftTop = PointF(size.left, size.top)
        val pRightTop = PointF(size.right, size.top)
        val pRightBottom = PointF(size.right, size.bottom)
        val pLeftBottom = PointF(size.left, size.bottom)

        val p1LeftTop = intersectLines(p1, p2, pLeftTop, pRightTop)
        val p1RightTop = intersectLines(p1, p2, pRightTop, pRightBottom)
        val p1RightBottom = intersectLines(p1, p2, pRightBottom, pLeftBottom)
        val p1LeftBottom = intersectLines(p1, p2, pLeftBottom, pLeftTop)

        var result: PointF? = null
        // 交点是否在矩形中
        if (isPointInRect(p1LeftTop, size) && isSameDirection(p1, p2, p1LeftTop)) {
            result = p1LeftTop
        }
        if (isPointInRect(p1RightTop, size) && isSameDirection(p1, p2, p1RightTop)) {
            result = p1RightTop
        }
        if (isPointInRect(p1RightBottom, size) && isSameDirection(p1, p2, p1RightBottom)) {
            result = p1RightBottom
        }
        if (isPointInRect(p1LeftBottom, size) && isSameDirection(p1, p2, p1LeftBottom)) {
            result = p1LeftBottom
        }
        return result
    }

    /**
     * Horizontal anchor is always 0.5. Without an options factory, options stays null and
     * addOverlay returns null.
     */
    private fun addMarker(
        latLng: LatLng,
        icon: MarkerIcon?,
        zIndex: Float = 9f,
        anchorY: Float = 0.5f,
        rotate: Float = 0f,
        yOffset: Int = 0
    ): MapOverlay? {
        val options = getOptionsFactory()?.createMarkerOptions()
        if (icon != null && options != null) options.icon(icon)
        options?.position(latLng)
        options?.anchor(0.5f, anchorY)
        options?.zIndex(zIndex)
        options?.rotate(rotate)
        options?.yOffset(yOffset)
        return addOverlay(options)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * Each event smooths the array of its own sensor, then both arrays are combined. When
     * getRotationMatrix returns false, heading keeps its previous value. The azimuth in degrees is
     * brought into [0, 360) and subtracted from 180. Example: -30 becomes 330, so heading is -150.
     */
    override fun onSensorChanged(event: SensorEvent) {
        event.let {
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                //获取传感器返回的数据值
                accelValues = lowPassFilter(it.values.clone(), accelValues)
            } else if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetValues = lowPassFilter(it.values.clone(), magnetValues)
            }
            //旋转矩阵
            val rotate = FloatArray(9)
            //获取旋转角度
            if (SensorManager.getRotationMatrix(rotate, FloatArray(9), accelValues, magnetValues)) {
                val values = FloatArray(3)
                SensorManager.getOrientation(rotate, values)
                //获取与北极方向的夹角
                var measuredHeading = Math.toDegrees(values[0].toDouble()).toFloat()
                if (measuredHeading < 0) measuredHeading += 360f
                measuredHeading = 180 - measuredHeading
                heading = measuredHeading

                // Only the direction arrow follows the sensor here; the user-location marker keeps
                // the fix's direction.
                directionOverlay?.setRotate(heading)
            }
        }
    }

    /**
     * 绘制电子围栏图形
     */
    fun drawFenceByType(it: FenceManager?) {
        // Type 0 draws a circle, type 1 the polyline variant, and any other value a polygon; null
        // does nothing.
        it ?: return
        when (it.type) {
            0 -> {
                drawCircleFence(it)
            }
            1 -> {
                drawPolylineFence(it)
            }
            else -> {
                drawPolygonFence(it)
            }
        }
    }

    /**
     * 绘制电子围栏对象
     */
    private fun drawPolygonFence(it: FenceManager) {
        // Null or empty point lists draw nothing; the fill color comes from fenceType.
        val points = parsePolygon(it.points)
        if (CollectionUtils.isEmpty(points)) return
        val polygonOptions = mapDelegate?.optionsFactory?.createPolygonOptions()?.apply {
            fillColor(CommonUtils.getFenceColor(it.fenceType))
        }
        points?.apply { polygonOptions?.points(this) }
        polygonOptions?.let { mapDelegate?.addPolygon(it) }
    }

    /**
     * 绘制线图形
     */
    private fun drawPolylineFence(it: FenceManager) {
        // Built with the same polygon options and fill as drawPolygonFence.
        val points = parsePolygon(it.points)
        if (CollectionUtils.isEmpty(points)) return
        val polygonOptions = mapDelegate?.optionsFactory?.createPolygonOptions()?.apply {
            fillColor(CommonUtils.getFenceColor(it.fenceType))
        }
        points?.apply { polygonOptions?.points(this) }
        polygonOptions?.let { mapDelegate?.addPolygon(it) }
    }

    /**
     * 绘制圆形图形
     */
    private fun drawCircleFence(it: FenceManager) {
        // A malformed center string throws inside parseLatLng; the exception is caught and only
        // printed, so no circle is drawn.
        try {
            val options = mapDelegate?.optionsFactory?.createCircleOptions()?.apply {
                radius(it.radius)
                fillColor(CommonUtils.getFenceColor(it.fenceType))
            }

            val points = parseLatLng(it.points)
            if (points != null && options != null) {
                options.center(points)
                mapDelegate?.addCircle(options)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绘制电子围栏对象
     */
    fun drawFence(oLatLngs: List<LatLng>?, fenceType: Int) {
        // Same as drawPolygonFence but with points already parsed; null or empty lists draw
        // nothing.
        if (CollectionUtils.isEmpty(oLatLngs)) return
        val polygonOptions = mapDelegate?.optionsFactory?.createPolygonOptions()?.apply {
            fillColor(CommonUtils.getFenceColor(fenceType))
        }
        oLatLngs?.apply { polygonOptions?.points(this) }
        polygonOptions?.let { mapDelegate?.addPolygon(it) }
    }
}
