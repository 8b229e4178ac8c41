/*
 * Holds an order price with the same weight, distance and fee fields as the plain price bean, plus
 * a coupon amount and a member amount. Every field is a float that is only stored and returned.
 * Nothing here derives total or applies the two discounts, so any link between them comes from the
 * values set into the bean.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserPriceSignBean {

    /**
     * Stays null until setOrder_price runs, and getOrder_price returns it without a check.
     */
    private OrderPrice order_price;

    public OrderPrice getOrder_price() {
        return order_price;
    }

    public void setOrder_price(OrderPrice order_price) {
        this.order_price = order_price;
    }


    /**
     * This is an inner class, not a static one, so an OrderPrice is created through an outer
     * instance, and any field left unset reads as 0.0f.
     */
    public class OrderPrice {

        private float basic_money;          //基础费用
        private float weight;               //重量
        private float distance;   //距离
        private float over_weight;    //超重费用
        private float over_distance;    //超里费用
        private float weather;   //天气费用
        private float night;  //夜间费用
        private float add_money; //增值费用
        /**
         * A float holds an amount such as 0.1 only approximately, so a total rebuilt from the
         * parts may differ from this value by a small rounding amount.
         */
        private float total;  //总费用
        /**
         * This is kept apart from total, and this class does not decide whether total already
         * includes it or user_level_money.
         */
        private float coupon_money;  //优惠卷
        private float user_level_money;  //会员券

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

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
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

        public void setTotal(float total) {
            this.total = total;
        }
    }

}
