// Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map, not served here): a change of the camera.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current, int width, int height);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
