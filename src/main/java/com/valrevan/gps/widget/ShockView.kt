/*
 * Lets the user pick a level from 1 to 6 and either send it or cancel, through an
 * OnCommandCallBack. The group's change listener keeps second in step with the checked button.
 * Send passes that value to onBtnActionClick, and Cancel calls onCancelClick. Both buttons do
 * nothing until setOnCallBack has been called.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.databinding.ViewShockBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class ShockView : ConstraintLayout, View.OnClickListener {

    private lateinit var listener: OnCommandCallBack

    /**
     * Null only until a level button is checked; the constructor checks level 1, so it starts at
     * 1.
     */
    private var second: Int? = null

    val viewBinding = ViewShockBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
        // This listener is registered before the check call below because checking fires it. In
        // the other order, second would stay null and Send would do nothing until the user picked
        // a level.
        viewBinding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                viewBinding.radio1Level.id -> second = 1
                viewBinding.radio2Level.id -> second = 2
                viewBinding.radio3Level.id -> second = 3
                viewBinding.radio4Level.id -> second = 4
                viewBinding.radio5Level.id -> second = 5
                viewBinding.radio6Level.id -> second = 6
            }
        }
        viewBinding.groupSwitch.check(viewBinding.radio1Level.id)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen {
                    this.listener.onCancelClick(this)
                }
            }
            viewBinding.btnSend.id -> {
                checkListenerThen {
                    // Inside apply, this is the Int level, so the view and, for example, 3 are
                    // passed when radio3Level is checked. A null second skips the callback.
                    second?.apply {
                        this@ShockView.listener.onBtnActionClick(this@ShockView, this,)
                    }
                }
            }
        }
    }

    /**
     * 设置回调监听器
     */
    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (this::listener.isInitialized) {
            stuffToDo.invoke()
        }
    }


}
