/*
 * Holds the price breakdown of a rider's order in two layers: the outer bean keeps one reference
 * to an inner OrderPrice, whose float fields each hold one fee, discount or surcharge amount, plus
 * a stored total. Nothing here computes anything; each getter returns what its setter last stored,
 * and every float starts at 0.0 until set. Reading goes through getPrice() first and then the
 * OrderPrice getters, so the outer reference must be set before any amount can be read.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderPriceBean {


    /**
     * Stays null until setPrice is called, so callers must check it before reaching into the
     * breakdown.
     */
    private OrderPrice price;

    public OrderPrice getPrice() {
        return price;
    }

    public void setPrice(OrderPrice price) {
        this.price = price;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing RiderPriceBean and is
     * created with outer.new OrderPrice(). Creating one this way does not store it in the outer
     * bean; it only becomes the bean's price when passed to setPrice.
     */
    public class OrderPrice {
        //基础费用
        private float basic_money;
        //优惠金额
        private float coupon_money;
        //会员等级折扣金额
        private float user_level_money;
        //重量费用
        private float weight;
        private float give_distance;
        //超过初始重量费用
        private float over_weight;
        //超过初始距离费用
        private float over_distance;
        //天气费用
        private float weather;
        //夜间附加费用
        private float night;
        //附加费用
        private float add_money;
        //合计费用
        private float total;

        public float getBasic_money() {
            return basic_money;
        }

        public void setBasic_money(float basic_money) {
            this.basic_money = basic_money;
        }

        public float getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(float coupon_money) {
            this.coupon_money = coupon_money;
        }

        public float getUser_level_money() {
            return user_level_money;
        }

        public void setUser_level_money(float user_level_money) {
            this.user_level_money = user_level_money;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getGive_distance() {
            return give_distance;
        }

        public void setGive_distance(float give_distance) {
            this.give_distance = give_distance;
        }

        public float getOver_weight() {
            return over_weight;
        }

        public void setOver_weight(float over_weight) {
            this.over_weight = over_weight;
        }

        public float getOver_distance() {
            return over_distance;
        }

        public void setOver_distance(float over_distance) {
            this.over_distance = over_distance;
        }

        public float getWeather() {
            return weather;
        }

        public void setWeather(float weather) {
            this.weather = weather;
        }

        public float getNight() {
            return night;
        }

        public void setNight(float night) {
            this.night = night;
        }

        public float getAdd_money() {
            return add_money;
        }

        public void setAdd_money(float add_money) {
            this.add_money = add_money;
        }

        public float getTotal() {
            return total;
        }

        /**
         * Stores the value as given. No method sums the other fields, so total can differ from
         * them if they are set separately or changed afterwards.
         */
        public void setTotal(float total) {
            this.total = total;
        }
    }
}
