// Stand-in for the app's backend: the customer's orders (Order.GetUserList, Order.GetPayInfo,
// Order.Cancel, Order.Refund, Order.Search, Order.GetInfo, Order.GetEvaluation, Order.Comment) over
// the shared order records of Orders. A cancel or refund of a paid order returns the paid money
// (o_money, as Pay.Balance takes it) to u_money and keeps a refund record in the
// list "refund" (RefundRecordBean.RefundRecord: u_id, o_code, opl_paid_charge, opl_pay_type "1" for
// the balance, opl_pay_time). A rating is kept in the list "comments" (RiderCreditBean.Credit:
// co_content, co_create_time, l_name; with ri_id, u_id, o_code and the score co_score) for the
// rider's credit screen. Evaluation labels come from data_orders.json.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserOrderServices {
    /** The list tabs of UserMyOrderListActivity (param status) and the order statuses each shows. */
    private static final Map<String, List<String>> TABS = new LinkedHashMap<>();

    static {
        TABS.put("1", Collections.singletonList("1"));
        TABS.put("2", Arrays.asList("2", "3", "4", "5"));
        TABS.put("3", Arrays.asList("6", "7"));
        TABS.put("4", Arrays.asList("8", "9", "10"));
    }

    static void register() {
        Backend.on("Order.GetUserList", UserOrderServices::userList);
        Backend.on("Order.Search", UserOrderServices::search);
        Backend.on("Order.GetPayInfo", UserOrderServices::payInfo);
        Backend.on("Order.Cancel", UserOrderServices::cancel);
        Backend.on("Order.Refund", UserOrderServices::refund);
        Backend.on("Order.GetInfo", UserOrderServices::info);
        Backend.on("Order.GetEvaluation", UserOrderServices::evaluation);
        Backend.on("Order.Comment", UserOrderServices::comment);
    }

    /** OrderGetUserListResultInfo: one page of the customer's orders of a tab, newest first. */
    private static Object userList(Map<String, String> p) throws Backend.Refusal {
        Object uId = SharedServices.user(p).get("u_id");
        List<String> statuses = TABS.get(p.get("status"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : Store.orders.values()) {
            if (uId.equals(order.get("u_id")) && (statuses == null || statuses.contains(order.get("o_status")))) {
                found.add(order);
            }
        }
        return page(found, p);
    }

    /** OrderGetUserListResultInfo: the customer's orders whose code or a phone number is phone_or_code. */
    @SuppressWarnings("unchecked")
    private static Object search(Map<String, String> p) throws Backend.Refusal {
        Object uId = SharedServices.user(p).get("u_id");
        String key = p.get("phone_or_code");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : Store.orders.values()) {
            if (!uId.equals(order.get("u_id"))) {
                continue;
            }
            boolean match = key != null && (key.equals(order.get("o_code")) || key.equals(order.get("o_get_phone")));
            for (Map<String, Object> give : (List<Map<String, Object>>) order.getOrDefault("o_give_address", new ArrayList<>())) {
                match |= key != null && key.equals(give.get("oga_phone"));
            }
            if (match) {
                found.add(order);
            }
        }
        return page(found, p);
    }

    /** GetPayInfo: what a waiting order costs (fen), its weight and distance. */
    private static Object payInfo(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        if (!"1".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单不是待支付状态");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("money", price(order));
        info.put("weight", number(order.get("o_weight")));
        info.put("give_distance", number(order.get("o_give_distance")));
        return Collections.singletonMap("order", info);
    }

    /** UserCancelOrderResultInfo: cancels an order that no rider has taken; a paid one is refunded. */
    private static Object cancel(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        Object status = order.get("o_status");
        if ("1".equals(status)) {
            Orders.step(order, 8, "订单已取消", "用户取消了订单");
        } else if ("2".equals(status)) {
            int paid = returnPaidMoney(order);
            Orders.step(order, 8, "订单已取消", "已退款" + paid / 100f + "元到余额");
        } else {
            throw new Backend.Refusal("当前订单状态不能取消");
        }
        return Collections.singletonMap("order", "1");
    }

    /** OrderRefundInfo: refunds a paid order that no rider has taken yet. */
    private static Object refund(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        if (!"2".equals(order.get("o_status"))) {
            throw new Backend.Refusal("当前订单状态不能退款");
        }
        int paid = returnPaidMoney(order);
        Orders.step(order, 10, "退款成功", paid / 100f + "元已退回余额");
        return Collections.singletonMap("refund", "1");
    }

    /**
     * OrderListInfoBean: the rider's position, the order and its process. A step keeps the order
     * status it moved to in op_type; the detail draws op_type 3 as the rider's card (with his
     * name, phone and rating), 2 as a code notice (status 4, waiting for pick-up), 1 as title and
     * content, 0 as a title alone.
     */
    @SuppressWarnings("unchecked")
    private static Object info(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        Map<String, Object> rider = Store.riders.get(order.get("ri_id"));
        Map<String, Object> position = new LinkedHashMap<>();
        if (rider != null) {
            position.put("ri_longtitude", rider.get("ri_longtitude"));
            position.put("ri_latitude", rider.get("ri_latitude"));
        }
        List<Map<String, Object>> process = new ArrayList<>();
        for (Map<String, Object> step : (List<Map<String, Object>>) order.get("order_process")) {
            Map<String, Object> shown = new LinkedHashMap<>(step);
            String status = String.valueOf(step.get("op_type"));
            if ("3".equals(status) && rider != null) {
                List<Map<String, Object>> comments = comments(rider.get("ri_id"));
                float sum = 0;
                for (Map<String, Object> comment : comments) {
                    sum += number(comment.get("co_score"));
                }
                shown.put("ri_name", rider.get("ri_name"));
                shown.put("ri_phone", rider.get("ri_phone"));
                shown.put("ri_head_pic", rider.get("ri_head_pic"));
                shown.put("ri_evaluate_num", String.valueOf(comments.size()));
                shown.put("ri_comment_score", comments.isEmpty() ? "0" : String.format("%.1f", sum / comments.size()));
            } else if ("4".equals(status)) {
                shown.put("op_type", "2");
            } else {
                Object content = step.get("op_content");
                shown.put("op_type", content == null || content.toString().isEmpty() ? "0" : "1");
            }
            process.add(shown);
        }
        Map<String, Object> orderInfo = new LinkedHashMap<>(order);
        orderInfo.remove("order_process");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rider", position);
        info.put("order_info", orderInfo);
        info.put("order_process", process);
        return info;
    }

    /** GetEvaluationBean: the order to rate (its addresses) and the labels to choose from. */
    private static Object evaluation(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String field : new String[]{"o_little_code", "u_id", "o_code", "o_get_address", "o_get_map_address"}) {
            shown.put(field, order.get(field));
        }
        shown.put("o_give_address", giveAddresses(order));
        List<Map<String, Object>> labels = new ArrayList<>();
        for (JsonElement name : Store.data("data_orders.json").getAsJsonObject().getAsJsonArray("evaluation_labels")) {
            labels.add(Collections.singletonMap("l_name", name.getAsString()));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order", shown);
        info.put("label", labels);
        return info;
    }

    /** OrderCommentResultInfo: rates a delivered order (status 6) once, for its rider. */
    private static Object comment(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> order = order(p);
        if ("7".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单已评价");
        }
        if (!"6".equals(order.get("o_status"))) {
            throw new Backend.Refusal("订单未送达，不能评价");
        }
        int score;
        try {
            score = Integer.parseInt(p.get("score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) {
            throw new Backend.Refusal("请对满意度进行评价");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("ri_id", order.get("ri_id"));
        comment.put("u_id", order.get("u_id"));
        comment.put("o_code", order.get("o_code"));
        comment.put("co_score", String.valueOf(score));
        comment.put("co_content", p.getOrDefault("content", ""));
        comment.put("l_name", p.getOrDefault("name", ""));
        comment.put("co_create_time", String.valueOf(System.currentTimeMillis() / 1000));
        Store.list("comments").add(comment);
        Orders.step(order, 7, "已评价", "评分" + score);
        return Collections.singletonMap("comment", "1");
    }

    /** The order named by code, if it is the customer's (u_id); else a refusal. */
    private static Map<String, Object> order(Map<String, String> p) throws Backend.Refusal {
        Object uId = SharedServices.user(p).get("u_id");
        Map<String, Object> order = Orders.get(p.get("code"));
        if (!uId.equals(order.get("u_id"))) {
            throw new Backend.Refusal("订单不存在");
        }
        return order;
    }

    /** Puts what the customer paid for the order back on his balance and keeps the refund record. */
    private static int returnPaidMoney(Map<String, Object> order) {
        Map<String, Object> user = Store.users.get(order.get("u_id"));
        int paid = price(order);
        user.put("u_money", String.valueOf(SharedServices.fen(user.get("u_money")) + paid));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("u_id", user.get("u_id"));
        record.put("o_code", order.get("o_code"));
        record.put("opl_paid_charge", String.valueOf(paid));
        record.put("opl_pay_type", "1");
        record.put("opl_pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        Store.list("refund").add(record);
        return paid;
    }

    /** The price the customer pays, in fen: the order's money (its coupon is taken off when it is made). */
    private static int price(Map<String, Object> order) {
        return SharedServices.fen(order.get("o_money"));
    }

    private static List<Map<String, Object>> comments(Object riId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : Store.list("comments")) {
            if (riId.equals(comment.get("ri_id"))) {
                found.add(comment);
            }
        }
        return found;
    }

    /** {"order": [...]} rows as OrderGetUserListResultInfo.OrderObj, newest first, page and page_size. */
    private static Object page(List<Map<String, Object>> orders, Map<String, String> p) {
        Collections.reverse(orders);
        int page = Math.max(1, (int) number(p.get("page")));
        int size = p.containsKey("page_size") ? (int) number(p.get("page_size")) : 10;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
            Map<String, Object> order = orders.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String field : new String[]{"o_code", "o_little_code", "o_get_address", "o_get_map_address", "o_status", "o_create_time"}) {
                row.put(field, order.get(field));
            }
            row.put("o_give_address", giveAddresses(order));
            row.put("o_money", SharedServices.fen(order.get("o_money")));
            rows.add(row);
        }
        return Collections.singletonMap("order", rows);
    }

    /** Each drop-off as one line: its map address, then the detail. */
    @SuppressWarnings("unchecked")
    private static List<String> giveAddresses(Map<String, Object> order) {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> give : (List<Map<String, Object>>) order.getOrDefault("o_give_address", new ArrayList<>())) {
            lines.add(text(give.get("oga_map_address")) + text(give.get("oga_address")));
        }
        return lines;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static float number(Object value) {
        return value == null || value.toString().isEmpty() ? 0 : Float.parseFloat(value.toString());
    }
}
