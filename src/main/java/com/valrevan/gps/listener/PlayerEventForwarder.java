/*
 * Adapts the GSY player's all-events callback to the app's smaller PlayerEventListener and passes
 * url and varargs through unchanged. Nothing is buffered. The listener is a public field that may
 * be null, for example after the no-argument constructor, and any event that arrives while it is
 * null is lost.
 */
package com.valrevan.gps.listener;

/**
 * 将播放器事件转发到应用内播放器事件接口
 */
public class PlayerEventForwarder implements com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {

    /**
     * Class#toString yields "class " plus the fully qualified name, so each subclass gets its own
     * tag.
     */
    public final String tag = this.getClass().toString();
    /**
     * Public and mutable, so a listener can be attached after construction or swapped at any time.
     */
    public PlayerEventListener listener;

    public PlayerEventForwarder(PlayerEventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * Leaves listener null; events are silently dropped until the field is assigned.
     */
    public PlayerEventForwarder() {
    }

    /**
     * Only onPrepared, onAutoComplete, onEnterFullscreen, onQuitFullscreen, onClickBlank, onPlayError,
     * onClickStartIcon and onComplete reach the listener; d0, x and every callback after it are
     * left empty and drop the event.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        // Every forwarding method reads the field on each call, so a listener assigned or cleared
        // later takes effect from the next event.
        if (listener != null) listener.onPrepared(url, objects);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (listener != null) listener.onAutoComplete(url, objects);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        if (listener != null) listener.onEnterFullscreen(url, objects);
    }

    @Override
    public void d0(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (listener != null) listener.onQuitFullscreen(url, objects);
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        if (listener != null) listener.onClickBlank(url, objects);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Errors are forwarded like any other event; nothing is retried or logged here.
        if (listener != null) listener.onPlayError(url, objects);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        if (listener != null) listener.onClickStartIcon(url, objects);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        if (listener != null) listener.onComplete(url, objects);
    }

    @Override
    public void x(String url, Object... objects) {
    }

    @Override
    public void n(String url, Object... objects) {
    }

    @Override
    public void z(String url, Object... objects) {
    }

    @Override
    public void t(String url, Object... objects) {
    }

    @Override
    public void f0(String url, Object... objects) {
    }

    @Override
    public void C(String url, Object... objects) {
    }

    @Override
    public void H(String url, Object... objects) {
    }

    @Override
    public void M(String url, Object... objects) {
    }

    @Override
    public void N(String url, Object... objects) {
    }

    @Override
    public void L(String url, Object... objects) {
    }

    @Override
    public void B(String url, Object... objects) {
    }
    @Override
    public void A(String url, Object... objects) {
    }
    @Override
    public void q(String url, Object... objects) {
    }
    @Override
    public void D(String url, Object... objects) {
    }
}
