/*
 * Holds the request code used when asking for the call-phone permission.
 */
package com.valvanor.JDBoltDelivery.user.utils;

public interface RequestPermissionType {
    public final static int REQUEST_CODE_ASK_CALL_PHONE=100;

}
