/*
 * Forwards taps on the two buttons to function references taken from whichever interface was
 * passed to setMapCallBack last. Both overloads write the same two fields, so each call replaces
 * both actions.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewMapZoomBinding

/**
 * Zoom-in and zoom-out buttons over a map. A screen takes the taps through one of the two
 * callback shapes below.
 */
class MapZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    interface MapCallBack {
        fun onMapZoomInClick()
        fun onMapZoomOutClick()
    }

    interface MapZoomListener {
        fun onZoomIn()
        fun onTrackHistoryZoomOut()
    }

    private val binding = ViewMapZoomBinding.inflate(LayoutInflater.from(context), this, true)
    private var zoomIn: (() -> Unit)? = null
    private var zoomOut: (() -> Unit)? = null

    init {
        // Before any callback is set, taps on either button do nothing.
        binding.ivZoomIn.setOnClickListener { zoomIn?.invoke() }
        binding.ivZoomOut.setOnClickListener { zoomOut?.invoke() }
    }

    fun setMapCallBack(callBack: MapCallBack) {
        zoomIn = callBack::onMapZoomInClick
        zoomOut = callBack::onMapZoomOutClick
    }

    fun setMapCallBack(listener: MapZoomListener) {
        zoomIn = listener::onZoomIn
        // Zoom-out maps to onTrackHistoryZoomOut, so a screen using this interface gets that
        // method for every zoom-out tap.
        zoomOut = listener::onTrackHistoryZoomOut
    }
}
