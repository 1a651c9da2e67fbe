// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer, not served here): the decoder behind a player.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {
    /** Opens url for playing; false when it can't be played. */
    boolean initVideoPlayer(Context context, String url);

    void setNeedMute(boolean needMute);

    void release();
}
