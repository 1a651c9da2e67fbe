package com.valrevan.gps.listener;

import com.valrevan.gps.bean.GroupResp;

/** Receives the circle picked in a circle list. */
public interface SelectListener {
    void onSelected(GroupResp group);
}
