/*
 * Inflates its layout into this ConstraintLayout and declares a click handler whose when has no
 * branches, so any click it receives does nothing.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewVoiceTimeBinding

class VoiceTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Passing true attaches the inflated views as children of this view.
     */
    private var viewBinding = ViewVoiceTimeBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

}
