package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.Voice

/**
 * One high-definition clip, bound by HdVoiceViewDelegate.
 */
class HdVoiceViewData(data: Voice) : ListItem<Voice>(data)
