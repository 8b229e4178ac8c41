/*
 * Bundles four values, each under its own getter and setter: a debug String, one rider summary, a
 * list of order entries and an Update holder. The three nested types are non-static inner classes,
 * so each instance of them is tied to an enclosing RiderIndexBean. The outer getters return the
 * stored references, so a caller that edits the list from getOrder changes the list held here.
 * Nothing links the rider summary to the orders; they are independent fields.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

public class RiderIndexBean {

    private String debug;
    /**
     * Field and type share the name rider. Java keeps type names and variable names in separate
     * namespaces, so rider rider compiles and getRider returns the inner type.
     */
    private rider rider;
    /**
     * Null until setOrder is called, so callers must handle a missing list as well as an empty
     * one.
     */
    private ArrayList<order> order;
    private Update update;

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public rider getRider() {
        return rider;
    }

    public void setRider(rider rider) {
        this.rider = rider;
    }

    public ArrayList<order> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<order> order) {
        this.order = order;
    }

    public class Update {
        /**
         * is is a primitive int, so it reads 0 when never set, while android_url reads null.
         */
        private int is;
        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public int getIs() {
            return is;
        }

        public void setIs(int is) {
            this.is = is;
        }
    }

    public class rider {
        private String accept_order;
        /**
         * money is a float while completion_num is a String. A float keeps about seven significant
         * digits, so 12345.67 is held as 12345.669921875.
         */
        private float money;
        private String completion_num;
        private String status;
        private String is_immediately_order;
        private String is_appointment_order;

        public String getIs_immediately_order() {
            return is_immediately_order;
        }

        public void setIs_immediately_order(String is_immediately_order) {
            this.is_immediately_order = is_immediately_order;
        }

        public String getIs_appointment_order() {
            return is_appointment_order;
        }

        public void setIs_appointment_order(String is_appointment_order) {
            this.is_appointment_order = is_appointment_order;
        }

        public String getAccept_order() {
            return accept_order;
        }

        public void setAccept_order(String accept_order) {
            this.accept_order = accept_order;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getCompletion_num() {
            return completion_num;
        }

        public void setCompletion_num(String completion_num) {
            this.completion_num = completion_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class order {

        private String o_code;
        private String o_money;
        private String o_goods_type;
        private String o_appointment_time;
        /**
         * o_type and o_status are ints that default to 0, while o_money and o_coupon_money are
         * Strings. Amounts therefore arrive here as unparsed text, unlike the float amounts in
         * RiderOrderBean.
         */
        private int o_type;
        private int o_status;
        private String o_coupon_money;

        public String getO_coupon_money() {
            return o_coupon_money;
        }

        public void setO_coupon_money(String o_coupon_money) {
            this.o_coupon_money = o_coupon_money;
        }

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        public String getO_money() {
            return o_money;
        }

        public void setO_money(String o_money) {
            this.o_money = o_money;
        }

        public String getO_goods_type() {
            return o_goods_type;
        }

        public void setO_goods_type(String o_goods_type) {
            this.o_goods_type = o_goods_type;
        }

        public String getO_appointment_time() {
            return o_appointment_time;
        }

        public void setO_appointment_time(String o_appointment_time) {
            this.o_appointment_time = o_appointment_time;
        }

        public int getO_type() {
            return o_type;
        }

        public void setO_type(int o_type) {
            this.o_type = o_type;
        }

        public int getO_status() {
            return o_status;
        }

        public void setO_status(int o_status) {
            this.o_status = o_status;
        }
    }
}
