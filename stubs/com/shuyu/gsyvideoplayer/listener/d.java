// Stand-in for GSYVideoPlayer's GSYVideoProgressListener under its obfuscated name listener.d (com.shuyu.gsyvideoplayer, not
// served here): G = onProgress.
package com.shuyu.gsyvideoplayer.listener;

public interface d extends GSYVideoProgressListener {
    void G(int progress, int secProgress, int currentPosition, int duration);

    @Override
    default void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        G(progress, secProgress, currentPosition, duration);
    }
}
