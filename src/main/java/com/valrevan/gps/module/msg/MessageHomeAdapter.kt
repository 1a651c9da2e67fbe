/*
 * Renders the message-centre home list as cards of two layouts, a plain summary row and a group
 * card that holds inflated child rows. convert picks the binder from the holder's view type: group
 * cards with category 7 list up to two friend notices and a "view all" button, and other group
 * cards list auto-report groups with an expand/collapse button. Child rows are rebuilt from
 * scratch on every bind, so the expanded flag on each card and the adapter-wide showDetails flag
 * decide what appears. The adapter never changes data itself; clicks are only forwarded to the
 * listeners set through the setters.
 */
package com.valrevan.gps.module.msg

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.AutoReportGroupSummary
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.MessageHomeCard
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.booleanToVisibility

/**
 * 消息中心首页聚合卡片列表。
 *
 * <p>卡片内部可展开/收起摘要项。
 */
class MessageHomeAdapter : BaseMultiItemQuickAdapter<MessageHomeCard, BaseViewHolder>(mutableListOf()) {

    /**
     * The two type values must match the itemType each MessageHomeCard reports, since the layouts
     * registered in init are looked up by that value; COLLAPSED_SIZE is the row cap for collapsed
     * group cards and the fixed cap for travel activities.
     */
    companion object {
        private const val TYPE_SUMMARY_ITEM = 0
        private const val TYPE_GROUP_CARD = 1
        private const val COLLAPSED_SIZE = 2
    }

    private var onItemDetailClick: ((MessageHomeCard) -> Unit)? = null

    /**
     * 是否显示消息详情。
     */
    private var showDetails: Boolean = false

    /**
     * 统一卡片点击事件
     */
    private var onCardClick: ((MessageHomeCard) -> Unit)? = null

    /**
     * 自动播报汇总项点击事件。
     *
     */
    private var onGroupClick: ((AutoReportGroupSummary) -> Unit)? = null

    /**
     * 卡片内展开/收起事件。
     */
    private var onExpandToggle: ((MessageHomeCard, Int) -> Unit)? = null

    private var onViewAllClick: ((MessageHomeCard) -> Unit)? = null

    private var onFriendNoticeClick: ((FriendNotice) -> Unit)? = null

    /**
     * Each item type is mapped to its layout here; convert later tells the two apart only by
     * holder.itemViewType.
     */
    init {
        addItemType(TYPE_SUMMARY_ITEM, R.layout.item_message_home_summary)
        addItemType(TYPE_GROUP_CARD, R.layout.item_message_home_group_card)
    }

    /**
     * 设置是否显示消息详情。
     *
     */
    fun setShowDetails(value: Boolean) {
        // Skipping an unchanged value avoids a full rebind, which would re-inflate every child row
        // of every group card.
        if (showDetails == value) return
        showDetails = value
        // A full refresh is needed because showDetails is read only while child group rows are
        // built, through getDisplaySummary and hasVip.
        notifyDataSetChanged()
    }

    fun setOnItemDetailClick(listener: ((MessageHomeCard) -> Unit)?) {
        onItemDetailClick = listener
    }

    /**
     * 设置卡片点击回调
     *
     */
    fun setOnCardClick(listener: ((MessageHomeCard) -> Unit)?) {
        onCardClick = listener
    }

    /**
     * 设置展开/收起回调
     */
    fun setOnExpandToggle(listener: ((MessageHomeCard, Int) -> Unit)?) {
        onExpandToggle = listener
    }

    /**
     * 设置自动播报汇总项点击回调。
     *
     */
    fun setOnGroupClick(listener: ((AutoReportGroupSummary) -> Unit)?) {
        onGroupClick = listener
    }

    fun setOnViewAllClick(listener: ((MessageHomeCard) -> Unit)?) {
        onViewAllClick = listener
    }

    fun setOnFriendNoticeClick(listener: ((FriendNotice) -> Unit)?) {
        onFriendNoticeClick = listener
    }

    /**
     * Any view type other than TYPE_GROUP_CARD falls through to the summary binder.
     */
    override fun convert(holder: BaseViewHolder, item: MessageHomeCard) {
        if (holder.itemViewType == TYPE_GROUP_CARD) {
            bindGroupCard(holder, item)
        } else {
            bindSummaryItem(holder, item)
        }
    }

    /**
     * 绑定摘要项。
     */
    private fun bindSummaryItem(holder: BaseViewHolder, item: MessageHomeCard) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
        holder.setText(R.id.tv_title, StringUtils.getString(item.titleRes))
        holder.setText(R.id.tv_summary, formatSummary(item.latestSummary))
        // A null latestTime is passed as 0 to the formatter.
        holder.setText(R.id.tv_time, AppHelper.formatTime(item.latestTime ?: 0))
        val unreadDot = holder.getView<View>(R.id.view_unread_dot)
        unreadDot.visibility = item.isUnread.booleanToVisibility()
        // Summary rows report their click through the same onCardClick callback used by travel
        // cards.
        holder.itemView.setOnClickListener { dispatchItemClick(item, it) }
    }

    /**
     * 绑定分组卡片（自动播报分组或旅游活动列表）。
     */
    private fun bindGroupCard(holder: BaseViewHolder, item: MessageHomeCard) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
        holder.setText(R.id.tv_title, StringUtils.getString(item.titleRes))
        // 旅游活动卡片
        if (item.category == 7) {
            // Category 7 cards take the travel-activity path and return early, so they never reach
            // the group rows or the expand button.
            holder.itemView.setOnClickListener { dispatchCardClick(item, it) }
            bindTravelActivities(holder, item)
            return
        }
        // Holders are recycled, so a listener left from an earlier travel card must be cleared;
        // plain group cards react only through their child rows and the button.
        holder.itemView.setOnClickListener(null)
        val groups = item.getGroupsSafe()
        val container = holder.getView<LinearLayout>(R.id.ll_container)
        val summaryView = holder.getView<TextView>(R.id.tv_summary)
        val btnExpand = holder.getView<TextView>(R.id.btn_expand)
        // Rows from the previous bind are removed first; otherwise recycled cards would pile up
        // duplicate rows.
        container.removeAllViews()
        if (groups.isEmpty()) {
            summaryView.visibility = View.VISIBLE
            summaryView.text = StringUtils.getString(R.string.message_list_empty)
            container.visibility = View.GONE
            btnExpand.visibility = View.GONE
            return
        }
        summaryView.visibility = View.GONE
        container.visibility = View.VISIBLE
        // With 5 groups, a collapsed card shows min(2, 5) = 2 rows and an expanded card shows all
        // 5.
        val displayCount = if (item.expanded) groups.size else Math.min(COLLAPSED_SIZE, groups.size)
        for (index in 0 until displayCount) {
            val group = groups[index]
            container.addView(createGroupView(container, group))
        }
        // 展开/收起按钮
        bindExpandButton(holder, item, groups.size, COLLAPSED_SIZE)
    }

    /**
     * 绑定展开/收起按钮。
     *
     * @param totalCount 数据总量
     * @param collapsedCount 收起时显示数量
     */
    private fun bindExpandButton(
        holder: BaseViewHolder,
        item: MessageHomeCard,
        totalCount: Int,
        collapsedCount: Int
    ) {
        val btnExpand = holder.getView<TextView>(R.id.btn_expand)
        // The button appears only when some rows can be hidden: 3 groups give 3 > 2 and show it,
        // while 2 groups hide it and drop its listener.
        if (totalCount > collapsedCount) {
            btnExpand.visibility = View.VISIBLE
            btnExpand.text = StringUtils.getString(
                if (item.expanded) R.string.message_collapse else R.string.message_expand
            )
            btnExpand.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (item.expanded) com.valrevan.gps.R.drawable.ic_arrow_up else com.valrevan.gps.R.drawable.ic_arrow_down,
                0
            )
            // The click does not flip item.expanded; the onExpandToggle listener must change that
            // flag and refresh the card for the row count to change.
            btnExpand.setOnClickListener { dispatchExpandToggle(item, it) }
        } else {
            btnExpand.visibility = View.GONE
            btnExpand.setOnClickListener(null)
        }
    }

    private fun dispatchCardClick(item: MessageHomeCard, view: View) {
        onCardClick?.invoke(item)
    }

    private fun dispatchItemClick(item: MessageHomeCard, view: View) {
        onCardClick?.invoke(item)
    }

    /**
     * 绑定"旅游活动"卡片区域。
     *
     * <p>最多绘制 2 条活动；列表为空时显示占位文案。
     */
    private fun bindTravelActivities(holder: BaseViewHolder, item: MessageHomeCard) {
        // btn_expand and ll_container are shared with the group path, so this method sets their
        // visibility and listeners again on every bind.
        val activities = item.getTravelActivitiesSafe()
        val container = holder.getView<LinearLayout>(R.id.ll_container)
        val summaryView = holder.getView<TextView>(R.id.tv_summary)
        container.removeAllViews()
        if (activities.isEmpty()) {
            summaryView.visibility = View.VISIBLE
            // latestSummary is used only when the travelActivities field is null; a non-null empty
            // list always shows the generic empty text.
            summaryView.text = if (item.travelActivities == null && !item.latestSummary.isNullOrEmpty()) {
                item.latestSummary
            } else {
                StringUtils.getString(R.string.message_list_empty)
            }
            container.visibility = View.GONE
            holder.getView<TextView>(R.id.btn_expand).apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            return
        }
        summaryView.visibility = View.GONE
        container.visibility = View.VISIBLE
        // Travel cards never expand; at most two notices are drawn, and the rest are reached
        // through the "view all" button.
        for (index in 0 until Math.min(COLLAPSED_SIZE, activities.size)) {
            container.addView(createNoticeView(container, activities[index]))
        }
        // The expand button is reused as "view all", replacing its text, drawable and listener.
        bindViewAllButton(holder, item)
    }

    private fun createNoticeView(parent: ViewGroup, item: FriendNotice): View {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_message_home_notice,
            parent,
            false
        )
        v.findViewById<TextView>(R.id.tv_notice_title).text = item.getTitle().orEmpty()
        v.findViewById<TextView>(R.id.tv_summary).text = formatSummary(item.getContent())
        // A blank or null create time falls back to the update time.
        val timeText = item.getCreateTime()?.takeIf { it.isNotBlank() } ?: item.getUpdateTime()
        v.findViewById<TextView>(R.id.tv_time).text =
            if (timeText.isNullOrEmpty()) "" else {
                (DateUtils.convertTimeZoneDate("yyyy-MM-dd HH:mm:ss", timeText)?.time ?: 0L).let {
                    AppHelper.formatTimeWithDate(it)
                }
            }
        v.setOnClickListener { dispatchNoticeClick(item, it) }
        return v
    }

    private fun bindViewAllButton(holder: BaseViewHolder, item: MessageHomeCard) {
        val btn = holder.getView<TextView>(R.id.btn_expand)
        btn.visibility = View.VISIBLE
        btn.text = StringUtils.getString(R.string.message_view_all)
        btn.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            com.valrevan.gps.R.drawable.ic_rarrow_black,
            0
        )
        btn.setOnClickListener { dispatchViewAllClick(item, it) }
    }

    private fun dispatchViewAllClick(item: MessageHomeCard, view: View) {
        onViewAllClick?.invoke(item)
    }

    private fun dispatchExpandToggle(item: MessageHomeCard, view: View) {
        // The card's current position in the adapter data is looked up at click time rather than
        // captured at bind time.
        onExpandToggle?.invoke(item, getItemPosition(item))
    }

    private fun createGroupView(parent: ViewGroup, group: AutoReportGroupSummary): View {
        // The row is inflated without being attached, because bindGroupCard adds it to the
        // container itself.
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_message_home_group,
            parent,
            false
        )
        val groupNameView = v.findViewById<TextView>(R.id.tv_group_name)
        val unreadView = v.findViewById<TextView>(R.id.tv_unread)
        val avatarView = v.findViewById<ImageView>(R.id.iv_avatar)
        val senderView = v.findViewById<TextView>(R.id.tv_sender)
        val timeView = v.findViewById<TextView>(R.id.tv_time)
        val reportTypeContainer = v.findViewById<LinearLayout>(R.id.ll_report_type_container)
        val summaryView = v.findViewById<TextView>(R.id.tv_summary)
        val tvExtraDisclaimer = v.findViewById<TextView>(R.id.tv_extra_disclaimer)
        val messageGroup = v.findViewById<Group>(R.id.group_report_message)
        val reportTypeIcon = v.findViewById<ImageView>(R.id.iv_report_type)
        groupNameView.text = group.circleName ?: ""
        // The same showDetails flag feeds both the summary text and the VIP check, so changing it
        // through setShowDetails alters both.
        val displaySummary = group.getDisplaySummary(showDetails)
        val hasSummary = !TextUtils.isEmpty(displaySummary)
        summaryView.text = if (hasSummary) displaySummary else StringUtils.getString(R.string.message_list_empty)
        messageGroup.visibility = hasSummary.booleanToVisibility()
        // 有 VIP 时隐藏说明入口，否则展示并可进入增值服务页
        if (group.hasVip(showDetails)) {
            // Clearing the listener on the hidden view keeps a stale one from firing if the view
            // is shown again.
            tvExtraDisclaimer.setOnClickListener(null)
            tvExtraDisclaimer.visibility = View.GONE
        } else {
            tvExtraDisclaimer.visibility = View.VISIBLE
            // OR-ing the underline flag leaves other paint flags intact and makes repeated binds
            // harmless.
            tvExtraDisclaimer.paintFlags = tvExtraDisclaimer.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvExtraDisclaimer.setOnClickListener { v -> onExtraServiceClick(v) }
        }
        // These layout params are changed in place and written back below so that the new
        // constraints take effect.
        val summaryLp = reportTypeContainer.layoutParams as ConstraintLayout.LayoutParams
        if (hasSummary) {
            summaryLp.topToBottom = R.id.iv_avatar
            summaryLp.startToStart = R.id.iv_avatar
            summaryLp.endToStart = R.id.iv_report_type
            // With a summary, the container hangs below the avatar, between the avatar's start and
            // the type icon; endToEnd is unset so it does not clash with endToStart.
            summaryLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            senderView.text = group.senderName ?: ""
            timeView.text = AppHelper.formatTimeWithDate(group.latestTime ?: 0L)
            reportTypeIcon.setImageResource(group.getTypeIcon())
            if (!TextUtils.isEmpty(group.avatar)) {
                // Glide loads the avatar with a circle crop and shows the default avatar if
                // loading fails; an empty avatar gets the default directly.
                Glide.with(avatarView)
                    .load(group.avatar)
                    .circleCrop()
                    .error(R.drawable.ic_avatar_user_default)
                    .into(avatarView)
            } else {
                avatarView.setImageResource(R.drawable.ic_avatar_user_default)
            }
        } else {
            summaryLp.topToBottom = R.id.tv_group_name
            summaryLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            summaryLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Without a summary, the container sits under the group name across the full parent
            // width, and the icon constraint is unset.
            summaryLp.endToStart = ConstraintLayout.LayoutParams.UNSET
        }
        reportTypeContainer.layoutParams = summaryLp
        val unreadCount = group.getUnreadCountSafe()
        // A count of 37 shows "37" and 12000 shows the capped more_than_9999 text; zero or
        // negative counts hide the badge.
        if (unreadCount > 0) {
            unreadView.visibility = View.VISIBLE
            unreadView.text = if (unreadCount > 9999) {
                StringUtils.getString(R.string.more_than_9999)
            } else {
                unreadCount.toString()
            }
        } else {
            unreadView.visibility = View.GONE
        }
        // Each child row forwards its own group, so one card can dispatch clicks for several
        // groups.
        v.setOnClickListener { dispatchGroupClick(group, it) }
        return v
    }

    private fun formatSummary(summary: String?): String {
        // Both null and empty summaries show the msg_empty text instead of a blank line.
        return if (TextUtils.isEmpty(summary)) {
            StringUtils.getString(R.string.msg_empty)
        } else {
            summary.orEmpty()
        }
    }

    private fun dispatchGroupClick(group: AutoReportGroupSummary, view: View) {
        onGroupClick?.invoke(group)
    }

    private fun dispatchNoticeClick(item: FriendNotice, view: View) {
        onFriendNoticeClick?.invoke(item)
    }

    /**
     * 处理说明点击事件，进入增值服务页
     */
    private fun onExtraServiceClick(v: View) {
        // This opens the extra-service page directly, without going through any adapter listener.
        ExtraServiceActivity.startActivity()
    }
}
