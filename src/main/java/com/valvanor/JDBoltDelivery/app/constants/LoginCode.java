/*
 * Two integer codes that tell a user login (10) apart from a rider login (11).
 */
package com.valvanor.JDBoltDelivery.app.constants;

public class LoginCode {
    public static final int USER_LOGIN = 10;
    public static final int RIDER_LOGIN = 11;
}
