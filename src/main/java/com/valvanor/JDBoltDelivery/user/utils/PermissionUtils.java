/*
 * Checks that the location, storage and phone-state permissions are all granted. If they are, it
 * starts the Baidu map manager; if not, it shows a toast and asks for all four at once. The answer
 * comes back to the activity's onRequestPermissionsResult with request code 1001.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;

public class PermissionUtils {
    Activity activity;
    /**
     * Request code the activity must match in onRequestPermissionsResult to pick out this
     * request's result.
     */
    public static final int BAIDU_READ_PHONE_STATE = 1001;
    public PermissionUtils(Activity context){
        activity=context;
    }

    public void showContacts() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&  ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                )
        {
            // Runs only when all four permissions are already granted. After a grant in the
            // dialog, this method does not run again on its own.
            BMapManager.init();

        } else {
            Toast.makeText(activity, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE},BAIDU_READ_PHONE_STATE);
        }
    }

}
