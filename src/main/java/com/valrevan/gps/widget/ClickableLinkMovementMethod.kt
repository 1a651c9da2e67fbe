/*
 * Lets a ClickableSpan in a TextView be pressed and clicked by touch, with the click fired only if
 * the finger is lifted over the same span it went down on. On press the span under the finger is
 * stored as a view tag under text_view_focus_click_tag, and its text range is shown as a
 * selection. Later moves are consumed while a span is stored. Release, cancel, or a press outside
 * any span clears both the tag and the selection. Touches this method does not handle return false
 * and never reach the base LinkMovementMethod logic.
 */
package com.valrevan.gps.widget

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.valrevan.gps.R

/**
 * Highlights a pressed ClickableSpan and only fires its click when the touch is released on the same span.
 */
class ClickableLinkMovementMethod : LinkMovementMethod() {

    companion object {
        private var instance: ClickableLinkMovementMethod? = null

        /**
         * Creates the shared instance on the first call and returns that same object on every
         * later call.
         */
        fun getInstance(): ClickableLinkMovementMethod {
            if (instance == null) {
                instance = ClickableLinkMovementMethod()
            }
            return instance!!
        }
    }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val totalPaddingLeft = widget.totalPaddingLeft
            val totalPaddingTop = widget.totalPaddingTop
            // These steps turn the touch point from view coordinates into text-layout coordinates
            // by removing padding and adding scroll. For example, x=120 with totalPaddingLeft=20
            // and scrollX=0 gives 100.
            val _x = x - totalPaddingLeft
            val _y = y - totalPaddingTop
            val scrollX = _x + widget.scrollX
            val scrollY = _y + widget.scrollY
            val layout = widget.layout
            // Before the TextView has a layout, nothing is stored and false is returned.
            if (layout != null) {
                val line = layout.getLineForVertical(scrollY)
                // getOffsetForHorizontal returns the nearest character even when the point is past
                // either end of the line.
                val off =
                    layout.getOffsetForHorizontal(line, scrollX.toFloat())
                val left = layout.getLineLeft(line)
                val right = layout.getLineRight(line)
                // Only the line's horizontal extent is used here; top and bottom stay zero.
                val rect = RectF(left, 0f, right, 0f)
                if (action == MotionEvent.ACTION_DOWN) {
                    // This rejects touches in the blank space beside the text. There, off would
                    // snap to the line's first or last character and could pick up a span the
                    // finger is not on.
                    if (scrollX >= rect.left && scrollX <= rect.right) {
                        val links = buffer.getSpans(
                            off,
                            off,
                            ClickableSpan::class.java
                        )
                        if (!links.isNullOrEmpty()) {
                            // When spans overlap at this offset, only the first one returned is
                            // stored.
                            widget.setTag(R.id.text_view_focus_click_tag, links[0])
                            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                            return true
                        }
                    }
                    // A press off any span clears any state left from an earlier press and falls
                    // through to return false.
                    widget.setTag(R.id.text_view_focus_click_tag, null)
                    Selection.removeSelection(buffer)
                } else if (action == MotionEvent.ACTION_UP) {
                    // Release acts only if a press stored a span; otherwise it returns false.
                    val links = widget.getTag(R.id.text_view_focus_click_tag)
                    if (links is ClickableSpan) {
                        if (scrollX >= rect.left && scrollX <= rect.right) {
                            val clickSpans = buffer.getSpans(
                                off,
                                off,
                                ClickableSpan::class.java
                            )
                            // The click fires only if the release offset still lies inside the
                            // stored span. A release elsewhere skips the click but still clears
                            // the state and consumes the event.
                            if (clickSpans.isNotEmpty() && clickSpans.contains(links)) {
                                links.onClick(widget)
                            }
                        }
                        widget.setTag(R.id.text_view_focus_click_tag, null)
                        Selection.removeSelection(buffer)
                        return true
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    val links = widget.getTag(R.id.text_view_focus_click_tag)
                    if (links is ClickableSpan) {
                        // While a span is stored, moves are consumed so the press stays tied to
                        // that span.
                        return true
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    // Cancel drops the stored span and selection without clicking, then returns
                    // false.
                    widget.setTag(R.id.text_view_focus_click_tag, null)
                    Selection.removeSelection(buffer)
                }
            }
        }
        return false
    }
}
