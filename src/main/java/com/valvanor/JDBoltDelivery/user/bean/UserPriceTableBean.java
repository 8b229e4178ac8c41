/*
 * Holds one pricing table: two protection fees, the first weight and first distance, the step
 * sizes for extra weight and extra distance, and a night window with its surcharge. The bean only
 * stores these values, and no fee is computed from them here.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserPriceTableBean {

    /**
     * Stays null until setPrice runs, and getPrice returns it as it is.
     */
    private PriceTable price;

    public PriceTable getPrice() {
        return price;
    }

    public void setPrice(PriceTable price) {
        this.price = price;
    }

    /**
     * This is an inner class, not a static one, so it needs an outer instance. Unset float fields
     * read as 0.0f and unset strings read as null.
     */
    public class PriceTable {

        private float cp_standard_money;       //--标准贵重物品保价费
        private float cp_valuable_money;             //--普通贵重物品保价费
        private float cp_weight;                //--首重重量
        private float cp_distance;           	//--首重距离
        /**
         * An unset float reads 0.0f, and in float arithmetic dividing by 0.0f gives Infinity or
         * NaN rather than an exception. This matters if a caller divides by this field or by
         * cp_each_distance.
         */
        private float cp_each_weight;      	    //--续重重量（每多少kg）
        private float cp_each_distance;    	    //--续重距离（每多少公里）
        /**
         * The start and end times are raw strings, unlike the float fields, so no time format is
         * checked here and a caller must parse them before comparing against the window.
         */
        private String cp_night_start_time;     //--夜间开始时间
        private String cp_night_end_time;       //--夜间结束时间
        private float cp_night_money;           //--夜间加价

        public float getCp_standard_money() {
            return cp_standard_money;
        }

        public void setCp_standard_money(float cp_standard_money) {
            this.cp_standard_money = cp_standard_money;
        }

        public float getCp_valuable_money() {
            return cp_valuable_money;
        }

        public void setCp_valuable_money(float cp_valuable_money) {
            this.cp_valuable_money = cp_valuable_money;
        }

        public float getCp_weight() {
            return cp_weight;
        }

        public void setCp_weight(float cp_weight) {
            this.cp_weight = cp_weight;
        }

        public float getCp_distance() {
            return cp_distance;
        }

        public void setCp_distance(float cp_distance) {
            this.cp_distance = cp_distance;
        }

        public float getCp_each_weight() {
            return cp_each_weight;
        }

        public void setCp_each_weight(float cp_each_weight) {
            this.cp_each_weight = cp_each_weight;
        }

        public float getCp_each_distance() {
            return cp_each_distance;
        }

        public void setCp_each_distance(float cp_each_distance) {
            this.cp_each_distance = cp_each_distance;
        }

        public String getCp_night_start_time() {
            return cp_night_start_time;
        }

        public void setCp_night_start_time(String cp_night_start_time) {
            this.cp_night_start_time = cp_night_start_time;
        }

        public String getCp_night_end_time() {
            return cp_night_end_time;
        }

        public void setCp_night_end_time(String cp_night_end_time) {
            this.cp_night_end_time = cp_night_end_time;
        }

        public float getCp_night_money() {
            return cp_night_money;
        }

        public void setCp_night_money(float cp_night_money) {
            this.cp_night_money = cp_night_money;
        }
    }
}
