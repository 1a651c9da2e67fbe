/*
 * Eight player events, each receiving the url plus a varargs array of extra values;
 * PlayerEventForwarder calls them from the matching player callbacks.
 */
package com.valrevan.gps.listener;

/**
 * 应用内实现的视频播放事件回调接口
 */
public interface PlayerEventListener {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onComplete(String url, Object... objects);
}
