// Stand-in for BannerViewPager (zhpan)'s BaseBannerAdapter (com.zhpan.bannerview, not served here), written with the real names
// getLayoutId / createViewHolder and the obfuscated bind c taking a BaseViewHolder; it hands the obfuscated
// base's hooks on to them.
package com.zhpan.bannerview;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBannerAdapter<T> extends a<T> {
    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType);

    public abstract void c(BaseViewHolder<T> holder, T data, int position, int pageSize);

    @Override
    public final int f(int viewType) {
        return getLayoutId(viewType);
    }

    @Override
    public final b<T> d(ViewGroup parent, View itemView, int viewType) {
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void c(b<T> holder, T data, int position, int pageSize) {
        c((BaseViewHolder<T>) holder, data, position, pageSize);
    }
}
