// Stands for the R8-shortened name c that the decompiled code gives to BRVAH 3.0.14's OnItemClickListener:
// implementors give W(adapter, view, position), which is onItemClick.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface c extends OnItemClickListener {
    /** onItemClick */
    void W(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        W(adapter, view, position);
    }
}
