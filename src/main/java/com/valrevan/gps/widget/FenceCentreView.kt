/*
 * An empty ConstraintLayout subclass that adds no behaviour, inflatable from XML through its
 * attribute constructor.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class FenceCentreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
