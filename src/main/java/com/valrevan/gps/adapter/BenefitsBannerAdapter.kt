package com.valrevan.gps.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.bean.EquityDescBean
import com.valrevan.gps.databinding.ItemBenefitsCardBinding
import com.squareup.picasso.Picasso
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Every page uses the same card layout.
 */
class BenefitsBannerAdapter : BaseBannerAdapter<EquityDescBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_benefits_card
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int):BaseViewHolder<EquityDescBean> {
        // Binds the already inflated item view rather than inflating a new one.
        val binding = ItemBenefitsCardBinding.bind(itemView)
        return BenefitsCardHolder(binding)
    }

    // Loads the card image of each page
    override fun bindData(holder: BaseViewHolder<EquityDescBean>, data: EquityDescBean, position: Int, pageSize: Int) {
        if (holder is BenefitsCardHolder) {
            // With an empty imageUrl no load is started, so any pending load is cancelled and the earlier image is cleared.
            if (TextUtils.isEmpty(data.imageUrl)) {
                Picasso.with(holder.itemView.context).cancelRequest(holder.binding.root)
                holder.binding.root.setImageDrawable(null)
                return
            }
            Picasso.with(holder.itemView.context).load(data.imageUrl).into(holder.binding.root)
        }
    }
}
