package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 修改手机号结果 (User.EditPhone). The reply reaching the view is the success; no caller reads a
 * field of it.
 */
public class EditPhoneResultInfo {
}
