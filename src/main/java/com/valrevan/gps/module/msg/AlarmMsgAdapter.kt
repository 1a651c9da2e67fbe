package com.valrevan.gps.module.msg

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.module.alarm.AlarmAdapter

/**
 * The rows of AlarmMsgFragment: AlarmAdapter's row per alarm kind, with a check box on each row
 * while the list is in its edit (delete) mode. Leaving edit mode clears every check.
 */
class AlarmMsgAdapter : AlarmAdapter(0) {
    private var editMode = false

    fun isEditMode() = editMode

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(enable: Boolean) {
        editMode = enable
        if (!enable) data.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, alarmMsgData: AlarmMsgData) {
        super.convert(holder, alarmMsgData)
        holder.getViewOrNull<CheckBox>(R.id.cb_choose)?.apply {
            visibility = if (editMode) View.VISIBLE else View.GONE
            isChecked = editMode && alarmMsgData.isChecked
        }
    }
}
