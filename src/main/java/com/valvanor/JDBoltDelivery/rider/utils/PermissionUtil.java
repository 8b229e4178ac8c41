/*
 * Maps three small type numbers to manifest permissions and checks them with ContextCompat, so
 * callers get a plain boolean.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtil {

    /**
     * hasPermission 的类型：1 相机，2 写存储，3 读存储（与拍照时申请的顺序一致）
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_WRITE_STORAGE = 2;
    private static final int TYPE_READ_STORAGE = 3;

    /**
     * 返回 PackageManager.PERMISSION_GRANTED 或 PERMISSION_DENIED
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * 按类型检查是否已有权限，未知类型返回 false
     */
    public static boolean hasPermission(Context context, int type) {
        // Example: type 2 selects WRITE_EXTERNAL_STORAGE, while type 0 or 4 returns false without
        // checking anything.
        String permission;
        switch (type) {
            case TYPE_CAMERA:
                permission = Manifest.permission.CAMERA;
                break;
            case TYPE_WRITE_STORAGE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case TYPE_READ_STORAGE:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            default:
                return false;
        }
        // Only PERMISSION_GRANTED counts; a denied permission returns false.
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
