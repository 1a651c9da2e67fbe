/*
 * Turns each button press into an OnCommandCallBack call. Cancel goes to onCancelClick, and the
 * manual, smart and auto buttons all go to onSwitchClick with the indexes 0, 1 and 2. Presses
 * before setOnCallBack are ignored.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRecordModeBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RecordModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var listener: OnCommandCallBack
    val viewBinding = ViewRecordModeBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnManual.setOnClickListener(this)
        viewBinding.btnSmart.setOnClickListener(this)
        viewBinding.btnAuto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen {
                    listener.onCancelClick(this)
                }
            }
            // The index is the only thing that tells the three buttons apart, so the receiver must
            // keep the same 0, 1, 2 mapping.
            viewBinding.btnManual.id -> {
                checkListenerThen {
                    listener.onSwitchClick(this, 0)
                }
            }
            viewBinding.btnSmart.id -> {
                checkListenerThen {
                    listener.onSwitchClick(this, 1)
                }
            }
            viewBinding.btnAuto.id -> {
                checkListenerThen {
                    listener.onSwitchClick(this, 2)
                }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    /**
     * Skips the action when no listener has been set, avoiding the lateinit access exception.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

}
