package com.valrevan.gps.module.web

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps a page's input above the soft keyboard: a full-screen window ignores adjustResize, so the
 * content's height follows the part of the window left visible while the keyboard shows.
 */
class AndroidBug5497Workaround private constructor(private val child: View) {
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow == usableHeightPrevious) return
        val fullHeight = child.rootView.height
        // A change of more than a quarter of the screen is the keyboard; otherwise the content
        // fills its parent again.
        child.layoutParams.height = if (fullHeight - usableHeightNow > fullHeight / 4) usableHeightNow
        else ViewGroup.LayoutParams.MATCH_PARENT
        child.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    companion object {
        /** Nothing happens without an activity or before its content view is set. */
        @JvmStatic
        fun assistActivity(activity: Activity?) {
            val content = activity?.findViewById<FrameLayout>(android.R.id.content) ?: return
            AndroidBug5497Workaround(content.getChildAt(0) ?: return)
        }
    }
}
