// Stand-in for GSYVideoPlayer's concrete player manager under its obfuscated name player.d (com.shuyu.gsyvideoplayer, not
// served here). Decoding and drawing video is the library's native player's work, which the stand-in does not have:
// no url opens, so every start ends in a play error.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public class d implements IPlayerManager {
    private boolean needMute;

    @Override
    public boolean initVideoPlayer(Context context, String url) {
        return false;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public void release() {
    }
}
