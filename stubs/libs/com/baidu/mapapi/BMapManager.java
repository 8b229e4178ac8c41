// Stand-in for the map SDK's BMapManager: the stand-in map has no engine to start, so init() does nothing.
package com.baidu.mapapi;

public class BMapManager {

    public static void init() {
    }
}
