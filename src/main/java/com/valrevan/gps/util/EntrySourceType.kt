package com.valrevan.gps.util

/**
 * Where the user came from into a paid page, as the code analytics reports.
 */
enum class EntrySourceType(val code: Int) {
    SOS_HELP(1),
    LOW_BATTERY_ALERT(2),
    OFFLINE_ALERT(3),
    DATA_STATISTICS_DEVICE(4),
    DATA_STATISTICS_MEMBER(5),
    VIP_CENTER(6),
    TRIP_TRACK_DEVICE(7),
    TRIP_TRACK_MEMBER(8),
    AUTO_REPORT_SETTINGS(9),
    WIFI_DISPLAY(10),
    SHARED_DEVICES(11),
    VIP_SERVICE_DEVICE(12),
    VIP_SERVICE_MEMBER(13),
}
