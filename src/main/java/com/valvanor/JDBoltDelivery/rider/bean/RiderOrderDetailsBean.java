/*
 * Holds one OrderEE detail record and one Verify holder side by side, each behind an outer getter
 * and setter. OrderEE carries the order's scalar fields plus a list of GiveAddressEE entries, one
 * per give address, nested a further level as an inner class of OrderEE. Both nesting levels are
 * non-static, so a GiveAddressEE can only be created through an OrderEE, which in turn needs a
 * RiderOrderDetailsBean. Verify is separate from the order and holds a single long.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

public class RiderOrderDetailsBean {

    private OrderEE order;
    private Verify verify;

    public OrderEE getOrder() {
        return order;
    }

    public void setOrder(OrderEE order) {
        this.order = order;
    }

    public Verify getVerify() {
        return verify;
    }

    public void setVerify(Verify verify) {
        this.verify = verify;
    }

    public class OrderEE {
        private String o_get_time;//取件时间
        private String o_get_name;
        /**
         * ri_id is held as a String like Rider.ri_id, so matching it against Rider.getRi_id()
         * needs String.equals rather than ==, which compares references.
         */
        private String ri_id;
        private String o_code;
        private String o_little_code;
        private String o_weight;
        private String o_get_phone;
        /**
         * o_appointment_type and o_type are ints that default to 0, so an order where they were
         * never set cannot be told apart from one set to 0.
         */
        private int o_appointment_type;
        private String o_appointment_time;
        /**
         * o_money and o_coupon_money are floats here, matching RiderOrderBean but not
         * RiderIndexBean.order, where both are Strings.
         */
        private float o_money;
        private float o_coupon_money;
        private String o_goods_type;
        private String o_get_address;
        /**
         * Coordinates in this bean are Strings, while RiderOrderBean holds them as floats, so
         * callers parse them, for example with Float.parseFloat("116.397128"). That call throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String o_get_longtitude;
        private String o_get_latitude;
        private String o_get_map_address;//详细定位位置
        private String o_notes;
        /**
         * RiderOrderBean and RiderMyOrderListBean hold give addresses as Strings. This list
         * instead holds GiveAddressEE objects, with name, phone, coordinates and status per
         * address.
         */
        private ArrayList<GiveAddressEE> o_give_address;
        private String o_take_code;//取件码
        private int o_type;

        private String o_source;//来源
        /**
         * is_sy is a String, so any flag test on it is a text comparison made by the caller.
         */
        private String is_sy;
        public float getO_coupon_money() {
            return o_coupon_money;
        }

        public void setO_coupon_money(float o_coupon_money) {
            this.o_coupon_money = o_coupon_money;
        }

        public ArrayList<GiveAddressEE> getO_give_address() {
            return o_give_address;
        }

        public void setO_give_address(ArrayList<GiveAddressEE> o_give_address) {
            this.o_give_address = o_give_address;
        }

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        public String getO_get_time() {
            return o_get_time;
        }

        public void setO_get_time(String o_get_time) {
            this.o_get_time = o_get_time;
        }

        public String getO_get_name() {
            return o_get_name;
        }

        public void setO_get_name(String o_get_name) {
            this.o_get_name = o_get_name;
        }

        public int getO_type() {
            return o_type;
        }

        public void setO_type(int o_type) {
            this.o_type = o_type;
        }

        public String getRi_id() {
            return ri_id;
        }

        public void setRi_id(String ri_id) {
            this.ri_id = ri_id;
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

        public String getO_weight() {
            return o_weight;
        }

        public void setO_weight(String o_weight) {
            this.o_weight = o_weight;
        }

        public String getO_get_phone() {
            return o_get_phone;
        }

        public void setO_get_phone(String o_get_phone) {
            this.o_get_phone = o_get_phone;
        }

        public int getO_appointment_type() {
            return o_appointment_type;
        }

        public void setO_appointment_type(int o_appointment_type) {
            this.o_appointment_type = o_appointment_type;
        }

        public String getO_appointment_time() {
            return o_appointment_time;
        }

        public void setO_appointment_time(String o_appointment_time) {
            this.o_appointment_time = o_appointment_time;
        }

        public float getO_money() {
            return o_money;
        }

        public void setO_money(float o_money) {
            this.o_money = o_money;
        }

        public String getO_goods_type() {
            return o_goods_type;
        }

        public void setO_goods_type(String o_goods_type) {
            this.o_goods_type = o_goods_type;
        }

        public String getO_get_longtitude() {
            return o_get_longtitude;
        }

        public void setO_get_longtitude(String o_get_longtitude) {
            this.o_get_longtitude = o_get_longtitude;
        }

        public String getO_get_latitude() {
            return o_get_latitude;
        }

        public void setO_get_latitude(String o_get_latitude) {
            this.o_get_latitude = o_get_latitude;
        }

        public String getO_notes() {
            return o_notes;
        }

        public void setO_notes(String o_notes) {
            this.o_notes = o_notes;
        }

        public String getO_get_address() {
            return o_get_address;
        }

        public void setO_get_address(String o_get_address) {
            this.o_get_address = o_get_address;
        }

        public String getO_take_code() {
            return o_take_code;
        }

        public void setO_take_code(String o_take_code) {
            this.o_take_code = o_take_code;
        }

        public String getO_source() {
            return o_source;
        }

        public void setO_source(String o_source) {
            this.o_source = o_source;
        }

        public String getIs_sy() {
            return is_sy;
        }

        public void setIs_sy(String is_sy) {
            this.is_sy = is_sy;
        }

        /**
         * Each entry carries nine String fields, and oga_status is kept per address, so one order
         * can hold entries in different states. As an inner class of OrderEE, an instance is made
         * with orderEE.new GiveAddressEE().
         */
        public class GiveAddressEE {
            private String oga_name;
            private String oga_phone;
            /**
             * oga_get_sms is a String, not a boolean, so any on or off reading of it is left to
             * callers.
             */
            private String oga_get_sms;
            private String oga_map_address;
            private String oga_id;
            private String oga_address;
            /**
             * oga_longtitude and oga_latitude are Strings like the OrderEE coordinates, so get and
             * give coordinates need the same parsing before any distance math.
             */
            private String oga_longtitude;
            private String oga_latitude;
            private String oga_status;

            public String getOga_name() {
                return oga_name;
            }

            public void setOga_name(String oga_name) {
                this.oga_name = oga_name;
            }

            public String getOga_status() {
                return oga_status;
            }

            public void setOga_status(String oga_status) {
                this.oga_status = oga_status;
            }

            public String getOga_map_address() {
                return oga_map_address;
            }

            public void setOga_map_address(String oga_map_address) {
                this.oga_map_address = oga_map_address;
            }

            public String getOga_id() {
                return oga_id;
            }

            public void setOga_id(String oga_id) {
                this.oga_id = oga_id;
            }

            public String getOga_address() {
                return oga_address;
            }

            public void setOga_address(String oga_address) {
                this.oga_address = oga_address;
            }

            public String getOga_longtitude() {
                return oga_longtitude;
            }

            public void setOga_longtitude(String oga_longtitude) {
                this.oga_longtitude = oga_longtitude;
            }

            public String getOga_latitude() {
                return oga_latitude;
            }

            public void setOga_latitude(String oga_latitude) {
                this.oga_latitude = oga_latitude;
            }

            public String getOga_get_sms() {
                return oga_get_sms;
            }

            public void setOga_get_sms(String oga_get_sms) {
                this.oga_get_sms = oga_get_sms;
            }

            public String getOga_phone() {
                return oga_phone;
            }

            public void setOga_phone(String oga_phone) {
                this.oga_phone = oga_phone;
            }
        }
    }

    /**
     * This Verify is a distinct type from RiderCertificationProgressBean.Verify despite the shared
     * name: it holds a long sms_distance rather than an sc_content String.
     */
    public class Verify {

        /**
         * A primitive long, so it reads 0 when unset. Its range, up to 9223372036854775807,
         * exceeds int, so values past 2147483647 fit without overflow.
         */
        private long sms_distance;

        public long getSms_distance() {
            return sms_distance;
        }

        public void setSms_distance(long sms_distance) {
            this.sms_distance = sms_distance;
        }
    }
}
