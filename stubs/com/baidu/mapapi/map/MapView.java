// Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map, not served here): a view that holds a BaiduMap and
// draws no map (see MapFrame).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public final class MapView extends MapFrame {
    public MapView(Context context) {
        super(context, null, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context, null, options);
    }
}
