// Stand-in for the map SDK's PoiIndoorResult: an indoor POI answer (the stand-in search has no indoor places).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
