package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.WithdrawDeposit 的结果: deposit 为数字文本, 大于 0 表示提现申请成功。
 */
public class WithdrawDeposit {

    private String deposit;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
