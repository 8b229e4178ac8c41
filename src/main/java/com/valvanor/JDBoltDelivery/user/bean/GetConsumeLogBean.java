/*
 * Holds a list of Consume entries, each with three text values: opl_paid_charge, opl_pay_type and
 * opl_pay_time. The getter returns the stored list itself, so additions made through it alter this
 * bean.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class GetConsumeLogBean {
    private ArrayList<Consume> consume;

    public ArrayList<Consume> getConsume() {
        return consume;
    }

    public void setConsume(ArrayList<Consume> consume) {
        this.consume = consume;
    }

    /**
     * Consume is a non-static inner class, so each instance needs an enclosing GetConsumeLogBean
     * and is created as outer.new Consume().
     */
    public class Consume{
        /**
         * The charge is text, so any arithmetic on it needs parsing by the caller.
         */
        private String opl_paid_charge;
        private String opl_pay_type;
        private String opl_pay_time;

        public String getOpl_paid_charge() {
            return opl_paid_charge;
        }

        public void setOpl_paid_charge(String opl_paid_charge) {
            this.opl_paid_charge = opl_paid_charge;
        }

        public String getOpl_pay_type() {
            return opl_pay_type;
        }

        public void setOpl_pay_type(String opl_pay_type) {
            this.opl_pay_type = opl_pay_type;
        }

        public String getOpl_pay_time() {
            return opl_pay_time;
        }

        public void setOpl_pay_time(String opl_pay_time) {
            this.opl_pay_time = opl_pay_time;
        }
    }
}
