// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served here): a tab title that hears
// when it is selected or deselected and how far it enters or leaves while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onSelected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
