package com.valrevan.gps.constant

/**
 * Marker icons indexed 0 moving, 1 stationary, 2 offline, from IconManger.carIcon's car (17),
 * motorbike (20) and person (21) sets.
 */
object CarIcon {
    private fun icons(set: Int) = IconManger.carIcon[set].orEmpty().let { listOf(it[1] ?: 0, it[2] ?: 0, it[4] ?: 0) }

    val carIds: List<Int> get() = icons(17)
    val motorIds: List<Int> get() = icons(20)
    val persons: List<Int> get() = icons(21)
}
