/*
 * Binds a sectioned list in which header rows show a String payload and item rows show a
 * MySectionItem's name, content and an optional icon at the right of the detail text. Rows whose
 * payload has any other type are drawn blank instead of being removed, so positions stay
 * unchanged.
 */
package com.valrevan.gps.module.detail;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.MySection;
import com.valrevan.gps.bean.MySectionItem;
import com.valrevan.gps.constant.IconResources;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MySectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public MySectionAdapter(int sectionHeadResId, int layoutResId, List<MySection> data) {
        // A null list is replaced by an empty one, so the base adapter receives a non-null list.
        super(sectionHeadResId, layoutResId, data == null ? Collections.emptyList() : data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MySection item) {
        TextView tvDetail = helper.getView(R.id.tv_detail);
        Object object = item == null ? null : item.getObject();
        //非标准数据，占位用
        if (!(object instanceof MySectionItem)) {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_detail, "");
            // Row views are recycled, so the icon left by an earlier item must be cleared here.
            tvDetail.setCompoundDrawables(null, null, null, null);
            return;
        }

        MySectionItem sectionItem = (MySectionItem) object;
        helper.setText(R.id.tv_title, sectionItem.getName());
        helper.setText(R.id.tv_detail, sectionItem.getContent());
        Drawable drawable = null;
        // Type 3 shows an icon even without the copy flag. Its icon is the true entry of the
        // selection icon map for its icon type, and it falls back to the copy icon when the map is
        // missing or the value is null or 0.
        if (sectionItem.isHasCopy() || sectionItem.getType() == 3) {
            int resId = R.mipmap.icon_copy;
            if (sectionItem.getType() == 3) {
                Map<Boolean, Integer> map = IconResources.INSTANCE.getSelectionIcons().get(sectionItem.getIconType());
                if (map != null) {
                    Integer integer = map.get(true);
                    if (integer != null && integer != 0) {
                        resId = integer;
                    }
                }
            }
            drawable = ResourceUtils.getDrawable(resId);
            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        tvDetail.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder helper, @NotNull MySection item) {
        //非标准数据，占位用
        if (item == null || !(item.getObject() instanceof String)) {
            helper.setText(R.id.tv_detail, "");
            return;
        }
        helper.setText(R.id.tv_detail, (String) item.getObject());
    }
}
