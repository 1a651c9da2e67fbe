// Stands for the R8-shortened name d that the decompiled code gives to BRVAH 3.0.14's BaseQuickAdapter:
// f(ids) is addChildClickViewIds and subclasses give t(holder, item), which is convert.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class d<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public d(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public d(int layoutResId) {
        super(layoutResId);
    }

    /** addChildClickViewIds */
    public final void f(int... viewIds) {
        addChildClickViewIds(viewIds);
    }

    /** convert */
    public abstract void t(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        t(holder, item);
    }
}
