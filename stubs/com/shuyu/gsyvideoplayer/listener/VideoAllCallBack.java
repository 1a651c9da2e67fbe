// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer, not served here): the player's events, each with
// the url and (title, player). The stand-in player raises onPrepared, onAutoComplete, onEnterFullscreen,
// onQuitFullscreen, onPlayError, onClickStartIcon and onComplete (released); the other members are never raised by
// it. The members still under obfuscated names (d0, x, n, ...) are those whose real names are not known here.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void d0(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void x(String url, Object... objects);

    void n(String url, Object... objects);

    void z(String url, Object... objects);

    void t(String url, Object... objects);

    void f0(String url, Object... objects);

    void C(String url, Object... objects);

    void H(String url, Object... objects);

    void M(String url, Object... objects);

    void N(String url, Object... objects);

    void L(String url, Object... objects);

    void B(String url, Object... objects);

    void A(String url, Object... objects);

    void q(String url, Object... objects);

    void D(String url, Object... objects);
}
