// Stand-in for MagicIndicator's ViewPagerHelper under its obfuscated name c (net.lucode.hackware.magicindicator, not served here).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class c {
    private c() {
    }

    public static void a(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
