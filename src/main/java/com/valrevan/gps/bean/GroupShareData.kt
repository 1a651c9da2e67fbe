package com.valrevan.gps.bean

/** The invitation page of a circle: its link and the title and subtitle to share it with. */
data class GroupShareData(
    var h5Url: String? = null,
    var title: String? = null,
    var subTitle: String? = null
)
