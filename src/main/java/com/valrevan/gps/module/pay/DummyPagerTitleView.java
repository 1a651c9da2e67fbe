package com.valrevan.gps.module.pay;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * All four IPagerTitleView callbacks are empty. Selection and scroll progress of the pager never
 * change this view's appearance.
 */
public class DummyPagerTitleView extends View implements IPagerTitleView {
    public DummyPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void c(int index, int totalCount) {
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
