/*
 * Uses the shared overlay check and opens the system permission editor for this package, with
 * RomUtils falling back when the action does not resolve.
 */
package com.valvanor.JDBoltDelivery.rider.utils.rom;

import android.content.Context;
import android.content.Intent;

/**
 * 小米系统的悬浮窗权限
 */
public class MiuiUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    /**
     * 打开 MIUI 的应用权限编辑页
     */
    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // The package name goes in the extra, so the editor is pointed at this app.
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomUtils.startPermissionActivity(context, intent);
    }
}
