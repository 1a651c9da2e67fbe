/*
 * Shows a list of key/value string pairs, one row per pair, with drag reordering and per-row
 * delete and modify buttons. The adapter only renders and reports clicks on those two buttons;
 * handling them is left to whoever listens for child clicks.
 */
package com.valrevan.gps.adapter;

import android.util.Pair;

import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PairListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Pair<String, String>, BaseViewHolder> implements DraggableModule {
    public PairListAdapter(List<Pair<String, String>> data) {
        super(R.layout.device_info_item, data);
        // Dragging starts only from the anchor view, because long-press dragging is switched off
        // just below.
        getDraggableModule().setDragEnabled(true);
        getDraggableModule().setToggleViewId(R.id.anchor);
        getDraggableModule().setDragOnLongPressEnabled(false);
        addChildClickViewIds(R.id.delete, R.id.modify);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull Pair<String, String> item) {
        // The pair's second element is the value and its first is the key.
        holder.setText(R.id.value, item.second);
        holder.setText(R.id.key, item.first);
    }
}
