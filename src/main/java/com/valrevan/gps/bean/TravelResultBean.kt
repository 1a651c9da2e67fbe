package com.valrevan.gps.bean

import java.io.Serializable

//外出结束页面数据
data class TravelResultBean(
    var activityId: String? = null,
    var circleId: String? = null,
    //外出标题
    var activityName: String? = null,
    //2=结束
    var status: Int = 2,
    var actualStartTime: Long = 0,
    var actualEndTime: Long = 0,
    //成员开始和结束状态列表
    var members: List<TravelResultMemberBean> = emptyList(),
): Serializable
