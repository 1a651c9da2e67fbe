package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.CommandRecord

/**
 * One sent command of the command history, bound by CommandRecordViewDelegate.
 */
class CommandRecordViewData(data: CommandRecord) : ListItem<CommandRecord>(data)
