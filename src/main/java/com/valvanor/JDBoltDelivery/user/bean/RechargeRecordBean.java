/*
 * Wraps a list of recharge records, each with pay type, paid amount, bonus amount and creation
 * time, all stored as strings. The getter returns the stored list itself and the setter keeps the
 * caller's list by reference, so the list is null until set and shared with whoever supplied it.
 * RechargeRecord is a non-static inner class and needs an outer instance to construct.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class RechargeRecordBean {

    private ArrayList<RechargeRecord> recharge;

    public ArrayList<RechargeRecord> getRecharge() {
        return recharge;
    }

    public void setRecharge(ArrayList<RechargeRecord> recharge) {
        this.recharge = recharge;
    }

    /**
     * Paid and bonus amounts are strings, so totalling them requires parsing each value first.
     */
    public class RechargeRecord {
        //支付方式
        private String udl_pay_type;

        public String getUdl_pay_type() {
            return udl_pay_type;
        }

        public void setUdl_pay_type(String udl_pay_type) {
            this.udl_pay_type = udl_pay_type;
        }

        //支付金额
        private String udl_pay_money;

        public String getUdl_pay_money() {
            return udl_pay_money;
        }

        public void setUdl_pay_money(String udl_pay_money) {
            this.udl_pay_money = udl_pay_money;
        }

        //赠送金额
        private String udl_give_money;

        public String getUdl_give_money() {
            return udl_give_money;
        }

        public void setUdl_give_money(String udl_give_money) {
            this.udl_give_money = udl_give_money;
        }

        //充值时间
        private String udl_create_time;

        public String getUdl_create_time() {
            return udl_create_time;
        }

        public void setUdl_create_time(String udl_create_time) {
            this.udl_create_time = udl_create_time;
        }
    }
}
