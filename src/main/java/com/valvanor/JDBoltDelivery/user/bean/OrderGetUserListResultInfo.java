/*
 * Holds a list of OrderObj entries, each describing one order by codes, addresses, status,
 * creation time and a float amount. The outer getter returns the stored list itself, so changes
 * through it alter this bean, and the list is null until set. OrderObj is a non-static inner
 * class, so each entry needs an enclosing OrderGetUserListResultInfo instance.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class OrderGetUserListResultInfo {
    private ArrayList<OrderObj> order;

    public ArrayList<OrderObj> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<OrderObj> order) {
        this.order = order;
    }

    public class OrderObj {
        private String o_get_map_address;

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        /**
         * Fields are scattered among the accessors, but field order does not matter in Java; each
         * of the eight fields has exactly one getter and one setter.
         */
        private String o_code;
        private String o_little_code;
        private String o_get_address;
        private ArrayList<String>  o_give_address;
        /**
         * o_status and o_create_time are text that nothing here parses, so any ordering by time
         * must parse them first.
         */
        private String o_status;
        private String o_create_time;

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        /**
         * o_money defaults to 0.0f, so an unset amount cannot be told apart from a real zero.
         */
        private float o_money;

        public float getO_money() {
            return o_money;
        }

        public void setO_money(float o_money) {
            this.o_money = o_money;
        }

        public String getO_little_code() {
            return o_little_code;
        }

        public void setO_little_code(String o_little_code) {
            this.o_little_code = o_little_code;
        }

        public String getO_get_address() {
            return o_get_address;
        }

        public void setO_get_address(String o_get_address) {
            this.o_get_address = o_get_address;
        }

        public String getO_status() {
            return o_status;
        }

        public void setO_status(String o_status) {
            this.o_status = o_status;
        }

        public String getO_create_time() {
            return o_create_time;
        }

        public void setO_create_time(String o_create_time) {
            this.o_create_time = o_create_time;
        }

        public ArrayList<String> getO_give_address() {
            return o_give_address;
        }

        public void setO_give_address(ArrayList<String> o_give_address) {
            this.o_give_address = o_give_address;
        }
    }


}
