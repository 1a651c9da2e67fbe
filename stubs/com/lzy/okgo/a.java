// Stand-in for OkGo's OkGo under its obfuscated name a (com.lzy.okgo, not served here): l = post.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public final class a {
    private a() {
    }

    public static <T> PostRequest<T> l(String url) {
        return OkGo.post(url);
    }
}
