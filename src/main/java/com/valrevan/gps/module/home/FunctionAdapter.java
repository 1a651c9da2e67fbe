/*
 * Shows Function items in item_function_view rows, setting each row's icon from getImage and its
 * label from getName.
 */
package com.valrevan.gps.module.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Function;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {
    public FunctionAdapter(List<Function> data) {
        super(R.layout.item_function_view, data);
        // Taps on iv_add are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        helper.setImageResource(R.id.iv_icon, item.getImage());
        helper.setText(R.id.tv_content, item.getName());
    }
}
