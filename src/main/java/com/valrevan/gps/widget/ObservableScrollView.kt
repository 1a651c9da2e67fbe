/*
 * Passes each scroll change to one optional function after ScrollView has handled it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports its scroll position.
 */
class ObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    var onScrollChanged: ((x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The arguments are the new x and y, then the old x and y, in pixels.
        onScrollChanged?.invoke(l, t, oldl, oldt)
    }
}
