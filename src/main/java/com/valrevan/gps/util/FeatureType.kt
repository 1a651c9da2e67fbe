package com.valrevan.gps.util

/**
 * Codes run 1 through 13 with no gaps or repeats.
 */
enum class FeatureType(val code: Int) {
     VIP_CENTER(1),
    // 会员轨迹
     TRIP_TRACK_MEMBER(2),
    // 设备轨迹
     TRIP_TRACK_DEVICE(3),
    // 自动上报
     AUTO_REPORT_SETTINGS(4),
    // 设备共享
     SHARED_DEVICES(5),
    // 会员服务功能
     VIP_SERVICE_MEMBER(6),
    // 设备服务功能
     VIP_SERVICE_DEVICE(7),
    // 会员数据统计
     DATA_STATISTICS_MEMBER(8),
    // 设备数据统计
     DATA_STATISTICS_DEVICE(9),
    // 低电量提醒
     LOW_BATTERY_ALERT(10),
    // wifi显示
     WIFI_DISPLAY(11),
    // SOS求助
     SOS_HELP(12),
    // 离线提醒
     OFFLINE_ALERT(13);
}
