/*
 * A compound view for choosing an interval in seconds (300, 60, 30, 10 or 5) and passing cancel,
 * switch and action taps to an OnCommandCallBack. The radio group writes the chosen seconds into
 * second, and onClick reads it for the action tap. setIntervalDuration enables or disables the two
 * shortest options, and the title and loading overlay are set from outside.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewWorkManualBinding
import com.valrevan.gps.module.command.OnCommandCallBack
import com.valrevan.gps.util.toIntDefaultValueEx

class WorkManualView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var listener: OnCommandCallBack
    val viewBinding = ViewWorkManualBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * No radio is checked in init, so this stays null and action taps are ignored until the user
     * picks an option.
     */
    private var second: Int? = null

    init {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Five minutes, stored as 5 * 60 = 300 seconds.
                viewBinding.radio5Min.id -> second = 5 * 60
                viewBinding.radio60S.id -> second = 60
                viewBinding.radio30S.id -> second = 30
                viewBinding.radio10S.id -> second = 10
                viewBinding.radio5S.id -> second = 5
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen { listener.onCancelClick(this) }
            }
            viewBinding.btnSwitch.id -> {
                // The switch tap carries no value, so it works even while no interval is chosen.
                checkListenerThen { listener.onSwitchClick(this) }
            }
            viewBinding.btnAction.id -> {
                // The callback gets the current seconds. For example, after radio30S is picked it
                // receives onBtnActionClick(this, 30).
                checkListenerThen { second?.let { listener.onBtnActionClick(this, it) } }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    // Runs the action only once a callback has been set
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) stuffToDo()
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun showLoading() {
        // The overlay is only shown or hidden here and never blocks the buttons in this code, so
        // taps still reach the callback while it is visible.
        viewBinding.viewLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.viewLoading.visibility = View.GONE
    }

    fun setIntervalDuration(intervalDuration: String) {
        viewBinding.apply {
            // Thresholds on the parsed interval: "3" enables both short options, "8" enables only
            // the 10 s one, "30" disables both. The middle branch disables radio5S.
            if (intervalDuration.toIntDefaultValueEx() <= 5) {
                radio10S.isEnabled = true
                radio5S.isEnabled = true
                radio10S.text = "10秒"
                radio5S.text = "5秒"
            } else if (intervalDuration.toIntDefaultValueEx() <= 10) {
                radio10S.isEnabled = true
                radio5S.isEnabled = false
                radio10S.text = "10秒"
                radio5S.text = "5秒(未开通)"
            } else {
                // The disabled options keep any checked state they already had, so second is not
                // cleared by this call.
                radio10S.isEnabled = false
                radio5S.isEnabled = false
                radio10S.text = "10秒(未开通)"
                radio5S.text = "5秒(未开通)"
            }
        }
    }

}
