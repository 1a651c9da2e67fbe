package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Voice

/**
 * One recorded clip, bound by RecordViewDelegate.
 */
class RecordViewData(data: Voice) : ListItem<Voice>(data)
