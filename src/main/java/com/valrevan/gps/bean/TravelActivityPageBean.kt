/*
 * Holds one page of activity records plus the total count and page position.
 */
package com.valrevan.gps.bean

/**
 * Defaults describe page 1 of size 10 with no records.
 */
data class TravelActivityPageBean(
    var records: List<TravelActivityBean> = emptyList(),
    var total: Long = 0L,
    var pageIndex: Int = 1,
    var pageSize: Int = 10
)
