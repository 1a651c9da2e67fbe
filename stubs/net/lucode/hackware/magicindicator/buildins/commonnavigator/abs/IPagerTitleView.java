// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served here), with the obfuscated
// member names the callers implement: a = deselected, b = entering, c = selected, d = leaving.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void a(int index, int totalCount);

    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    void c(int index, int totalCount);

    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
