package com.valrevan.gps.bean

/** The answer to a free-trial request; isFreeTrail tells whether the trial was granted. */
data class FreeTrailResp(
    var isFreeTrail: Boolean = false
)
