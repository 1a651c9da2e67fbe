/*
 * Shows identity types in a six-span RecyclerView grid and keeps one of them selected. A tap goes
 * from the adapter's click listener to selectType. selectType ignores a repeat of the current
 * typeId; otherwise it stores the item, redraws every cell so only the chosen one gets the colored
 * background, and passes the item to the callback given in setData. Selection is matched by typeId
 * and is kept across setData calls.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.constant.IdentityColorConstant
import com.valrevan.gps.constant.IdentityIconConstant
import com.valrevan.gps.databinding.ViewIdentityTypeBinding
import com.valrevan.gps.util.DisplayUtil
import com.valrevan.gps.util.DrawableFactory

class IdentityTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var adapter: IdentityTypeAdapter
    private lateinit var binding: ViewIdentityTypeBinding

    private var onTypeSelected: ((IdentityBean?) -> Unit)? = null

    init {
        binding = ViewIdentityTypeBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = IdentityTypeAdapter()
        val layoutManager = GridLayoutManager(context, 6)
        layoutManager.setSpanSizeLookup(IdentityTypeSpanSizeLookup())
        adapter.setOnItemClickListener(::onTypeItemClicked)
        binding.viewRecycler.apply {
            addItemDecoration(GridSpacingDecoration(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(12f)))
            this.layoutManager = layoutManager
            this.adapter = this@IdentityTypeView.adapter
        }
    }

    private fun onTypeItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // this.adapter is the field, not the parameter. The cast holds because the adapter only
        // holds IdentityBean items.
        val item: IdentityBean = adapter.getItem(position) as IdentityBean
        this.adapter.selectType(item)
    }

    /**
     * The stored selection is not reset here, so a type in the new list with the same typeId stays
     * highlighted.
     */
    fun setData(item: List<IdentityBean>, onItemClick: (type: IdentityBean?) -> Unit) {
        adapter.setList(item)
        onTypeSelected = onItemClick
    }

    // The first two items take half a row, the rest a third
    private class IdentityTypeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With 5 types, items 0 and 1 each take 3 of the 6 spans on the first row, and items 2
            // to 4 take 2 spans each on the second.
            return if (position < 2) 3 else 2
        }
    }

    private inner class IdentityTypeAdapter :
        BaseQuickAdapter<IdentityBean, BaseViewHolder>(R.layout.item_identity_type, null) {

        private var selectedType: IdentityBean? = null

        override fun convert(holder: BaseViewHolder, item: IdentityBean) {
            holder.setText(R.id.tvIdentityName, item.name)
            holder.setGone(R.id.ivIcon, DisplayUtil.shouldHideIdentityIcon())
            com.bumptech.glide.Glide.with(context).load(item.iconUrl).into(holder.getView<ImageView>(R.id.ivIcon))
            // Icons and colors are looked up by the item's position in the list, not by its type.
            // The state icon is set only when iconMap has an entry for that position.
            IdentityIconConstant.iconMap[getItemPosition(item)]?.let {
                holder.setImageResource(R.id.ivState, it)
            }
            // The selected item gets a drawable built from a transparent color, 12dp and 2dp sizes
            // and the color mapped to its position, falling back to colorUnSelect. Every other
            // item gets no background.
            holder.itemView.background = if (selectedType?.typeId == item.typeId) {
                DrawableFactory.createRoundedRectWithStroke(
                    ColorUtils.getColor(R.color.colorTransparent),
                    SizeUtils.dp2px(12f).toFloat(),
                    SizeUtils.dp2px(2f).toFloat(),
                    ColorUtils.getColor(IdentityColorConstant.colorMap[getItemPosition(item)] ?: R.color.colorUnSelect)
                )
            } else {
                null
            }
        }

        fun selectType(item: IdentityBean?) {
            if (selectedType?.typeId == item?.typeId) return
            selectedType = item
            // A full refresh is needed because the previously chosen item must lose its background
            // as well as the new one gaining it.
            notifyDataSetChanged()
            onTypeSelected?.invoke(item)
        }
    }
}
