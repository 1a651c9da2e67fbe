/*
 * A waiting panel that loads the loading icon through Glide, shows two styled instruction lines
 * and exposes one action button. That button's taps are forwarded to a callback once one is
 * registered. The instruction text is built once in init, while showMillis later updates the title
 * and the button label with a seconds count.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewRemoteCommandLoadingBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class RemoteCommandLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val viewBinding = ViewRemoteCommandLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: OnCommandCallBack

    init {
        Glide.with(context).load(R.drawable.icon_command_loading).into(viewBinding.ivIcon)
        viewBinding.btnAction.setOnClickListener(this)

        // SpanUtils applies setBold and setForegroundColor only to the segment appended just
        // before them, so only the middle phrase of each line is bold and tinted. create() then
        // writes the styled text into the TextView.
        SpanUtils.with(viewBinding.tvDescribeOne)
            .append("1：指令").append("已下发").setBold().setForegroundColor(ColorUtils.getColor(
                R.color.color_333333)
            ).append("，请等待设备响应…。")
            .create()

        SpanUtils.with(viewBinding.tvDescribeTwo)
            .append("2：稍后可去").append("指令记录查看结果").setBold().setForegroundColor(ColorUtils.getColor(
                R.color.color_333333)
            ).append("。")
            .create()
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id

        when (id) {
            viewBinding.btnAction.id -> checkListenerThen {
                listener.onBtnActionClick(this)
            }
        }
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        // Taps made before setOnCallBack are ignored rather than reading the uninitialized
        // lateinit field.
        if (this::listener.isInitialized) {
            stuffToDo()
        }
    }

    fun showMillis(millis: Int? = null, title: String? = "") {
        viewBinding.tvTitle.text = title

        // With null millis the button keeps its current label, so an earlier count stays visible.
        // A value of 30 gives a label ending in (30S).
        if (millis != null) {
            viewBinding.btnAction.text = "结束等待 (${millis}S)"
        }
    }

}
