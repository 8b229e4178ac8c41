// Stand-in for the app's backend: the rider's order services over the shared order records (Orders):
// the waiting orders and grabbing (RiderOrder.WaitList, RiderOrder.RiderGrab, RiderOrder.NotGrabDetails),
// pick-up and delivery with the codes that the sender and the receivers hold (RiderOrder.OrderDetails,
// RiderOrder.VerifyGetSMS, RiderOrder.AgainGetSMS, RiderOrder.VerifyGiveSMS, RiderOrder.AgainGiveSMSCode,
// RiderOrder.CallGetPhone, RiderOrder.GetPriceDetail), the rider's orders (RiderOrder.OrderList,
// RiderOrder.Search) and the order types the rider takes (Rider.EditImmediatelyOrder,
// Rider.EditAppointmentOrder: rider fields is_immediately_order / is_appointment_order, "1" on, "2" off).
// A grab moves a paid order (2) to the rider (3), the pick-up code on to 4 and 5, the last delivery code to 6;
// each step is written to the order's process. A delivered order credits the rider: field "money" (fen) of the
// rider record, and a record in the list "rider_money_log" (ri_id and RiderMoneyLogBean / RiderMoneyInfoBean
// fields: rml_id, rml_type "1" order, rml_status "2" passed, rml_money, rml_create_time, o_code, rml_notes).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RiderOrderServices {
    /** How near (metres) the rider must be to a pick-up or drop-off point to verify its code (Verify.sms_distance). */
    static final long SMS_DISTANCE = 1000;

    static void register() {
        Backend.on("RiderOrder.WaitList", RiderOrderServices::waitList);
        Backend.on("RiderOrder.RiderGrab", RiderOrderServices::grab);
        Backend.on("RiderOrder.NotGrabDetails", RiderOrderServices::notGrabDetails);
        Backend.on("RiderOrder.OrderDetails", p -> details(ridersOrder(p)));
        Backend.on("RiderOrder.VerifyGetSMS", RiderOrderServices::verifyGetSms);
        Backend.on("RiderOrder.AgainGetSMS", RiderOrderServices::againGetSms);
        Backend.on("RiderOrder.VerifyGiveSMS", RiderOrderServices::verifyGiveSms);
        Backend.on("RiderOrder.AgainGiveSMSCode", RiderOrderServices::againGiveSms);
        Backend.on("RiderOrder.CallGetPhone", p -> {
            ridersOrder(p);
            return Collections.singletonMap("order", "1");
        });
        Backend.on("RiderOrder.GetPriceDetail", RiderOrderServices::priceDetail);
        Backend.on("RiderOrder.OrderList", RiderOrderServices::orderList);
        Backend.on("RiderOrder.Search", RiderOrderServices::search);
        Backend.on("Rider.EditImmediatelyOrder", p -> switchOrderType(p, "is_immediately_order"));
        Backend.on("Rider.EditAppointmentOrder", p -> switchOrderType(p, "is_appointment_order"));
    }

    /** RiderOrderBean: the paid orders waiting for a rider in the rider's city (c_id), newest first, a page. */
    private static Object waitList(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        String cityId = p.get("c_id");
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Map<String, Object> order : newestFirst()) {
            Object orderCity = order.get("c_id");
            boolean inCity = isEmpty(cityId) || isEmpty(orderCity) || cityId.equals(orderCity.toString());
            if ("2".equals(order.get("o_status")) && inCity) {
                Map<String, Object> item = copy(order, "o_code", "o_get_address", "o_goods_type", "o_type",
                        "o_appointment_type", "o_notes", "o_money", "o_give_distance", "o_coupon_money",
                        "o_get_longtitude", "o_get_latitude", "o_get_map_address");
                item.put("o_appointment_time", appointmentTime(order));
                // Before the grab only the map addresses of the drop-off points are shown.
                List<String> give = new ArrayList<>();
                for (Map<String, Object> address : giveAddresses(order)) {
                    give.add(String.valueOf(address.get("oga_map_address")));
                }
                item.put("o_give_address", give);
                waiting.add(item);
            }
        }
        return Collections.singletonMap("order", page(waiting, p));
    }

    /**
     * RiderGrabResultInfo: order "1" when the order was waiting and is now the rider's, "0" when it is gone
     * (grabbed by another rider, cancelled). Only a certified rider (ri_status 8) on duty may grab.
     */
    private static Object grab(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (!"8".equals(rider.get("ri_status"))) {
            throw new Backend.Refusal("您还未通过认证，不能抢单");
        }
        Object onDuty = rider.get("ri_grab_status");
        if (onDuty != null && !"1".equals(onDuty)) {
            throw new Backend.Refusal("请先开启接单");
        }
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!"2".equals(order.get("o_status"))) {
            return Collections.singletonMap("order", "0");
        }
        order.put("ri_id", rider.get("ri_id"));
        Orders.step(order, 3, "骑手已接单", "骑手" + rider.get("ri_name") + "(" + rider.get("ri_phone") + ")已接单，正在前往取件地址");
        return Collections.singletonMap("order", "1");
    }

    /** RiderOrderDetailsBean of an order still waiting (or already this rider's); refused once it is gone. */
    private static Object notGrabDetails(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!"2".equals(order.get("o_status")) && !p.get("ri_id").equals(order.get("ri_id"))) {
            throw new Backend.Refusal("该订单已被抢或已取消");
        }
        return details(order);
    }

    /** VerifyGetSMSBean: the sender's code picks the order up; it moves on to 4 (picked up) and 5 (delivering). */
    private static Object verifyGetSms(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = ridersOrder(p);
        if (!"3".equals(order.get("o_status")) && !"4".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是待取件状态");
        }
        if (!String.valueOf(order.get("o_get_sms")).equals(p.get("sms_code"))) {
            throw new Backend.Refusal("取件密码错误");
        }
        order.put("o_get_time", now());
        Orders.step(order, 4, "骑手已取件", "取件密码验证通过");
        Orders.step(order, 5, "配送中", "骑手正在配送");
        return Collections.singletonMap("order", "1");
    }

    /** AgainGetSMSResultInfo: the pick-up code goes again to the sender's phone, while the order is not picked up. */
    private static Object againGetSms(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = ridersOrder(p);
        if (!"3".equals(order.get("o_status")) && !"4".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是待取件状态");
        }
        return Collections.singletonMap("code", "1");
    }

    /**
     * RiderVerifyGiveSMS: a receiver's code delivers to that drop-off point (id = oga_id, oga_status "2"); the
     * last one delivers the order (6, finish "1") and credits the rider.
     */
    private static Object verifyGiveSms(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = ridersOrder(p);
        if (!"5".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是配送中状态");
        }
        Map<String, Object> address = giveAddress(order, p.get("id"));
        if ("2".equals(address.get("oga_status"))) {
            throw new Backend.Refusal("该地址已送达");
        }
        if (!String.valueOf(address.get("oga_get_sms")).equals(p.get("sms_code"))) {
            throw new Backend.Refusal("收件密码错误");
        }
        address.put("oga_status", "2");
        address.put("oga_give_time", now());
        boolean finished = true;
        for (Map<String, Object> each : giveAddresses(order)) {
            finished &= "2".equals(each.get("oga_status"));
        }
        if (finished) {
            Orders.step(order, 6, "已送达", "收件人" + address.get("oga_name") + "已签收，订单完成");
            credit(SharedServices.rider(p), order);
        } else {
            Orders.step(order, 5, "已送达" + address.get("oga_map_address"), "收件人" + address.get("oga_name") + "已签收");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order", "1");
        info.put("finish", finished ? "1" : "0");
        return info;
    }

    /** AgainGiveSMSCode: a receiver's code goes again to that receiver, while it is not delivered. */
    private static Object againGiveSms(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = ridersOrder(p);
        if ("2".equals(giveAddress(order, p.get("id")).get("oga_status"))) {
            throw new Backend.Refusal("该地址已送达");
        }
        return Collections.singletonMap("code", "1");
    }

    /**
     * RiderPriceBean of any order (the detail screen shows it before the grab too): the parts of the price the
     * customer side kept in the order's "order_price" map (UserPriceSignBean.OrderPrice names) when there is
     * one, else the price the customer paid (total) with the coupon, the premium as added money and the rest as
     * the basic price. Amounts in fen.
     */
    @SuppressWarnings("unchecked")
    private static Object priceDetail(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        Map<String, Object> order = Orders.get(p.get("code"));
        int total = SharedServices.fen(order.get("o_money"));
        int coupon = SharedServices.fen(order.get("o_coupon_money"));
        int premium = SharedServices.fen(order.get("o_premium"));
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("basic_money", total + coupon - premium);
        price.put("add_money", premium);
        price.put("coupon_money", coupon);
        price.put("total", total);
        Object kept = order.get("order_price");
        if (kept instanceof Map) {
            price.putAll((Map<String, Object>) kept);
        }
        price.put("give_distance", order.get("o_give_distance"));
        price.put("weight", order.get("o_weight"));
        return Collections.singletonMap("price", price);
    }

    /** RiderMyOrderListBean: the rider's orders with a status (0 all, 1 to pick up, 2 delivering, 3 done), a page. */
    private static Object orderList(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        String status = p.getOrDefault("status", "0");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : newestFirst()) {
            String orderStatus = String.valueOf(order.get("o_status"));
            boolean wanted;
            switch (status) {
                case "1":
                    wanted = orderStatus.equals("3") || orderStatus.equals("4");
                    break;
                case "2":
                    wanted = orderStatus.equals("5");
                    break;
                case "3":
                    wanted = orderStatus.equals("6") || orderStatus.equals("7");
                    break;
                default:
                    wanted = true;
            }
            if (wanted && p.get("ri_id").equals(order.get("ri_id"))) {
                found.add(listItem(order));
            }
        }
        return Collections.singletonMap("order", page(found, p));
    }

    /** RiderMyOrderListBean: the rider's orders whose code, sender's or a receiver's phone is phone_or_code. */
    private static Object search(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        String wanted = p.getOrDefault("phone_or_code", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : newestFirst()) {
            boolean matches = wanted.equals(order.get("o_code")) || wanted.equals(order.get("o_little_code"))
                    || wanted.equals(order.get("o_get_phone"));
            for (Map<String, Object> address : giveAddresses(order)) {
                matches |= wanted.equals(address.get("oga_phone"));
            }
            if (matches && p.get("ri_id").equals(order.get("ri_id"))) {
                found.add(listItem(order));
            }
        }
        return Collections.singletonMap("order", page(found, p));
    }

    /** Edit*OrderResultInfo: turns taking this type of order on ("1") or off ("2"); rider "1" when done. */
    private static Object switchOrderType(Map<String, String> p, String field) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        rider.put(field, "1".equals(rider.get(field)) ? "2" : "1");
        return Collections.singletonMap("rider", "1");
    }

    /** The order of code, which must be the rider's (ri_id). */
    private static Map<String, Object> ridersOrder(Map<String, String> p) throws Backend.Refusal {
        SharedServices.rider(p);
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!p.get("ri_id").equals(order.get("ri_id"))) {
            throw new Backend.Refusal("订单不存在");
        }
        return order;
    }

    /** RiderOrderDetailsBean: the order without its codes, and the distance within which codes are verified. */
    private static Map<String, Object> details(Map<String, Object> order) {
        Map<String, Object> detail = copy(order, "o_get_name", "ri_id", "o_code", "o_little_code", "o_weight",
                "o_get_phone", "o_appointment_type", "o_money", "o_coupon_money", "o_goods_type", "o_get_address",
                "o_get_longtitude", "o_get_latitude", "o_get_map_address", "o_notes", "o_type");
        detail.put("o_appointment_time", appointmentTime(order));
        detail.put("o_get_time", order.getOrDefault("o_get_time", "0"));
        detail.put("o_take_code", order.getOrDefault("o_take_code", ""));
        detail.put("o_source", order.getOrDefault("o_source", ""));
        // is_sy "2" would be an order delivered without codes; every order here has its codes.
        detail.put("is_sy", "1");
        List<Map<String, Object>> give = new ArrayList<>();
        for (Map<String, Object> address : giveAddresses(order)) {
            Map<String, Object> shown = new LinkedHashMap<>(address);
            shown.remove("oga_get_sms");
            give.add(shown);
        }
        detail.put("o_give_address", give);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order", detail);
        info.put("verify", Collections.singletonMap("sms_distance", SMS_DISTANCE));
        return info;
    }

    /** RiderMyOrderListBean.Order: the drop-off points as their full addresses. */
    private static Map<String, Object> listItem(Map<String, Object> order) {
        Map<String, Object> item = copy(order, "o_little_code", "o_code", "o_status", "o_create_time",
                "o_get_address", "o_get_map_address");
        List<String> give = new ArrayList<>();
        for (Map<String, Object> address : giveAddresses(order)) {
            give.add(address.get("oga_map_address") + "" + address.get("oga_address"));
        }
        item.put("o_give_address", give);
        return item;
    }

    /** The credit for a delivered order: the price of the order (paid money and coupon) to the rider's money. */
    private static void credit(Map<String, Object> rider, Map<String, Object> order) {
        int income = SharedServices.fen(order.get("o_money")) + SharedServices.fen(order.get("o_coupon_money"));
        rider.put("money", String.valueOf(SharedServices.fen(rider.get("money")) + income));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("rml_id", Store.newId());
        log.put("ri_id", rider.get("ri_id"));
        log.put("rml_type", "1");
        log.put("rml_status", "2");
        log.put("rml_money", String.valueOf(income));
        log.put("rml_create_time", now());
        log.put("o_code", order.get("o_code"));
        log.put("rml_notes", "订单收入");
        Store.list("rider_money_log").add(log);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> giveAddresses(Map<String, Object> order) {
        Object give = order.get("o_give_address");
        return give instanceof List ? (List<Map<String, Object>>) give : new ArrayList<>();
    }

    private static Map<String, Object> giveAddress(Map<String, Object> order, String id) throws Backend.Refusal {
        for (Map<String, Object> address : giveAddresses(order)) {
            if (String.valueOf(address.get("oga_id")).equals(id)) {
                return address;
            }
        }
        throw new Backend.Refusal("收件地址不存在");
    }

    /** An order placed to go now has no appointment time: it is the time the order was made. */
    private static Object appointmentTime(Map<String, Object> order) {
        Object time = order.get("o_appointment_time");
        return isEmpty(time) || "0".equals(time) ? order.get("o_create_time") : time;
    }

    private static List<Map<String, Object>> newestFirst() {
        List<Map<String, Object>> orders = new ArrayList<>(Store.orders.values());
        Collections.reverse(orders);
        return orders;
    }

    /** The page (from 1) of page_size records. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> records, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("page_size", "10")));
        int from = Math.min(records.size(), (page - 1) * size);
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    private static Map<String, Object> copy(Map<String, Object> record, String... fields) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String field : fields) {
            copy.put(field, record.get(field));
        }
        return copy;
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
