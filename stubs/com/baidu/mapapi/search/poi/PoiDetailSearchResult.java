// Stand-in for the Baidu Search SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi, not served here); never produced by the stand-in search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
    PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
