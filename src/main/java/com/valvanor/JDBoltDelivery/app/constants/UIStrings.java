/*
 * Fixed Chinese UI text for the address flow: labels and popup titles for the sending and
 * receiving addresses, a prompt to complete every address field, and the province suffix.
 */
package com.valvanor.JDBoltDelivery.app.constants;

public class UIStrings {
    public static final String YOUR_SENDDING_LOCATION = "您的寄件地址";
    public static final String YOUR_RECEIVING_LOCATION = "您的收件地址";
    public static final String SENDING_POP_TITLE = "请填写寄件地址信息";
    public static final String RECEIVING_POP_TITLE="请填写收件地址信息";
    public static final String INPUT_CORRECT_PHONE_NUMBER = "请正确地完善各项地址信息";
    public static final String PROVINCE = "省";
}
