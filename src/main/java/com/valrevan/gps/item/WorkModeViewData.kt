package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.WorkModeBean

/**
 * One work mode, bound by WorkModeViewDelegate.
 */
class WorkModeViewData(data: WorkModeBean) : ListItem<WorkModeBean>(data)
