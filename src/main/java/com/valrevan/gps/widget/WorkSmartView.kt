/*
 * A form with hour and minute fields and cancel, switch and action buttons. Each click is passed
 * to the OnCommandCallBack given through setOnCallBack, with this view as its source. Clicks are
 * ignored while no callback is set.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewWorkSmartBinding
import com.valrevan.gps.module.command.OnCommandCallBack

/**
 * The custom upload interval: hours and minutes typed in, sent as one interval in seconds.
 */
class WorkSmartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var listener: OnCommandCallBack? = null
    /**
     * Inflated into this layout itself. It must be declared above init, which reads it to attach
     * the click listeners.
     */
    val viewBinding = ViewWorkSmartBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    /**
     * The action is sent only for an interval above zero; an empty field counts as zero.
     */
    override fun onClick(v: View?) {
        val callBack = listener ?: return
        when (v?.id) {
            viewBinding.btnCancel.id -> callBack.onCancelClick(this)
            viewBinding.btnSwitch.id -> callBack.onSwitchClick(this)
            viewBinding.btnAction.id -> {
                val hour = viewBinding.edtHour.text.toString().trim().toIntOrNull() ?: 0
                val min = viewBinding.edtMin.text.toString().trim().toIntOrNull() ?: 0
                // Text that isn't a number also counts as zero. For example, 1 hour and 30 minutes
                // give 3600 + 1800 = 5400 seconds.
                val second = hour * 3600 + min * 60
                if (second > 0) callBack.onBtnActionClick(this, second, hour, min, true)
            }
        }
    }
}
