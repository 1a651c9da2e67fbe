package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.User

/**
 * One cached login account, bound by UserViewDelegate.
 */
class UserViewData(data: User) : ListItem<User>(data)
