/*
 * Describes one car logo choice: a car type code, its drawable resource and a display name.
 */
package com.valrevan.gps.bean

import androidx.annotation.DrawableRes

/**
 * isSelected and name are var, so selection state changes on the existing instance.
 */
data class CarLogo(
    val carType: Int,   //车辆类型
    @DrawableRes val resId: Int,
    var isSelected: Boolean = false,
    var name: String? = null,
)
