/*
 * Represents one message-category card in a home list for a multi-item adapter. The category value
 * selects the view type, the icon and the title resource. Cards of categories 6 and 7 use a
 * separate layout and can carry group summaries or a list of travel activities. The expanded flag
 * and travelActivities are transient, so serializers that honor transient skip them.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valrevan.gps.R;

import java.util.ArrayList;
import java.util.List;

public class MessageHomeCard implements MultiItemEntity {

    public static final int CATEGORY_DYNAMIC = 1;
    public static final int CATEGORY_ACTIVITY = 2;
    public static final int CATEGORY_MEMBER = 3;
    public static final int CATEGORY_SYSTEM = 4;
    public static final int CATEGORY_ALARM = 5;
    /** 自动报告 */
    public static final int CATEGORY_AUTO_REPORT = 6;
    public static final int CATEGORY_TRAVEL_ACTIVITY = 7;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AUTO_REPORT = 1;

    public int category;
    public Long latestTime;
    public String latestSummary;
    /** 是否有未读 */
    public Boolean hasUnread;

    /**
     * 分组摘要
     */
    public List<AutoReportGroupSummary> groups;

    /** 是否已展开分组列表 */
    public transient boolean expanded;

    /**
     * Treats a null hasUnread as read, so a missing value never throws on unboxing.
     */
    public boolean isUnread() {
        return hasUnread != null && hasUnread;
    }

    /**
     * Returns 1, the same value as TYPE_AUTO_REPORT, for categories 6 and 7, and 0 for all others;
     * category 3, for example, gives 0.
     */
    @Override
    public int getItemType() {
        // category 6 与 7 使用独立布局
        if (category == CATEGORY_AUTO_REPORT) {
            return 1;
        }
        if (category == CATEGORY_TRAVEL_ACTIVITY) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns a new empty list when groups is null, so adding to that result does not change the
     * card.
     */
    public List<AutoReportGroupSummary> getGroupsSafe() {
        return groups != null ? groups : new ArrayList<>();
    }

    /** 活动卡片（category=7）内展示的活动列表 */
    public transient java.util.List<FriendNotice> travelActivities;

    /** 获取活动列表（null-safe） */
    public java.util.List<FriendNotice> getTravelActivitiesSafe() {
        return travelActivities != null ? travelActivities : new java.util.ArrayList<>();
    }

    /**
     * CATEGORY_SYSTEM has no case here and falls through to the default branch, while getTitleRes
     * has a case for it.
     */
    public int getIconRes() {
        switch (category) {
            case CATEGORY_DYNAMIC:
                return R.drawable.ic_msg_dynamic;
            case CATEGORY_ACTIVITY:
                return R.drawable.ic_msg_activity;
            case CATEGORY_MEMBER:
                return R.drawable.ic_msg_member;
            case CATEGORY_ALARM:
                return R.drawable.ic_msg_alarm;
            case CATEGORY_AUTO_REPORT:
                return R.drawable.ic_msg_auto_report;
            case CATEGORY_TRAVEL_ACTIVITY:
                return 2131231632;
            default:
                return 2131231633;
        }
    }

    public int getTitleRes() {
        switch (category) {
            case CATEGORY_DYNAMIC:
                return R.string.msg_dynamic;
            case CATEGORY_ACTIVITY:
                return R.string.msg_activity;
            case CATEGORY_MEMBER:
                return R.string.msg_member;
            case CATEGORY_SYSTEM:
                return R.string.msg_system;
            case CATEGORY_ALARM:
                return R.string.msg_alarm;
            case CATEGORY_AUTO_REPORT:
                return R.string.msg_auto_report;
            case CATEGORY_TRAVEL_ACTIVITY:
                return 2131889145;
            default:
                return 2131888063;
        }
    }
}
