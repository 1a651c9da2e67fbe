/*
 * Adapts the Baidu map SDK to MapController: it builds a TextureMapView, registers itself as the
 * map's click, marker, status, load, my-location and touch listener, and forwards those events to
 * MapCallbacks and ListenerManager as the app's own types. While started, a LocationClient reports
 * bd09ll fixes every 5 seconds; each fix updates the my-location layer and, when followUser is
 * set, pans the camera once. locating guards start and stop, and shouldResume records a
 * startLocating call so resume restarts location after pause, until destroy clears it. Overlay
 * methods accept only Baidu options objects and return null for others.
 */
package com.valrevan.gps.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.map.MapCallbacks
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.MapPosition
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.BaseOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.valrevan.gps.map.overlay.options.PolylineOptions2

/**
 * 百度地图适配层，封装对百度地图的基本操作
 */

class BMapWrapper(private val context: Context) : MapController, BaiduMap.OnMarkerClickListener,
    BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback,
    BaiduMap.OnMyLocationClickListener, BaiduMap.OnMapTouchListener {

    // 地图
    private val mapView: TextureMapView
    // 百度地图
    private val baiduMap: BaiduMap
    // 定位客户端
    private val locationClient = LocationClient(context)
    // 是否正在定位中
    private var locating: Boolean = false
    // 是否请求跟随用户位置的变动（和自身位置一致）
    private var followUser: Boolean = false
    // 用户生命周期会恢复
    private var shouldResume: Boolean = false

    /**
     * Screen listeners read by the SDK callbacks below; destroy resets part of them through
     * clearListeners.
     */
    override val callbacks: MapCallbacks = MapCallbacks()
    override val overlayOptionsFactory = BaiduOptionsFactory()
    /**
     * Second event channel: map clicks, marker clicks, map load and end-of-move events are also
     * dispatched here.
     */
    override val listenerManager = ListenerManager()


    /**
     * Configures the view, then the map's listeners and settings, then the location client; no
     * location is requested until startLocating calls startLocation.
     */
    init {
        // 初始化地图
        mapView = TextureMapView(context).apply {
            //隐藏缩放控件
            showZoomControls(false)
            //移除地图视图中索引为2的子视图
            removeViewAt(2)
            //隐藏比例尺
            showScaleControl(false)
            //修改Logo位置
            setLogoPosition(LogoPosition.logoPostionleftTop)
        }
        // Rotation and overlook gestures are turned off, and the my-location layer starts hidden
        // until setLayerEnabled(true).
        baiduMap = mapView.map.apply {
            // 地图内事件

            // 地图点击事件
            setOnMapClickListener(this@BMapWrapper)
            // Marker点击事件
            setOnMarkerClickListener(this@BMapWrapper)
            setOnMapStatusChangeListener(this@BMapWrapper)
            //地图加载回调
            setOnMapLoadedCallback(this@BMapWrapper)
            //我的位置点击回调
            setOnMyLocationClickListener(this@BMapWrapper)
            //开启室内图
            isIndoorEnable = true
            //关闭指南针图层
            uiSettings.isCompassEnabled = false

            //关闭旋转
            uiSettings.isRotateGesturesEnabled = false
            //关闭俯视
            uiSettings.isOverlookingGesturesEnabled = false

            //允许监听地图区域的触摸事件
            setOnMapTouchListener(this@BMapWrapper)
            //是否显示我的位置
            isMyLocationEnabled = false
        }
        // 初始化定位客户端，设置定位选项
        locationClient.apply {
            val locationOption = LocationClientOption()
            // 可选，设置定位模式，默认高精度
            // LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            locationOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            // 可选，设置返回经纬度坐标类型，默认gcj02
            // gcj02：国测局坐标；
            // bd09ll：百度经纬度坐标；
            // bd09：百度墨卡托坐标；
            // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            locationOption.setCoorType("bd09ll")
            // 可选，设置发起定位请求的间隔，int类型，单位ms
            // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
            // 如果设置非0，需设置1000ms以上才有效
            locationOption.setScanSpan(5000)
            // 可选，设置是否使用gps，默认false
            // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
            locationOption.isOpenGps = true
            // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            locationOption.setLocationNotify(true)
            // 可选，定位SDK内部是一个service，并放到了独立进程。
            // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            locationOption.setIgnoreKillProcess(false)
            // 可选，设置是否收集Crash信息，默认收集，即参数为false
            locationOption.SetIgnoreCacheException(false)
            // 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
            locationOption.setEnableSimulateGps(false)
            // 可选，设置是否需要设备方向结果
            locationOption.setNeedDeviceDirect(true)
            // 可选，设置是否需要地址信息，默认不需要
            locationOption.isNeedAddress = true
            // 可选，设置是否需要地址描述
            locationOption.setIsNeedLocationDescribe(true)
            setLocOption(locationOption)
            // 定位监听
            registerLocationListener(object : BDAbstractLocationListener() {

                // 定位结果回调：定位结果会第一时间回调
                override fun onReceiveLocation(bdLocation: BDLocation?) {
                    // A null result is ignored, so a pending followUser request stays set until a
                    // real fix arrives.
                    if (bdLocation == null) {
                        return
                    }
                    // 移动到当前定位地点

                    val location = Location(
                        bdLocation.latitude,
                        bdLocation.longitude,
                        bdLocation.radius,
                        bdLocation.direction
                    )

                    // Every fix is pushed to the my-location layer, whether or not the camera
                    // follows it.
                    updateMyLocation(location)

                    callbacks.locationListener
                    // Following is one-shot: the first fix after startLocating(true) or
                    // setFollowLocation(true) pans the camera, then the flag is reset so later
                    // fixes leave the camera where the user put it.
                    if (followUser) {
                        panTo(LatLng(bdLocation.latitude, bdLocation.longitude))
                        followUser = false
                    }
                }
            })
        }
    }

    /**
     * When provide() gives anything but a Baidu CircleOptions, the else branch evaluates to return
     * null, so foreign options yield null rather than a cast failure.
     */
    override fun addCircle(circleOptionDelegate: CircleOptions2): CircleOverlay? {

        val options = circleOptionDelegate.provide()
        val circleOptions = if (options is CircleOptions) options else null
            ?: return null
        val circle = baiduMap.addOverlay(circleOptions) as Circle
        return BaiduCircleOverlay(circle)
    }

    /**
     * Fits all positions with a 20 dp margin on each side; e.g. on a 1080×1920 px view at density
     * 3, dp2px(40f) is 120, so the bounds are fitted into 960×1800 px.
     */
    override fun fitPositions(positions: List<LatLng>) {
        // An empty list returns at once and leaves the camera unchanged.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(positions)) return

        val builder = LatLngBounds.Builder()
        for (position in positions) {
            val ll = com.baidu.mapapi.model.LatLng(position.lat, position.lon)
            builder.include(ll)
        }
        // The map is left unchanged while it has no status. Otherwise the bounds are fitted into
        // the view's width and height, each reduced by SizeUtils.dp2px(40f).
        if (baiduMap.mapStatus != null)
            baiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(
                    builder.build(),
                    mapView.width - SizeUtils.dp2px(40f),
                    mapView.height - SizeUtils.dp2px(40f)
                )
            )
    }

    override fun getView(context: Context): View = mapView

    override fun animateTo(latLng: LatLng, zoomLevel: Float) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(
                latLng.toLatLng(),
                zoomLevel
            )
        )
    }

    /**
     * A member extension, so this conversion to the Baidu type is visible only inside this class.
     */
    fun LatLng.toLatLng(): com.baidu.mapapi.model.LatLng {
        return com.baidu.mapapi.model.LatLng(lat, lon)
    }

    /**
     * Nullable counterpart used on MapStatus.target: a null target gives a null latLng in
     * MapPosition and MapStatus.
     */
    fun com.baidu.mapapi.model.LatLng?.toLatLng(): LatLng? {
        if (this == null) return null
        val latLng = LatLng()
        latLng.lat = latitude
        latLng.lon = longitude
        return latLng
    }


    // 更新我的位置
    fun updateMyLocation(location: Location) {

        // The fix's radius becomes the accuracy circle and its direction the heading drawn on the
        // my-location layer.
        val locData = MyLocationData.Builder()
            .accuracy(location.radius)
            // 此处设置开发者获取到的方向信息，顺时针0-360
            .direction(location.direction)
            .latitude(location.latitude)
            .longitude(location.longitude)
            .build()
        baiduMap.setMyLocationData(locData)

    }

    /**
     * locating makes a second start a no-op, so startLocating and resume can both call this.
     */
    private fun startLocation() {
        if (locating) return
        locationClient.start()
        locating = true
    }

    /**
     * Stops the client only if it was started, so pausing before any start leaves the client
     * alone.
     */
    private fun stopLocation() {
        if (!locating) return
        locationClient.stop()
        locating = false
    }


    override fun clear() {
        baiduMap.clear()
    }

    /**
     * Index 1 counts the children left after init removed the one at index 2; hideLogo forwards
     * here.
     */
    override fun removeMapChild() {
        mapView.removeViewAt(1)
    }

    /**
     * shouldResume is cleared and location stopped before the view is destroyed, so a later resume
     * cannot restart the client; listeners are dropped last.
     */
    override fun destroy() {
        shouldResume = false
        stopLocation()
        baiduMap.isMyLocationEnabled = false
        mapView.onDestroy()
        callbacks.clearListeners()
    }

    /**
     * Built fresh from the current status target on each read.
     */
    override val center: LatLng
        get() {
            val mapStatus = baiduMap.mapStatus
            return LatLng(mapStatus.target.latitude, mapStatus.target.longitude)
        }

    override val zoomLevel: Float
        get() {
            return baiduMap.mapStatus.zoom
        }

    /**
     * Both corners go into a builder, so swapped corners give the same bounds; unlike fitPositions
     * this applies no margin and does not animate.
     */
    override fun fitBounds(southwest: LatLng, northeast: LatLng) {
        val bounds = LatLngBounds.Builder()
            .include(
                com.baidu.mapapi.model.LatLng(
                    northeast.lat,
                    northeast.lon
                )
            )
            .include(
                com.baidu.mapapi.model.LatLng(
                    southwest.lat,
                    southwest.lon
                )
            )
            .build()
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds))
    }

    override fun panTo(latLng: LatLng) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLng(
                latLng.toLatLng()
            )
        )
    }

    /**
     * Fewer than two points give null; exactly two are drawn as a polyline with the polygon's
     * stroke color and width, tagged polyline_temp in its extra info and returned as
     * BaiduPolyline; three or more become a real polygon.
     */
    override fun addPolygon(polygonOptionsDelegate: PolygonOptions2): BaseOverlay? {
        val options = polygonOptionsDelegate.provide()
        val polygonOptions = if (options is PolygonOptions) options else null
            ?: return null

        val points = polygonOptions.points ?: return null
        if (points.size < 2) {
            return null
        }
        if (points.size == 2) {
            val optPolyline = PolylineOptions().apply {
                color(polygonOptions.stroke.color)
                width(polygonOptions.stroke.strokeWidth)
                with(Bundle()) {
                    putBoolean("polyline_temp", true)
                    extraInfo(this)
                }
                points(points)
            }
            val polyline = baiduMap.addOverlay(optPolyline) as Polyline
            return BaiduPolyline(polyline)
        }
        val polygon = baiduMap.addOverlay(polygonOptions) as Polygon
        return BaiduPolygon(polygon)


    }

    /**
     * Same type check as addCircle: options that are not Baidu MarkerOptions give null.
     */
    override fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay? {

        val options = markerOptionDelegate.provide()
        val markerOptions = if (options is MarkerOptions) options else null
            ?: return null

        val marker = baiduMap.addOverlay(markerOptions) as Marker
        return BaiduMarker(marker)
    }

    override fun setTrafficEnabled(enable: Boolean) {
        baiduMap.isTrafficEnabled = enable
    }

    /**
     * Null taps are dropped; each tap is converted to the app's LatLng and passed to
     * ListenerManager.
     */
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        if (latLng == null) return
        this.callbacks.mapClickListener
        listenerManager.dispatchMapClick(LatLng(latLng.latitude, latLng.longitude))
    }

    override fun onMapPoiClick(poi: MapPoi?) {

    }

    /**
     * Runs during a camera move and reports target and rotation to statusChangeListener only, not
     * to ListenerManager.
     */
    override fun onMapStatusChange(mapStatus: MapStatus?) {
        if (mapStatus == null) return

        val listener = this.callbacks.statusChangeListener
        if (listener != null) {
            val position = MapPosition()
            position.latLng = mapStatus.target.toLatLng()
            position.bearing = mapStatus.rotate
            listener.onMapPositionSelected(position)
        }
    }


    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {

    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {

    }

    /**
     * When a move ends, statusFinishListener gets target and rotation, and ListenerManager gets a
     * MapStatus with only its target set.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        if (mapStatus == null) return
        val listener = callbacks.statusFinishListener
        if (listener != null) {
            val position = MapPosition()
            position.latLng = mapStatus.target.toLatLng()
            position.bearing = mapStatus.rotate
            listener.onMapPositionChanged(position)
        }
        listenerManager.dispatchMapStatusChanged(com.valrevan.gps.map.base.MapStatus().apply {
            target = mapStatus.target.toLatLng()
        })
    }

    /**
     * After the load callbacks run, the marker listener is registered again on top of the one set
     * in init.
     */
    override fun onMapLoaded() {
        callbacks.mapLoadedListener?.onMapLoaded()
        listenerManager.dispatchMapLoaded()
        baiduMap.setOnMarkerClickListener(this)
    }

    /**
     * A registered markerClickListener wins and its result is returned; ListenerManager gets the
     * click only when none is set. Each path wraps the marker in a new BaiduMarker.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) return false
        return callbacks.markerClickListener?.onOverlayClick(BaiduMarker(marker))
            ?: listenerManager.dispatchMarkerClick(BaiduMarker(marker))
    }

    override fun onMyLocationClick(): Boolean {
        val listener = callbacks.myLocationClickListener
        return false
    }

    /**
     * pullUp is true for ACTION_DOWN and ACTION_MOVE and false for anything else, including a null
     * event; e.g. lifting the finger (ACTION_UP) reports false.
     */
    override fun onTouch(motionEvent: MotionEvent?) {
        val eventAction = motionEvent?.action
        val pullUp = eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_MOVE
        callbacks.touchListener?.onCameraIdle(null, pullUp)
    }

    /**
     * Returns null when the projection is not available or the conversion throws, so callers must
     * handle null.
     */
    override fun toScreenPoint(latLng: LatLng): Point? {
        try {
            if (baiduMap == null || baiduMap.projection == null) return null
            return baiduMap.projection.toScreenLocation(latLng.toLatLng())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Location stops on every pause; resume restarts it only after startLocating and before
     * destroy.
     */
    override fun pause() {
        stopLocation()
        mapView.onPause()
    }

    override fun resume() {
        mapView.onResume()
        if (shouldResume) startLocation()
    }

    /**
     * Besides the SDK gestures, the view's clickable, focusable and enabled states follow the flag
     * too.
     */
    override fun setAllGesturesEnabled(enable: Boolean) {
        baiduMap.uiSettings.setAllGesturesEnabled(enable)
        mapView.isClickable = enable
        mapView.isFocusable = enable
        mapView.isEnabled = enable
    }

    /**
     * The value goes straight to the SDK, so callers must pass BaiduMap's own map type constants.
     */
    override fun setMapType(mapType: Int) {
        baiduMap.mapType = mapType
    }

    override fun setFollowLocation(follow: Boolean) {
        followUser = follow
    }

    override fun setLayerEnabled(enable: Boolean) {
        baiduMap.isMyLocationEnabled = enable
    }

    /**
     * Sets shouldResume so later resume calls restart location, and fromUser decides whether the
     * next fix pans the camera.
     */
    override fun startLocating(fromUser: Boolean) {
        followUser = fromUser
        shouldResume = true
        startLocation()
    }

    /**
     * Same type check as addCircle: options that are not Baidu PolylineOptions give null.
     */
    override fun addPolyline(polylineOptionsDelegate: PolylineOptions2): PolylineOverlay? {
        val options = polylineOptionsDelegate.provide()
        val polylineOptions = if (options is PolylineOptions) options else null ?: return null
        val polyline = baiduMap.addOverlay(polylineOptions) as Polyline
        return BaiduPolyline(polyline)
    }

    override fun zoomIn() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    /**
     * Animates to an absolute zoom level, while zoomIn and zoomOut step from the current one.
     */
    override fun zoomTo(zoomLevel: Float) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.zoomTo(
                zoomLevel
            )
        )
    }
}
