// Stand-in for the map SDK's TransitRouteResult: a public transport route answer (the stand-in route service plans driving routes only).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
