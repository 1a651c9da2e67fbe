/*
 * Builds a full-width popup holding a title, an icon, a map view and a close button; callers fill
 * and show it through the getters, and the close button dismisses it.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gps.widget.video.WrapperMapView;

public class TrackPop extends PopupWindow implements View.OnClickListener {
    public Context context;
    public ImageView closeButton, topIcon;
    public TextView titleView;
    public WrapperMapView mapView;

    /**
     * initView runs before the getters can return views; both it and initData are final, so a
     * subclass cannot replace what the constructor runs.
     */
    public TrackPop(Context context) {
        super(context);
        initView(context);
        initData();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getTopIcon() {
        return topIcon;
    }

    public WrapperMapView getMapView() {
        return mapView;
    }

    public final void initData() {

    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so width and height come from the setWidth and setHeight calls
        // below rather than from the layout's root.
        View view = LayoutInflater.from(context).inflate(2131559206, null);
        titleView = view.findViewById(2131363927);
        topIcon = view.findViewById(2131362934);
        closeButton = view.findViewById(2131362837);
        mapView = view.findViewById(2131363178);
        closeButton.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  // 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗体的高
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x0));
        // The window itself takes no focus and does not handle outside touches, so an outside tap
        // does not close it; the close button dismisses it.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        //获取焦点。
        getContentView().setFocusableInTouchMode(true);
        //获取焦点。
        getContentView().setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        if (2131362837 == v.getId()) {
            dismiss();
        }
    }
}
