package com.valrevan.gps.module.fence;

import android.app.Activity;
import android.widget.TextView;

import com.valrevan.gps.R;
import com.valrevan.gps.module.fence.base.BaseWindow;

/**
 * Popup of FenceActivity that shows the area an event brings (the event's data, as text).
 */
public class AreaPop extends BaseWindow {

    public AreaPop(Activity context) {
        super(context);
        setLayout(R.layout.pop_area);
    }

    public void updateData(Object data) {
        ((TextView) findViewById(R.id.tv_area_data)).setText(data == null ? "" : String.valueOf(data));
    }
}
