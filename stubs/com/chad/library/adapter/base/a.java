// Stands for the R8-shortened name a that the decompiled code gives to BRVAH 3.0.14's BaseMultiItemQuickAdapter:
// q0(type, layout) is addItemType, f(ids) addChildClickViewIds, z() getContext, A() getData, and subclasses give
// t(holder, item), which is convert.
package com.chad.library.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class a<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {
    public a(List<T> data) {
        super(data);
    }

    public a() {
        super();
    }

    /** addItemType */
    protected final void q0(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    /** addChildClickViewIds */
    public final void f(int... viewIds) {
        addChildClickViewIds(viewIds);
    }

    /** getContext */
    public final Context z() {
        return getContext();
    }

    /** getData */
    public final List<T> A() {
        return getData();
    }

    /** convert */
    public abstract void t(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        t(holder, item);
    }
}
