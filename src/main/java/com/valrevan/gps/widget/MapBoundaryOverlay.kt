package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over the map that holds the avatars of the members lying outside the visible area
 * (MapBoundaryMemberView), each placed by its margins at the left or right edge by the detail page.
 */
class MapBoundaryOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
