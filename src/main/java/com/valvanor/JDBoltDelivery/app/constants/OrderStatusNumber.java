/*
 * Order status codes, numbered 1 to 10 in the order an order moves from payment through delivery
 * to mutual rating, followed by cancellation and the two refund states.
 */
package com.valvanor.JDBoltDelivery.app.constants;

public class OrderStatusNumber {
    /**
     * Equals the last non-refund code, 8, so the refund codes 9 and 10 are not part of this count.
     */
    public static final int ORDER_STATUS_COUNT = 8;//筛选大厅ListView数量

    public static final int WAIT_FOR_PAY = 1;//待支付
    public static final int WAIT_FOR_RECEIVEORDER = 2;//待接单状态
    public static final int ALREADY_PICKED_ORDER = 3;//已接单
    public static final int WAIT_FOR_PICK = 4;//待取件
    public static final int RIDER_SENDDING = 5;//骑士正在配送中
    public static final int WAIT_FOR_JUDGE = 6;//待骑士以及用户相互评价
    public static final int JUDGE_COMPLETE = 7;//相互评价完成
    public static final int ALREADY_CANCLE = 8;//用户取消订单
    public static final int PART_REFOND = 9;//部分退款
    public static final int ALL_REFOND = 10;//全部退款
}
