/*
 * Uses the shared overlay check and opens an overlay screen inside the settings app, with RomUtils
 * falling back when that component is missing.
 */
package com.valvanor.JDBoltDelivery.rider.utils.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 360（奇酷）系统的悬浮窗权限
 */
public class QikuUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    /**
     * 打开 360 系统设置的悬浮窗页
     */
    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        // The $ names the nested activity class OverlaySettingsActivity inside the settings app's
        // Settings class.
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$OverlaySettingsActivity"));
        RomUtils.startPermissionActivity(context, intent);
    }
}
