/*
 * Distinct integer codes from 1000 to 1008, one for each screen layout or popup state named in the
 * comment above its field.
 */
package com.valvanor.JDBoltDelivery.app.constants;

public class LayoutStatusNumber {
    //是否显示首页按钮
    public static final int MAIN = 1000;
    //是否显示首发地界面
    public static final int SENDING_LOCATION = 1001;
    //是否显示目的地布局
    public static final int RECEIVING_LOCATION = 1002;
    //是否显示地址选择列表
    public static final int CITY_CHOOSE_LAYOUT = 1003;
    //是否显示物品信息界面
    public static final int Good_INFO_LAYOUT = 1004;
    //订单已中提交订单
    public static final int COMMIT_ORDER_LAYOUT = 1005;
    //是否显示切换角色
    public static final int SWITCH_ROLE_LAYOUT = 1006;
    //是否显示支付弹窗
    public static final int PAY_POP_SHOWING = 1007;
    //更新应用
    public static final int UPDATE_APP_LAYOUT = 1008;

}
