/*
 * Shows a dropdown list under an anchor view in a PopupWindow as wide as the anchor, filled from
 * the given adapter. A click forwards the clicked position to the listener and then closes the
 * popup.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

public class PopupListHelper {

    public interface PopupItemClickListener {
        void onClick(int position);
    }

    public static void showListPopup(Context context, View anchor, int heightDp, BaseAdapter adapter, PopupItemClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pl_list_view, null);

        // The width comes from the anchor's current width, so the anchor must already be laid out
        // or the popup has zero width; the final true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(view, anchor.getWidth(), SizeUtils.dp2px(heightDp), true);
        popupWindow.setTouchable(true);
        popupWindow.setElevation(SizeUtils.dp2px(8.0F));
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.comm_bg_white_ra4));
        popupWindow.showAsDropDown(anchor);

        ListView listView = view.findViewById(R.id.popup_list);
        listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pi_popup_bg));
        listView.setAdapter(adapter);
        // The listener runs before dismiss and receives only the position, so callers look the
        // item up in their own adapter.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            listener.onClick(position);
            popupWindow.dismiss();
        });
    }
}
