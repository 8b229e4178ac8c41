// Stand-in for the app's backend: the order records that the customer and rider services share.
// An order is a map keyed by the JSON names of the app's order beans (OrderListInfoBean.OrderInfo,
// RiderOrderDetailsBean.OrderEE, RiderOrderBean.RiderOrder...): o_code, o_little_code, o_status
// (the numbers of OrderStatusNumber), u_id, ri_id, o_get_* (pick-up), o_give_address (a list of
// drop-off maps with oga_* fields, each with its delivery code oga_get_sms), o_get_sms (the
// pick-up code), o_money and o_coupon_money (in fen), o_weight, o_create_time (epoch seconds),
// and order_process (a list of op_* maps, the steps that the customer's order detail shows).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Orders {
    private static final SecureRandom random = new SecureRandom();

    /** A new order of the customer u_id with the given fields, waiting for payment (status 1). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> create(String uId, Map<String, Object> fields) {
        Map<String, Object> order = new LinkedHashMap<>(fields);
        String id = Store.newId();
        // 10 digits: the customer's order search takes a code or phone number of 10 characters or more
        order.put("o_code", "BD" + (1000000000L + Integer.parseInt(id)));
        order.put("o_little_code", id);
        order.put("u_id", uId);
        order.put("ri_id", "");
        order.put("o_get_sms", code());
        order.put("o_create_time", String.valueOf(System.currentTimeMillis() / 1000));
        Object give = order.get("o_give_address");
        if (give instanceof List) {
            for (Map<String, Object> address : (List<Map<String, Object>>) give) {
                address.put("oga_id", Store.newId());
                address.put("oga_get_sms", code());
                address.put("oga_status", "0");
            }
        }
        order.put("order_process", new ArrayList<Map<String, Object>>());
        step(order, 1, "订单已创建", "等待支付");
        Store.orders.put((String) order.get("o_code"), order);
        return order;
    }

    /** Moves the order to the status and writes the step to its process. */
    @SuppressWarnings("unchecked")
    public static void step(Map<String, Object> order, int status, String title, String content) {
        order.put("o_status", String.valueOf(status));
        Map<String, Object> process = new LinkedHashMap<>();
        process.put("op_id", Store.newId());
        process.put("op_title", title);
        process.put("op_content", content);
        process.put("op_type", String.valueOf(status));
        process.put("op_create_time", String.valueOf(System.currentTimeMillis() / 1000));
        ((List<Map<String, Object>>) order.get("order_process")).add(process);
    }

    /** The order with this code, or a refusal. */
    public static Map<String, Object> get(String code) throws Backend.Refusal {
        Map<String, Object> order = Store.orders.get(code);
        if (order == null) {
            throw new Backend.Refusal("订单不存在");
        }
        return order;
    }

    private static String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }
}
