/*
 * A compound view that inflates its own layout, keeps an integer picked through a radio group (70,
 * 73 or 76) and passes cancel and send taps to an OnCommandCallBack. The init block wires the
 * buttons and the group, then pre-selects the middle option so a value exists from the start;
 * setOnCallBack must be called before taps reach anyone.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewVoiceControlBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class VoiceControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Taps that arrive before setOnCallBack are dropped by checkListenerThen instead of throwing
     * on the uninitialized property.
     */
    private lateinit var listener: OnCommandCallBack
    val viewBinding = ViewVoiceControlBinding.inflate(LayoutInflater.from(context), this, true)
    private var second: Int? = null

    init {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                viewBinding.radioHigh.id -> second = 70
                viewBinding.radioMiddle.id -> second = 73
                viewBinding.radioLow.id -> second = 76
            }
        }
        // This runs after the change listener is attached, so RadioGroup.check fires it and sets
        // second to 73. In the reverse order, send would do nothing until the user picked an
        // option.
        viewBinding.groupSwitch.check(viewBinding.radioMiddle.id)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen { listener.onCancelClick(this) }
            }
            viewBinding.btnSend.id -> {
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

}
