/*
 * Wraps a comparator and breaks its ties by marker cluster id, so equal markers still get an
 * order.
 */
package com.valrevan.gps.module.home

import java.util.Comparator

class NullSafeOrderComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        if (result == 0) {
            // Null ids become Int.MAX_VALUE and sort last. For example, ids 5 and null give a
            // negative result, which places 5 first.
            val id1 = (o1 as HomeFragment.DeviceMarker).clusterId ?: Int.MAX_VALUE
            val id2 = (o2 as HomeFragment.DeviceMarker).clusterId ?: Int.MAX_VALUE
            return compareValues(id1, id2)
        }
        return result
    }

}
