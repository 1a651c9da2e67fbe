/*
 * A dialog anchored to the bottom of the screen that picks a start and end time plus an optional
 * duration in minutes, then reports them to an OnFilterConfirmListener. newInstance packs the
 * values into arguments under "parameter_key0" to "parameter_key2", and onCreate reads them back.
 * The start and end strings are mirrored by millisecond fields, which the pickers use as the
 * opposite bound. Whenever either picker accepts a range, both strings and both millisecond values
 * are replaced together, which keeps the four fields in step.
 */
package com.valrevan.gps.module.statistic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogStayingFilterBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TimePickerHelper
import java.util.Date

class StayingFilterDialog : BaseDialogFragment<DialogStayingFilterBinding>() {

    private var startDate: String = ""
    private var endDate: String = ""
    private var duration: String = ""
    private var startMillis: Long = 0L
    private var endMillis: Long = 0L

    private var listener: OnFilterConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance always stores all three keys, so these DateUtils defaults only apply to
            // arguments built some other way.
            startDate = it.getString("parameter_key0") ?: DateUtils.getBeforeDayAllTime(6)
            endDate = it.getString("parameter_key1") ?: DateUtils.getCurrentDateMinuteString()
            duration = it.getString("parameter_key2") ?: ""
        }
        // Millisecond copies are derived from the strings and only serve as the fixed bound passed
        // to the pickers.
        startMillis = DateUtils.parseMinuteMillis(startDate)
        endMillis = DateUtils.parseMinuteMillis(endDate)
    }

    fun setListener(listener: OnFilterConfirmListener?) {
        this.listener = listener
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setWindowAnimations(R.style.AnimationBottomFade)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCurrentValues()
        bindClickListeners()
    }

    private fun showCurrentValues() {
        viewBinding.apply {
            tvStartTime.text = startDate
            tvEndTime.text = endDate
            if (duration.isNotEmpty()) {
                edtDuration.setText(duration)
            } else {
                edtDuration.setText("")
            }
        }
    }

    private fun bindClickListeners() {
        viewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.tvStartTime.setOnClickListener { showStartPicker() }
        viewBinding.tvEndTime.setOnClickListener { showEndPicker() }
        // Reset restores the same defaults onCreate uses, but only inside the dialog; the listener
        // hears nothing until confirm.
        viewBinding.btnReset.setOnClickListener {
            startDate = DateUtils.getBeforeDayAllTime(6)
            endDate = DateUtils.getCurrentDateMinuteString()
            duration = ""
            startMillis = DateUtils.parseMinuteMillis(startDate)
            endMillis = DateUtils.parseMinuteMillis(endDate)
            viewBinding.tvStartTime.text = startDate
            viewBinding.tvEndTime.text = endDate
            viewBinding.edtDuration.setText("")
        }
        viewBinding.btnConfirm.setOnClickListener {
            val durationVal = viewBinding.edtDuration.text.toString().trim()
            // The text field is read here rather than the duration field, e.g. "30" gives 30,
            // while blank or non-numeric input such as "12a" gives null.
            listener?.onConfirm(startDate, endDate, if (durationVal.isNotEmpty()) durationVal.toLongOrNull() else null)
            // The listener runs before the dialog is dismissed.
            dismissAllowingStateLoss()
        }
    }

    private fun showStartPicker() {
        TimePickerHelper
            .createTitlePicker(resources, R.string.setting_title) { _, millis ->
                val selectedDate = Date(millis)
                // The current end is the fixed bound, and true marks this as the start picker; a
                // null result leaves every field unchanged.
                val range = TimePickerHelper.buildDateRange(requireContext(), selectedDate, endMillis, true)
                if (range != null) {
                    startDate = range.first
                    endDate = range.second
                    // Both bounds are recomputed because buildDateRange returns a new start and a
                    // new end.
                    startMillis = DateUtils.parseMinuteMillis(startDate)
                    endMillis = DateUtils.parseMinuteMillis(endDate)
                    viewBinding.tvStartTime.text = startDate
                    viewBinding.tvEndTime.text = endDate
                }
            }
            .show(childFragmentManager, "start_time")
    }

    fun showEndPicker() {
        TimePickerHelper
            .createTitlePicker(resources, R.string.track_end_time) { _, millis ->
                val selectedDate = Date(millis)
                // Mirrors showStartPicker, with startMillis as the fixed bound and false as the
                // flag.
                val range = TimePickerHelper.buildDateRange(requireContext(), selectedDate, startMillis, false)
                if (range != null) {
                    startDate = range.first
                    endDate = range.second
                    startMillis = DateUtils.parseMinuteMillis(startDate)
                    endMillis = DateUtils.parseMinuteMillis(endDate)
                    viewBinding.tvStartTime.text = startDate
                    viewBinding.tvEndTime.text = endDate
                }
            }
            .show(childFragmentManager, "end_time")
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can use StayingFilterDialog.newInstance.
         */
        @JvmStatic
        fun newInstance(
            startDate: String,
            endDate: String,
            durationMinutes: Long?,
            listener: OnFilterConfirmListener?,
        ): StayingFilterDialog {
            return StayingFilterDialog().apply {
                this.setListener(listener)
                val args = Bundle()
                args.putString("parameter_key0", startDate)
                args.putString("parameter_key1", endDate)
                // A null duration is stored as "", so onCreate keeps duration empty and the field
                // shows blank.
                args.putString("parameter_key2", durationMinutes?.toString() ?: "")
                arguments = args
            }
        }
    }

    /**
     * Receives the start and end strings exactly as displayed, plus the duration parsed from the
     * text field, or null.
     */
    interface OnFilterConfirmListener {
        fun onConfirm(startDate: String, endDate: String, durationMinutes: Long?)
    }
}
