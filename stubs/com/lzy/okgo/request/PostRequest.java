// Stand-in for OkGo's PostRequest (com.lzy.okgo, not served here).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.d;

public class PostRequest<T> extends d<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, true);
    }
}
