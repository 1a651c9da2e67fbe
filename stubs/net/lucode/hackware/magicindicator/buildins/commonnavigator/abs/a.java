// Stand-in for MagicIndicator's CommonNavigatorAdapter under its obfuscated name abs.a (net.lucode.hackware.magicindicator, not
// served here): a = tab count, b = indicator, c = title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class a extends CommonNavigatorAdapter {
    @Override
    public abstract int a();

    @Override
    public abstract c b(Context context);

    @Override
    public abstract d c(Context context, int index);
}
