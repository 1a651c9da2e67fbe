/*
 * Binds one TravelMemberBean to a recycled item_travel_member row: name, avatar, leader tag,
 * battery, a location warning with a remind button, activity figures, distance to leader, online
 * status and SOS and low-battery badges. Each condition sets a view's visibility in both branches,
 * so a reused row never keeps a badge from the member it showed before. The remind button is the
 * only click this adapter handles. It calls whatever listener setItemClickListener last stored,
 * and it reads that listener when clicked, not when the row is bound.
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
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.widget.MyBatteryView

class TravelMemberAdapter(data: MutableList<TravelMemberBean>? = null) :
    BaseQuickAdapter<TravelMemberBean, BaseViewHolder>(R.layout.item_travel_member, data) {
    /**
     * Stays null until setItemClickListener is called. While it is null, remind-button clicks do
     * nothing.
     */
    private var itemClickListener: ((TravelMemberBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TravelMemberBean) {
        // A null nickname is written as empty text, so a recycled row does not keep the previous
        // member's name.
        holder.setText(R.id.tv_nick_name, item.nickName ?: "")

        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        // isEmpty is true for both null and "", so both cases fall through to the default icon.
        // Glide shows the same icon while loading and on failure.
        if (!TextUtils.isEmpty(item.avatar)) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.ic_team_default_icon)
                .error(R.drawable.ic_team_default_icon)
                .centerCrop()
                .into(ivAvatar)
        } else {
            ivAvatar.setImageResource(R.drawable.ic_team_default_icon)
        }

        // 领队标识
        val tvLeader = holder.getView<TextView>(R.id.tv_creator_tag)
        if (item.creator) {
            tvLeader.visibility = View.VISIBLE
            tvLeader.setText(R.string.team_leader)
        } else {
            tvLeader.visibility = View.GONE
        }

        // 电池电量
        val batteryView = holder.getView<MyBatteryView>(R.id.view_battery)
        val ivBatteryIcon = holder.getView<ImageView>(R.id.iv_battery_no_location)
        // The accepted range is 0 to 100 inclusive. For example, 100 shows the battery view, while
        // -1 or 101 hides it and shows the no-location icon instead.
        if (item.battery >= 0 && item.battery < 101) {
            batteryView.visibility = View.VISIBLE
            ivBatteryIcon.visibility = View.GONE
            batteryView.setShowPercentage(true)
            batteryView.setBatteryLevel(item.battery)
        } else {
            batteryView.visibility = View.GONE
            ivBatteryIcon.visibility = View.VISIBLE
        }

        val locationStatusRoot = holder.getView<View>(R.id.layout_location_off)
        val locationStatusText = holder.getView<TextView>(R.id.tv_location_status)
        val locationPermissionAction = holder.getView<View>(R.id.btn_remind_enable)
        locationStatusRoot.visibility =
            if (!item.locationAvailable || !item.locationPermissionEnabled) View.VISIBLE else View.GONE
        // A missing location takes priority: if both flags are false, the no-location text is
        // shown. The permission text appears only when location is available but permission is
        // off. The text is set even while the banner is hidden.
        locationStatusText.setText(
            if (!item.locationAvailable) R.string.travel_member_no_location_value
            else R.string.travel_member_location_permission_disabled
        )
        // The remind button is offered only for other members whose permission is off. The current
        // user's own row never shows it.
        val showLocationPermissionAction = !item.locationPermissionEnabled && !item.currentUser
        locationPermissionAction.visibility =
            if (showLocationPermissionAction) View.VISIBLE else View.GONE
        // When the button is hidden, its click listener is cleared, so a recycled row cannot fire
        // a click for a member it showed earlier.
        locationPermissionAction.setOnClickListener(
            if (showLocationPermissionAction) {
                View.OnClickListener { itemClickListener?.invoke(item) }
            } else {
                null
            }
        )

        // 行驶距离
        holder.setText(R.id.tv_distance, item.distanceMeter?.ifBlank { "--" } ?: "--")

        // 步数
        holder.setText(R.id.tv_step, item.stepCount?.ifBlank { "--" } ?: "--")

        // 时长
        holder.setText(R.id.tv_duration, item.durationSeconds?.ifBlank { "--" } ?: "--")

        // 消耗热量
        holder.setText(R.id.tv_calorie, item.calorie?.ifBlank { "--" } ?: "--")

        // 距领队
        val tvDistanceToLeader = holder.getView<TextView>(R.id.tv_distance_to_leader)
        // The leader's own row hides the distance-to-leader line.
        if (item.creator) {
            tvDistanceToLeader.visibility = View.GONE
        } else {
            tvDistanceToLeader.visibility = View.VISIBLE
            // Any distance of zero or below shows "--", so a member exactly at the leader's
            // position also reads "--".
            val distanceToLeaderText = if (item.distanceToLeaderMeter > 0) {
                TravelRouteHelper.formatDistance(item.distanceToLeaderMeter)
            } else {
                "--"
            }
            tvDistanceToLeader.text =
                context.getString(R.string.travel_distance_to_leader_format, distanceToLeaderText)
        }

        // 在线状态：1、2 显示对应图标，其余不显示
        val ivOnlineStatus = holder.getView<ImageView>(R.id.iv_phone_status)
        when (item.onlineStatus) {
            1 -> {
                ivOnlineStatus.visibility = View.VISIBLE
                ivOnlineStatus.setImageResource(R.drawable.ic_travel_status_icon_green_k)
            }

            2 -> {
                ivOnlineStatus.visibility = View.VISIBLE
                ivOnlineStatus.setImageResource(R.drawable.ic_travel_status_icon_grod_k)
            }

            else -> {
                ivOnlineStatus.visibility = View.GONE
            }
        }

        // SOS 状态
        val ivSosIcon = holder.getView<ImageView>(R.id.iv_sos_badge)
        ivSosIcon.visibility = if (item.sos) View.VISIBLE else View.GONE

        // 低电量状态
        val ivLowBatteryIcon = holder.getView<ImageView>(R.id.iv_low_power)
        ivLowBatteryIcon.visibility =
            if (item.lowBattery) View.VISIBLE else View.GONE
    }

    /**
     * Passing null removes the listener. Rows that are already bound pick up the change on their
     * next click, because they read the field at that moment.
     */
    fun setItemClickListener(listener: ((TravelMemberBean) -> Unit)?) {
        itemClickListener = listener
    }
}
