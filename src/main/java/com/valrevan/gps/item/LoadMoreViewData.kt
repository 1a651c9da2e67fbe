package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem

/**
 * The footer row's state, 0 to 6, that LoadMoreViewDelegate shows.
 */
class LoadMoreViewData(state: Int) : ListItem<Int>(state)
