// Stand-in for the map SDK's MapStatusUpdateFactory: makes the update that moves a BaiduMap to a map status.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
