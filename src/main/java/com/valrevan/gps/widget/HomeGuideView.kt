/*
 * A one-time onboarding overlay that pages through five full-screen background images and then
 * hides itself. show() clears a stored flag, resets to the first page, makes the view visible and
 * hides the host MainActivity's navigation. finishGuide() undoes that and notifies the listener.
 * currentIndex is the only paging state. The Next button, a tap or a left swipe moves forward, and
 * a right swipe moves back. Each change is followed by updateContent(), which redraws the
 * background and labels.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewHomeGuideBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.findActivity
import kotlin.math.abs

class HomeGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHomeGuideBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Array order is page order, and currentIndex indexes straight into it.
     */
    private val guideImages = intArrayOf(
        R.drawable.bg_home_guide1,
        R.drawable.bg_home_guide2,
        R.drawable.bg_home_guide3,
        R.drawable.bg_home_guide4,
        R.drawable.bg_home_guide5
    )
    /**
     * Zero-based page index; next() and previous() keep it within 0..guideImages.lastIndex (0..4).
     */
    private var currentIndex = 0
    /**
     * Minimum horizontal travel, in pixels, before a drag counts as a swipe. It is read once from
     * the system configuration.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    private var onGuideFinishedListener: (() -> Unit)? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Being clickable lets performClick() reach the click listener below, so a tap anywhere on
        // the overlay advances just like the Next button.
        isClickable = true
        isFocusable = true
        setOnClickListener {
            next()
        }

        binding.tvSkip.setOnClickListener {
            skip()
        }

        binding.tvNext.setOnClickListener {
            next()
        }
    }

    /**
     * Both skip() and next() on the last page end up here. The stored flag is not touched here,
     * because show() already cleared it.
     */
    fun finishGuide() {
        visibility = GONE
        clearFocus()
        onGuideFinishedListener?.invoke()
        (context?.findActivity() as? MainActivity)
            ?.showNavigation(true)
    }

    fun show() {
        if (!shouldShow()) {
            return
        }

        // The guide is shown only once
        PreferenceStore.putBoolean("preference_show_home_guide2", false)
        // Every call that gets past shouldShow() starts again from the first page.
        currentIndex = 0
        updateContent()
        visibility = VISIBLE
        requestFocus()
        (context?.findActivity() as? MainActivity)
            ?.showNavigation(false)
    }

    fun shouldShow(): Boolean {
        return PreferenceStore.getBoolean("preference_show_home_guide2", true)
    }

    fun next() {
        // On the last page (index 4), next() finishes the guide instead of incrementing, so the
        // index never passes the array end.
        if (currentIndex == guideImages.lastIndex) {
            finishGuide()
        } else {
            currentIndex++
            updateContent()
        }
    }

    fun previous() {
        // On the first page a backward swipe is ignored; the index does not wrap.
        if (currentIndex == 0) {
            return
        }
        currentIndex--
        updateContent()
    }

    fun skip() {
        finishGuide()
    }

    fun updateContent() {
        binding.root.setBackgroundResource(guideImages[currentIndex])
        // Converts to one-based for the label, e.g. currentIndex 2 gives "(3/5)".
        val index = currentIndex + 1
        binding.tvNext.text = if (currentIndex == guideImages.lastIndex) {
            // tvSkip is hidden on the last page and shown again on earlier pages.
            binding.tvSkip.visibility = INVISIBLE
            StringUtils.format("%s（5/5）", context.getString(R.string.i_know))
        } else {
            binding.tvSkip.visibility = VISIBLE
            StringUtils.format("%s（%d/5）", context.getString(R.string.guide_next), index)
        }
    }

    // A horizontal swipe pages through the guide; anything else counts as a click
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // A swipe needs horizontal travel beyond the slop that also outweighs vertical
                // travel. For example, dx = -60 and dy = 10 with a smaller slop is a left swipe
                // and calls next().
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    if (dx < 0) {
                        next()
                    } else {
                        previous()
                    }
                } else {
                    // A short or mostly vertical movement is treated as a tap, which goes through
                    // the click listener to next().
                    performClick()
                }
            }
        }
        // Returning true for ACTION_DOWN is what makes the matching ACTION_UP arrive here; it also
        // keeps touches from reaching views beneath the overlay.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setOnGuideFinishedListener(listener: (() -> Unit)?) {
        onGuideFinishedListener = listener
    }
}
