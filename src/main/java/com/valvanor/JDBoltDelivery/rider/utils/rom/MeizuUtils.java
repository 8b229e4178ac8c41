/*
 * Uses the shared overlay check and opens the vendor security app's permission page for this
 * package, with RomUtils choosing a fallback screen if that action does not resolve.
 */
package com.valvanor.JDBoltDelivery.rider.utils.rom;

import android.content.Context;
import android.content.Intent;

/**
 * 魅族系统的悬浮窗权限
 */
public class MeizuUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    /**
     * 打开魅族手机管家的应用权限页
     */
    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        RomUtils.startPermissionActivity(context, intent);
    }
}
