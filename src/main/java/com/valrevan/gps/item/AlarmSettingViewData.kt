package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.AlarmSetting

/**
 * One alarm switch, bound by AlarmSettingViewDelegate.
 */
class AlarmSettingViewData(data: AlarmSetting) : ListItem<AlarmSetting>(data)
