// Stand-in for the app's backend: the services of the customer's main screen (MainActivity): the home
// index and the riders near a point (User.Index, NoSign.Index), the goods labels
// (NoSign.GetGoodsLabel, data_goods_label.json), a city's price rules (NoSign.GetCityPrice,
// data_price.json) and placing an order (Order.Create). An order is stored with the o_* fields the
// screen sends, o_give_address as the list of its drop-off maps (oga_*), the price computed from the
// city's price rules and the distance and weight sent, with its parts in order_price, o_coupon_money
// from the customer's coupon uc_id (list "coupons") and o_money what the customer pays (the price
// less the coupon), and waits for payment (status 1).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CustomerMainServices {
    /** Half the side of the square around the customer in which riders count as near, in degrees (about 5 km). */
    private static final double NEAR_DEGREES = 0.05;

    static void register() {
        Backend.on("NoSign.Index", p -> index(p, false));
        Backend.on("User.Index", p -> index(p, true));
        Backend.on("NoSign.GetGoodsLabel", CustomerMainServices::goodsLabels);
        Backend.on("NoSign.GetCityPrice", p -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("price", rules(p.get("c_id")));
            info.put("user", null);
            return info;
        });
        Backend.on("Order.Create", CustomerMainServices::createOrder);
    }

    /**
     * UserMainIndexBean / UserMainRiderLocationBean: how many riders report a position
     * (ri_latitude, ri_longtitude) in the square around the point, and that square; the customer's
     * index adds the coupons he can use (city_coupon, as CouponMain).
     */
    private static Object index(Map<String, String> p, boolean customer) throws Backend.Refusal {
        Map<String, Object> user = customer ? SharedServices.user(p) : null;
        double latitude = number(p.get("latitude"));
        double longitude = number(p.get("longtitude"));
        int near = 0;
        for (Map<String, Object> rider : Store.riders.values()) {
            Object riderLatitude = rider.get("ri_latitude");
            Object riderLongitude = rider.get("ri_longtitude");
            if (riderLatitude != null && riderLongitude != null
                    && Math.abs(number(riderLatitude.toString()) - latitude) <= NEAR_DEGREES
                    && Math.abs(number(riderLongitude.toString()) - longitude) <= NEAR_DEGREES) {
                near++;
            }
        }
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("minLat", String.valueOf(latitude - NEAR_DEGREES));
        range.put("maxLat", String.valueOf(latitude + NEAR_DEGREES));
        range.put("minLng", String.valueOf(longitude - NEAR_DEGREES));
        range.put("maxLng", String.valueOf(longitude + NEAR_DEGREES));
        Map<String, Object> rider = new LinkedHashMap<>();
        rider.put("num", String.valueOf(near));
        rider.put("range", range);
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("android_url", "");
        update.put("is", 0);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("debug", "0");
        info.put("rider", rider);
        info.put("update", update);
        if (user != null) {
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> coupon : Store.list("coupons")) {
                if (user.get("u_id").equals(coupon.get("u_id")) && "1".equals(coupon.get("uc_status"))) {
                    coupons.add(coupon);
                }
            }
            info.put("city_coupon", coupons);
        }
        return info;
    }

    /** GoodsLabelBean: one page (page from 1, page_size) of the labels. */
    private static Object goodsLabels(Map<String, String> p) {
        JsonArray labels = Store.data("data_goods_label.json").getAsJsonObject().getAsJsonArray("goods_label");
        int pageSize = p.containsKey("page_size") ? Integer.parseInt(p.get("page_size")) : labels.size();
        int from = (p.containsKey("page") ? Integer.parseInt(p.get("page")) - 1 : 0) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(labels.size(), from + pageSize); i++) {
            page.add(labels.get(i));
        }
        JsonObject info = new JsonObject();
        info.add("goods_label", page);
        return info;
    }

    /** The price rules of the city c_id (PriceBean.Price). */
    static JsonObject rules(String cId) {
        JsonObject prices = Store.data("data_price.json").getAsJsonObject();
        JsonElement city = cId == null ? null : prices.get(cId);
        return (city != null ? city : prices.get("default")).getAsJsonObject();
    }

    /**
     * The parts of the price in fen of an order of the type (1 normal, 2 premium) over the distance (km)
     * and weight (kg), by UserPriceBean.Price names: basic_money (the start price, with
     * cp_valuable_money for a premium order), over_distance, over_weight, night and weather (when
     * cp_status is 1), add_money (the premium the customer adds) and their total.
     */
    static Map<String, Object> priceParts(JsonObject rules, double distance, int weight, int type, int premium) {
        double basic = rules.get("cp_standard_money").getAsDouble();
        if (type == 2) {
            basic += rules.get("cp_valuable_money").getAsDouble();
        }
        double overDistance = Math.ceil(Math.max(0, distance - rules.get("cp_distance").getAsDouble()))
                * rules.get("cp_each_distance").getAsDouble();
        double overWeight = Math.max(0, weight - rules.get("cp_weight").getAsDouble()) * rules.get("cp_each_weight").getAsDouble();
        boolean extra = rules.get("cp_status").getAsInt() == 1;
        double night = extra ? rules.get("night").getAsDouble() : 0;
        double weather = extra ? rules.get("weather").getAsDouble() : 0;
        Map<String, Object> parts = new LinkedHashMap<>();
        parts.put("basic_money", (int) Math.round(basic));
        parts.put("over_distance", (int) Math.round(overDistance));
        parts.put("over_weight", (int) Math.round(overWeight));
        parts.put("night", (int) Math.round(night));
        parts.put("weather", (int) Math.round(weather));
        parts.put("add_money", premium);
        parts.put("total", (int) Math.round(basic + overDistance + overWeight + night + weather) + premium);
        return parts;
    }

    /** OrderResultInfo: the code of the new order, which waits for payment. */
    private static Object createOrder(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> user = SharedServices.user(p);
        List<Map<String, Object>> give = p.get("o_give_address") == null ? null : new Gson().fromJson(
                p.get("o_give_address"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (give == null || give.isEmpty()) {
            throw new Backend.Refusal("请填写收件地址");
        }
        if (p.get("o_get_latitude") == null || p.get("o_get_longtitude") == null) {
            throw new Backend.Refusal("请填写寄件地址");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> param : p.entrySet()) {
            if (param.getKey().startsWith("o_")) {
                fields.put(param.getKey(), param.getValue());
            }
        }
        fields.put("o_give_address", give);
        fields.put("c_id", p.getOrDefault("c_id", ""));
        int premium = (int) number(p.get("o_premium"));
        Map<String, Object> parts = priceParts(rules(p.get("c_id")), number(p.get("o_give_distance")),
                (int) number(p.get("o_weight")), (int) number(p.get("o_type")), premium);
        int money = (Integer) parts.remove("total");
        int coupon = couponMoney(user, p.get("uc_id"), money);
        fields.put("order_price", parts);
        fields.put("o_money", String.valueOf(money - coupon));
        fields.put("o_premium", String.valueOf(premium));
        fields.put("o_coupon_money", String.valueOf(coupon));
        Map<String, Object> order = Orders.create((String) user.get("u_id"), fields);
        return Collections.singletonMap("o_code", order.get("o_code"));
    }

    /** The customer's usable coupon uc_id, spent on this order: its money in fen, 0 without one. */
    private static int couponMoney(Map<String, Object> user, String ucId, int orderMoney) throws Backend.Refusal {
        if (ucId == null || ucId.isEmpty()) {
            return 0;
        }
        for (Map<String, Object> coupon : Store.list("coupons")) {
            if (ucId.equals(coupon.get("uc_id")) && user.get("u_id").equals(coupon.get("u_id"))) {
                if (!"1".equals(coupon.get("uc_status"))) {
                    throw new Backend.Refusal("优惠券不可用");
                }
                if (SharedServices.fen(coupon.get("ct_order_money")) > orderMoney) {
                    throw new Backend.Refusal("未达到满减金额");
                }
                coupon.put("uc_status", "2");
                return Math.min(orderMoney, SharedServices.fen(coupon.get("ct_money")));
            }
        }
        throw new Backend.Refusal("优惠券不存在");
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
