package com.valrevan.gps.module.pet;

import android.content.Context;

/**
 * Text items for a WheelView: a subclass says how many there are and what each reads. The item layout and its text
 * view are kept for the wheel's cells; the WheelView (a NumberPicker) draws the text itself.
 */
public abstract class BaseWheelAdapter {

    protected final Context context;
    protected int itemResource;
    protected int itemTextResource;

    protected BaseWheelAdapter(Context context) {
        this.context = context;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract CharSequence getItem(int index);

    public abstract int getItemsCount();
}
