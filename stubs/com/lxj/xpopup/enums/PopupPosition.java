// Stand-in for XPopup's PopupPosition (com.lxj.xpopup, not served here): where an attached popup sits by its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
