// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here): a popup shown in an android.app.Dialog. Its
// layout (getImplLayoutId) is inflated into it when first shown, then onCreate runs (which calls the obfuscated
// hook E, whose real name is not known). Closing the dialog by back or outside touch goes through dismiss.
// After a dismiss the dialog is kept for the next show unless the popup was built to be destroyed on dismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public void onCreate() {
        E();
    }

    public void E() {
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (!created && getImplLayoutId() != 0) View.inflate(getContext(), getImplLayoutId(), this);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                if (!dismissing) dismiss();
            });
            place(dialog.getWindow());
        }
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    protected void place(Window window) {
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getMaxWidth() > 0 ? getMaxWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void dismiss() {
        if (dialog == null) return;
        dismissing = true;
        if (dialog.isShowing()) dialog.dismiss();
        dismissing = false;
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        }
    }
}
