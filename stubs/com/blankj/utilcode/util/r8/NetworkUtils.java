// Stands for utilcodex's NetworkUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 NetworkUtils.
package com.blankj.utilcode.util.r8;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** getSSID */
    public static String c() {
        return com.blankj.utilcode.util.NetworkUtils.getSSID();
    }

    /** isConnected */
    public static boolean d() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
