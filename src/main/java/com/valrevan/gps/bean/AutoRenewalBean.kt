/*
 * Holds one auto-renewal subscription record as a mutable data class, which Android can pass
 * between components in Intents or Bundles.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoRenewalBean(
    var carId: String ?= "",
    var packName: String? = "",
    var packId: String ?= "",
    var equipmentName: String ?= "",
    var subscriptionPrice: String ?= "",
    var nextSubscriptionTime: String ?= "",
    var nextSubscriptionTimestamp: String ?= "",
    var payType: Int = 0,
    var subscriptionStatus: Int = 0,
    var deductionFailed: Int = 0,
    var customerId: String ?= "",
    var packContent: String ?= "",
    var renewType: Int = 0,
    var orderId: String ?= "",
    var subscribeId: String ?= ""
): Parcelable
