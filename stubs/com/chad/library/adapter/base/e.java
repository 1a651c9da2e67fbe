// Stands for the R8-shortened name e that the decompiled code gives to BRVAH 3.0.14's BaseSectionQuickAdapter:
// built with the item layout, u0(layout) sets the section header layout; subclasses give t(holder, item), which
// is convert, and s0(holder, item), which is convertHeader.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class e<T extends SectionEntity, VH extends BaseViewHolder> extends BaseSectionQuickAdapter<T, VH> {
    public e(int layoutResId, List<T> data) {
        super(0, data);
        setNormalLayout(layoutResId);
    }

    /** the section header layout */
    protected final void u0(int sectionHeadResId) {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId);
    }

    /** convert */
    public abstract void t(VH holder, T item);

    /** convertHeader */
    public abstract void s0(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        t(holder, item);
    }

    @Override
    protected void convertHeader(VH helper, T item) {
        s0(helper, item);
    }
}
