package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.BaseViewData
import com.valrevan.gps.bean.Command

/**
 * Wraps one Command as a list item, bound by ReplayAnimationViewDelegate.
 */
class ReplayAnimationViewData(
    data: Command
) : BaseViewData<Command>(data) {
}
