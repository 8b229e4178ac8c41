/*
 * Holds a rider's wallet figures behind one reference. The outer bean's only field points to an
 * inner rider object holding a binding flag and the reward, penalty, withdrawable and frozen
 * amounts. Amounts are floats that start at 0.0, and the outer reference is null until setRider is
 * called.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * 我的钱包实体类
 */
public class RiderWalletBean {


    /**
     * The field and the inner type share the name rider; Java resolves each use by context, and
     * the accessors name the type in its qualified form.
     */
    private rider rider;

    public RiderWalletBean.rider getRider() {
        return rider;
    }

    public void setRider(RiderWalletBean.rider rider) {
        this.rider = rider;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing RiderWalletBean and is
     * created with outer.new rider().
     */
    public class rider {
        //是否绑定过支付宝
        private String is_alipay;
        //奖励金
        private float reward_money;
        //惩罚金
        private float punish_money;
        //可提现
        private float money;
        //冻结
        private float freeza_money;

        public String getIs_alipay() {
            return is_alipay;
        }

        public void setIs_alipay(String is_alipay) {
            this.is_alipay = is_alipay;
        }

        public float getReward_money() {
            return reward_money;
        }

        public void setReward_money(float reward_money) {
            this.reward_money = reward_money;
        }

        public float getPunish_money() {
            return punish_money;
        }

        public void setPunish_money(float punish_money) {
            this.punish_money = punish_money;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public float getFreeza_money() {
            return freeza_money;
        }

        public void setFreeza_money(float freeza_money) {
            this.freeza_money = freeza_money;
        }
    }

}
