/*
 * Shows six titled device rows (name, model, the viewImei row, image, number and activation) and
 * lets the user copy the viewImei row's detail text. Titles are read from string resources when
 * the view is built and are assigned by list position in bindTitles. Only the viewImei detail text
 * listens for taps, and a tap copies its value to the clipboard and shows a toast with the success
 * message and that value.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewDetailDeviceBinding

class DetailDeviceView : ConstraintLayout, View.OnClickListener {

    private val binding by lazy {
        ViewDetailDeviceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Order matters because each position maps to one row in bindTitles: 0 is viewName, 1
     * viewModel, 2 viewImei, 3 viewIcon, 4 viewNum and 5 viewActivation. Reordering or inserting
     * entries shifts every later title onto the wrong row.
     */
    private val items = mutableListOf(
        StringUtils.getString(R.string.dev_name),
        StringUtils.getString(R.string.dev_model),
        StringUtils.getString(2131887060),
        StringUtils.getString(R.string.dev_img),
        StringUtils.getString(R.string.setting_txt_phone),
        StringUtils.getString(R.string.txt_device_active)
    )

    init {
        bindTitles()
    }

    // 绑定标题
    fun bindTitles() {
        // Unlike DetailCardView, the listener sits on the detail text alone, so tapping the row's
        // title copies nothing.
        binding.viewImei.tvDetail.setOnClickListener(this)
        items.forEachIndexed { index, title ->
            when (index) {
                0 -> binding.viewName.tvTitle.text = title
                1 -> binding.viewModel.tvTitle.text = title
                2 -> binding.viewImei.tvTitle.text = title
                3 -> binding.viewIcon.tvTitle.text = title
                4 -> binding.viewNum.tvTitle.text = title
                5  -> binding.viewActivation.tvTitle.text = title
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewImei.tvDetail.id -> {
                val copy = binding.viewImei.tvDetail.text.toString()
                // Empty text or text starting with "-" is skipped, so ClipboardUtils.copyText and ToastUtils.showLong only
                // get other values.
                if (copy.isNotEmpty() && !copy.startsWith("-")) {
                    // For detail text X1, the toast shows the copy-success string, a colon and X1,
                    // and the clipboard receives X1 alone.
                    val s: String =
                        resources.getString(R.string.common_txt_copy_success) + ":" + copy
                    ClipboardUtils.copyText(copy)
                    ToastUtils.showLong(s)
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
