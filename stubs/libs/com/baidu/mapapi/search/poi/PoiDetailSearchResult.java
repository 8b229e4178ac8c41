// Stand-in for the map SDK's PoiDetailSearchResult: a POI detail answer (the stand-in search gives no details).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
