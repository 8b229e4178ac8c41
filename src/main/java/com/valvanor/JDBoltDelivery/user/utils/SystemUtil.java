/*
 * Reads the device brand and model from Build, and cuts a download address down to the root
 * address for requests.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.net.Uri;
import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 取下载地址的主机部分作为请求的根地址，如 "http://127.0.0.1:8080/download/a.apk" 得到 "http://127.0.0.1:8080/"
     */
    public static String getHostName(String url) {
        Uri uri = Uri.parse(url);
        // Scheme plus encoded authority keeps the host and any port; the path and query are
        // dropped.
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }
}
