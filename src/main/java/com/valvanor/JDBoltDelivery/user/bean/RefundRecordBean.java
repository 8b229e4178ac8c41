/*
 * Wraps a list of refund records holding paid charge, pay type and pay time as strings, with no
 * parsing or checks. The list is stored and returned by reference and is null until setRefund
 * runs. RefundRecord is a non-static inner class, so creating one needs a RefundRecordBean
 * instance.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class RefundRecordBean {

    private ArrayList<RefundRecord> refund;

    public ArrayList<RefundRecord> getRefund() {
        return refund;
    }

    public void setRefund(ArrayList<RefundRecord> refund) {
        this.refund = refund;
    }

    public class RefundRecord {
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
