/*
 * Holds one activity summary, plus helpers that turn its rating and advice codes into drawable ids
 * and compute progress toward the target time.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.R;

/**
 * 健康管理数据
 */
public class ActiveBean {

    /**
     * 时长
     */
    public long activeTime;
    /**
     * 平均时长
     */
    public String avgActiveTime;
    /**
     * 卡路里
     */
    public String calorie;
    /**
     * 1-高于平均   2：低于平均   3：和平均锁一样
     */
    public int sportsContrastRating;
    /**
     * 鼓励或介绍文案
     */
    public String sportsContrastCopyWriting;
    /**
     * 开心、难受表述
     */
    public int adviceCode;
    /**
     * 改善意见
     */
    public String advice;
    /**
     * 1:数据异常
     */
    public int isError;
    // 目标时长
    public long targetTime;
    // 时间分布
    public int[] activeTimeDistribution;

    /**
     * A rating of 1 or 2 gets its own drawable; every other value, including 3, falls through to
     * the last one.
     */
    public int getRatIngId() {
        if (1 == sportsContrastRating)
            return R.drawable.active_eval_sd;
        if (2 == sportsContrastRating)
            return R.drawable.active_eval_jd;
        return R.drawable.active_eval_bd;
    }

    /**
     * Only an advice code of 2 gets the qualified icon; any other code gets the bad one.
     */
    public int getAdviceId() {
        if (2 == adviceCode)
            return R.drawable.ic_active_qualified;
        return R.drawable.ic_active_bad;
    }

    public boolean getIsError() {
        return 1 == isError;
    }

    // 当前进度
    public double getProgress() {
        // The result is not capped, so 45 active against a target of 60 gives 75.0, and going past
        // the target gives more than 100. A target of 0 gives Infinity, or NaN when activeTime is
        // also 0.
        return activeTime * 100.0 / targetTime;
    }
}
