/*
 * List adapter for detail menu rows, where all four view types share one layout and one binding
 * path. Each row's background code sets its corner rounding and whether its left line shows. Side
 * margins come from itemMargin, and only the last row gets a bottom margin. updateStealthMenu and
 * updateItemTitle change entries in data and then redraw the whole list.
 */
package com.valrevan.gps.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.MineFucBean
import com.valrevan.gps.util.DrawableFactory

class MineFuncDetailAdapter(
    data: MutableList<MineFucBean>? = null,
    private val itemMargin: Int = 0,
) :
    com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MineFucBean, BaseViewHolder>(data) {
    companion object {
        const val VIEW_TYPE_ITEM_1 = 1

        const val VIEW_TYPE_ITEM_2 = 2

        const val VIEW_TYPE_ITEM_3 = 3

        const val VIEW_TYPE_ITEM_4 = 4
    }

    init {
        addItemType(VIEW_TYPE_ITEM_1, R.layout.item_mine_func_detail)
        addItemType(VIEW_TYPE_ITEM_2, R.layout.item_mine_func_detail)
        addItemType(VIEW_TYPE_ITEM_3, R.layout.item_mine_func_detail)
        addItemType(VIEW_TYPE_ITEM_4, R.layout.item_mine_func_detail)
    }


    override fun convert(holder: BaseViewHolder, item: MineFucBean) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM_1, VIEW_TYPE_ITEM_2, VIEW_TYPE_ITEM_3, VIEW_TYPE_ITEM_4 -> {
                var span = SpanUtils.with(holder.getView(R.id.tvTitle))
                // The title goes on a second line only when it is non-empty; for example, name
                // "Battery" with title "80%" shows "Battery\n80%".
                val end = if (TextUtils.isEmpty(item.title)) "" else StringUtils.format("\n%s", item.title ?: "")
                span.append(item.name)
                span.append(end)
                // SpanUtils styles the last appended segment, so only the title line is 10dp and
                // gray; the name keeps the view's own style.
                span.setFontSize(10, true)
                span.setForegroundColor(ColorUtils.getColor(R.color.gray))
                // create() also sets the built text on the tvTitle view passed to with.
                span.create()
                holder.setText(R.id.tvDis, item.desc ?: "")
                holder.setTextColor(R.id.tvDis, ColorUtils.getColor(item.textColor))
                val radius = SizeUtils.dp2px(16F).toFloat()


                holder.getView<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(
                    if (item.icon == 0) null else ResourceUtils.getDrawable(item.icon), null, null, null
                )
                holder.getView<TextView>(R.id.tvDis).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    if (item.arrow == 0) null else ResourceUtils.getDrawable(item.arrow),
                    null
                )
                // The left line is hidden for background 0 and 3 and shown for 1, 2 and any other
                // value, such as 4, which still gets four rounded corners.
                holder.setGone(R.id.v_left_line, item.background == 0 ||
                        item.background == 3)
                // 1: 上圆角, 2: 无圆角, 3: 下圆角, 其他: 四角圆角
                holder.itemView.background = when (item.background) {
                    1 -> {
                        // For example, rows with background 1, then 2, then 3 draw rounded top
                        // corners, square middles and rounded bottom corners.
                        DrawableFactory.createCornerRadiiRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                        )
                    }
                    2 -> {
                        DrawableFactory.createRoundedRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            0f
                        )
                    }
                    3 -> DrawableFactory.createCornerRadiiRect(
                        ColorUtils.getColor(com.just.agentweb.R.color.white),
                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    )
                    else -> DrawableFactory.createRoundedRect(
                        ColorUtils.getColor(com.just.agentweb.R.color.white),
                        radius
                    )
                }
                // Every margin is set on each bind, because a recycled view would otherwise keep
                // the margins of its previous row.
                val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = item.topMargin
                lp.marginStart = itemMargin
                lp.marginEnd = itemMargin
                // Position is looked up by item in data; for example, with 5 rows only the one at
                // index 4 gets the bottom margin.
                if (getItemPosition(item) == this.data.size - 1) {
                    lp.bottomMargin = itemMargin
                } else {
                    lp.bottomMargin = 0
                }
            }
        }
    }

    // funcType -27 为我的隐身菜单项
    fun updateStealthMenu(result: String?, hideMyStealthMenu: Boolean) {
        // A result of "1" means on, giving the on icon and the "on" text; any other value, null
        // included, gives the off icon and an empty desc.
        if (!hideMyStealthMenu) {
            val myStealth =
                data.find { it.funcType == -27 }
            if (myStealth == null) {
                // The insert at index 3 needs at least three entries already present, or it
                // throws. A new entry starts with the icon and desc that result gives.
                data.add(
                    3,
                    MineFucBean(
                        StringUtils.getString(R.string.my_stealth_user),
                        if (result == "1") R.drawable.ic_mine_stealth_on else R.drawable.ic_mine_stealth_off,
                        -27,
                        2,
                        VIEW_TYPE_ITEM_1
                    ).apply { desc = if (result == "1") StringUtils.getString(R.string.on) else "" }
                )
            } else {
                // An existing entry is updated in place, so its position stays the same.
                myStealth.icon =
                    if (result == "1") R.drawable.ic_mine_stealth_on else R.drawable.ic_mine_stealth_off
                myStealth.desc = if (result == "1") StringUtils.getString(R.string.on) else ""
            }
        } else {
            // Removes every entry with funcType -27, duplicates included.
            data.removeIf { it.funcType == -27 }
        }
        // Redraws the whole list on every path, even when nothing changed.
        notifyDataSetChanged()
    }

    fun updateItemTitle(result: String) {
        // Only the first funcType 8 entry gets the title; if there is none, nothing changes but
        // the list is still redrawn.
        data.find { it.funcType == 8 }?.title = result
        notifyDataSetChanged()
    }
}
