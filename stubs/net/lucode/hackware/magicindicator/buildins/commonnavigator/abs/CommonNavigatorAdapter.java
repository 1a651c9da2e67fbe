// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, not served here): gives the
// navigator its tab count, indicator and title views. The callers write it in two forms, with the real names
// (getCount, getIndicator, getTitleView) or the obfuscated ones (a, b, c); each form falls back on the other, so a
// subclass overrides one of each pair.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return a();
    }

    public int a() {
        return getCount();
    }

    public IPagerIndicator getIndicator(Context context) {
        return b(context);
    }

    public IPagerIndicator b(Context context) {
        return getIndicator(context);
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return c(context, index);
    }

    public IPagerTitleView c(Context context, int index) {
        return getTitleView(context, index);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
