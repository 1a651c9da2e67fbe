// Stand-in for the Baidu Search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode, not served here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
