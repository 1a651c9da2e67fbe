// Stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map, not served here): an icon, kept as the
// resource, asset or bitmap it was made from.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final String assetName;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, String assetName, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.assetName = assetName;
        this.bitmap = bitmap;
    }
}
