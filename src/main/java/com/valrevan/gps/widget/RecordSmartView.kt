/*
 * A constraint-layout panel with cancel, switch and action buttons plus an open/close radio group.
 * It stores the radio choice in a nullable flag and forwards button taps to a single callback.
 * Taps go through onClick, which matches the tapped view's id and calls the callback only after
 * setOnCallBack has supplied one. The action tap also needs a radio selection, made either by the
 * user or by one of the setDefaultCheck overloads.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewRecordSmartBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RecordSmartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    val viewBinding = ViewRecordSmartBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack
    /**
     * Stays null until a radio button is checked, so the action button has no effect before that.
     */
    private var smart: Boolean? = null

    init {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)

        // Any id other than the two radios, such as the -1 reported when the group is cleared,
        // leaves the flag at its last value.
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == viewBinding.radioClose.id) {
                smart = false
            } else if (checkedId == viewBinding.radioOpen.id) {
                smart = true
            }
        }
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id

        when (id) {
            viewBinding.btnCancel.id -> checkListenerThen {
                listener.onCancelClick(this)
            }
            viewBinding.btnSwitch.id -> checkListenerThen {
                listener.onSwitchClick(this)
            }
            viewBinding.btnAction.id -> checkListenerThen {
                // The current open/close choice is passed along with the tap, and a tap made while
                // the choice is still null is dropped.
                smart?.let {
                    listener.onBtnActionClick(this, it)
                }
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        // Taps that arrive before setOnCallBack are ignored, instead of throwing
        // UninitializedPropertyAccessException on the lateinit field.
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

    fun setDefaultCheck() {
        // RadioGroup.check fires the change listener set in init, so this call also sets smart to
        // false.
        viewBinding.groupSwitch.check(viewBinding.radioClose.id)
    }

    fun setEnableSwitch(enable: Boolean) {
        // GONE, rather than INVISIBLE, lets the constraint layout reclaim the button's space.
        viewBinding.btnSwitch.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDefaultCheck(open: Boolean) {
        if (open) {
            viewBinding.groupSwitch.check(viewBinding.radioOpen.id)
        } else {
            viewBinding.groupSwitch.check(viewBinding.radioClose.id)
        }
    }

    fun setSwitch(switch: String) {
        viewBinding.btnSwitch.text = switch
    }

    fun getHighLightView(): View {
        return viewBinding.btnSwitch
    }
}
