/*
 * Shows a command-success panel whose message and title come from setSuccessContent, and forwards
 * taps on its action button to an OnCommandCallBack. Taps made before setOnCallBack is called are
 * dropped.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.databinding.ViewRemoteCommandSuccessBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RemoteCommandSuccessView : ConstraintLayout, View.OnClickListener {

    private lateinit var listener: OnCommandCallBack

    val viewBinding = ViewRemoteCommandSuccessBinding.inflate(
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
        // The binding already exists here because property initializers run right after the super
        // call and before this constructor body, so btnAction can take the listener.
        viewBinding.btnAction.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnAction.id -> {
                checkListenerThen {
                    this.listener.onBtnActionClick(this)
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
        // Reading the lateinit listener before it is set would throw, so this check turns early
        // taps into no-ops.
        if (this::listener.isInitialized) {
            stuffToDo.invoke()
        }
    }


    /**
     * With the defaults, a call that passes only result shows 执行成功 as the message and an empty
     * title.
     */
    fun setSuccessContent(result: String?, message: String? = "执行成功", title: String? = "") {
        viewBinding.tvSuccess.text = message
        viewBinding.tvTitle.text = title
    }
}
