/*
 * Holds a list of deposit entries, each with two amounts and a start and end time.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserRechargeBean {
    /**
     * Stays null until setDeposit runs, and the setter keeps the given list reference, not a copy.
     */
    private ArrayList<Deposit> deposit;

    public ArrayList<Deposit> getDeposit() {
        return deposit;
    }

    public void setDeposit(ArrayList<Deposit> deposit) {
        this.deposit = deposit;
    }

    /**
     * This is an inner class, not a static one, so it needs an outer instance. The amounts and
     * times are all Strings and are not parsed or checked here.
     */
    public class Deposit {
        private String d_money;
        private String d_deposit_money;
        private String d_start_time;
        private String d_end_time;

        public String getD_money() {
            return d_money;
        }

        public void setD_money(String d_money) {
            this.d_money = d_money;
        }

        public String getD_deposit_money() {
            return d_deposit_money;
        }

        public void setD_deposit_money(String d_deposit_money) {
            this.d_deposit_money = d_deposit_money;
        }

        public String getD_start_time() {
            return d_start_time;
        }

        public void setD_start_time(String d_start_time) {
            this.d_start_time = d_start_time;
        }

        public String getD_end_time() {
            return d_end_time;
        }

        public void setD_end_time(String d_end_time) {
            this.d_end_time = d_end_time;
        }
    }
}
