package com.valrevan.gps.bean

/** A newer app version; needUpdateFlag 2 lets the user close the prompt. */
data class VersionData(
    var newVersion: String? = null,
    var title: String? = null,
    var content: String? = null,
    var buttonText: String? = null,
    var needUpdateFlag: Int = 0
)
