/*
 * Assigns an int code to each named request type, covering user-side calls such as login, orders,
 * wallet and coupons, and rider-side calls such as registration, study and tests, order pickup and
 * income. The constants carry no behaviour of their own. Values run from 1 to 84 but are not
 * declared in numeric order, so check the whole list before choosing a value for a new request.
 */
package com.valvanor.JDBoltDelivery.user.net;

public class NetInterfaceConstant {

    //获取附近骑手信息

    public static final int GET_RIDER_LOCATION = 1;

//    获取城市信息


    public static final int GET_CITY_INFO = 2;

//    获取物品分类标签

    public static final int GET_GOODS_LABEL = 3;

//    获取城市价格倍率

    public static final int GET_CITY_PRICE = 4;

//    获取验证码

    public static final int GET_CODE_INFO = 5;

//    用户登录

    public static final int USER_LOGIN = 6;

    public static final int GET_MAX_COUPON = 7;

    //    创建订单(即时)

    public static final int CREATE_ORDER = 8;

    //    获取钱包信息

    public static final int GET_USER_WALLET_INFO = 9;

//    账户支付

    public static final int USER_ACCOUNT_PAY = 10;

    /**
     * From here, codes above 68 are mixed in among the low user codes; for example, 69, 70 and 71
     * sit between 10 and 13.
     */
    public static final int GET_RIDER_MONEYLOG_DETAIL = 69;
    public static final int GET_USER_LEVEL = 11;
    public static final int GET_RIDER_PRICE_DETAIL = 70;

    public static final int UPDATE_USER_ALIA = 12;
    public static final int GET_NO_GOT_ORDER_DINFO = 71;

    public static final int VERIFYSMS = 13;
    public static final int GET_WX_PAY_INFO = 73;
    public static final int EDIT_PHONE = 14;
    public static final int GET_USER_INDEX = 74;
    public static final int GET_USER_LEVEL_LIST = 15;
    public static final int GET_USER_ORDER_LIST = 16;
    public static final int RIDER_EDIT_GRAP_STATUS = 75;
    public static final int CANCEL_USER_ORDER = 17;
    public static final int RIDER_EIDT_ALIPAY_INFO = 76;

    public static final int GET_ORDER_LIST_INFO = 18;
    public static final int RIDER_GET_ALIPAY_INFO = 77;

    public static final int SEARCH_USER_ORDER = 19;
    public static final int GET_USER_RECHARGE_INFO = 20;

    public static final int GET_USER_COUPON = 21;
    public static final int GET_USER_CONSUMELOG = 22;

    public static final int GET_USER_RECHARGE_RECORD = 23;

    public static final int GET_USER_REFUND_RECORD = 24;

    public static final int GET_USER_NORMAL_PROBLEM = 25;

    public static final int COMMIT_USER_SUGGESTION = 26;
    public static final int GET_USER_PRICE_NO_SIGN = 27;

    public static final int GET_USER_PRICE_SIGN = 28;

    public static final int GET_USER_PRICE_TABLE = 29;

    public static final int GET_QINIU_TOKEN = 30;

    public static final int GET_USER_INVITE_SHOP = 31;
    public static final int GET_USER_INVITE_RIDER = 32;
    /**
     * From 33 on, the codes are mostly rider requests, starting with rider login. User-named
     * requests appear again at 60, 65 and 66.
     */
    public static final int RIDER_LOGIN = 33;
    public static final int GET_RIDER_STATUS = 34;
    public static final int SUBMIT_RIDER_INFO = 35;
    public static final int GET_RIDER_PROGRESS_INFO = 36;
    public static final int GET_RIDER_STUTY_INFO = 37;
    public static final int FINISH_STUDY = 38;
    public static final int GET_RIDER_TEST_INFO = 39;
    public static final int RIDER_FINISH_TEST = 40;
    public static final int RIDER_INVITE_SHOP = 41;
    public static final int RIDER_INVITE_RIDER = 42;
    public static final int GET_RIDER_MAIN_INFO = 43;
    public static final int UPDATE_LOCATION_INFO = 44;
    public static final int GET_RIDER_WAITING_ORDER = 45;
    public static final int RIDER_PICK_ORDER = 46;
    public static final int RIDER_GET_ORDER_List_Info = 47;

    public static final int GET_RIDER_TOOL_INFO = 48;
    public static final int GET_RIDER_WALLET_INFO = 49;
    public static final int GET_RIDER_TOOL_MSG = 50;
    public static final int SUBMIT_RIDER_TOOL_INFO = 51;
    public static final int GET_RIDER_CREDIT_DETAIL_URL = 52;
    public static final int GET_RIDER_NORMAL_PROBLEM = 53;
    public static final int RIDER_COMMIT_SUGGESTION = 54;
    public static final int RIDER_GET_MY_ORDER_LIST = 55;
    public static final int RIDER_SEARCH_ORDER_lIST = 56;
    public static final int VERIFY_RIDER_PHONE = 57;
    public static final int RIDER_BIND_PHONE = 58;
    public static final int GET_RIDER_SCORE = 59;
    public static final int GET_USER_COUPON_URL = 60;
    public static final int SEND_PICK_CODE_AGAIN = 61;
    public static final int RIDER_VERIFY_PICK_CODE = 62;
    public static final int RIDER_GIVE_CODE_AGIN = 63;
    public static final int RIDER_VERIFY_GIVE_CODE = 64;
    public static final int GET_USER_JUDGE_LABEL = 65;
    public static final int USER_COMMIT_JUDGE = 66;
    public static final int GET_RIDER_CREDIT_INFO = 67;
    public static final int GET_RIDER_INCOME_INFO = 68;
    /**
     * Declared here after 68, away from its neighbours 71 and 73, so this block is not a
     * contiguous run of values.
     */
    public static final int GET_ALI_PAY_CONTENT = 72;
    public static final int GET_PUNISHMENT_RECORD = 79;
    public static final int ORDERLIST_GETPAYINFO = 80;
    public static final int RIDER_EditAppointmentOrder = 80;
    public static final int RIDER_EditImmediatelyOrder = 81;
    public static final int ORDERLIST_REFUND = 84;
    public static final int RIDER_CALL_GET_PHONE = 82;
    public static final int RIDER_CERTIFICATION_FAIL = 83;
    /**
     * Declared last although its value, 78, lies between 77 and 79. The highest value in use is
     * 84, not this one.
     */
    public static final int RIDER_PICK_CASH = 78;

}
