// Stand-in for the map SDK's Overlay: something a BaiduMap holds, made from its options, until removed.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    private final BaiduMap map;

    Overlay(OverlayOptions options, BaiduMap map) {
        this.options = options;
        this.map = map;
    }

    /** Takes it off its map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
