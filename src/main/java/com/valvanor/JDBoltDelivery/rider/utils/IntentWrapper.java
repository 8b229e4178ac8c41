/*
 * Checks whether the app already ignores battery optimizations and, if not, opens the first
 * settings screen the device can handle, showing a toast with the reason.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 白名单：引导骑手把应用加入系统的电池优化白名单，保证后台持续运行
 */
public class IntentWrapper {

    /**
     * 打开本机能打开的白名单设置页（忽略电池优化设置，否则本应用详情页），并提示原因
     *
     * @param reason 需要加入白名单的原因，如 "订单推送的持续运行"
     */
    public static void whiteListMatters(Activity activity, String reason) {
        String packageName = activity.getPackageName();
        // The battery-optimization query exists only from Android 6.0; older versions go straight
        // to opening settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (pm != null && pm.isIgnoringBatteryOptimizations(packageName)) {
                Toast.makeText(activity, "已在白名单中", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent[] intents = {
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
        };
        for (Intent intent : intents) {
            // resolveActivity guards startActivity, so a screen the device lacks is skipped
            // instead of throwing; the array order makes the general page win over the app details
            // page.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                Toast.makeText(activity, "请允许本应用在后台运行，以保证" + reason, Toast.LENGTH_LONG).show();
                activity.startActivity(intent);
                return;
            }
        }
        // Reached only when neither screen resolves; the user sees nothing, only a log line.
        Logger.e("IntentWrapper", "no white list setting for " + reason);
    }
}
