// Stand-in for the app's backend: services that screens of several areas call (the customer's
// wallet and payments, the rider's certification status). Amounts are kept in fen, as the app
// divides by 100. A balance payment is kept as a spending record in the list "consume"
// (GetConsumeLogBean.Consume: u_id, opl_paid_charge, opl_pay_type, opl_pay_time). Alipay and WeChat
// Pay only hand out what their SDKs take, for the customer's waiting order (type "1", code) or a
// recharge (type "2", money); a WeChat prepay is kept in the list "wechat_prepay" (prepay_id, u_id,
// code, total_fee). No money moves until they report paid, which they never do here.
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
                "out_trade_no=" + p.get("code") + "&total_amount=" + amount(p) + "&subject=BoltDelivery"));
        Backend.on("Pay.Wechat", SharedServices::wechatPrepay);
    }

    /** Pays a waiting order (code) from the balance; AccountPayResultInfo.order "1" is paid. */
    private static Object payByBalance(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = user(p);
        Map<String, Object> order = waitingOrder(p);
        int price = fen(order.get("o_money"));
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

    /** The customer's order (code) that waits for payment, or a refusal. */
    private static Map<String, Object> waitingOrder(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!user(p).get("u_id").equals(order.get("u_id"))) {
            throw new Backend.Refusal("订单不存在");
        }
        if (!"1".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是待支付状态");
        }
        return order;
    }

    /** What an Alipay or WeChat payment asks, in fen: a recharge's money, else the waiting order's o_money. */
    private static String amount(Map<String, String> p) throws Backend.Refusal {
        if ("2".equals(p.get("type"))) {
            user(p);
            return p.get("money");
        }
        return String.valueOf(fen(waitingOrder(p).get("o_money")));
    }

    /** WXPayBean: what the WeChat SDK needs to open its payment, a prepay made for that order or recharge and amount. */
    private static Object wechatPrepay(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> prepay = new LinkedHashMap<>();
        prepay.put("total_fee", amount(p));
        prepay.put("prepay_id", "wx" + Store.newId());
        prepay.put("u_id", p.get("u_id"));
        prepay.put("code", p.get("code"));
        Store.list("wechat_prepay").add(prepay);
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("appid", "wx0000000000000000");
        wechat.put("mch_id", "1000000000");
        wechat.put("nonce_str", Store.newId());
        wechat.put("prepay_id", prepay.get("prepay_id"));
        return Collections.singletonMap("wechat", wechat);
    }

    /** An amount in fen from a record field; missing is 0. */
    static int fen(Object value) {
        return value == null || value.toString().isEmpty() ? 0 : (int) Float.parseFloat(value.toString());
    }

    /** UserWalletBean: the balance (money, fen) and how many coupons the customer can still use. */
    private static Object userWallet(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = user(p);
        int coupons = 0;
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> coupon : Store.list("coupons")) {
            // as the coupon list tells a usable one: status 1, and now within its start and end times
            if (user.get("u_id").equals(coupon.get("u_id")) && "1".equals(coupon.get("uc_status"))
                    && Long.parseLong(coupon.get("ct_start_time").toString()) <= now
                    && now <= Long.parseLong(coupon.get("ct_end_time").toString())) {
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
