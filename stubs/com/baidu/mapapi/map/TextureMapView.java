// Stand-in for the Baidu Map SDK's TextureMapView (com.baidu.mapapi.map, not served here): a view that holds a BaiduMap
// and draws no map (see MapFrame).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public final class TextureMapView extends MapFrame {
    public TextureMapView(Context context) {
        super(context, null, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }
}
