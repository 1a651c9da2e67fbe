/*
 * Declares the map engine contract that an implementation must meet on top of ILifecycle and
 * IProvider. It covers creating the map view, moving and zooming the camera, building overlays
 * from option delegates, setting map type and traffic, showing info windows, location and
 * navigation, and accessors for map state and helper objects. Marker, polyline, circle and
 * returning-polygon creation each take an options delegate and return a nullable wrapper, while
 * createPolygon returns nothing.
 */
package com.valrevan.gps.map

import android.content.Context
import android.graphics.Point
import android.view.View
import com.valrevan.gps.map.base.IProvider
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
import com.valrevan.gps.map.support.ILifecycle

/**
 * Of the four moveTo overloads, a call with only a LatLng picks the single-parameter one, because
 * Kotlin prefers the candidate that needs no default arguments. The zoomLevel defaults pass
 * whatever getZoomLevel returns at the moment of each call. The nullable-target variant with a
 * point needs point passed by name when zoom is omitted, for example moveTo(maybeTarget, point =
 * p).
 */
interface MapDelegate : ILifecycle, IProvider {
    /**
     * 创建地图View
     * @param context
     * @return
     */
    fun createMapView(context: Context): View

    /**
     * 等比例缩小
     */
    fun zoomOut()

    /**
     * 等比例扩大
     */
    fun zoomIn()

    /**
     * 移动地图位置
     * @param point
     */
    fun moveTo(latLng: LatLng, point: Point)

    /**
     * 移动地图位置
     * @param latLng
     */
    fun moveTo(latLng: LatLng)

    /**
     * 移动地图位置
     * @param latLng
     */
    fun moveTo(latLng: LatLng, zoomLevel: Float = getZoomLevel())

    /**
     * 移动地图位置
     * @param point
     */
    fun moveTo(latLng: LatLng?, zoomLevel: Float = getZoomLevel(), point: Point)

    fun bounds(positions: List<LatLng>)
    /**
     * 设置地图中心点
     * @param point
     */
    fun setCentrePoint(point: Point)

    /**
     * 缩放到指定的级别
     * @param zoomLevel
     */
    fun zoomTo(zoomLevel: Float)

    /**
     * The result is nullable, so callers must handle the case where no screen position is
     * returned.
     */
    fun toScreenLocation(latLng: LatLng): Point?

    /* 覆盖物操作 */
    /**
     * 创建图标覆盖物
     * @param markerOptionDelegate
     * @return
     */
    fun createMarker(markerOptionDelegate: MarkerOptionDelegate): MarkerDelegate?

    /**
     * 创建可见折线
     * @param polylineOptionsDelegate
     * @return
     */
    fun createPolyline(polylineOptionsDelegate: PolylineOptionsDelegate): PolyLineDelegate?


    /**
     * 创建圆形
     * @param circleOptionDelegate
     * @return
     */
    fun createCircle(circleOptionDelegate: CircleOptionDelegate): CircleDelegate?

    /**
     * 创建多边形
     * @param polygonOptionsDelegate
     */
    fun createPolygon(polygonOptionsDelegate: PolygonOptionsDelegate)

    /**
     * 创建多边形并返回覆盖物
     * @param polygonOptionsDelegate
     * @return
     */
    fun createPolygonReturn(polygonOptionsDelegate: PolygonOptionsDelegate): OverlayDelegate?

    /* 地图属性 */
    fun setMapType(mapType: Int)

    fun getMapType(): Int

    /**
     * 是否启动实时交通
     * @param enable
     */
    fun setTrafficEnable(enable: Boolean)

    fun isTrafficEnabled(): Boolean

    /**
     * 删除覆盖物
     */
    fun clear()

    /**
     * 显示信息窗口
     * @param infoWindowAdapter
     * @param marker
     * @param offset
     */
    fun showInfoWindow(infoWindowAdapter: InfoWindowAdapter, marker: MarkerDelegate, offset: Int)

    /**
     * 隐藏信息窗口
     */
    fun hideInfoWindow()


    /**
     * 设置地图手势All
     * @param enable
     */
    fun setAllGesturesEnabled(enable: Boolean)
    /**
     * 隐藏logo
     */
    fun hideLogo()

    /**
     * 开始定位
     * @param formUser
     */
    fun startLocation(formUser: Boolean)

    /**
     * 开始导航
     */
    @Throws(Exception::class)
    fun startNavigation(latLng: LatLng)


    fun setMyLocationData(location: Location)

    /**
     *
     * 获取当前地图位置位置
     *
     * @return
     */
    fun getTargetPosition(): LatLng

    /**
     * This also supplies the default zoomLevel for moveTo, so an implementation must be able to
     * answer it whenever moveTo can be called.
     */
    fun getZoomLevel(): Float

    fun getMapCenter(): LatLng

    fun getListenerManager(): ListenerManager

    fun getOptionsFactory(): OptionsFactory



}
