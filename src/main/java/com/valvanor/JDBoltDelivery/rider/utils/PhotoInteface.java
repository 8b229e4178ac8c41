/*
 * Callbacks through which a host Activity forwards activity results and permission-request results
 * to a photo helper.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Intent;

public interface PhotoInteface {

    void onDataResult(int requestCode, int resultCode, Intent data, int aspectX, int aspectY, int outputX, int outputY);

    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
