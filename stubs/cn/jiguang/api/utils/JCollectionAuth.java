// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils, JPush/JCore not served here; the served
// io.github.jpush:jiguang-sdk is the server-side SDK and lacks it): whether JPush may collect device data. The push
// service itself does not run here; the consent is kept.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
