package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Command

/**
 * One tile of a device's command list.
 */
class BaseCommandViewData(data: Command) : ListItem<Command>(data)
