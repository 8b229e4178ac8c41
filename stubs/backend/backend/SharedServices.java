// Stand-in for the app's backend: services that screens of several areas call (the customer's
// wallet and payments, the rider's certification status). Amounts are kept in fen, as the app
// divides by 100. A balance payment is kept as a spending record in the list "consume"
// (GetConsumeLogBean.Consume: u_id, opl_paid_charge, opl_pay_type, opl_pay_time). Alipay and WeChat
// Pay only hand out what their SDKs take; no money moves until they report paid, which they
// never do here.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class SharedServices {
    static void register() {
        Backend.on("User.Wallet", SharedServices::userWallet);
        Backend.on("Rider.GetStatus", SharedServices::riderStatus);
        Backend.on("Pay.Balance", SharedServices::payByBalance);
        Backend.on("Pay.Ali", p -> Collections.singletonMap("ali",
                "out_trade_no=" + p.get("code") + "&total_amount=" + p.get("money") + "&subject=BoltDelivery"));
        Backend.on("Pay.Wechat", SharedServices::wechatPrepay);
    }

    /** Pays a waiting order (code) from the balance; AccountPayResultInfo.order "1" is paid. */
    private static Object payByBalance(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = user(p);
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!"1".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是待支付状态");
        }
        int price = fen(order.get("o_money")) - fen(order.get("o_coupon_money"));
        int balance = fen(user.get("u_money"));
        if (balance < price) {
            throw new Backend.Refusal("余额不足");
        }
        user.put("u_money", String.valueOf(balance - price));
        Map<String, Object> consume = new LinkedHashMap<>();
        consume.put("u_id", user.get("u_id"));
        consume.put("opl_paid_charge", String.valueOf(price));
        // the record's codes, as TranscationDetailAdapter reads them: 1 balance, 2 Alipay, 3 WeChat
        consume.put("opl_pay_type", "1");
        consume.put("opl_pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        Store.list("consume").add(consume);
        Orders.step(order, 2, "支付成功", "余额支付，等待骑手接单");
        return Collections.singletonMap("order", "1");
    }

    /** WXPayBean: what the WeChat SDK needs to open its payment. */
    private static Object wechatPrepay(Map<String, String> p) {
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("appid", "wx0000000000000000");
        wechat.put("mch_id", "1000000000");
        wechat.put("nonce_str", Store.newId());
        wechat.put("prepay_id", "wx" + Store.newId());
        return Collections.singletonMap("wechat", wechat);
    }

    /** An amount in fen from a record field; missing is 0. */
    static int fen(Object value) {
        return value == null || value.toString().isEmpty() ? 0 : (int) Float.parseFloat(value.toString());
    }

    /** UserWalletBean: the balance (money, fen) and how many coupons the customer holds. */
    private static Object userWallet(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = user(p);
        int coupons = 0;
        for (Map<String, Object> coupon : Store.list("coupons")) {
            if (user.get("u_id").equals(coupon.get("u_id"))) {
                coupons++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("money", user.get("u_money"));
        info.put("coupon_count", String.valueOf(coupons));
        return info;
    }

    /** RiderStatusBean: the rider's certification status as a number. */
    private static Object riderStatus(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", Integer.parseInt((String) rider(p).get("ri_status")));
        return info;
    }

    /** The customer named by u_id, or a refusal. */
    static Map<String, Object> user(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = Store.users.get(p.get("u_id"));
        if (user == null) {
            throw new Backend.Refusal("用户不存在");
        }
        return user;
    }

    /** The rider named by ri_id, or a refusal. */
    static Map<String, Object> rider(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = Store.riders.get(p.get("ri_id"));
        if (rider == null) {
            throw new Backend.Refusal("骑手不存在");
        }
        return rider;
    }
}
