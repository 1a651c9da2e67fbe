package com.valrevan.gps.bean

/** The ads of a page: popups (only the first is shown) and banner items. */
data class AdData(
    var popup: List<Ad> = emptyList(),
    var banner: List<Ad> = emptyList()
) {
    /** One ad: its image and the page it opens. */
    data class Ad(
        var image: String? = null,
        var clickUrl: String? = null
    )
}
