package com.valrevan.gps.widget

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Takes no arguments and passes a null context to ConstraintLayout.
 */
class FenceCentreView protected constructor() : ConstraintLayout(null)
