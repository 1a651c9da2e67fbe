package com.valrevan.gps.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.FuncBean
import com.github.iielse.switchbutton.SwitchView

/**
 * The function rows of the home bottom panels; a tap on a row hands its FuncBean to onFuncClick.
 */
class FuncAdapter(private val onFuncClick: (FuncBean) -> Unit) :
    BaseQuickAdapter<FuncBean, BaseViewHolder>(R.layout.item_detail_func) {

    /**
     * Whether there are unread messages; rows that carry messages (hasMsg) show the mark.
     */
    var hasMessage: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    init {
        setOnItemClickListener { _, _, position -> onFuncClick(getItem(position)) }
        // A switch row hands a tap on its switch to the item-child listener (BottomFunView's switch handler).
        addChildClickViewIds(R.id.view_click)
    }

    /** The switch rows (pin, alarms, stealth) show as the switch item, as DetailItemAdapter shows them. */
    override fun getDefItemViewType(position: Int): Int = if (data[position].funcType in SWITCH_TYPES) 1 else 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 1) R.layout.item_detail_switch else R.layout.item_detail_func)

    override fun convert(holder: BaseViewHolder, item: FuncBean) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.tv_title, item.name).setText(R.id.tv_desc, item.des).setGone(R.id.view_greyed, item.enable)
            holder.getView<SwitchView>(R.id.view_switch).setOpened(item.isOpen)
            return
        }
        holder.setText(R.id.tv_menu_name, item.name)
        holder.setImageResource(R.id.iv_menu_icon, item.image)
        holder.setVisible(R.id.iv_menu, hasMessage && item.hasMsg)
    }

    /**
     * Updates the switch row (funcType -27): whether it can be used, its state and its text.
     */
    fun setSwitchState(checked: Boolean, enable: Boolean, value: String?) {
        val index = data.indexOfFirst { it.funcType == -27 }
        if (index < 0) return
        data[index].apply {
            isOpen = checked
            this.enable = enable
            des = value ?: ""
        }
        notifyItemChanged(index + headerLayoutCount)
    }

    /**
     * Sets the state of the Bluetooth switch row of the given funcType.
     */
    fun setBlueSwitchState(open: Boolean, type: Int) {
        val index = data.indexOfFirst { it.funcType == type }
        if (index < 0 || data[index].isOpen == open) return
        data[index].isOpen = open
        notifyItemChanged(index + headerLayoutCount)
    }

    private companion object {
        /** Pin, alarms and stealth: the function types shown as a switch row. */
        val SWITCH_TYPES = setOf(-42, -35, -27, -20, 6)
    }
}
