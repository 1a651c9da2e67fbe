/*
 * Shows a list of Function items in item_drag_view rows, with drag support added through
 * DraggableModule. convert fills each row's icon and name from the item.
 */
package com.valrevan.gps.module.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Function;

import java.util.List;

public class DragAdapter extends BaseQuickAdapter<Function, BaseViewHolder> implements DraggableModule {
    public DragAdapter(List<Function> data) {
        super(R.layout.item_drag_view, data);
        // Taps on iv_del go to the adapter's child-click listener, separate from the row click.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        helper.setImageResource(R.id.iv_icon, item.getImage());
        helper.setText(R.id.tv_content, item.getName());
    }
}
