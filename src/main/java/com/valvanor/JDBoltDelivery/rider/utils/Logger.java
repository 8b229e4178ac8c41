/*
 * Wraps Log.e and Log.i behind a public static flag; String.valueOf turns a null message into
 * "null" before logging.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.util.Log;

/**
 * 日志工具：isDebug 为 true 时才输出到 Log
 */
public class Logger {

    /**
     * 日志开关
     */
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
