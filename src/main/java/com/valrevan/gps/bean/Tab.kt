/*
 * Pairs a tab id, title and integer icon with a class reference to a BaseFragment subclass.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.base.BaseFragment
import kotlin.reflect.KClass

data class Tab (
    val id: String,
    val title: String,
    val icon: Int,
    val fragmentClz: KClass<out BaseFragment<*>>
)
