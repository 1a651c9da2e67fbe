// Stand-in for OkGo's Response under its obfuscated name model.d (com.lzy.okgo, not served here): a request's result
// (a = body; null after an error, whose cause is kept).
package com.lzy.okgo.model;

public class d<T> {
    private final T body;
    private final Throwable exception;

    d(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T a() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
