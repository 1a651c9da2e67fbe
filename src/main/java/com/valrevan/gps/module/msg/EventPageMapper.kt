/*
 * Maps an event type code to the class name of a travel fragment. Codes 1–2 give
 * TravelMemberListFragment, codes 3–5 give TravelDetailFragment, and code 6 gives
 * TravelResultFragment.
 */
package com.valrevan.gps.module.msg

import com.valrevan.gps.module.travel.TravelDetailFragment
import com.valrevan.gps.module.travel.TravelMemberListFragment
import com.valrevan.gps.module.travel.TravelResultFragment

object EventPageMapper {

    fun getPageClassName(eventType: Int): String? {
        // Each result is Class.getName, a package-qualified name; codes outside 1–6, such as 0 or
        // 7, return null.
        return when (eventType) {
            1 -> TravelMemberListFragment::class.java.name
            2 -> TravelMemberListFragment::class.java.name
            3 -> TravelDetailFragment::class.java.name
            4 -> TravelDetailFragment::class.java.name
            5 -> TravelDetailFragment::class.java.name
            6 -> TravelResultFragment::class.java.name
            else -> null
        }
    }
}
