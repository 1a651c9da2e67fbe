/*
 * Models one group row of automatic reports and decides what it shows. getDisplaySummary asks
 * hasVip whether the viewer may read the content; if so it returns latestSummary, otherwise
 * getMemberContent builds a membership prompt from the report type and sub type. Nullable Integer
 * fields are read through the Safe getters, which turn null into 0.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class AutoReportGroupSummary {
    public Long circleId;
    public String circleName;
    public Integer reportType;
    public Integer reportSubType;
    public Long latestTime;
    public String avatar;
    public String senderName;
    public String latestSummary;
    public Integer unreadCount;

    //是否是会员
    private boolean vip;
    /**
     * When this is non-null, hasVip ignores the caller's flag and uses the stored vip flag
     * instead.
     */
    private Long machineType;

    /**
     * 有会员权益时显示最新摘要，否则显示会员提示内容
     * @param vip
     * @return
     */
    public String getDisplaySummary(boolean vip){
        if(hasVip(vip)){
            return latestSummary;
        }
        return getMemberContent();
    }

    /**
     * 判断是否可以查看报告内容：不需要会员的报告类型直接可看，
     * 没有机型时看传入的会员状态，有机型时看自身的会员状态
     * @return
     */
    public boolean hasVip(boolean isVip){
        if(!needMember()){
            return true;
        }
        // Example: type 4 with no machine type returns true when isVip is true; with isVip false
        // it falls through to the last line, which returns false because machineType is null.
        if(isVip && machineType == null){
            return true;
        }
        return machineType != null && vip;
    }

    public String getMemberContent(){
        // Sub type 1 selects car_wash_ret; any other value, including a null sub type read as 0,
        // selects car_wash. Only types 4 to 7 use it.
        String endStr = StringUtils.getString(getReportSubTypeSafe() == 1 ? R.string.car_wash_ret : R.string.car_wash);
        // The cases cover the same types 3 to 9 as needMember, so getDisplaySummary never reaches
        // the empty default; only a direct call with another type gets an empty string.
        switch (getReportTypeSafe()){
            case 3:
                return StringUtils.getString(R.string.no_complete);
            case 4:
                return StringUtils.format(StringUtils.getString(R.string.yestordy_report), endStr);
            case 5:
            case 6:
            case 7:
                return StringUtils.format(StringUtils.getString(R.string.today_report), endStr);
            case 8:
                return StringUtils.getString(R.string.no_washdown);
            case 9:
                return StringUtils.getString(R.string.no_washform);
            default:
                return "";
        }
    }

    /**
     * 报告类型，为空时返回0
     * @return
     */
    public int getReportTypeSafe(){
        return reportType == null ? 0 : reportType;
    }

    /**
     * 报告子类型，为空时返回0
     * @return
     */
    public int getReportSubTypeSafe(){
        return reportSubType == null ? 0 : reportSubType;
    }

    /**
     * 判断是否需要会员
     * @return
     */
    public boolean needMember(){
        switch (getReportTypeSafe()){
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
        }
        return false;
    }

    /**
     * 对应展示不同的图标
     */
    public int getTypeIcon() {
        // Types 3 and 8, and a null type read as 0, are not listed and get the repair icon, as
        // does any other unlisted value.
        switch (getReportTypeSafe()) {
            case 4:
            case 5:
            case 6:
            case 7:
                return R.mipmap.ic_mileage;
            case 1:
            case 2:
                return R.mipmap.ic_high_speed;
            case 16:
                return R.mipmap.ic_park;
            case 9:
            case 10:
            case 11:
                return R.mipmap.ic_stay;
            case 15:
            case 17:
                return R.mipmap.ic_stop;
            default:return R.mipmap.ic_devive_repair;
        }
    }

    /**
     * 未读数量
     * @return
     */
    public int getUnreadCountSafe() {
        return unreadCount == null ? 0 : unreadCount;
    }

}
