// Stand-in for the map SDK's SDKInitializer: the stand-in map needs no key or native engine, so initialize() does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
