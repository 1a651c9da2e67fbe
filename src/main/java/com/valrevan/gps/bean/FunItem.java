/*
 * Describes one row of a multi-type list: a row kind, a feature type, a name, a description and an
 * icon resource number. The row kind is fixed at construction and read back through the
 * MultiItemEntity interface, while the other fields also have setters. Each constructor fills a
 * different subset of fields and leaves the rest at their defaults.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FunItem implements MultiItemEntity {
    public static final int TYPE_FUN_0 = 0;
    public static final int TYPE_FUN_1 = 1;
    public static final int TYPE_FUN_2 = 2;
    public static final int TYPE_FUN_3 = 3;

    /**
     * Row kind, set only by constructors; the no-arg constructor leaves it 0, which equals
     * TYPE_FUN_0.
     */
    private int itemType;
    private int funType;
    private String name;
    private String des;
    private int icon;

    public FunItem() {
    }

    public static FunItem getTopItem() {
        // Uses the constructor that takes two strings, so icon stays 0 and funType is -1.
        return new FunItem(TYPE_FUN_0, "设置置顶", "开启后再首页列表置顶显示", -1);
    }

    public String getDes() {
        return des;
    }

    public int getFunType() {
        return funType;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FunItem(int itemType, String name, String des, int funType) {
        this.itemType = itemType;
        this.funType = funType;
        this.name = name;
        this.des = des;
    }

    public FunItem(int itemType, String name, int icon, int funType) {
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.funType = funType;
    }

    public FunItem(int itemType, String name, String des, int icon, int funType) {
        this.itemType = itemType;
        this.name = name;
        this.des = des;
        this.icon = icon;
        this.funType = funType;
    }

}
