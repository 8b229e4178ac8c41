/*
 * Holds a list of penalty records together with a count. The two are set separately, so nothing
 * here keeps count equal to the size of penalties.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserPunishRecordBean {

    /**
     * Reads 0 if it is never set.
     */
    private int count;
    /**
     * Stays null until setPenalties runs, and the setter keeps the caller's list reference.
     */
    private ArrayList<Penalty> penalties;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Penalty> getPenalties() {
        return penalties;
    }

    public void setPenalties(ArrayList<Penalty> penalties) {
        this.penalties = penalties;
    }

    /**
     * This is an inner class, not a static one, so a Penalty needs an outer instance. Every field
     * is a String, including the amount and the creation time, so callers must parse them before
     * doing arithmetic or sorting.
     */
    public class Penalty{
        private String urpl_type;
        private String urpl_id;
        private String urpl_money;
        private String urpl_notes;
        private String urpl_create_time;

        public String getUrpl_type() {
            return urpl_type;
        }

        public void setUrpl_type(String urpl_type) {
            this.urpl_type = urpl_type;
        }

        public String getUrpl_id() {
            return urpl_id;
        }

        public void setUrpl_id(String urpl_id) {
            this.urpl_id = urpl_id;
        }

        public String getUrpl_money() {
            return urpl_money;
        }

        public void setUrpl_money(String urpl_money) {
            this.urpl_money = urpl_money;
        }

        public String getUrpl_notes() {
            return urpl_notes;
        }

        public void setUrpl_notes(String urpl_notes) {
            this.urpl_notes = urpl_notes;
        }

        public String getUrpl_create_time() {
            return urpl_create_time;
        }

        public void setUrpl_create_time(String urpl_create_time) {
            this.urpl_create_time = urpl_create_time;
        }
    }
}
