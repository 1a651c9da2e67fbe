// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served here): a popup's options, set through XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    /** Kept as set; the stand-in gives it no effect. */
    public boolean flagF;
    public int offsetY;
}
