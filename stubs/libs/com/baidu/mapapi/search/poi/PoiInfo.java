// Stand-in for the map SDK's PoiInfo: one place found by the stand-in POI search (a line of places.txt).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
