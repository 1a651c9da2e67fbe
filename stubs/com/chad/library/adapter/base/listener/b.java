// Stands for the R8-shortened name b that the decompiled code gives to BRVAH 3.0.14's OnItemChildClickListener:
// implementors give E(adapter, view, position), which is onItemChildClick.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface b extends OnItemChildClickListener {
    /** onItemChildClick */
    void E(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        E(adapter, view, position);
    }
}
