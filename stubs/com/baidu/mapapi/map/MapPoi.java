// Stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi.map, not served here): a place symbol tapped on the map; the
// stand-in draws no places, so none is ever reported.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
