// Stand-in for GSYVideoPlayer's IPlayerManager under its obfuscated name player.c (com.shuyu.gsyvideoplayer, not served here).
package com.shuyu.gsyvideoplayer.player;

public interface c extends IPlayerManager {
}
