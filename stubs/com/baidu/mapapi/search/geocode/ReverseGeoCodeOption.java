// Stand-in for the Baidu Search SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode, not served here): the point to
// look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int newVersion;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        newVersion = version;
        return this;
    }
}
