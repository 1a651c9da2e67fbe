/*
 * Binds activity config entries to banner pages. Each page's view is used as an ImageView: a
 * non-empty icon is loaded into it with Picasso, and the entry's url is stored in the view's tag
 * so code holding the view can read the link back.
 */
package com.valrevan.gps.module.msg

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valrevan.gps.bean.ActivityConfigBean
import com.squareup.picasso.Picasso
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ActivityBannerAdapter : BaseBannerAdapter<ActivityConfigBean.ConfigDTO>() {

    override fun getLayoutId(viewType: Int): Int {
        return 2131558976
    }

    override fun bindData(
        holder: BaseViewHolder<ActivityConfigBean.ConfigDTO>,
        data: ActivityConfigBean.ConfigDTO,
        position: Int,
        pageSize: Int
    ) {
        // The cast assumes the inflated layout's root is an ImageView; any other root throws
        // ClassCastException here.
        val itemView = holder.itemView as ImageView
        // With an empty icon, any pending load is cancelled and the reused view is cleared.
        if (!TextUtils.isEmpty(data.icon)) {
            Picasso.with(itemView.context).load(data.icon).into(itemView)
        } else {
            Picasso.with(itemView.context).cancelRequest(itemView)
            itemView.setImageDrawable(null)
        }
        // The tag is set on every bind, so a recycled page never keeps a previous entry's url.
        itemView.tag = data.url
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<ActivityConfigBean.ConfigDTO> {
        return ActivityBannerViewHolder(itemView)
    }

    class ActivityBannerViewHolder(itemView: View) : BaseViewHolder<ActivityConfigBean.ConfigDTO>(itemView)
}
