/*
 * Inflates two zoom touch areas into this linear layout and forwards their clicks to an optional
 * listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valrevan.gps.R

class ZoomView : LinearLayout {

    interface OnZoomListener {
        fun onZoomIn()
        fun onZoomOut()
    }

    var mListener: OnZoomListener? = null

    /**
     * This is the only constructor, so an AttributeSet is required, as when the view is inflated
     * from XML.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_zoom_view, this)
        bindClickListeners()
    }

    fun bindClickListeners() {
        // The listener is read at click time, so it can be set after construction; while it is
        // null, clicks do nothing.
        findViewById<FrameLayout>(R.id.zoomInTouch).setOnClickListener { mListener?.onZoomIn() }
        findViewById<FrameLayout>(R.id.zoomOutTouch).setOnClickListener { mListener?.onZoomOut() }
    }
}
