// Stand-in for the app's backend: the rider home (Rider.Index, Rider.EditGrabStatus,
// Rider.UpdatePosition) and the update file it offers. The rider record keeps on or off duty in
// ri_grab_status ("1" on, "2" off; RiderOrder.RiderGrab reads it), the order types taken in
// is_immediately_order / is_appointment_order (Rider.EditImmediatelyOrder, Rider.EditAppointmentOrder),
// the money in fen ("money", credited by deliveries) and the last position reported (ri_longtitude,
// ri_latitude, as the customer's order detail reads a rider). An update is offered while the list
// "updates" holds a record (a newer build published); the file is served at UPDATE_FILE.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RiderHomeServices {
    /** Where the update file is served. */
    static final String UPDATE_FILE = "/download/BoltDelivery.apk";

    static void register() {
        Backend.serveFile(UPDATE_FILE, "BoltDelivery update package".getBytes(StandardCharsets.UTF_8));
        Backend.on("Rider.Index", RiderHomeServices::index);
        Backend.on("Rider.EditGrabStatus", RiderHomeServices::editGrabStatus);
        Backend.on("Rider.UpdatePosition", RiderHomeServices::updatePosition);
    }

    /** RiderIndexBean: the rider's state and income, his orders under way, and the update offer. */
    private static Object index(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        String riderId = (String) rider.get("ri_id");
        List<Map<String, Object>> orders = new ArrayList<>();
        int completed = 0;
        for (Map<String, Object> order : Store.orders.values()) {
            if (!riderId.equals(order.get("ri_id"))) {
                continue;
            }
            int status = Integer.parseInt(String.valueOf(order.get("o_status")));
            if (status == 6 || status == 7) {
                completed++;
            } else if (status >= 3 && status <= 5) {
                orders.add(indexOrder(order));
            }
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("accept_order", flag(rider, "ri_grab_status"));
        state.put("money", SharedServices.fen(rider.get("money")));
        state.put("completion_num", String.valueOf(completed));
        state.put("status", rider.get("ri_status"));
        state.put("is_immediately_order", flag(rider, "is_immediately_order"));
        state.put("is_appointment_order", flag(rider, "is_appointment_order"));
        Map<String, Object> update = new LinkedHashMap<>();
        boolean published = !Store.list("updates").isEmpty();
        // 2: a newer build is there, RiderMainActivity downloads it
        update.put("is", published ? 2 : 1);
        update.put("android_url", published ? System.getProperty("bolt.base_url").replaceFirst("/2\\.2/.*", "") + UPDATE_FILE : "");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("debug", null);
        info.put("rider", state);
        info.put("order", orders);
        info.put("update", update);
        return info;
    }

    /** An order as the rider home lists it (RiderIndexBean.order). */
    private static Map<String, Object> indexOrder(Map<String, Object> order) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("o_code", order.get("o_code"));
        item.put("o_money", String.valueOf(SharedServices.fen(order.get("o_money"))));
        item.put("o_coupon_money", String.valueOf(SharedServices.fen(order.get("o_coupon_money"))));
        item.put("o_goods_type", order.get("o_goods_type"));
        Object time = order.get("o_appointment_time");
        item.put("o_appointment_time", time == null || time.toString().isEmpty() || "0".equals(time.toString())
                ? order.get("o_create_time") : time);
        item.put("o_type", order.getOrDefault("o_type", "1"));
        item.put("o_status", order.get("o_status"));
        return item;
    }

    /** On duty (accept "1") or off duty (accept "2"); only a rider in normal state (ri_status 8) may change it. */
    private static Object editGrabStatus(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (!"8".equals(rider.get("ri_status"))) {
            throw new Backend.Refusal("抢单状态切换失败，您的账号当前不能接单");
        }
        rider.put("ri_grab_status", "1".equals(p.get("accept")) ? "1" : "2");
        return Collections.singletonMap("rider", "1");
    }

    /** Keeps the position reported (UpdatePosionResultInfo.position: 1 moved, 0 the same as before). */
    private static Object updatePosition(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        String longitude = p.get("longtitude");
        String latitude = p.get("latitude");
        if (longitude == null || latitude == null || longitude.isEmpty() || latitude.isEmpty()) {
            throw new Backend.Refusal("位置信息为空");
        }
        boolean same = longitude.equals(rider.get("ri_longtitude")) && latitude.equals(rider.get("ri_latitude"));
        rider.put("ri_longtitude", longitude);
        rider.put("ri_latitude", latitude);
        return Collections.singletonMap("position", same ? 0 : 1);
    }

    /** A "1"/"2" flag of the rider record; never set is off. */
    private static String flag(Map<String, Object> rider, String name) {
        return "1".equals(rider.get(name)) ? "1" : "2";
    }
}
