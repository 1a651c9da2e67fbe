// Stand-in for OkGo's AbsCallback under its obfuscated name callback.a (com.lzy.okgo, not served here): turns the raw
// response into T (convertResponse, off the main thread) and hears the outcome on the main thread. The callers
// override the outcome as onSuccess/onError taking either Response or its obfuscated base d; the Response forms
// hand on to the d forms, so either override is called.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.d;

public abstract class a<T> {
    public void onStart(com.lzy.okgo.request.base.d<T, ? extends com.lzy.okgo.request.base.d> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
        onSuccess((d<T>) response);
    }

    public void onSuccess(d<T> response) {
    }

    public void onError(Response<T> response) {
        onError((d<T>) response);
    }

    public void onError(d<T> response) {
    }

    public void onFinish() {
    }
}
