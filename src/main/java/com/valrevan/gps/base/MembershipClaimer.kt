/*
 * Sends a membership claim with a fixed type; the result is not kept or posted anywhere.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class MembershipClaimer {
    suspend operator fun invoke() {
        // 这是一个领取会员接口
        val params = HashMap<String, Any>()
        params["type"] = "101"
        NetworkApi.claimMembership(params)
    }
}
