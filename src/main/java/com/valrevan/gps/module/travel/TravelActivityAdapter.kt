/*
 * Binds travel-activity rows: title, route summary, creator name and avatar, a status badge, and
 * edit, start, end and delete buttons. Button visibility depends on the status together with the
 * item's permission flags. Every tap goes to the single listener, so the hosting screen decides
 * what each action does.
 */
package com.valrevan.gps.module.travel

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.TravelActivityBean

/**
 * 行程列表适配器。
 * 布局 item_travel_activity.xml。
 */
class TravelActivityAdapter(data: MutableList<TravelActivityBean>? = null) :
    BaseQuickAdapter<TravelActivityBean, BaseViewHolder>(R.layout.item_travel_activity, data) {

    /**
     * Optional; while it is null, taps on rows and buttons do nothing.
     */
    var listener: TravelActivityListener? = null

    override fun convert(holder: BaseViewHolder, item: TravelActivityBean) {
        // Null fields become empty strings, so a recycled row does not keep the previous item's
        // text.
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_route, item.routeSummary ?: "")
        holder.setText(R.id.tv_creator_name, item.creatorName ?: "")

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val btnEdit = holder.getView<View>(R.id.btn_edit)
        val btnStart = holder.getView<View>(R.id.btn_start)
        val btnEnd = holder.getView<View>(R.id.btn_stop)
        val btnDelete = holder.getView<View>(R.id.btn_delete)

        // Load creator avatar
        if (!TextUtils.isEmpty(item.creatorAvatar)) {
            // Glide shows the default avatar while loading and on failure, cropped to a circle.
            Glide.with(context)
                .load(item.creatorAvatar)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .circleCrop()
                .into(ivAvatar)
        } else {
            // Setting the default here also replaces any avatar left on a recycled view.
            ivAvatar.setImageResource(R.drawable.ic_default_avatar)
        }

        // Status: 0 not started, 1 ongoing, 2 ended
        when (item.status) {
            // Not started: edit, start and delete each follow their own flag, and end is hidden.
            0 -> {
                tvStatus.text = context.getString(R.string.status_not_started)
                tvStatus.setBackgroundResource(R.drawable.bg_status_badge_pending)
                tvStatus.setTextColor(Color.parseColor("#FF0090FF"))

                btnEdit.visibility   = if (item.canEdit)   View.VISIBLE else View.GONE
                btnStart.visibility  = if (item.canStart)  View.VISIBLE else View.GONE
                btnEnd.visibility    = View.GONE
                btnDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
            }
            // Ongoing: only end and delete can appear, each gated by its flag.
            1 -> {
                tvStatus.text = context.getString(R.string.status_ongoing)
                tvStatus.setBackgroundResource(R.drawable.bg_status_badge_active)
                tvStatus.setTextColor(Color.parseColor("#FF2CC088"))

                btnEdit.visibility   = View.GONE
                btnStart.visibility  = View.GONE
                btnEnd.visibility    = if (item.canEnd) View.VISIBLE else View.GONE
                btnDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
            }
            // Ended: only delete can appear, gated by canDelete.
            2 -> {
                tvStatus.text = context.getString(R.string.status_ended)
                tvStatus.setBackgroundResource(R.drawable.bg_status_badge_ended)
                tvStatus.setTextColor(Color.parseColor("#FFAAAAB1"))

                btnEdit.visibility   = View.GONE
                btnStart.visibility  = View.GONE
                btnEnd.visibility    = View.GONE
                btnDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
            }
        }

        // Listeners are set again on every bind, so each lambda captures the item now shown rather
        // than one from an earlier binding.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
        btnEdit.setOnClickListener   { listener?.onEditClick(item) }
        btnStart.setOnClickListener  { listener?.onStartClick(item) }
        btnEnd.setOnClickListener    { listener?.onEndClick(item) }
        btnDelete.setOnClickListener { listener?.onDeleteClick(item) }
    }

    /**
     * Implemented by the hosting screen; each method receives the bound item.
     */
    interface TravelActivityListener {
        fun onItemClick(item: TravelActivityBean)
        fun onEditClick(item: TravelActivityBean)
        fun onStartClick(item: TravelActivityBean)
        fun onEndClick(item: TravelActivityBean)
        fun onDeleteClick(item: TravelActivityBean)
    }
}
