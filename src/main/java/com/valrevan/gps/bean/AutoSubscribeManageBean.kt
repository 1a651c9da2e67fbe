package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 自动续费列表bean
 */
@Parcelize
data class AutoSubscribeManageBean(
    var subscriptionId: String? = null, //自动续费协议id
    var subscribeId: String? = "", //客户订阅id
    var carId: Long? = 0L, //设备id
    var deviceName: String? = "", //设备名称
    var imei: String? = "",
    var machineType: Int? = 0, //设备类型
    var packName: String? = "", //国家&套餐
    var renewType: Int? = 0, //续费类型
    var renewName: String? = "", //续费类型名称
    var subscriptionStatus: Int? = 0, //订阅状态
    var nextSubscriptionTime: String? = "", //续费时间
    var expireTime: String? = "", //到期时间
    var deductionFailed: Int? = 0, //最后扣款结果 0-成功 1-失败
    var deductionFailedText: String? = "", //最后扣款结果文案
    var machineCategory: Int? = 0, //类型（卡/套餐）
    var bizStatus: Int? = 0, //订阅业务状态（续费 更换套餐）
) : Parcelable
