/*
 * Holds a list of RiderOrder entries, each describing one order: code, get address, goods and
 * order types, appointment fields, notes, money, coupon money, distance, coordinates and a list of
 * give addresses. RiderOrder is a non-static inner class, so it can only be created with an
 * enclosing RiderOrderBean. Getters hand back stored references, so the ArrayList from getOrder or
 * getO_give_address is the same object this bean keeps.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

public class RiderOrderBean {

    private ArrayList<RiderOrder> order;

    public ArrayList<RiderOrder> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<RiderOrder> order) {
        this.order = order;
    }

    public class RiderOrder {

        private String o_code;
        private String o_get_address;
        private String o_goods_type;
        /**
         * o_type and o_appointment_type are Strings here, while RiderOrderDetailsBean stores them
         * as ints, so the same value arrives in different forms depending on the bean.
         */
        private String o_type;
        private String o_appointment_type;
        private String o_notes;
        /**
         * o_money and o_coupon_money are floats that default to 0.0f. No method here combines
         * them, so any total or difference is left to callers.
         */
        private float o_money;
        /**
         * o_give_distance is a String even though it sits among float amounts, so callers must
         * parse it before any arithmetic.
         */
        private String o_give_distance;
        private float o_coupon_money;
        private String o_appointment_time;
        /**
         * The coordinates are floats, which near 116 step in units of about 7.6e-6. A longitude of
         * 116.397128 is therefore held as roughly 116.39713, and finer precision is lost.
         */
        private float o_get_longtitude;
        private float o_get_latitude;
        private String o_get_map_address;
        private ArrayList<String> o_give_address;

        public float getO_coupon_money() {
            return o_coupon_money;
        }

        public void setO_coupon_money(float o_coupon_money) {
            this.o_coupon_money = o_coupon_money;
        }

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        public ArrayList<String> getO_give_address() {
            return o_give_address;
        }

        public void setO_give_address(ArrayList<String> o_give_address) {
            this.o_give_address = o_give_address;
        }

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        public String getO_get_address() {
            return o_get_address;
        }

        public void setO_get_address(String o_get_address) {
            this.o_get_address = o_get_address;
        }

        public String getO_goods_type() {
            return o_goods_type;
        }

        public void setO_goods_type(String o_goods_type) {
            this.o_goods_type = o_goods_type;
        }

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        public String getO_appointment_type() {
            return o_appointment_type;
        }

        public void setO_appointment_type(String o_appointment_type) {
            this.o_appointment_type = o_appointment_type;
        }

        public String getO_notes() {
            return o_notes;
        }

        public void setO_notes(String o_notes) {
            this.o_notes = o_notes;
        }

        public float getO_money() {
            return o_money;
        }

        public void setO_money(float o_money) {
            this.o_money = o_money;
        }

        public String getO_give_distance() {
            return o_give_distance;
        }

        public void setO_give_distance(String o_give_distance) {
            this.o_give_distance = o_give_distance;
        }

        public String getO_appointment_time() {
            return o_appointment_time;
        }

        public void setO_appointment_time(String o_appointment_time) {
            this.o_appointment_time = o_appointment_time;
        }

        public float getO_get_longtitude() {
            return o_get_longtitude;
        }

        public void setO_get_longtitude(float o_get_longtitude) {
            this.o_get_longtitude = o_get_longtitude;
        }

        public float getO_get_latitude() {
            return o_get_latitude;
        }

        public void setO_get_latitude(float o_get_latitude) {
            this.o_get_latitude = o_get_latitude;
        }
    }
}
