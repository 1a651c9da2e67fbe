package com.valrevan.gps.item

import com.valrevan.gps.bean.Function

/**
 * One function tile of FunctionView, drawn as a "more" entry (MoreViewDelegate); its funcType picks the screen to open.
 */
class FunctionViewData(data: Function) : MoreViewData(data)
