/*
 * A pager tab title that sets its text size to selectedSize when selected and normalSize when
 * deselected, after the base class has done its own handling; both sizes are 0 until their setters
 * are called.
 */
package com.valrevan.gps.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView {

    public int selectedSize;
    public int normalSize;

    public MyPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // setTextSize takes the int as a scaled-pixel value, so the sizes are sp, not px.
        setTextSize(normalSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(selectedSize);
    }

    public int getNormalSize() {
        return normalSize;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }
}
