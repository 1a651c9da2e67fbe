/*
 * Orders boundary members by their point's y coordinate, ascending; equal y values compare as
 * equal.
 */
package com.valrevan.gps.module.detail

import kotlin.comparisons.compareValues

internal class DetailItemComparator : Comparator<DeviceDetailFragment.BoundaryMember> {
    override fun compare(left: DeviceDetailFragment.BoundaryMember, right: DeviceDetailFragment.BoundaryMember): Int =
        compareValues(left.point.y, right.point.y)
}
