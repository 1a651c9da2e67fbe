/*
 * Turns taps on three check boxes into calls to whichever callback the screen set last. Each
 * setMapCallBack overload maps the three boxes onto the methods of its interface and stores them
 * as function references in the shared fields. A later call therefore replaces the earlier one,
 * and until one is set, taps only toggle the boxes.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewMapPanelBinding

/**
 * The map layer switches: satellite, traffic and street view. Each switch reports its new state
 * to the screen's callback.
 */
class MapPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface MapCallBack {
        fun onMapTypeClick(isChecked: Boolean)
        fun onMapRoadClick(isChecked: Boolean)
        fun onMapStreetClick(isChecked: Boolean)
    }

    interface MapPanelListener {
        fun onSatelliteChanged(isChecked: Boolean)
        fun onRoadChanged(isChecked: Boolean)
        fun onStreetChanged(isChecked: Boolean)
    }

    private val binding = ViewMapPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSatellite: ((Boolean) -> Unit)? = null
    private var onRoad: ((Boolean) -> Unit)? = null
    private var onStreet: ((Boolean) -> Unit)? = null

    init {
        // A click listener runs after the box has toggled, so isChecked already holds the new
        // state. Setting isChecked from code fires no click.
        binding.cbSatellite.setOnClickListener { onSatellite?.invoke(binding.cbSatellite.isChecked) }
        binding.cbRoad.setOnClickListener { onRoad?.invoke(binding.cbRoad.isChecked) }
        binding.cbStreet.setOnClickListener { onStreet?.invoke(binding.cbStreet.isChecked) }
    }

    fun setMapCallBack(callBack: MapCallBack) {
        onSatellite = callBack::onMapTypeClick
        onRoad = callBack::onMapRoadClick
        onStreet = callBack::onMapStreetClick
    }

    fun setMapCallBack(listener: MapPanelListener) {
        onSatellite = listener::onSatelliteChanged
        onRoad = listener::onRoadChanged
        onStreet = listener::onStreetChanged
    }

    /**
     * Turns the street switch off without telling the callback.
     */
    fun closStreet() {
        binding.cbStreet.isChecked = false
    }

    fun setStreetView(show: Boolean) {
        // Only visibility changes here; a hidden box keeps whatever checked state it had.
        binding.cbStreet.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Leaves only the satellite and traffic switches.
     */
    fun hideExtraControls() {
        binding.cbStreet.visibility = View.GONE
        binding.ivRobot.visibility = View.GONE
    }
}
