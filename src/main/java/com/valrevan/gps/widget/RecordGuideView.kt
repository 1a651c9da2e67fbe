/*
 * Shows a guide overlay in two steps: the first step shows arrow 1, tips 1, the next item and the
 * switch item, while the second shows arrow 2, tips 2, the finish item and the send button. A next
 * click and showGuideView(1) both move to the second step with the same visibility changes, and
 * any other count resets to the first. The jump and finish items hide the whole overlay by setting
 * this view to GONE; showGuideView only toggles the children, so a caller must make this view
 * visible again itself.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRecordGuideBinding

class RecordGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    val viewBinding = ViewRecordGuideBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // btnGuideSend is only shown or hidden here and gets no click listener from this class.
        viewBinding.tvGuideJump.setOnClickListener(this)
        viewBinding.tvGuideNext.setOnClickListener(this)
        viewBinding.tvGuideFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            viewBinding.tvGuideJump.id -> {
                visibility = View.GONE
            }
            // Mirrors the guideCount == 1 branch of showGuideView; change both together so the
            // second step looks the same either way.
            viewBinding.tvGuideNext.id -> {
                viewBinding.ivGuideArrow1.visibility = View.GONE
                viewBinding.tvGuideTips1.visibility = View.GONE
                viewBinding.tvGuideNext.visibility = View.GONE
                viewBinding.tvGuideSwitch.visibility = View.GONE
                viewBinding.ivGuideArrow2.visibility = View.VISIBLE
                viewBinding.tvGuideTips2.visibility = View.VISIBLE
                viewBinding.tvGuideFinish.visibility = View.VISIBLE
                viewBinding.btnGuideSend.visibility = View.VISIBLE
            }
            viewBinding.tvGuideFinish.id -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * Only a count of exactly 1 selects the second step; 0, negative values and anything above 1
     * all show the first step.
     */
    fun showGuideView(guideCount: Int) {
        if (guideCount == 1) {
            viewBinding.ivGuideArrow1.visibility = View.GONE
            viewBinding.tvGuideTips1.visibility = View.GONE
            viewBinding.tvGuideNext.visibility = View.GONE
            viewBinding.tvGuideSwitch.visibility = View.GONE
            viewBinding.ivGuideArrow2.visibility = View.VISIBLE
            viewBinding.tvGuideTips2.visibility = View.VISIBLE
            viewBinding.tvGuideFinish.visibility = View.VISIBLE
            viewBinding.btnGuideSend.visibility = View.VISIBLE
        } else {
            viewBinding.ivGuideArrow1.visibility = View.VISIBLE
            viewBinding.tvGuideTips1.visibility = View.VISIBLE
            viewBinding.tvGuideNext.visibility = View.VISIBLE
            viewBinding.tvGuideSwitch.visibility = View.VISIBLE
            viewBinding.ivGuideArrow2.visibility = View.GONE
            viewBinding.tvGuideTips2.visibility = View.GONE
            viewBinding.tvGuideFinish.visibility = View.GONE
            viewBinding.btnGuideSend.visibility = View.GONE
        }
    }
}
