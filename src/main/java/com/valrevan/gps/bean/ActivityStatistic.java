package com.valrevan.gps.bean;

/**
 * 活动统计
 */
public class ActivityStatistic {
    // 初醒
    public long calmness;
    // 深眠
    public long sleep;
    // 活动
    public long activeTime;
    // 最长记录
    public long longestRecord;
    // 最佳记录
    public long bestRecord;
    // 最多卡路里
    public long calorie;
    // 时间
    public String bestDay;
}
