/*
 * Throttles clicks across the whole app with one static timestamp shared by every caller, so a tap
 * on any view within 500 ms of the last accepted tap is rejected.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class FastClickUtils {
    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at minus the delay lets the very first click pass: at elapsed time 100 the interval
     * is 600.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上一次（未被拦下的）点击不到 500 毫秒时返回 true，调用方应忽略这次点击；
     * 计时用开机时间，时钟比上次点击还早（计时重新开始）时不拦
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        if (interval >= 0 && interval < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
