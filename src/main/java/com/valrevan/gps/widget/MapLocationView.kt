/*
 * Overlays a map with a refresh control that shows the value of each RefreshTimer tick, plus a
 * radio group that picks device or own location mode. Both inputs go to a single MapCallback, and
 * the overload that takes a MapCallBack wraps it in an adapter that forwards only refresh and
 * location-mode changes. A callback must be set before the user touches either control, because
 * callback is lateinit and reading it unset throws.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewMapLocationBinding
import com.valrevan.gps.util.RefreshTimer

class MapLocationView : ConstraintLayout, View.OnClickListener {

    /**
     * This is the callback form the view calls directly. onModeChanged receives true for the rbMy
     * button and false for the rbDevice button.
     */
    interface MapCallback {
        fun onRefresh()
        fun onModeChanged(isMyLocation: Boolean)
    }

    /**
     * The monitor map's form of the callback: refresh, the lock switch and the location mode.
     */
    interface MapCallBack {
        fun onMapRefreshClick()
        fun onMapLockClick(isChecked: Boolean)
        fun onMapLocationClick(isChecked: Boolean)
    }

    private lateinit var callback: MapCallback

    private lateinit var binding: ViewMapLocationBinding

    init {
        binding = ViewMapLocationBinding.inflate(LayoutInflater.from(context), this, true)
        // Construction turns the timer's refreshing flag off and points its tick listener at this
        // view's refresh text, which shows each tick value through toString.
        RefreshTimer.getInstance().setRefreshing(false)
        RefreshTimer.getInstance().setOnTickListener {
            setRefreshText(it.toString())
        }
        binding.viewRefresh.setOnClickListener(this)

        // 定位模式
        binding.rgLocation.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbDevice.id -> {
                    callback.onModeChanged(false)
                }
                binding.rbMy.id -> {
                    callback.onModeChanged(true)
                }
            }
        }

    }

    fun setRefreshText(s: String) {
        binding.tvRefresh.text = s
    }

    fun setLocationCheck(isLocalMode: Boolean) {
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                viewRefresh.id -> {
                    callback.onRefresh()
                }
            }
        }
    }

    fun setMapCallBack(listener: MapCallback) {
        callback = listener
    }

    fun setMapCallBack(listener: MapCallBack) {
        // onMapLockClick is never called through this adapter.
        callback = object : MapCallback {
            override fun onRefresh() = listener.onMapRefreshClick()

            override fun onModeChanged(isMyLocation: Boolean) = listener.onMapLocationClick(isMyLocation)
        }
    }

    /**
     * This view has no lock switch, so there is nothing to hide; the monitor map asks anyway.
     */
    fun hideLock() {
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
