package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Function

/**
 * One function tile of FunctionView; its funcType picks the screen to open.
 */
class FunctionViewData(data: Function) : ListItem<Function>(data)
