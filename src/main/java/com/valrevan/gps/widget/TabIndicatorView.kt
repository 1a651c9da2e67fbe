/*
 * Inflates the view_tab_indicator layout straight into this ConstraintLayout when it is
 * constructed, and exposes the generated binding so callers can reach and configure its child
 * views.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewTabIndicatorBinding

class TabIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTabIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun getViewBinding() = binding
}
