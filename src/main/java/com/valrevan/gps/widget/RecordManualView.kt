/*
 * Manual duration picker with the same layout and click routing as the automatic one, except that
 * the action click reports auto = false and there are two extra options. Those options, going
 * record and stop record, are visible only when GlobalValue.machineType passes DeviceType.isS16l,
 * checked once at construction. They put the negative codes -1 and -2 into second instead of a
 * duration. The listener receives whatever second holds, so the receiver must tell these negative
 * codes apart from positive second counts.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ViewRecordManualBinding
import com.valrevan.gps.module.command.OnCommandCallBack
import com.valrevan.gps.persistence.GlobalValue

class RecordManualView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var listener: OnCommandCallBack
    val viewBinding = ViewRecordManualBinding.inflate(LayoutInflater.from(context), this, true)
    private var second: Int? = null

    init {
        viewBinding.radioGoingRecord.apply {
            // Evaluated once in init; a later change to machineType does not update these options.
            visibility = if (DeviceType.isS16l(GlobalValue.machineType)) View.VISIBLE else View.GONE
        }
        viewBinding.radioStopRecord.apply {
            visibility = if (DeviceType.isS16l(GlobalValue.machineType)) View.VISIBLE else View.GONE
        }
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                viewBinding.radio30S.id -> second = 30
                viewBinding.radio1Min.id -> second = 60
                viewBinding.radio3Min.id -> second = 3 * 60
                viewBinding.radio5Min.id -> second = 5 * 60
                viewBinding.radio10Min.id -> second = 10 * 60
                viewBinding.radio20Min.id -> second = 20 * 60
                viewBinding.radio30Min.id -> second = 30 * 60
                // Negative values cannot collide with any of the positive durations listed above.
                viewBinding.radioGoingRecord.id -> second = -1
                viewBinding.radioStopRecord.id -> second = -2
            }
        }
        // The registered listener handles this default, so second starts at 30 even when the
        // record options are hidden.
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
            // Nothing is sent while second is null, and the click is also ignored before
            // setOnCallBack.
            viewBinding.btnAction.id -> {
                checkListenerThen {
                    second?.let { listener.onBtnActionClick(this, it, auto = false) }
                }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    /**
     * Wraps each listener call so an unset lateinit property is skipped instead of throwing
     * UninitializedPropertyAccessException.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

    fun setSwitch(switch: String) {
        viewBinding.btnSwitch.text = switch
    }
}
