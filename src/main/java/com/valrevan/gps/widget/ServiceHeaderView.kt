/*
 * Shows a horizontal strip of package cards, three to a screen width, and tracks which one is
 * selected. The binding's root is set up as the list with a centring layout manager and
 * PackageAdapter. A tap on a card stores its packId in selectedPackId, rebinds every card so the
 * highlight moves, and then hands the PackageBean and the tapped view to viewCallBack. Callers
 * supply cards with setData, and currencyType picks the currency symbol used when each card is
 * bound.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.databinding.ViewServiceHeaderBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.formatDecimal
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 使用方式
 * 1.创建PackageAdapter
 * 2.绑定PackageAdapter
 * 3.给PackageAdapter设置数据
 *
 */
class ServiceHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), OnItemClickListener {
    /**
     * Inflated with attachToParent true, so the binding's root, used as the list, is added to this
     * layout when the field is initialised, before init runs.
     */
    var binding =
        ViewServiceHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var packAdapter: PackageAdapter? = null
    /**
     * Null or empty means no card has been picked yet, and convert then highlights the first row.
     * A value that matches no packId in the current list highlights nothing.
     */
    var selectedPackId: String? = null
    /**
     * Read only inside convert, so a change affects cards bound afterwards and not ones already on
     * screen.
     */
    var currencyType: Int = 0
    var viewCallBack: OnItemViewListener<PackageBean>? = null

    init {
        // Must run before bindItemClick, because packAdapter is null until initRecyclerView
        // creates it. The safe call would then skip registration, and taps would never reach
        // onItemClick.
        initRecyclerView()
        bindItemClick()
    }

    private fun bindItemClick() {
        packAdapter?.setOnItemClickListener(this@ServiceHeaderView)
    }

    private fun initRecyclerView() {
        binding.root.apply {
            layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                InnerSpaceDecoration(
                    6
                )
            )
            packAdapter = PackageAdapter()
            adapter = packAdapter
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        item as PackageBean
        selectedPackId = item.packId
        // A full rebind makes the previously selected card lose its selected state as well as the
        // new one gain it.
        adapter.notifyDataSetChanged()
        viewCallBack?.onItemView(item, view)
    }

    fun setData(packageList: List<PackageBean>) {
        // selectedPackId is kept across a new list, so the previous choice stays highlighted if
        // its packId is still present.
        packAdapter?.setList(packageList)
    }

    fun setOnViewCallBack(onViewCallBack: OnItemViewListener<PackageBean>?) {
        this.viewCallBack = onViewCallBack
    }

    inner class PackageAdapter : BaseQuickAdapter<PackageBean, BaseViewHolder>(
        R.layout.item_package_header, null
    ) {
        override fun convert(holder: BaseViewHolder, item: PackageBean) {
            holder.setText(R.id.tv_name, item.packName)
            SpanUtils.with(holder.getView(R.id.tv_money)).append(AppHelper.getCurrencySymbol(currencyType))
                .setFontSize(14, true).append(item.actualPrice).create()
            holder.itemView.layoutParams =
                holder.itemView.layoutParams.also {
                    // Three cards share ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(48f); integer division drops any
                    // leftover pixels.
                    it.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 3
                }
            // Until a click sets selectedPackId, only the getItemPosition(item) == 0 row shows as selected; that
            // default is never written back to selectedPackId or reported through viewCallBack.
            val isSelected = if (TextUtils.isEmpty(selectedPackId)) {
                getItemPosition(item) == 0 //选择第一个
            } else {
                item.packId == selectedPackId
            }
            holder.getView<View>(R.id.cl_card).isSelected = isSelected
            val view = holder.getView<TextView>(R.id.tv_sale)
            view.isSelected = isSelected
            val context = holder.itemView.context
            view.setBackgroundResource(R.drawable.selector_sale_bg)
            view.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_sale_text))

            // First purchase is checked before discount, so a first-purchase item shows the
            // new-user label even when its discount is between 1 and 99.
            if (item.firstPurchase == true) {//首次购买
                holder.setGone(R.id.tv_sale, false)
                holder.setText(R.id.tv_sale, StringUtils.getString(R.string.new_user))
                holder.setText(
                    R.id.tv_old,
                    StringUtils.format("%s%s", AppHelper.getCurrencySymbol(currencyType), item.salePrice)
                )
                // Assigning flags replaces every paint flag, not only strike-through. The last
                // branch assigns ANTI_ALIAS_FLAG, which clears the strike-through left on a
                // recycled holder.
                holder.getView<TextView>(R.id.tv_old).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            } else if (item.discount in 1..99) {//打折
                // The discount is divided by ten before formatDecimal, e.g. 85 becomes 8.5. Values
                // of 0, 100 and anything outside 1..99 fall through to the daily-price branch.
                holder.setGone(R.id.tv_sale, false)
                holder.setText(
                    R.id.tv_sale,
                    StringUtils.getString(R.string.sale_tips, formatDecimal(item.discount / 10.0))
                )
                holder.setText(
                    R.id.tv_old,
                    StringUtils.format("%s%s", AppHelper.getCurrencySymbol(currencyType), item.salePrice)
                )
                holder.getView<TextView>(R.id.tv_old).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // Without a sale label, tv_old shows the daily price as plain text. It is set to
                // an empty string when dailyPrice is null or empty, so a recycled card keeps no
                // old price.
                holder.setGone(R.id.tv_sale, true)//展示每日报价
                holder.setText(
                    R.id.tv_old,
                    if (!item.dailyPrice.isNullOrEmpty()) item.dailyPrice else ""
                )
                holder.getView<TextView>(R.id.tv_old).paint.flags =
                    Paint.ANTI_ALIAS_FLAG
            }
        }
    }
}
