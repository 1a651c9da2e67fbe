// Stand-in for OkGo's StringCallback under its obfuscated name callback.c (com.lzy.okgo, not served here).
package com.lzy.okgo.callback;

public abstract class c extends StringCallback {
}
