/*
 * Shows two rows, a device-info row and an ICCID row, each with a title set at construction and a
 * detail text that this class only reads. Tapping anywhere on a row copies that row's detail text
 * to the clipboard and shows a toast with the success message followed by the copied value. Titles
 * are taken from items by position, so the list order decides which row gets which title.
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
import com.valrevan.gps.databinding.ViewDetailCardBinding

class DetailCardView : ConstraintLayout, View.OnClickListener {

    private val binding by lazy {
        ViewDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Position 0 titles the viewSim row and position 1 titles the viewIccid row. Any further entry
     * matches no branch in bindTitles and is ignored.
     */
    private val items = mutableListOf(StringUtils.getString(R.string.title_device_info), "ICCID")

    init {
        bindTitles()
    }

    // 绑定标题
    fun bindTitles() {
        // Listeners go on each row's root rather than its detail text, so a tap anywhere on the
        // row starts a copy.
        binding.viewSim.root.setOnClickListener(this)
        binding.viewIccid.root.setOnClickListener(this)

        items.forEachIndexed { index, title ->
            when (index) {
                0 -> binding.viewSim.tvTitle.text = title
                1 -> binding.viewIccid.tvTitle.text = title
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewSim.root.id -> {
                val copy = binding.viewSim.tvDetail.text.toString()
                // Empty text or text starting with "-" is skipped, so neither ClipboardUtils.copyText nor ToastUtils.showLong
                // runs.
                if (copy.isNotEmpty() && !copy.startsWith("-")) {
                    // With detail text ABC123, the toast reads the copy-success string, a colon,
                    // then ABC123, while only ABC123 reaches the clipboard.
                    val s: String = resources.getString(R.string.common_txt_copy_success) + ":" + copy
                    ClipboardUtils.copyText(copy)
                    ToastUtils.showLong(s)
                }
            }

            binding.viewIccid.root.id -> {
                val copy = binding.viewIccid.tvDetail.text.toString()
                // The same guard as the device-info row, applied to the ICCID detail text.
                if (copy.isNotEmpty() && !copy.startsWith("-")) {
                    val s: String = resources.getString(R.string.common_txt_copy_success) + ":" + copy
                    ClipboardUtils.copyText(copy)
                    ToastUtils.showLong(s)
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
