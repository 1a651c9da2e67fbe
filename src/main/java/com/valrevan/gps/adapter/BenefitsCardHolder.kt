/*
 * Keeps the benefits card's view binding on a banner view holder, so bind code can reach its views
 * for an EquityDescBean page.
 */
package com.valrevan.gps.adapter

import com.valrevan.gps.bean.EquityDescBean
import com.valrevan.gps.databinding.ItemBenefitsCardBinding
import com.zhpan.bannerview.BaseViewHolder

class BenefitsCardHolder(viewBinding: ItemBenefitsCardBinding): BaseViewHolder<EquityDescBean>(viewBinding.root) {

    var binding:ItemBenefitsCardBinding = viewBinding

}
