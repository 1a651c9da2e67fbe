/*
 * Hosts a map engine from MapFactory inside a ConstraintLayout and forwards map-control and
 * lifecycle calls to it. It draws each device as a marker overlay plus a bubble overlay, and keeps
 * both in caches keyed by deviceId. Device updates come in through setCurrentDevice and
 * refreshDeviceOverlays. Phone location fixes come from LocService and go through
 * setMyLocationData, which moves the own-location overlay and, when trackedDevice is set, that
 * device's overlays as well. A tap is routed by the "marker" and "device" extras each overlay
 * carries, and bubble address text is fetched through PosClient and cached for the last requested
 * point.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.LayoutMapMarkBinding
import com.valrevan.gps.listener.DeviceClickListener
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.MapControls
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.callback.MapMoveListener
import com.valrevan.gps.map.overlay.MapOverlay
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OptionsFactory
import com.valrevan.gps.map.service.LocService
import com.valrevan.gps.map.support.MapDestroyer
import com.valrevan.gps.map.support.MapPauser
import com.valrevan.gps.map.support.MapResumer
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.CoordinateUtils

class MapMonitorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MapControls, MapDestroyer, MapPauser, MapResumer {

    /**
     * Every call on the engine is a safe call, so while this is null, forwarding and overlay
     * creation do nothing and return null.
     */
    private var mapEngine: MapController? = null

    private var currentDevice: Device? = null
    /**
     * Together with lastGeoPoint this is a one-entry address cache for loadAddress. It holds the
     * loading placeholder while a lookup is pending and the failure text after a failed one.
     */
    private var address: String? = null
    private var lastGeoPoint: LatLng? = null
    /**
     * setCurrentDevice sets this to 1 and nothing in this class resets it. Once it is 1,
     * setMyLocationData no longer creates new overlays for trackedDevice.
     */
    private var markerFlag: Int = 0
    private var selectedDevice: Device? = null
    var listener: DeviceClickListener? = null

    private var myLocationOverlay: MapOverlay? = null
    private var locService: LocService? = null
    private var myLocation: LatLng? = null
    /**
     * One-shot request to center the map. It is cleared by the next setFollowing that finds a
     * known location, or by the next fix.
     */
    private var centerOnNextFix: Boolean = false
    var bdListener: BDAbstractLocationListener? = null

    var mapMoveListener: MapMoveListener? = null
    /**
     * When non-null, each location fix moves this device's cached overlays to the phone's
     * position.
     */
    private var trackedDevice: Device? = null

    // 通用 overlay 缓存
    private val markerOverlays =
        mutableMapOf<String, MapOverlay>()

    /**
     * Holds the bubble overlays. Whether a deviceId is present here is what toggleDeviceOverlay
     * uses to decide between hiding and showing.
     */
    private val infoOverlays =
        mutableMapOf<String, MapOverlay>()

    init {
        // 初始化底图
        mapEngine =
            MapFactory.createMap(context)

        // The listener below is attached right away, so fixes may arrive before the map is ready.
        // They still pass through setMyLocationData.
        locService = LocService(context)

        locService?.registerListener(
            object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // The external listener receives every callback, including null and failed
                    // fixes, before the filter below.
                    bdListener?.onReceiveLocation(location)
                    // A failed fix (Double.MIN_VALUE coordinates) is not stored as the position.
                    location?.takeIf { it.longitude != Double.MIN_VALUE }?.let {
                        // The converted pair is read by index: element 0 becomes lonSource and
                        // element 1 becomes latSource. The raw latitude and longitude stay in lat
                        // and lon.
                        val gcj = CoordinateUtils.convert(
                            longitude = it.longitude,
                            latitude = it.latitude
                        )
                        AppStore.lastLatLng = (
                            LatLng(
                                lat = it.latitude,
                                lon = it.longitude,
                                latSource = gcj[1],
                                lonSource = gcj[0]
                            )
                        )
                        // Updates the own-location overlay, the follow-centering and any tracked
                        // device with the raw, unconverted coordinates.
                        setMyLocationData(
                            Location(
                                latitude = it.latitude,
                                longitude = it.longitude,
                                radius = it.radius,
                                direction = it.direction
                            )
                        )
                    }
                }
            }
        )

        // 地图准备好后注册事件
        mapEngine?.listenerManager?.setOnMapReadyListener {
            // Click and move handlers are attached only after the engine reports ready.
            registerListeners()
        }
    }

    /* =======================
       事件注册（抽象层）
       ======================= */

    private fun registerListeners() {
        mapEngine?.listenerManager?.setOnMarkerClickListener { overlay ->
            val bundle = overlay.getExtraInfo()
            if (bundle != null) {
                val device = bundle.getParcelable<Device>("device")

                if (device != null) {
                    // Bundle.getInt returns 0 for a missing key, so only an overlay tagged 0
                    // reports a click. Overlays tagged 1 toggle the device's bubble instead.
                    if (bundle.getInt("marker") == 0) {
                        listener?.onDeviceClick(device)
                    } else {
                        toggleDeviceOverlay(device)
                    }
                }
            }
            true
        }

        mapEngine?.listenerManager?.setOnMapMoveListener {
            mapMoveListener?.onMove(it)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added first so it is drawn beneath the marker layout added next, because later children
        // of a ViewGroup draw on top. This only runs when the view is inflated from XML.
        addView(mapEngine?.createMapView(context))
        // 在顶部添加地图标记布局
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Converts 20dp to pixels for the top margin.
        params.topMargin = SizeUtils.dp2px(20f)
        addView(LayoutMapMarkBinding.inflate(LayoutInflater.from(context)).root, params)
    }

    /* =======================
       生命周期
       ======================= */

    override fun onPause() {
        mapEngine?.onPause()
    }

    override fun onResume() {
        mapEngine?.onResume()
    }

    /**
     * Stops the engine first, then location updates, then removes the own-location overlay. The
     * device overlay caches are left as they are.
     */
    override fun destroy() {
        mapEngine?.destroy()
        locService?.stop()
        myLocationOverlay?.remove()
    }

    /* =======================
       地图控制
       ======================= */

    override val listenerManager: ListenerManager
        get() = TODO("Not yet implemented")

    override val mapCenter: LatLng?
        get() = TODO("Not yet implemented")

    override var mapType: Int
        get() = TODO("Not yet implemented")
        set(value) {
            // The getter is not backed, so this property is effectively write-only.
            mapEngine?.setMapType(value)
        }

    /**
     * buildOverlay takes its options builder from here, so a null engine means no overlay is ever
     * built.
     */
    override val optionsFactory: OptionsFactory?
        get() = mapEngine?.optionsFactory

    override val zoomLevel: Float
        get() = TODO("Not yet implemented")

    override fun moveCamera(latLng: LatLng, zoom: Float) {
        mapEngine?.moveCamera(latLng, zoom)
    }

    override fun setMapCenter(latLng: LatLng) {
        mapEngine?.setMapCenter(latLng)
    }

    /**
     * Null options return null without calling the engine.
     */
    override fun addOverlay(options: MarkerOptions2?): MapOverlay? {
        var overlay: MapOverlay? = null
        if (options != null) {
            overlay = mapEngine?.addOverlay(options)
        }
        return overlay
    }

    override fun zoomTo(zoom: Float) {
        mapEngine?.zoomTo(zoom)
    }

    override fun setTrafficEnable(enable: Boolean) {
        mapEngine?.setTrafficEnable(enable)
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {}

    /* =======================
       Overlay 管理
       ======================= */

    private fun toggleDeviceOverlay(device: Device) {
        // Tapping a device marker repeatedly alternates between these branches: the first tap
        // creates and caches a bubble, the second removes it and drops the cache entry.
        val existed = infoOverlays[device.deviceId]
        if (existed != null) {
            existed.remove()
            infoOverlays.remove(device.deviceId)
        } else {
            createInfoOverlay(device)?.apply {
                val bundle = Bundle().apply {
                    putInt("marker", 1)
                    putParcelable("device", device)
                }
                setExtraInfo(bundle)
                infoOverlays[device.deviceId] = this
            }
        }
    }

    private fun createMarkerOverlay(device: Device): MapOverlay? {
        // A device without carStatusVo gets no marker. The position uses latc/lonc, and the icon
        // is drawn as selected when its id matches selectedDevice.
        val status = device.carStatusVo ?: return null
        return buildOverlay(
            latLng = LatLng(status.latc, status.lonc),
            icon = MapFactory.createBitmapDescriptor(
                DeviceMarkerView(
                    context,
                    device,
                    device.deviceId == selectedDevice?.deviceId
                )
            ),
            rotate = 99f
        )
    }

    private fun createInfoOverlay(device: Device): MapOverlay? {
        val status = device.carStatusVo ?: return null

        val icon = MapFactory.createBitmapDescriptor(createMessageView(device))

        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.map_info_bg_select,
            options
        )
        // Decoding fills outHeight with the bitmap height. Half of it, negated, becomes the
        // z-index: a height of 120 gives -60.
        val offset = -(options.outHeight / 2)

        return buildOverlay(
            latLng = LatLng(status.latc, status.lonc),
            icon = icon,
            rotate = 99f,
            anchorY = 1f,
            zIndex = offset
        )
    }

    // 创建地址气泡，地址解析完成后刷新对应 overlay 的图标
    private fun createMessageView(device: Device): View {
        // On a cache hit, loadAddress calls back synchronously, before the caller has stored the
        // new overlay. That callback then updates only an overlay already cached under this id.
        // Otherwise, the later callback swaps the cached bubble's icon for one showing the
        // resolved address.
        device.carStatusVo?.let { status ->
            loadAddress(
                LatLng(status.latc, status.lonc, status.lat, status.lon),
                object : AddressCallback {
                    override fun onAddress(address: String?) {
                        infoOverlays[device.deviceId]?.setIcon(
                            MapFactory.createBitmapDescriptor(
                                DeviceMessageView(context, device, address)
                            )
                        )
                    }
                }
            )
        }
        // Built from the cached field, so a fresh lookup first shows the loading placeholder and
        // the callback above replaces it.
        return DeviceMessageView(context, device, address)
    }

    private fun createDeviceInfoOverlay(device: Device): MapOverlay? {
        val status = device.carStatusVo ?: return null
        val selected = device.deviceId == selectedDevice?.deviceId
        val icon = MapFactory.createBitmapDescriptor(DeviceInfoView(context, device, selected))

        val options = BitmapFactory.Options()
        if (selected) {
            // The resource whose height sets the z-offset depends on whether the device is
            // selected.
            BitmapFactory.decodeResource(context.resources, 2131230919, options)
        } else {
            BitmapFactory.decodeResource(context.resources, R.drawable.map_info_bg_select, options)
        }
        val offset = -(options.outHeight / 2)

        return buildOverlay(
            latLng = LatLng(status.latc, status.lonc),
            icon = icon,
            rotate = 99f,
            anchorY = 1f,
            zIndex = offset
        )
    }

    /**
     * The horizontal anchor is always 0.5, and only the vertical anchor varies. The result is
     * whatever addOverlay returns for the built options.
     */
    private fun buildOverlay(
        latLng: LatLng,
        icon: MarkerIcon?,
        rotate: Float = 9f,
        anchorY: Float = 0.5f,
        alpha: Float = 1f,
        zIndex: Int = 0
    ): MapOverlay? {

        val options = optionsFactory?.create()

        icon?.let { options?.icon(it) }
        options?.position(latLng)
        options?.anchor(0.5f, anchorY)
        options?.rotate(rotate)
        options?.alpha(alpha)
        options?.zIndex(zIndex)

        return addOverlay(options)
    }

    // 同一坐标直接返回已缓存的地址，否则发起逆地理解析
    private fun loadAddress(point: LatLng?, callback: AddressCallback) {
        // Compared with equals. If the point matches the last request, the cached text, which may
        // still be the placeholder, is returned at once.
        if (lastGeoPoint == point) {
            callback.onAddress(address)
            return
        }
        // Set before the lookup, so a repeated request for the same point while the first is still
        // pending gets the placeholder.
        address = "加载中.."
        lastGeoPoint = point
        // For a null point the callback is never called, and lastGeoPoint becomes null, so a later
        // null request returns the placeholder.
        if (point != null) {
            PosClient.geo(
                point.latc,
                point.lonc,
                point.lat,
                point.lon,
                GlobalValue.getMapType().toString(),
                109,
                object : PosClient.OnGEOListener {
                    override fun onFail() {
                        // If point A is requested and then point B, A's late reply still reaches
                        // A's callback. It does not overwrite the cache, because lastGeoPoint is
                        // now B.
                        if (lastGeoPoint == point) address = "未知位置"
                        callback.onAddress("未知位置")
                    }

                    override fun onSuccess(address: String, detail: String?) {
                        if (lastGeoPoint == point) this@MapMonitorView.address = address
                        callback.onAddress(address)
                    }
                }
            )
        }
    }

    /* =======================
       设备刷新逻辑
       ======================= */

    fun setCurrentDevice(device: Device, isCarMoving: Boolean) {
        // Switching to another device removes all cached overlays. The map is then centered on the
        // new position, or on a default chosen from sceneType when there is no status.
        if (currentDevice?.deviceId != device.deviceId) {
            clear()
            val status = device.carStatusVo
            if (status != null) {
                setMapCenter(LatLng(status.latc, status.lonc))
            } else {
                centerOnSceneType(device.sceneType)
            }
            currentDevice = device
        }

        // 经纬度仅在移动状态下比较
        if (isCarMoving && (currentDevice?.carStatusVo?.latc != device.carStatusVo?.latc ||
            currentDevice?.carStatusVo?.lonc != device.carStatusVo?.lonc)
        ) {
            com.apkfuns.logutils.LogUtils.i("移动。。。。。")
            // Stores the new status so the next call compares against it. Right after a switch,
            // currentDevice is the same object, so that call sees no movement.
            currentDevice?.carStatusVo = device.carStatusVo
            device.carStatusVo?.let {
                setMapCenter(LatLng(it.latc, it.lonc))
            }
        }

        // From here on, setMyLocationData stops creating tracked-device overlays.
        markerFlag = 1

        // Devices with isMarker false only affect centering and get no overlays.
        if (!device.isMarker) return

        // Reuses the cached marker by updating its icon and position, and creates and caches a
        // marker tagged 1 only when none exists.
        markerOverlays[device.deviceId]?.let {
            it.setIcon(
                MapFactory.createBitmapDescriptor(
                    DeviceMarkerView(context, device)
                )
            )
            device.carStatusVo?.let { status ->
                it.setPosition(LatLng(status.latc, status.lonc))
            }
        } ?: createMarkerOverlay(device)?.let {
            val bundle = Bundle().apply {
                putInt("marker", 1)
                putParcelable("device", device)
            }
            it.setExtraInfo(bundle)
            markerOverlays[device.deviceId] = it
        }

        // The bubble follows the same update-or-create rule, and its icon text comes from the
        // address cache.
        infoOverlays[device.deviceId]?.let {
            it.setIcon(
                MapFactory.createBitmapDescriptor(
                    createMessageView(device)
                )
            )
            device.carStatusVo?.let { status ->
                it.setPosition(LatLng(status.latc, status.lonc))
            }
        } ?: createInfoOverlay(device)?.let {
            val bundle = Bundle().apply {
                putInt("marker", 1)
                putParcelable("device", device)
            }
            it.setExtraInfo(bundle)
            infoOverlays[device.deviceId] = it
        }

        device.carStatusVo?.let {
            // Any switch above has already stored this device, so the condition is true only when
            // isCarMoving is set. The camera then moves at zoom 16.
            if (currentDevice?.deviceId != device.deviceId || isCarMoving) {
                moveCamera(LatLng(it.latc, it.lonc), 16f)
                currentDevice = device
            }
        }
    }

    fun centerOnSceneType(sceneType: Int?) {
        // sceneType 1 selects the fixed coordinates below; null or any other value centers on 0,0.
        if (sceneType == null || sceneType != 1) {
            setMapCenter(LatLng(0.0, 0.0))
        } else {
            setMapCenter(LatLng(39.914884096217335, 116.40388321804957))
        }
    }

    /**
     * Only updates overlays that already exist and never creates new ones. Extras and position are
     * refreshed only when carStatusVo is present, and any exception is printed and swallowed.
     */
    fun refreshDeviceOverlays(device: Device) {
        try {
            markerOverlays[device.deviceId]?.let {
                it.setIcon(
                    MapFactory.createBitmapDescriptor(
                        DeviceMarkerView(context, device)
                    )
                )
                device.carStatusVo?.let { status ->
                    val bundle = Bundle().apply {
                        putInt("marker", 1)
                        putParcelable("device", device)
                    }
                    it.setExtraInfo(bundle)
                    it.setPosition(LatLng(status.latc, status.lonc))
                }
            }

            infoOverlays[device.deviceId]?.let {
                it.setIcon(
                    MapFactory.createBitmapDescriptor(
                        createMessageView(device)
                    )
                )
                device.carStatusVo?.let { status ->
                    val bundle = Bundle().apply {
                        putInt("marker", 1)
                        putParcelable("device", device)
                    }
                    it.setExtraInfo(bundle)
                    it.setPosition(LatLng(status.latc, status.lonc))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setFollowing(follow: Boolean) {
        centerOnNextFix = follow
        // Asks for a fresh fix. If a location is already known, the map centers now and the flag
        // is cleared; otherwise the next fix in setMyLocationData does the centering.
        locService?.requestLocation()
        myLocation?.let {
            if (centerOnNextFix) {
                setMapCenter(it)
            }
            centerOnNextFix = false
        }
    }

    /**
     * Called for every valid fix from LocService, and callable directly through MapControls.
     */
    override fun setMyLocationData(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        updateMyLocationOverlay(location)
        val current = LatLng(location.latitude, location.longitude)
        myLocation = current
        if (centerOnNextFix) {
            setMapCenter(current)
        }
        centerOnNextFix = false

        // The tracked device's cached marker and bubble are moved to the phone's coordinates.
        trackedDevice?.let { device ->
            var updated = false
            markerOverlays[device.deviceId]?.let { marker ->
                marker.setPosition(latLng)
                val bundle = marker.getExtraInfo()
                if (bundle != null) {
                    // The bubble type is chosen by the marker's tag: 1 shows the address bubble,
                    // and any other value shows DeviceInfoView.
                    if (bundle.getInt("marker") == 1) {
                        infoOverlays[device.deviceId]?.let {
                            it.setIcon(MapFactory.createBitmapDescriptor(createMessageView(device)))
                            it.setPosition(latLng)
                            updated = true
                        }
                    } else {
                        infoOverlays[device.deviceId]?.let {
                            it.setIcon(
                                MapFactory.createBitmapDescriptor(
                                    DeviceInfoView(
                                        context,
                                        device,
                                        selectedDevice?.deviceId == device.deviceId
                                    )
                                )
                            )
                            it.setPosition(latLng)
                            updated = true
                        }
                    }
                }
            }

            // Overlays are created only if none was updated and setCurrentDevice has never run.
            // They are tagged 0, so tapping the marker reports the device to listener.
            if (!updated && markerFlag != 1) {
                createMarkerOverlay(device)?.let {
                    val bundle = Bundle().apply {
                        putInt("marker", 0)
                        putParcelable("device", device)
                    }
                    it.setExtraInfo(bundle)
                    markerOverlays[device.deviceId] = it
                }
                createDeviceInfoOverlay(device)?.let {
                    val bundle = Bundle().apply {
                        putInt("marker", 0)
                        putParcelable("device", device)
                    }
                    it.setExtraInfo(bundle)
                    infoOverlays[device.deviceId] = it
                }
            }
        }
    }

    fun updateMyLocationOverlay(location: Location) {
        // Created once on the first fix and only moved and resized after that.
        if (myLocationOverlay == null) {
            val icon =
                MapFactory.createBitmapDescriptor(2131231736)

            myLocationOverlay = buildOverlay(
                latLng = LatLng(location.latitude, location.longitude),
                icon = icon,
                rotate = 9f,
                anchorY = 0.5f,
                alpha = 1f,
                zIndex = 0
            )
            myLocationOverlay?.setRadius(location.radius)
        } else {
            myLocationOverlay?.setPosition(
                LatLng(location.latitude, location.longitude)
            )
            myLocationOverlay?.setRadius(location.radius)
        }
    }

    /**
     * Removes every cached device overlay from the map before emptying both caches. The
     * own-location overlay is kept.
     */
    override fun clear() {
        markerOverlays.values.forEach { it.remove() }
        infoOverlays.values.forEach { it.remove() }
        markerOverlays.clear()
        infoOverlays.clear()
    }

    /**
     * Called synchronously on an address-cache hit, otherwise later from the PosClient reply with
     * either the address or the failure text.
     */
    interface AddressCallback {
        fun onAddress(address: String?)
    }
}
