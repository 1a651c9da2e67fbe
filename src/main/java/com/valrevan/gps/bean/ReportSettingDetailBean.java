/*
 * Describes one row in the report notification settings: the kind of setting, its on/off state, a
 * title and description, an icon resource, a top margin for layout, and whether to show a tip. It
 * is a plain holder that can be filled by the full constructor or by setters after the no-argument
 * one.
 */
package com.valrevan.gps.bean;

/**
 * 功能描述：日报月报模块消息设置，指令明细类
 */

public class ReportSettingDetailBean {
    private int settingType;// int 1，里程，2：出发，3：到达，4：停车点，5.停车点超时，6.围栏进出，7.轨迹抽稀
    private boolean enable;//开关是否开启
    private String title;//标题
    private String desc;//副标题描述
    private int background;//图标
    private int topMargin;//明细之间间隔高度（用于测量宽高，主要checkbox 和switch 高度和宽度不同）
    private boolean isTips;//是否需要显示tip

    public ReportSettingDetailBean() {
        // Sets topMargin to 0 explicitly, which matches the int default. All other fields stay
        // false, null or 0 until set.
        this.topMargin = 0;
    }

    /**
     * Several int and boolean parameters sit next to each other, so swapping background and
     * topMargin, or enable and isTips, still compiles but stores the wrong values.
     */
    public ReportSettingDetailBean(int settingType, boolean enable, String title, String desc, int background, int topMargin, boolean isTips) {
        this.settingType = settingType;
        this.enable = enable;
        this.title = title;
        this.desc = desc;
        this.background = background;
        this.topMargin = topMargin;
        this.isTips = isTips;
    }

    public int getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public int getSettingType() {
        return settingType;
    }

    public String getTitle() {
        return title;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isTips() {
        return isTips;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public void setTips(boolean tips) {
        isTips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
