package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Voice

/**
 * One recorded clip, bound by RecordViewDelegate.
 */
class RecordViewData(data: Voice) : ListItem<Voice>(data) {
    /** Set on a voice that arrived while the list was open, and the list order it came in. */
    private var autoPlay = false
    private var ascending = false

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setAscending(ascending: Boolean) {
        this.ascending = ascending
    }
}
