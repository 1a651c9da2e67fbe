package com.valrevan.gps.util

import android.content.Context
import android.view.View
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import com.blankj.utilcode.util.SizeUtils

object PopupWindowUtil {
    /** A list of the adapter's options under anchor, widthDp wide; a pick is reported and closes it. */
    fun createSensitivityListPop(
        context: Context,
        anchor: View,
        widthDp: Int,
        adapter: ListAdapter,
        onPick: (Int) -> Unit,
    ): ListPopupWindow = ListPopupWindow(context).apply {
        anchorView = anchor
        width = SizeUtils.dp2px(widthDp.toFloat())
        setAdapter(adapter)
        isModal = true
        setOnItemClickListener { _, _, position, _ ->
            onPick(position)
            dismiss()
        }
        show()
    }
}
