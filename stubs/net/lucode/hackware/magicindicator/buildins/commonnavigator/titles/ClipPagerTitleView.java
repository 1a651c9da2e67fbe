// Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator, not served here): a tab title shown in
// its text colour, and in the clip colour while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ClipPagerTitleView extends SimplePagerTitleView {
    public ClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setTextColor(int color) {
        mNormalColor = color;
        super.setTextColor(color);
    }

    public int getClipColor() {
        return mSelectedColor;
    }

    public void setClipColor(int color) {
        mSelectedColor = color;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(mSelectedColor);
    }
}
