/*
 * Groups the report notification settings for one subject type: a master switch plus a list of
 * per-item detail entries. The setter assigns the given list directly, and nothing is derived or
 * checked.
 */
package com.valrevan.gps.bean;

import java.util.List;

/**
 * 功能描述：日报月报模块消息设置类
 */

public class ReportSettingBean {

    private List<ReportSettingDetailBean> settings;
    private int subjectType;
    private boolean masterEnabled;

    public List<ReportSettingDetailBean> getSettings() {
        return settings;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public boolean isMasterEnabled() {
        return masterEnabled;
    }


    public void setMasterEnabled(boolean masterEnabled) {
        this.masterEnabled = masterEnabled;
    }

    public void setSettings(List<ReportSettingDetailBean> settings) {
        this.settings = settings;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

}
