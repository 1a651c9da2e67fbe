package com.valrevan.gps.bean

/** The identity types a new group can take. */
data class IdentityTypeBean(
    var identitys: List<IdentityBean> = emptyList()
)
