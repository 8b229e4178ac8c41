/*
 * Carries a list of Order entries, each holding two codes, a status, a creation time, a get
 * address with its map address, and a list of give addresses. Every field is a String or a list of
 * Strings, so no numeric or date handling happens here.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

public class RiderMyOrderListBean {

    private ArrayList<Order> order;

    public ArrayList<Order> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<Order> order) {
        this.order = order;
    }

    public class Order {

        private String o_little_code;
        private String o_code;
        /**
         * o_status is a String in this bean but an int in RiderIndexBean.order, so code comparing
         * the two must convert one side.
         */
        private String o_status;
        private String o_create_time;
        private String o_get_address;
        private String o_get_map_address;
        /**
         * Here o_give_address is a list of plain Strings, whereas RiderOrderDetailsBean models the
         * same-named field as GiveAddressEE objects. One order can carry several entries, and the
         * list stays null if never set.
         */
        private ArrayList<String> o_give_address;

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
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
