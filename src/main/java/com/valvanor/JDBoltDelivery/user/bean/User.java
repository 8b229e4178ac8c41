/*
 * Flat user profile holding ids, phone, nickname, head picture, level id, credit, money and
 * u_secret, all as strings with plain accessors and no validation. Every field is null until set.
 * Because credit and money are text, any balance arithmetic needs parsing by the caller. It is a
 * separate type from PriceBean.User, which holds level pricing fields.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class User {
    private String u_id;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    /**
     * Declared after u_id's accessors; field order does not matter to Java.
     */
    private String c_id;
    private String u_phone;
    private String u_nick_name;
    private String u_head_pic;
    private String ul_id;
    private String u_credit;
    private String u_money;
    private String u_secret;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getU_nick_name() {
        return u_nick_name;
    }

    public void setU_nick_name(String u_nick_name) {
        this.u_nick_name = u_nick_name;
    }

    public String getU_head_pic() {
        return u_head_pic;
    }

    public void setU_head_pic(String u_head_pic) {
        this.u_head_pic = u_head_pic;
    }

    public String getUl_id() {
        return ul_id;
    }

    public void setUl_id(String ul_id) {
        this.ul_id = ul_id;
    }

    public String getU_credit() {
        return u_credit;
    }

    public void setU_credit(String u_credit) {
        this.u_credit = u_credit;
    }

    public String getU_money() {
        return u_money;
    }

    public void setU_money(String u_money) {
        this.u_money = u_money;
    }

    public String getU_secret() {
        return u_secret;
    }

    public void setU_secret(String u_secret) {
        this.u_secret = u_secret;
    }
}
