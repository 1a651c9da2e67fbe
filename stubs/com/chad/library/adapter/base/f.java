// Stands for the R8-shortened name f that the decompiled code gives to BRVAH 3.0.14's BaseQuickAdapter in some
// files: subclasses give w(holder, item), which is convert.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class f<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public f(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public f(int layoutResId) {
        super(layoutResId);
    }

    /** convert */
    public abstract void w(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        w(holder, item);
    }
}
