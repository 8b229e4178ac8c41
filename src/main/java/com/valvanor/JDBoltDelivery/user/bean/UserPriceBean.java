/*
 * Holds one priced result: a Price with the weight and distance, each fee part and a total. All
 * values are floats that are only stored and returned. No amount is worked out here, so nothing
 * ties total to the other fields.
 */
package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 计价解析bean
 */
public class UserPriceBean {


    /**
     * Stays null until setPrice runs, so a caller reading getPrice().getTotal() must check for
     * null first.
     */
    private Price price;

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * This is an inner class, not a static one, so it needs an outer instance, and any field left
     * unset reads as 0.0f.
     */
    public class Price {
        private float weight;            //--重量
        private float distance;          //--距离
        private float basic_money;       //--基础费用
        private float over_weight;       //--超重费用
        private float over_distance;     //--超距费用
        private float weather;           //--天气费用
        private float night;             //--夜间费用
        private float add_money;         //--增值服务费用
        /**
         * A float holds a value such as 0.1 only approximately, so sums and comparisons of these
         * amounts can show small rounding differences.
         */
        private float total;             //--总费用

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

        public float getBasic_money() {
            return basic_money;
        }

        public void setBasic_money(float basic_money) {
            this.basic_money = basic_money;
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
