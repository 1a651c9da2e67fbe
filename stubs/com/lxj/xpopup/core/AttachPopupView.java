// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served here): a popup under the view it is attached to
// (atView), moved down by the offset; without a view it sits in the middle.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(Window window) {
        super.place(window);
        if (window == null || popupInfo.atView == null) return;
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = location[0];
        lp.y = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        window.setAttributes(lp);
    }
}
