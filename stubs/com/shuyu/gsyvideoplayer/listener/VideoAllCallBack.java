// Stand-in for GSYVideoPlayer's VideoAllCallBack under its obfuscated name listener.h (com.shuyu.gsyvideoplayer, not served
// here): the player's events, each with the url and (title, player). The stand-in player raises a = prepared,
// b = auto-complete, c = entered fullscreen, d = left fullscreen, g = play error, h = start icon clicked and
// k = complete (released); the other members are never raised by it.
package com.shuyu.gsyvideoplayer.listener;

public interface h {
    void a(String url, Object... objects);

    void b(String url, Object... objects);

    void c(String url, Object... objects);

    void d(String url, Object... objects);

    void d0(String url, Object... objects);

    void e(String url, Object... objects);

    void g(String url, Object... objects);

    void h(String url, Object... objects);

    void k(String url, Object... objects);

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
