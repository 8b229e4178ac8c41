// Stand-in for the app's backend: the rider's wallet and profile services (Rider.Wallet,
// Rider.MoneyLog, Rider.MoneyLogDetail, Rider.EditAliPayInfo, Rider.GetAliPayInfo,
// Rider.WithdrawDeposit, Rider.GetScore, Rider.Comment, Rider.GetInstructionsUrl, Rider.InviteRider,
// Rider.InviteUser).
// What it reads from the records that other services write:
// - the rider record (Store.riders): "money" is the balance in fen (a delivery adds its earning);
//   "freeza_money", "reward_money", "punish_money" (fen) are read when present, else 0;
// - the money log, Store.list("rider_money_log"): one entry per income or withdrawal, with ri_id
//   and the fields of RiderMoneyLogBean.MoneyLog / RiderMoneyInfoBean.MoneyDetail: rml_id,
//   rml_type ("1" order, "2" withdrawal, "3" reward, "4" punishment; "1" when missing), rml_status
//   ("1" waiting, "2" passed, "3" refused; "2" when missing), rml_money (fen), rml_create_time
//   (epoch seconds), o_code, rml_notes;
// - the customers' ratings, Store.list("comments"): ri_id, u_id, o_code, co_content,
//   co_create_time (epoch seconds), l_name (labels joined by ","), and the rating 1, 3 or 5 as
//   "co_score" (or "score").
// It writes on the rider record the bound Alipay account ("alipay_account", "alipay_name"), and
// for a withdrawal lowers "money" and adds a money log entry of type "2".
// Pages (the credit rules, the invitations) are served by Backend.serveFile on 127.0.0.1.
package backend;

import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RiderWalletServices {
    static final String RULE_PAGE = "/pages/rider_credit_rules.html";

    static void register() {
        JsonObject data = Store.data("data_rider_wallet.json").getAsJsonObject();
        Backend.serveFile(RULE_PAGE, data.get("credit_rules").getAsString().getBytes(StandardCharsets.UTF_8));
        Backend.on("Rider.Wallet", RiderWalletServices::wallet);
        Backend.on("Rider.MoneyLog", RiderWalletServices::moneyLog);
        Backend.on("Rider.MoneyLogDetail", RiderWalletServices::moneyLogDetail);
        Backend.on("Rider.EditAliPayInfo", RiderWalletServices::editAliPayInfo);
        Backend.on("Rider.GetAliPayInfo", RiderWalletServices::getAliPayInfo);
        Backend.on("Rider.WithdrawDeposit", RiderWalletServices::withdrawDeposit);
        Backend.on("Rider.GetScore", p -> Collections.singletonMap("ri_credit_score", creditScore(SharedServices.rider(p))));
        Backend.on("Rider.Comment", RiderWalletServices::comments);
        Backend.on("Rider.GetInstructionsUrl", p -> Collections.singletonMap("url", host() + RULE_PAGE));
        Backend.on("Rider.InviteRider", p -> Collections.singletonMap("rider",
                Collections.singletonMap("sc_content", invitation(SharedServices.rider(p), "ri_", "rider", data))));
        Backend.on("Rider.InviteUser", p -> Collections.singletonMap("user",
                Collections.singletonMap("sc_content", invitation(SharedServices.rider(p), "ri_", "shop", data))));
    }

    /** RiderWalletBean: balance, frozen, reward and punishment (fen), and whether Alipay is bound. */
    private static Object wallet(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_alipay", isEmpty(rider.get("alipay_account")) ? "0" : "1");
        info.put("money", SharedServices.fen(rider.get("money")));
        info.put("freeza_money", SharedServices.fen(rider.get("freeza_money")));
        info.put("reward_money", SharedServices.fen(rider.get("reward_money")));
        info.put("punish_money", SharedServices.fen(rider.get("punish_money")));
        return Collections.singletonMap("rider", info);
    }

    /** RiderMoneyLogBean: one page of the rider's entries, newest first, within start_time..end_time when given. */
    private static Object moneyLog(Map<String, String> p) throws Backend.Refusal {
        String riderId = (String) SharedServices.rider(p).get("ri_id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : Store.list("rider_money_log")) {
            long time = seconds(entry.get("rml_create_time"));
            if (riderId.equals(String.valueOf(entry.get("ri_id")))
                    && (isEmpty(p.get("start_time")) || time >= Long.parseLong(p.get("start_time")))
                    && (isEmpty(p.get("end_time")) || time <= Long.parseLong(p.get("end_time")))) {
                found.add(entry);
            }
        }
        found.sort((a, b) -> Long.compare(seconds(b.get("rml_create_time")), seconds(a.get("rml_create_time"))));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> entry : page(found, p)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rml_id", String.valueOf(entry.get("rml_id")));
            row.put("rml_type", entry.getOrDefault("rml_type", "1"));
            row.put("rml_status", entry.getOrDefault("rml_status", "2"));
            row.put("rml_money", SharedServices.fen(entry.get("rml_money")));
            row.put("rml_create_time", String.valueOf(seconds(entry.get("rml_create_time"))));
            page.add(row);
        }
        return Collections.singletonMap("money_log", page);
    }

    /** RiderMoneyInfoBean: one entry of the rider's money log (rml_id). */
    private static Object moneyLogDetail(Map<String, String> p) throws Backend.Refusal {
        String riderId = (String) SharedServices.rider(p).get("ri_id");
        for (Map<String, Object> entry : Store.list("rider_money_log")) {
            if (riderId.equals(String.valueOf(entry.get("ri_id"))) && String.valueOf(entry.get("rml_id")).equals(p.get("rml_id"))) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("rml_type", entry.getOrDefault("rml_type", "1"));
                detail.put("rml_money", SharedServices.fen(entry.get("rml_money")));
                detail.put("rml_create_time", String.valueOf(seconds(entry.get("rml_create_time"))));
                detail.put("o_code", entry.get("o_code"));
                detail.put("rml_notes", entry.get("rml_notes"));
                return Collections.singletonMap("money_detail", detail);
            }
        }
        throw new Backend.Refusal("没有这条记录");
    }

    /** RiderEditAliPayBean: ali "1" when the account was bound or changed, "0" when it was the same. */
    private static Object editAliPayInfo(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        String account = p.get("account");
        String name = p.get("name");
        if (isEmpty(account) || isEmpty(name)) {
            throw new Backend.Refusal("请填写真实姓名和支付宝账号");
        }
        if (account.equals(rider.get("alipay_account")) && name.equals(rider.get("alipay_name"))) {
            return Collections.singletonMap("ali", "0");
        }
        rider.put("alipay_account", account);
        rider.put("alipay_name", name);
        return Collections.singletonMap("ali", "1");
    }

    /** RiderAliPayInfoBean: the bound account ("" when none). */
    private static Object getAliPayInfo(Map<String, String> p) throws Backend.Refusal {
        Object account = SharedServices.rider(p).get("alipay_account");
        return Collections.singletonMap("rider", Collections.singletonMap("account", account == null ? "" : account));
    }

    /**
     * WithdrawDeposit: takes money (fen) from the balance to the bound Alipay account; refused without
     * a bound account or above the balance less the frozen amount. deposit is the new entry's id.
     */
    private static Object withdrawDeposit(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (isEmpty(rider.get("alipay_account"))) {
            throw new Backend.Refusal("请先绑定支付宝账号");
        }
        // The screen sends whole fen ("2030" for 20.3 yuan); a fraction is rounded to the fen.
        int amount = isEmpty(p.get("money")) ? 0 : Math.round(Float.parseFloat(p.get("money")));
        if (amount <= 0) {
            throw new Backend.Refusal("提现金额必须大于0元");
        }
        int balance = SharedServices.fen(rider.get("money"));
        if (amount > balance - SharedServices.fen(rider.get("freeza_money"))) {
            throw new Backend.Refusal("可提现余额不足");
        }
        rider.put("money", String.valueOf(balance - amount));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("rml_id", Store.newId());
        entry.put("ri_id", rider.get("ri_id"));
        entry.put("rml_type", "2");
        entry.put("rml_status", "1");
        entry.put("rml_money", String.valueOf(amount));
        entry.put("rml_create_time", String.valueOf(System.currentTimeMillis() / 1000));
        entry.put("o_code", "");
        entry.put("rml_notes", "提现到支付宝 " + rider.get("alipay_account"));
        Store.list("rider_money_log").add(entry);
        return Collections.singletonMap("deposit", entry.get("rml_id"));
    }

    /** RiderCreditBean: the credit score and one page of the ratings of the kind type (5, 3 or 1), newest first. */
    private static Object comments(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : ratings(rider)) {
            if (String.valueOf(kind(comment)).equals(p.get("type"))) {
                found.add(comment);
            }
        }
        found.sort((a, b) -> Long.compare(seconds(b.get("co_create_time")), seconds(a.get("co_create_time"))));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> comment : page(found, p)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("co_content", comment.get("co_content"));
            row.put("co_create_time", String.valueOf(seconds(comment.get("co_create_time"))));
            row.put("l_name", comment.get("l_name") == null ? "" : comment.get("l_name"));
            page.add(row);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("score", creditScore(rider));
        info.put("comment", page);
        return info;
    }

    /** The ratings that customers gave the rider. */
    private static List<Map<String, Object>> ratings(Map<String, Object> rider) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : Store.list("comments")) {
            if (String.valueOf(rider.get("ri_id")).equals(String.valueOf(comment.get("ri_id")))) {
                found.add(comment);
            }
        }
        return found;
    }

    private static int score(Map<String, Object> comment) {
        Object score = comment.containsKey("co_score") ? comment.get("co_score") : comment.get("score");
        return SharedServices.fen(score);
    }

    /** The filter a rating falls in: 5 very satisfied, 3 normal, 1 not satisfied. */
    private static int kind(Map<String, Object> comment) {
        int score = score(comment);
        return score >= 4 ? 5 : score >= 2 ? 3 : 1;
    }

    /** The credit score: the mean rating out of 5, as points out of 100; 100 before any rating. */
    static String creditScore(Map<String, Object> rider) {
        List<Map<String, Object>> ratings = ratings(rider);
        if (ratings.isEmpty()) {
            return "100";
        }
        int sum = 0;
        for (Map<String, Object> comment : ratings) {
            sum += score(comment);
        }
        return String.valueOf(Math.round(sum * 20f / ratings.size()));
    }

    /**
     * The invitation page "invite_KIND" of data with the phone of the inviter, a rider (fields with the
     * prefix "ri_") or a customer ("u_"), served at /invite/KIND/ID.html (ids are unique among both).
     */
    static String invitation(Map<String, Object> inviter, String prefix, String kind, JsonObject data) {
        String path = "/invite/" + kind + "/" + inviter.get(prefix + "id") + ".html";
        String page = data.get("invite_" + kind).getAsString().replace("{phone}", String.valueOf(inviter.get(prefix + "phone")));
        Backend.serveFile(path, page.getBytes(StandardCharsets.UTF_8));
        return host() + path;
    }

    /** The items of page (from 1) of page_size; all when not given. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> p) {
        if (isEmpty(p.get("page")) || isEmpty(p.get("page_size"))) {
            return all;
        }
        int size = Integer.parseInt(p.get("page_size"));
        int from = (Integer.parseInt(p.get("page")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** http://127.0.0.1:PORT of the running stand-in. */
    private static String host() {
        URI base = URI.create(System.getProperty("bolt.base_url"));
        return base.getScheme() + "://" + base.getAuthority();
    }

    private static long seconds(Object value) {
        return isEmpty(value) ? 0 : Long.parseLong(value.toString());
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
