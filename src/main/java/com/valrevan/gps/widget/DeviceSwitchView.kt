package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valrevan.gps.bean.Device

/**
 * The device-switch bar of the vehicle home (MainFragment): the selected device's name, which
 * opens the list of the account's devices to pick another. A vehicle account (user type 5) has
 * only its own tracker, so its name does not open the list.
 */
class DeviceSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val nameView = TextView(context)
    private val listView = LinearLayout(context)
    private var listener: ((Device) -> Unit)? = null
    private var listener2: ((View, Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        listView.orientation = VERTICAL
        listView.visibility = GONE
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        nameView.setOnClickListener { showList(listView.visibility != VISIBLE) }
    }

    /** A device picked from the list. */
    fun setListener(listener: (Device) -> Unit) {
        this.listener = listener
    }

    /** The list opened (true) or closed, with the list's view. */
    fun setListener2(listener: (View, Boolean) -> Unit) {
        listener2 = listener
    }

    fun setName(name: String?) {
        nameView.text = name
    }

    fun setDevices(devices: List<Device>) {
        listView.removeAllViews()
        devices.forEach { device ->
            listView.addView(TextView(context).apply {
                text = device.nickName ?: device.machineName
                setOnClickListener {
                    showList(false)
                    listener?.invoke(device)
                }
            })
        }
    }

    fun setDeviceEnable(userType: Int) {
        nameView.isEnabled = userType != 5
    }

    private fun showList(show: Boolean) {
        listView.visibility = if (show) VISIBLE else GONE
        listener2?.invoke(listView, show)
    }
}
