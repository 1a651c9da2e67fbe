package com.valrevan.gps.map.callback;

/**
 * 我的位置点击标记接口
 */
public interface MyLocationClickListener {
}
