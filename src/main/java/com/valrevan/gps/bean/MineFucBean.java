/*
 * Describes one entry on a settings-style page for a multi-item adapter: text, icon, background,
 * function code, optional title or description, text color, top margin and arrow icon. The type
 * field doubles as the adapter view type through getItemType, and TYPE_1 to TYPE_4 name its
 * values. Four constructors cover different field sets. Any field a constructor skips keeps its
 * default: empty desc, R.color.t_text color, margin 0 and the R.drawable.in_ic_to arrow.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valrevan.gps.R;

public class MineFucBean implements MultiItemEntity {
    private String name;            // 名称
    private String desc = "";            // 描述
    private String title;            // 标题
    private int background;        // 背景图
    private int icon;                // 图标
    private int funcType;
    private int type;
    private int textColor = R.color.t_text;
    private int topMargin = 0;//顶部间距
    private int arrow = R.drawable.in_ic_to;

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Trailing varargs make topMargin optional; only the first value is used and any extras are
     * ignored. For example, passing "Title", 16, 8 after type sets the margin to 16.
     */
    public MineFucBean(String name, int icon, int funcType, int background, int type, String title, int... topMargin) {
        this.name = name;
        this.icon = icon;
        this.funcType = funcType;
        this.background = background;
        this.type = type;
        this.title = title;

        if (topMargin.length > 0) {
            this.topMargin = topMargin[0];
        }
    }

    /**
     * Same as the title constructor but leaves title null. A call with an int and then a String
     * after type resolves to the desc constructor instead, because Java tries overloads without
     * varargs first.
     */
    public MineFucBean(String name, int icon, int funcType, int background, int type, int... topMargin) {
        this.name = name;
        this.icon = icon;
        this.funcType = funcType;
        this.background = background;
        this.type = type;
        if (topMargin.length > 0) {
            this.topMargin = topMargin[0];
        }

    }

    public MineFucBean(String name, int icon, int funcType, int background, int type, int topMargin, String desc) {
        this.name = name;
        this.icon = icon;
        this.funcType = funcType;
        this.background = background;
        this.type = type;
        this.topMargin = topMargin;
        this.desc = desc;
    }

    /**
     * Sets desc and textColor explicitly; arrow is optional through varargs, so omitting it keeps
     * the default arrow drawable.
     */
    public MineFucBean(String name, int icon, int funcType, int background, int type, int topMargin, String desc, int textColor, int... arrow) {
        this.name = name;
        this.icon = icon;
        this.funcType = funcType;
        this.background = background;
        this.type = type;
        this.topMargin = topMargin;
        this.textColor = textColor;
        this.desc = desc;
        if (arrow.length > 0) {
            this.arrow = arrow[0];
        }
    }

    public int getArrow() {
        return arrow;
    }

    public int getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public int getFuncType() {
        return funcType;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The view type is the type field itself, so setType switches the layout the adapter uses once
     * the row is rebound.
     */
    @Override
    public int getItemType() {
        return this.getType();
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
