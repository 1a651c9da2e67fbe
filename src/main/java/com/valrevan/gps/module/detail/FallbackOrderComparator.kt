/*
 * Wraps another comparator and breaks its ties by cluster id.
 */
package com.valrevan.gps.module.detail

import kotlin.comparisons.compareValues

internal class FallbackOrderComparator(
    private val comparator: Comparator<DeviceDetailFragment.BoundaryMember>
) : Comparator<DeviceDetailFragment.BoundaryMember> {
    override fun compare(left: DeviceDetailFragment.BoundaryMember, right: DeviceDetailFragment.BoundaryMember): Int {
        val coordinateCompare = comparator.compare(left, right)
        if (coordinateCompare != 0) return coordinateCompare
        // Null ids act as Int.MAX_VALUE and sort last: tied ids 3, null, 1 order as 1, 3, null.
        return compareValues(left.clusterId ?: Int.MAX_VALUE, right.clusterId ?: Int.MAX_VALUE)
    }
}
