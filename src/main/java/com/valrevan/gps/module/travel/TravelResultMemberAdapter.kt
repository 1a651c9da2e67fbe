/*
 * Binds TravelResultMemberBean items to item_travel_result_member rows: name, avatar, creator tag
 * and four activity figures. The constructor copies any given list into a mutable one, or passes
 * null.
 */
package com.valrevan.gps.module.travel

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.TravelResultMemberBean

class TravelResultMemberAdapter(data: List<TravelResultMemberBean>? = null) :
    BaseQuickAdapter<TravelResultMemberBean, BaseViewHolder>(
        R.layout.item_travel_result_member, data?.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: TravelResultMemberBean) {
        holder.setText(R.id.tv_nick_name, item.nickName.orEmpty())
        val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
        val tvIdentity = holder.getView<TextView>(R.id.tv_creator_tag)
        // Null or empty avatars skip Glide. Otherwise Glide shows the same empty-person drawable
        // while loading and on error, and crops the image to a circle.
        if (TextUtils.isEmpty(item.avatar)) {
            avatarView.setImageResource(R.drawable.ic_person_empty)
        } else {
            Glide.with(context).load(item.avatar).placeholder(R.drawable.ic_person_empty)
                .error(R.drawable.ic_person_empty).circleCrop().into(avatarView)
        }
        if (item.creator) {
            tvIdentity.visibility = View.VISIBLE
            tvIdentity.setText(R.string.travel_just_status_founder)
        } else {
            // Hiding the tag explicitly matters because recycled rows may still show a previous
            // creator's tag.
            tvIdentity.visibility = View.GONE
        }
        // Null or blank figures show "--"; other strings appear exactly as given, without unit
        // formatting.
        holder.setText(R.id.tv_distance, item.distanceMeter.orEmpty().ifBlank { "--" })
        holder.setText(R.id.tv_step, item.stepCount.orEmpty().ifBlank { "--" })
        holder.setText(R.id.tv_duration, item.durationSeconds.orEmpty().ifBlank { "--" })
        holder.setText(R.id.tv_calorie, item.calorie.orEmpty().ifBlank { "--" })
    }
}
