/*
 * Callback that receives one GroupResp object when a group result is delivered.
 */
package com.valrevan.gps.listener;

import com.valrevan.gps.bean.GroupResp;

public interface OnGroupLoadedListener {
    void onGroupLoaded(GroupResp groupResp);
}
