/*
 * Checks the overlay permission through the shared RomUtils check and opens the vendor system
 * manager page for it, with RomUtils falling back when that page is missing.
 */
package com.valvanor.JDBoltDelivery.rider.utils.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 华为系统的悬浮窗权限
 */
public class HuaweiUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    /**
     * 打开华为手机管家的悬浮窗管理页
     */
    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        // If that component is absent, RomUtils opens the overlay settings or the app details page
        // instead.
        RomUtils.startPermissionActivity(context, intent);
    }
}
