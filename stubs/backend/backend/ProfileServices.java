// Stand-in for the app's backend: the customer's profile and the help screens of both roles.
// Levels (User.LevelName, User.LevelList), nickname (User.EditNickName), phone change
// (User.VerifySmsCode, User.EditPhone, Rider.CheckPhone, Rider.ChangePhone), invitations
// (User.InviteRider, User.InviteMerchant), prices (NoSign.GetUserPricePage, NoSign.GetPriceDetail,
// Price.GetUserDetail), FAQ (User.Question, Rider.Question), feedback (User.Suggestion,
// Rider.Suggestion, kept in the list "suggestions" as {u_id or ri_id, name, content, time}) and the
// privacy page of the about screen (/privacy.html). Levels and questions are in data_profile.json;
// the prices come from the city's rules in data_price.json with the formula of Order.Create
// (CustomerMainServices.priceParts).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileServices {
    static void register() {
        Backend.on("User.LevelName", p -> Collections.singletonMap("user_level",
                Collections.singletonMap("ul_name", level(SharedServices.user(p)).get("ul_name").getAsString())));
        Backend.on("User.LevelList", ProfileServices::levelList);
        Backend.on("User.EditNickName", ProfileServices::editNickName);
        Backend.on("User.VerifySmsCode", p -> checkOwnPhone(SharedServices.user(p).get("u_phone"), p));
        Backend.on("Rider.CheckPhone", p -> checkOwnPhone(SharedServices.rider(p).get("ri_phone"), p));
        Backend.on("User.EditPhone", p -> changePhone(SharedServices.user(p), "u_phone", Store.users, p));
        Backend.on("Rider.ChangePhone", p -> changePhone(SharedServices.rider(p), "ri_phone", Store.riders, p));
        Backend.on("User.InviteRider", p -> invite("rider", "rider", SharedServices.user(p)));
        Backend.on("User.InviteMerchant", p -> invite("merchant", "merchant", SharedServices.user(p)));
        Backend.on("NoSign.GetUserPricePage", ProfileServices::priceTable);
        Backend.on("NoSign.GetPriceDetail", p -> Collections.singletonMap("price", priceDetail(p)));
        Backend.on("Price.GetUserDetail", ProfileServices::userPriceDetail);
        Backend.on("User.Question", p -> questions("user"));
        Backend.on("Rider.Question", p -> questions("rider"));
        Backend.on("User.Suggestion", p -> suggestion("u_id", SharedServices.user(p).get("u_id"), p));
        Backend.on("Rider.Suggestion", p -> suggestion("ri_id", SharedServices.rider(p).get("ri_id"), p));
        Backend.serveFile("/privacy.html", ("<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head>"
                + "<body><h1>隐私政策</h1><p>我们只为配送订单使用您的手机号和地址。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject data() {
        return Store.data("data_profile.json").getAsJsonObject();
    }

    /** The level of the customer (by ul_id), the first one when his id names none. */
    private static JsonObject level(Map<String, Object> user) {
        JsonObject first = null;
        for (JsonElement element : data().getAsJsonArray("levels")) {
            JsonObject level = element.getAsJsonObject();
            if (first == null) {
                first = level;
            }
            if (level.get("ul_id").getAsString().equals(user.get("ul_id"))) {
                return level;
            }
        }
        return first;
    }

    /** UserLevelListBean: every level and the customer's own with its point bounds. */
    private static Object levelList(Map<String, String> p) throws Backend.Refusal {
        JsonObject own = level(SharedServices.user(p));
        Map<String, Object> userLevel = new LinkedHashMap<>();
        for (String field : new String[]{"ul_name", "ul_min_points", "ul_max_points"}) {
            userLevel.put(field, own.get(field).getAsString());
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("level", data().getAsJsonArray("levels"));
        info.put("user_level", userLevel);
        return info;
    }

    /** UserUpdateAliaResultInfo: user is the number of customers changed. */
    private static Object editNickName(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = SharedServices.user(p);
        String name = p.get("nick_name");
        if (name == null || name.trim().isEmpty()) {
            throw new Backend.Refusal("请输入昵称");
        }
        user.put("u_nick_name", name);
        return Collections.singletonMap("user", "1");
    }

    /**
     * The first step of a phone change: the code sent to the account's own phone.
     * UpdatePhoneResultInfo / RiderUpdatePhoneResultInfo: sms 1 when it is right.
     */
    private static Object checkOwnPhone(Object ownPhone, Map<String, String> p) throws Backend.Refusal {
        if (!String.valueOf(ownPhone).equals(p.get("phone"))) {
            throw new Backend.Refusal("请使用当前绑定的手机号");
        }
        CoreServices.checkSmsCode(p);
        return Collections.singletonMap("sms", 1);
    }

    /** The second step: the new phone, with the code sent to it, unless another account has it. */
    private static Object changePhone(Map<String, Object> account, String phoneField,
                                      Map<String, Map<String, Object>> accounts, Map<String, String> p)
            throws Backend.Refusal {
        CoreServices.checkSmsCode(p);
        String phone = p.get("phone");
        Map<String, Object> holder = CoreServices.find(accounts, phoneField, phone);
        if (holder != null && holder != account) {
            throw new Backend.Refusal("该手机号已被其他账号绑定");
        }
        account.put(phoneField, phone);
        return Collections.singletonMap("phone", phone);
    }

    /** InviteRiderBean / InviteShopBean: the link of the customer's invitation page (data_profile.json) under key. */
    private static Object invite(String key, String page, Map<String, Object> user) {
        return Collections.singletonMap(key, Collections.singletonMap("sc_content",
                RiderWalletServices.invitation(user, "u_", page, data())));
    }

    /** UserPriceTableBean: the rules of the city c_id (data_price.json) as the price table shows them. */
    private static Object priceTable(Map<String, String> p) {
        JsonObject rules = CustomerMainServices.rules(p.get("c_id"));
        Map<String, Object> table = new LinkedHashMap<>();
        for (String field : new String[]{"cp_standard_money", "cp_weight", "cp_distance", "cp_each_weight",
                "cp_each_distance"}) {
            table.put(field, rules.get(field).getAsFloat());
        }
        // 尊贵配送起步价: the start price of a premium order
        table.put("cp_valuable_money", rules.get("cp_standard_money").getAsFloat() + rules.get("cp_valuable_money").getAsFloat());
        table.put("cp_night_start_time", rules.get("cp_night_start_time").getAsString());
        table.put("cp_night_end_time", rules.get("cp_night_end_time").getAsString());
        table.put("cp_night_money", rules.get("night").getAsFloat());
        return Collections.singletonMap("price", table);
    }

    /**
     * UserPriceBean.Price: the parts of the price of an order of the city c_id, computed as
     * Order.Create does from the type, weight (kg), distance (km) and add_money (fen) the main
     * screen sends.
     */
    private static Map<String, Object> priceDetail(Map<String, String> p) {
        int weight = (int) number(p.get("weight"));
        double distance = number(p.get("distance"));
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("weight", weight);
        price.put("distance", distance);
        price.putAll(CustomerMainServices.priceParts(CustomerMainServices.rules(p.get("c_id")), distance, weight,
                (int) number(p.get("type")), (int) number(p.get("add_money"))));
        return price;
    }

    /**
     * UserPriceSignBean: the price for a customer, less the chosen coupon of his (uc_id, ct_money)
     * and then his level's discount (percent) or decrease.
     */
    private static Object userPriceDetail(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = SharedServices.user(p);
        Map<String, Object> price = priceDetail(p);
        int total = (Integer) price.get("total");
        int coupon = 0;
        for (Map<String, Object> record : Store.list("coupons")) {
            if (user.get("u_id").equals(record.get("u_id")) && p.get("uc_id") != null
                    && p.get("uc_id").equals(record.get("uc_id"))) {
                coupon = Math.min(total, SharedServices.fen(record.get("ct_money")));
            }
        }
        JsonObject level = level(user);
        int levelMoney = 0;
        if ("1".equals(level.get("ul_type").getAsString())) {
            levelMoney = Math.round((total - coupon) * (100 - level.get("ul_discount").getAsFloat()) / 100);
        } else if ("2".equals(level.get("ul_type").getAsString())) {
            levelMoney = Math.min(total - coupon, level.get("ul_decrease").getAsInt());
        }
        price.put("coupon_money", coupon);
        price.put("user_level_money", levelMoney);
        price.put("total", total - coupon - levelMoney);
        return Collections.singletonMap("order_price", price);
    }

    /** UserNormalProblemBean of the role. */
    private static Object questions(String role) {
        return Collections.singletonMap("question", data().getAsJsonObject("questions").getAsJsonArray(role));
    }

    /** UserSuggestionResultInfo: suggestion is the number of suggestions kept so far. */
    private static Object suggestion(String idField, Object id, Map<String, String> p) throws Backend.Refusal {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.Refusal("请填写反馈内容");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put(idField, id);
        record.put("name", p.get("name"));
        record.put("content", content);
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        List<Map<String, Object>> suggestions = Store.list("suggestions");
        suggestions.add(record);
        return Collections.singletonMap("suggestion", suggestions.size());
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
