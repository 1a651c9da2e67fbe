package com.valrevan.gps.module.home

import com.valrevan.gps.bean.ReportBean

data class ReportGroupUi(
    val reports: MutableList<ReportBean>
){
    /**
     * Null when reports is empty, and it is recomputed on every call.
     */
    fun first(): ReportBean? = reports.firstOrNull()
}
