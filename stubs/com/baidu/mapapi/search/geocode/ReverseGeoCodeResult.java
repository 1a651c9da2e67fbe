// Stand-in for the Baidu Search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode, not served here): the address
// found for a point; the stand-in geocoder finds none, so the address parts stay null.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private String address;
    private String sematicDescription;
    private AddressComponent addressDetail;

    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
