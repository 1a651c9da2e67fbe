// Stand-in for Google Play services maps' BitmapDescriptor (com.google.android.gms.maps.model): an icon, kept as the
// resource, asset or bitmap it was made from.
package com.google.android.gms.maps.model;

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
