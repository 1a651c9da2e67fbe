/*
 * Shows up to two menu actions for a device as buttons in a grid, taken from DeviceMenuBuilder's
 * list. showFuncs picks the entries and hides the view when none remain. On every call it rebuilds
 * the grid and asks createLayoutParams where each item goes by its index. A lone final item in a
 * row spans the full width. Clicks reach the caller's callback only for enabled entries.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.ItemGroupFuncOtherBinding
import com.valrevan.gps.databinding.ViewDeviceFuncBinding

class DeviceFuncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewDeviceFuncBinding.inflate(LayoutInflater.from(context), this, true)

    fun showFuncs(device: Device, onFuncClick: (FuncBean) -> Unit) {
        // Only the first two entries are considered; func type -9 is never shown here
        val funcs = DeviceMenuBuilder.getDeviceMenuFuncs(device)
            .take(2)
            .filterNot { it.funcType == -9 }
        // The view is hidden when nothing is left, for example when both of the first two entries
        // have the excluded type.
        isVisible = funcs.isNotEmpty()
        // Old items are removed before the early return, so an empty result never leaves buttons
        // from a previous device in the grid.
        binding.gridLayout.removeAllViews()
        if (funcs.isEmpty()) return

        // Because take(2) caps the list, this is always 2 here. One entry still gets two columns
        // and spans both, instead of taking a half-width cell.
        val columnCount = funcs.size.coerceAtLeast(2)
        binding.gridLayout.columnCount = columnCount
        val inflater = LayoutInflater.from(context)
        funcs.forEachIndexed { index, option ->
            val item = ItemGroupFuncOtherBinding.inflate(inflater, binding.gridLayout, false)
            item.root.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), SizeUtils.dp2px(4f))
            item.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            item.tvName.text = option.name
            item.tvName.setTextColor(option.textColor)
            item.root.isEnabled = option.enable
            // enable is checked again inside the listener, so a disabled entry never reaches
            // onFuncClick even if a click gets through.
            item.root.setOnClickListener {
                if (option.enable) {
                    onFuncClick(option)
                }
            }
            // Only a last item that starts a new row spans the row. With one entry, index 0 is
            // last and 0 % 2 == 0, so it spans 2. With two entries, index 1 gives 1 % 2 == 1, so
            // it spans 1.
            val spanSize = if (index == funcs.lastIndex && index % columnCount == 0) {
                columnCount
            } else {
                1
            }
            binding.gridLayout.addView(item.root, createLayoutParams(index, columnCount, spanSize))
        }
    }

    /**
     * Width 0 with weight 1 shares the row's width evenly among the columns, and the row is index
     * / columnCount.
     */
    fun createLayoutParams(index: Int, columnCount: Int, columnSpan: Int): GridLayout.LayoutParams {
        return GridLayout.LayoutParams().apply {
            width = 0
            height = GridLayout.LayoutParams.WRAP_CONTENT
            val column = index % columnCount
            columnSpec = GridLayout.spec(column, columnSpan, 1f)
            rowSpec = GridLayout.spec(index / columnCount)
            val margin = SizeUtils.dp2px(8f)
            // A top margin is added from the second row on. An end margin is added unless the cell
            // reaches the last column. For example, index 0 with span 1 gets 8dp on its end, index
            // 1 gets none, and a full-row span gets none.
            setMargins(
                0,
                if (index >= columnCount) margin else 0,
                if (column + columnSpan >= columnCount) 0 else margin,
                0
            )
        }
    }
}
