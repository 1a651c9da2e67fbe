package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Alarm

/**
 * One alarm message, bound by MsgViewDelegate.
 */
class MsgViewData(val alarm: Alarm) : ListItem<Alarm>(alarm)
