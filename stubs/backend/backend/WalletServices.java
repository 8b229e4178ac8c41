// Stand-in for the app's backend: the customer's wallet services (User.SystemDeposit,
// User.GetConsumeLog, User.GetPenalties, User.RefundRecord, User.RechargeRecord,
// Coupon.GetUserCoupon, User.GetUseRuleUrl). The records are the lists that payments and orders
// write, each record with u_id and the JSON names of the app's record beans: "consume"
// (GetConsumeLogBean.Consume), "penalties" (UserPunishRecordBean.Penalty), "refund"
// (RefundRecordBean.RefundRecord), "recharge" (RechargeRecordBean.RechargeRecord) and "coupons"
// (UserCouponBean.Coupon). The recharge offers come from data_wallet.json; the coupons' rule page
// is coupon_rule.html, served at /pages/coupon_rule.html.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletServices {
    private static final String RULE_PAGE = "/pages/coupon_rule.html";

    static void register() {
        try (InputStream in = WalletServices.class.getResourceAsStream("coupon_rule.html")) {
            Backend.serveFile(RULE_PAGE, in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Backend.on("User.SystemDeposit", p -> {
            SharedServices.user(p);
            return Store.data("data_wallet.json");
        });
        Backend.on("User.GetConsumeLog", p -> Collections.singletonMap("consume", page(p, "consume")));
        Backend.on("User.GetPenalties", WalletServices::penalties);
        Backend.on("User.RefundRecord", p -> Collections.singletonMap("refund", page(p, "refund")));
        Backend.on("User.RechargeRecord", p -> Collections.singletonMap("recharge", page(p, "recharge")));
        Backend.on("Coupon.GetUserCoupon", p -> Collections.singletonMap("coupon", page(p, "coupons")));
        Backend.on("User.GetUseRuleUrl", p -> {
            SharedServices.user(p);
            return Collections.singletonMap("url", "http://" + System.getProperty("bolt.upload_host") + RULE_PAGE);
        });
    }

    /** UserPunishRecordBean: one page of the penalties and how many the customer has in all. */
    private static Object penalties(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("count", ofUser(p, "penalties").size());
        info.put("penalties", page(p, "penalties"));
        return info;
    }

    /** The customer's records of the named list, newest first, cut to the page (page, page_size). */
    private static List<Map<String, Object>> page(Map<String, String> p, String list) throws Backend.Refusal {
        List<Map<String, Object>> records = ofUser(p, list);
        int size = Integer.parseInt(p.getOrDefault("page_size", "30"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        return new ArrayList<>(records.subList(Math.min(from, records.size()), Math.min(from + size, records.size())));
    }

    /** The records of the customer u_id in the named list, the last added first. */
    private static List<Map<String, Object>> ofUser(Map<String, String> p, String list) throws Backend.Refusal {
        Object userId = SharedServices.user(p).get("u_id");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : Store.list(list)) {
            if (userId.equals(record.get("u_id"))) {
                records.add(0, record);
            }
        }
        return records;
    }
}
