package com.valrevan.gps.bean

import com.valrevan.gps.base.list.base.ListItem

/** Posted in place of a page of list items when loading failed; compared by identity. */
object LoadError : List<ListItem<*>> by emptyList()
