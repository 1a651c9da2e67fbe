// Stand-in for OkGo's HttpParams (com.lzy.okgo, not served here): form parameters (g = put String, c = put int).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void g(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void c(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }
}
