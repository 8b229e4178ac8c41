package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 修改昵称结果 (User.EditNickName)
 */
public class UserUpdateAliaResultInfo {
    /**
     * Text holding a number; callers parse it and take a value above 0 as changed.
     */
    private String user;

    public String getUser() {
        return user;
    }
}
