/*
 * Callback reporting a position together with the MyMultiVideoPlayer instance chosen at it.
 */
package com.valrevan.gps.listener;

import com.valrevan.gps.module.video.MyMultiVideoPlayer;

public interface OnPlayerSelectedListener {
    void onPlayerSelected(int position, MyMultiVideoPlayer player);
}
