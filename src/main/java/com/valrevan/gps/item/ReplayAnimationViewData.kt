/*
 * Wraps a Command as a list item for the replay animation list.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Command

class ReplayAnimationViewData(
    data: Command
) : ListItem<Command>(data) {
}
