// Stand-in for the app's backend: services that screens of both roles read (the customer's
// wallet, the rider's certification status). Amounts are kept in fen, as the app divides by 100.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class SharedServices {
    static void register() {
        Backend.on("User.Wallet", SharedServices::userWallet);
        Backend.on("Rider.GetStatus", SharedServices::riderStatus);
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
