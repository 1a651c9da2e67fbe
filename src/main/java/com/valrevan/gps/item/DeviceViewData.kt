/*
 * List item wrapping a Device so DeviceViewDelegate can bind it.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Device

class DeviceViewData(data: Device) : ListItem<Device>(data)
