package com.valrevan.gps.module.home

import com.valrevan.gps.bean.ReportBean

data class ReportGroupUi(
    val reports: List<ReportBean>
){
    /**
     * Null when reports is empty, and it is recomputed on every read.
     */
    val firstReport: ReportBean?
        get() = reports.firstOrNull()
}
