// Stand-in for the map SDK's OverlayOptions: the description of something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
