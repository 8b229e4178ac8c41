/*
 * Places a phone call with an ACTION_CALL intent after checking the runtime CALL_PHONE permission.
 * When the permission is missing it only asks for it; the activity passed in receives the answer
 * and has to call callPhone itself, as MainActivity does in onRequestPermissionsResult.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 拨打电话：有打电话权限时直接拨出，没有时申请权限（请求码 RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE，
 * 页面在 onRequestPermissionsResult 里再调用 callPhone）
 */
public class CallPhoneUtil {
    private Activity activity;

    /**
     * 只保存页面，可在页面的字段初始化时创建
     */
    public CallPhoneUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检查打电话权限，有则拨号，无则申请
     */
    public void requestPermission(String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone(phone);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE},
                    RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE);
        }
    }

    /**
     * 直接拨出号码 phone
     */
    public void callPhone(String phone) {
        // ACTION_CALL dials at once without a confirmation screen, which is why the runtime
        // permission must be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
