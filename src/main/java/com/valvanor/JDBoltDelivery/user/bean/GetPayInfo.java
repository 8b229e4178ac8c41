/*
 * Holds one nested OrderObject with three float figures: money, weight and give_distance. The
 * outer bean only stores the reference, so getOrder() returns null until setOrder is called.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class GetPayInfo {
    public OrderObject getOrder() {
        return order;
    }

    public void setOrder(OrderObject order) {
        this.order = order;
    }

    private OrderObject order;

    /**
     * Float fields default to 0.0f, so an unset value reads as zero rather than missing; no unit
     * is recorded.
     */
    public class OrderObject {
        private float money;
        private float weight;
        private float give_distance;

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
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
    }

}
