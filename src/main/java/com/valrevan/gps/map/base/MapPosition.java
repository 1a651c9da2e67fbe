package com.valrevan.gps.map.base;

/**
 * 地图位置数据模型类
 * 用于表示位置和朝向
 */
public class MapPosition {
    /**
     * Fields are public and unchecked; latLng stays null until it is set.
     */
    public LatLng latLng;      // 经纬度坐标
    public float bearing;      // 方向（角度）
}
