/*
 * Inflates the other-function button binding, unattached, so bindFuncGrid can add a start-side
 * icon and 14sp text and set its grid layout params.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrevan.gps.databinding.ItemGroupFuncOtherBinding

/** 设备其他功能按钮的视图绑定工厂。 */
object OtherFuncBinderFactory : (LayoutInflater, ViewGroup) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemGroupFuncOtherBinding.inflate(inflater, parent, false)
    }
}
