// Stand-in for OkGo's Response (com.lzy.okgo, not served here): a request's result, converted by the callback.
package com.lzy.okgo.model;

public class Response<T> extends d<T> {
    private Response(T body, Throwable exception) {
        super(body, exception);
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return a();
    }

    public boolean isSuccessful() {
        return getException() == null;
    }
}
