/*
 * Presents a fixed set of recording durations and forwards cancel, switch and action clicks to an
 * OnCommandCallBack, marking the action request as automatic. The radio group stores the chosen
 * duration, in seconds, in second, and the action button passes that value to the listener. Clicks
 * that arrive before setOnCallBack are silently dropped by checkListenerThen.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRecordManualBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RecordAutoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Late-initialised; checkListenerThen tests isInitialized first, so a click before
     * setOnCallBack is ignored instead of throwing.
     */
    private lateinit var listener: OnCommandCallBack
    val viewBinding = ViewRecordManualBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Duration in seconds for the action button; null until the group reports a selection, and the
     * action click sends nothing while it stays null.
     */
    private var second: Int? = null

    init {
        viewBinding.tvTitle.text = "自动录音"
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        // Each option maps to a number of seconds, e.g. radio3Min gives 3 * 60 = 180; a checked id
        // not listed here leaves second unchanged.
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                viewBinding.radio30S.id -> second = 30
                viewBinding.radio1Min.id -> second = 60
                viewBinding.radio3Min.id -> second = 3 * 60
                viewBinding.radio5Min.id -> second = 5 * 60
                viewBinding.radio10Min.id -> second = 10 * 60
                viewBinding.radio20Min.id -> second = 20 * 60
                viewBinding.radio30Min.id -> second = 30 * 60
            }
        }
        // Runs after the listener is registered, so the default selection goes through it and sets
        // second to 30.
        viewBinding.groupSwitch.check(viewBinding.radio30S.id)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen {
                    listener.onCancelClick(this)
                }
            }
            viewBinding.btnSwitch.id -> {
                checkListenerThen {
                    listener.onSwitchClick(this)
                }
            }
            viewBinding.btnAction.id -> {
                checkListenerThen {
                    second?.let { listener.onBtnActionClick(this, it, auto = true) }
                }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

    /**
     * Only relabels the switch button; the callback it triggers stays onSwitchClick.
     */
    fun setSwitch(switch: String) {
        viewBinding.btnSwitch.text = switch
    }
}
