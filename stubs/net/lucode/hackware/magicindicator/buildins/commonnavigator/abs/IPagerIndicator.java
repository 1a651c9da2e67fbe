// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served here): what marks the selected
// tab; the navigator tells it where the selected title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /** The selected title spans left..right (pixels, in the navigator's strip). */
    void onSelectedTitleMoved(int left, int right);
}
