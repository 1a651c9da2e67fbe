package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.BaseViewData
import com.valrevan.gps.bean.Device

/**
 * Holds a Device as the item value that DeviceViewDelegate binds.
 */
class DeviceViewData(data: Device) : BaseViewData<Device>(data)
