// Stand-in for the Baidu Map SDK's PolylineOptions (com.baidu.mapapi.map, not served here): the description of a line.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int color = 0xFF000000;
    int width = 5;
    boolean dottedLine;
    List<BitmapDescriptor> customTextureList;
    List<Integer> textureIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        dottedLine = dotted;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        customTextureList = textures;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> index) {
        textureIndex = index;
        return this;
    }

    public PolylineOptions extraInfo(android.os.Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // Only points, colour, width and extra info reach the Polyline; the SDK would also draw
        // the dotted and textured settings.
        Polyline polyline = fill(new Polyline());
        polyline.points = points;
        polyline.color = color;
        polyline.width = width;
        return polyline;
    }
}
