/*
 * Pairs a user's level pricing terms (type, discount, decrease) with a price table. The table
 * holds base money, distance and weight steps, valuable money, night and weather amounts with
 * their time bounds, and a status. Most of these values are numeric, unlike the string fields of
 * the other beans, so unset ones read as 0 or 0.0f rather than null. Both parts are inner classes
 * that hold data only, and nothing here computes a price from them.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class PriceBean {

    private User user;
    private Price price;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * Inside PriceBean the simple name User resolves to this inner class, not to the top-level
     * User bean in the same package.
     */
    public class User {

        private String ul_type;
        /**
         * A never-set discount or decrease reads 0.0f, so the bean cannot tell an absent value
         * from a real zero.
         */
        private float ul_discount;
        private float ul_decrease;

        public String getUl_type() {
            return ul_type;
        }

        public void setUl_type(String ul_type) {
            this.ul_type = ul_type;
        }

        public float getUl_discount() {
            return ul_discount;
        }

        public void setUl_discount(float ul_discount) {
            this.ul_discount = ul_discount;
        }

        public float getUl_decrease() {
            return ul_decrease;
        }

        public void setUl_decrease(float ul_decrease) {
            this.ul_decrease = ul_decrease;
        }
    }

    public class Price {
        private float cp_standard_money;
        private float cp_distance;
        private float cp_weight;
        private float cp_each_distance;
        private float cp_each_weight;
        private float cp_valuable_money;
        private float night;
        private float weather;
        //晚上开始时间
        private long cp_night_start_time;
        //晚上结束时间
        private long cp_night_end_time;
        //恶劣开始时间
        private float cp_weather_start_time;
        //恶劣结束时间
        private float cp_weather_end_time;
//        附加费用状态
        private int cp_status;


        /**
         * Weather bounds are float while night bounds are long, so code handling both kinds of
         * bound together must convert one of them.
         */
        public float getCp_weather_end_time() {
            return cp_weather_end_time;
        }

        public void setCp_weather_end_time(float cp_weather_end_time) {
            this.cp_weather_end_time = cp_weather_end_time;
        }

        public float getCp_weather_start_time() {
            return cp_weather_start_time;
        }

        public void setCp_weather_start_time(float cp_weather_start_time) {
            this.cp_weather_start_time = cp_weather_start_time;
        }

        public long getCp_night_end_time() {
            return cp_night_end_time;
        }

        public void setCp_night_end_time(long cp_night_end_time) {
            this.cp_night_end_time = cp_night_end_time;
        }

        public long getCp_night_start_time() {
            return cp_night_start_time;
        }

        public void setCp_night_start_time(long cp_night_start_time) {
            this.cp_night_start_time = cp_night_start_time;
        }

        /**
         * Overload taking an int, which widens to long when assigned; an int argument selects this
         * one and a long argument selects the other, and either way the same long value is stored.
         */
        public void setCp_night_start_time(int cp_night_start_time) {
            this.cp_night_start_time = cp_night_start_time;
        }

        public float getCp_standard_money() {
            return cp_standard_money;
        }

        public void setCp_standard_money(float cp_standard_money) {
            this.cp_standard_money = cp_standard_money;
        }

        public float getCp_distance() {
            return cp_distance;
        }

        public void setCp_distance(float cp_distance) {
            this.cp_distance = cp_distance;
        }

        public float getCp_weight() {
            return cp_weight;
        }

        public void setCp_weight(float cp_weight) {
            this.cp_weight = cp_weight;
        }

        public float getCp_each_distance() {
            return cp_each_distance;
        }

        public void setCp_each_distance(float cp_each_distance) {
            this.cp_each_distance = cp_each_distance;
        }

        public float getCp_each_weight() {
            return cp_each_weight;
        }

        public void setCp_each_weight(float cp_each_weight) {
            this.cp_each_weight = cp_each_weight;
        }

        public float getCp_valuable_money() {
            return cp_valuable_money;
        }

        public void setCp_valuable_money(float cp_valuable_money) {
            this.cp_valuable_money = cp_valuable_money;
        }

        public float getNight() {
            return night;
        }

        public void setNight(float night) {
            this.night = night;
        }

        public float getWeather() {
            return weather;
        }

        public void setWeather(float weather) {
            this.weather = weather;
        }

        /**
         * Returns 0 when unset; this class gives the status values no meaning.
         */
        public int getCp_status() {
            return cp_status;
        }

        public void setCp_status(int cp_status) {
            this.cp_status = cp_status;
        }
    }


}
