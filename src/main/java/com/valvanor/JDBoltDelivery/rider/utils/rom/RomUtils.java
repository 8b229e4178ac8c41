/*
 * Detects the device's system build from system properties and Build fields, and holds the
 * overlay-permission check and settings launcher that the vendor helpers share. getSystemProperty
 * reads through reflection and returns an empty string on any failure, so each detector tests
 * length rather than null. checkOverlayPermission and startPermissionActivity are package-private,
 * so only classes in this package can call them.
 */
package com.valvanor.JDBoltDelivery.rider.utils.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.valvanor.JDBoltDelivery.rider.utils.Logger;

import java.lang.reflect.Method;

/**
 * 判断手机系统（ROM），以及各 ROM 悬浮窗权限的共用部分
 */
public class RomUtils {
    private static final String TAG = "RomUtils";

    /**
     * 读取系统属性，没有时返回空串
     */
    private static String getSystemProperty(String propName) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; a
            // missing class or method lands in the catch and yields "".
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, propName);
            return value == null ? "" : value;
        } catch (Exception e) {
            Logger.e(TAG, "read " + propName + " failed: " + e);
            return "";
        }
    }

    /**
     * 华为 EMUI
     */
    public static boolean checkIsHuaweiRom() {
        // Either signal is enough: a non-empty version property, or a manufacturer string that
        // matches case-insensitively.
        return getSystemProperty("ro.build.version.emui").length() > 0
                || contains(Build.MANUFACTURER, "huawei");
    }

    /**
     * 小米 MIUI
     */
    public static boolean checkIsMiuiRom() {
        return getSystemProperty("ro.miui.ui.version.name").length() > 0;
    }

    /**
     * 魅族 Flyme
     */
    public static boolean checkIsMeizuRom() {
        return contains(Build.DISPLAY, "flyme") || contains(Build.MANUFACTURER, "meizu");
    }

    /**
     * 360（奇酷）系统
     */
    public static boolean checkIs360Rom() {
        return contains(Build.MANUFACTURER, "qiku") || contains(Build.MANUFACTURER, "360");
    }

    private static boolean contains(String value, String part) {
        // Only the value is lowercased, so part must already be lowercase, and a null Build field
        // counts as no match; for example "ABC-360" becomes "abc-360", which contains "360".
        return value != null && value.toLowerCase().contains(part);
    }

    /**
     * 悬浮窗权限：6.0 及以上用 Settings.canDrawOverlays，4.4 到 6.0 查 AppOps（OP_SYSTEM_ALERT_WINDOW = 24），更低的版本默认有权限
     */
    static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // On 4.4 to 5.x the app-ops service is queried by reflection, and any mode other than 0
        // means no permission; a reflection failure is logged and falls through to true, the same
        // answer given below 4.4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
                Method checkOp = manager.getClass().getMethod("checkOp", int.class, int.class, String.class);
                int mode = (Integer) checkOp.invoke(manager, 24, android.os.Process.myUid(), context.getPackageName());
                return mode == 0; //AppOpsManager.MODE_ALLOWED
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
        return true;
    }

    /**
     * 打开第一个能打开的权限设置页；都打不开时打开系统悬浮窗设置（6.0 以上）或本应用详情页
     */
    static void startPermissionActivity(Context context, Intent... intents) {
        // The given intents are tried in order, and the first that resolves and starts ends the
        // search.
        for (Intent intent : intents) {
            if (startIfResolved(context, intent)) {
                return;
            }
        }
        // From 6.0 the system overlay page for this package is the first fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && startIfResolved(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())))) {
            return;
        }
        // Last resort; its result is ignored, so when nothing resolves no screen opens.
        startIfResolved(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    private static boolean startIfResolved(Context context, Intent intent) {
        // The flag lets a context that is not an activity start the screen; it is added to the
        // caller's intent even when that intent does not resolve.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolution first skips screens the device lacks, and the catch still turns a
        // failed start into false, so the caller tries the next option.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }
}
