package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Function

/**
 * One entry of the "more" menu, bound by MoreViewDelegate; FunctionView's tiles are drawn as these.
 */
open class MoreViewData(val function: Function) : ListItem<Function>(function)
