/*
 * Chooses travel marker drawables by locale: when LocaleHelper.isNotChinese() is true, the
 * icon_travel set is returned, otherwise the icon_daydream set, for both plain and selected
 * markers.
 */
package com.valrevan.gps.module.travel

import androidx.annotation.DrawableRes
import com.valrevan.gps.R
import com.valrevan.gps.util.LocaleHelper

internal object TravelIconRes {

    @DrawableRes
    fun getMarkerIconRes(): Int {
        return if (LocaleHelper.isNotChinese()) R.drawable.icon_travel_location else R.drawable.icon_daydream_location
    }

    @DrawableRes
    fun getSelectedIconRes(): Int {
        return if (LocaleHelper.isNotChinese()) R.drawable.icon_travel_location_select else R.drawable.icon_daydream_location_select
    }
}
