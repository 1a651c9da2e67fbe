/*
 * Two pure layout calculations on integer vertical positions for member items. computeGroupBounds
 * turns member tops into vertical spans: members sharing a cluster id merge into one span, from
 * the smallest top to the largest top plus the item height. Members without a cluster each get
 * their own span, and all spans come back ordered by top. resolveOverlaps takes desired centre Ys
 * in top-to-bottom order and returns tops that stay in a range and are spaced apart, with tighter
 * spacing inside a cluster than between groups.
 */
package com.valrevan.gps.module.home

import kotlin.math.max
import kotlin.math.min

internal object MemberLayoutCalculator {

    internal data class MemberPosition(
        val top: Int,
        val clusterId: Int?
    )

    internal data class GroupBounds(
        val top: Int,
        val bottom: Int
    )

    fun computeGroupBounds(members: List<MemberPosition>, memberHeight: Int): List<GroupBounds> {
        val clusteredGroups = members
            .filter { it.clusterId != null }
            .groupBy { it.clusterId }
            .values
            .map { group ->
                GroupBounds(group.minOf { it.top }, group.maxOf { it.top } + memberHeight)
            }
        val independentGroups = members
            .filter { it.clusterId == null }
            .map { member ->
                GroupBounds(member.top, member.top + memberHeight)
            }
        /**
         * The sort is stable, so spans with equal tops keep independent members ahead of clusters.
         */
        return (independentGroups + clusteredGroups).sortedWith { left, right ->
            compareValues(left.top, right.top)
        }
    }

    fun resolveOverlaps(
        anchorYs: List<Int>,
        memberHeight: Int,
        minTop: Int,
        maxTop: Int,
        minimumAvatarDistance: Int,
        clusterIds: List<Int?>,
        minimumGroupDistance: Int
    ): List<Int> {
        // anchorYs and clusterIds are parallel lists; a size mismatch throws
        // IllegalArgumentException.
        require(anchorYs.size == clusterIds.size)
        if (anchorYs.isEmpty()) return emptyList()

        // Anchors are centres: anchor 100 with height 40 gives top 80 before clamping.
        val tops = anchorYs.map { anchorY ->
            (anchorY - memberHeight / 2).coerceIn(minTop, maxTop)
        }.toMutableList()

        // push each member below the previous one; members of the same cluster sit closer together
        for (index in 1 until tops.size) {
            // Two adjacent null ids do not count as one cluster and get the group distance.
            val distance = if (clusterIds[index] != null && clusterIds[index] == clusterIds[index - 1]) {
                minimumAvatarDistance
            } else {
                minimumGroupDistance
            }
            // Tops only move down: with tops 80 and 90 and a group distance of 50, the second
            // becomes 130.
            tops[index] = max(tops[index], tops[index - 1] + distance)
        }

        // shift everything up by the overflow below maxTop, but not above minTop
        val slide = min((tops.last() - maxTop).coerceAtLeast(0), tops.first() - minTop)

        // Example: maxTop 200, last top 230, first top 50, minTop 0 gives slide min(30, 50) = 30.
        // The final clamp keeps every top within [minTop, maxTop], so items can overlap when the
        // range is too short.
        return tops.map { top ->
            (top - slide).coerceIn(minTop, maxTop)
        }
    }
}
