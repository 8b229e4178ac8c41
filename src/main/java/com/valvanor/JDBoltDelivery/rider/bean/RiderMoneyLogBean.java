/*
 * Holds a list of MoneyLog entries, each with rml_status, rml_id, rml_type, a float rml_money and
 * rml_create_time. The list getter returns the stored ArrayList itself, so edits through it change
 * this bean. The list is null until setMoney_log runs.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

public class RiderMoneyLogBean {

    private ArrayList<MoneyLog> money_log;

    public ArrayList<MoneyLog> getMoney_log() {
        return money_log;
    }

    public void setMoney_log(ArrayList<MoneyLog> money_log) {
        this.money_log = money_log;
    }

    public class MoneyLog {
        private String rml_status;

        private String rml_id;
        private String rml_type;
        /**
         * Unlike the other four fields, rml_money is a primitive float. An entry whose amount was
         * never set therefore reads 0.0 rather than null, and a missing amount cannot be told from
         * a zero one.
         */
        private float rml_money;
        private String rml_create_time;

        public String getRml_status() {
            return rml_status;
        }

        public void setRml_status(String rml_status) {
            this.rml_status = rml_status;
        }

        public String getRml_id() {
            return rml_id;
        }

        public void setRml_id(String rml_id) {
            this.rml_id = rml_id;
        }

        public String getRml_type() {
            return rml_type;
        }

        public void setRml_type(String rml_type) {
            this.rml_type = rml_type;
        }

        public float getRml_money() {
            return rml_money;
        }

        public void setRml_money(float rml_money) {
            this.rml_money = rml_money;
        }

        public String getRml_create_time() {
            return rml_create_time;
        }

        public void setRml_create_time(String rml_create_time) {
            this.rml_create_time = rml_create_time;
        }
    }
}
