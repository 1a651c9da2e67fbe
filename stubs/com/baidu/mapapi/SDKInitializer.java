// Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi, not served here): there is no map engine to start;
// it keeps the coordinate type the app sets.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context is null");
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
