/*
 * Drives the rider's order screens under Robolectric against the backend held in Store: the
 * waiting list and grabbing, the order detail with pick-up and delivery codes, the price detail,
 * the rider's own list and the search. paidOrder and grabbedOrder build orders directly in Store,
 * and loginRider logs a rider in through the real model and saves it where the screens look. The
 * order maps returned by Orders.create are the ones the backend keeps, so the tests read each
 * screen action's effect straight from them. Some steps call the models directly instead of a
 * screen, and error turns a refused request into the message the app's subscriber reports.
 */
package com.valvanor.JDBoltDelivery.rider.orders;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListInfoModel;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListModel;
import com.valvanor.JDBoltDelivery.rider.view.RiderMyOrderListActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderPriceDetailActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderSearchOrderListActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderWaitingOrderListActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderWaitingOrderListInfoActivity;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;
import com.valvanor.JDBoltDelivery.user.net.SubscriberOnNextListener;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.Orders;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider's orders: waiting orders and grabbing, pick-up and delivery with the
 * codes, the rider's order list and search, through the rider screens against the backend stand-in.
 * The customer's paid orders are made with Orders.create + Orders.step, as the customer side does.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderOrdersTest {
    /**
     * Shared receiver phone; the search tests find orders by it, so an order sent to another phone
     * (13800000007) stays out of their results.
     */
    private static final String RECEIVER_PHONE = "13800000009";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void setUp() {
        Store.reset();
        // Location, storage and phone-state permissions are granted before any screen starts, so
        // screens that check them find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void riderSeesAndGrabsACustomersPaidOrder() {
        // This rider is the one saved last, so it is the rider the screens act as.
        Rider rider = loginRider("13900000001");
        Map<String, Object> order = paidOrder(RECEIVER_PHONE);
        RiderWaitingOrderListActivity activity = Robolectric.buildActivity(RiderWaitingOrderListActivity.class, waitingListIntent()).setup().get();
        ListView list = activity.findViewById(R.id.lv_waiting);
        TestSupport.await(() -> rows(list).getCount() == 1);
        View row = rows(list).getView(0, null, list);
        // 18.0元 is the 1800 total, o_money 1500 plus o_coupon_money 300, shown in yuan.
        assertEquals("18.0元", ((TextView) row.findViewById(R.id.txt_price)).getText().toString());

        // Tapping grab on the row sends the grab for that row's order; on success the toast shows
        // and the detail screen is started with the order's code.
        row.findViewById(R.id.btn_get).performClick();

        TestSupport.await(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiderWaitingOrderListInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("o_code"), detail.getStringExtra("code"));
        // The grab's effects show on the order map itself: status 3 and the grabbing rider's id.
        assertEquals("3", order.get("o_status"));
        assertEquals(rider.getRi_id(), order.get("ri_id"));
    }

    @Test
    public void aFullPageStaysShownWhenTheNextIsEmptyAndAReplyWithoutAnOrderListShowsNoOrder() {
        loginRider("13900000001");
        // Ten orders fill the first page exactly, so the load-more that follows asks for a second
        // page that is empty.
        for (int i = 0; i < 10; i++) {
            paidOrder(RECEIVER_PHONE);
        }
        RiderWaitingOrderListActivity activity = Robolectric.buildActivity(RiderWaitingOrderListActivity.class, waitingListIntent()).setup().get();
        ListView list = activity.findViewById(R.id.lv_waiting);
        View noOrder = activity.findViewById(R.id.ll_no_order);
        TestSupport.await(() -> rows(list).getCount() == 10);

        activity.onLoadMore();
        // The loading dialog closing marks the reply as handled.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An empty next page keeps the ten rows shown and the no-order view hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noOrder.getVisibility());
        // The server may also answer a page with no order list at all.
        activity.initOrderListInfo(new RiderOrderBean());
        // A load-more reply with no order list leaves the ten rows in place.
        assertEquals(10, rows(list).getCount());

        // After a refresh the same bean counts as the first page, so with no list the no-order
        // view is shown.
        activity.onRefresh();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.initOrderListInfo(new RiderOrderBean());
        assertEquals(View.VISIBLE, noOrder.getVisibility());
    }

    @Test
    public void anOrderAlreadyGrabbedByAnotherRiderIsGone() {
        // Both riders log in; each loginRider call saves over the last, so the screens act as the
        // second, 13900000001.
        Rider other = loginRider("13900000002");
        Rider rider = loginRider("13900000001");
        Map<String, Object> order = paidOrder(RECEIVER_PHONE);
        RiderWaitingOrderListActivity activity = Robolectric.buildActivity(RiderWaitingOrderListActivity.class, waitingListIntent()).setup().get();
        ListView list = activity.findViewById(R.id.lv_waiting);
        TestSupport.await(() -> rows(list).getCount() == 1);
        // The other rider grabs through the model after the list already shows the order; the
        // reply's order field is "1" for this accepted grab.
        TreeMap<String, String> grab = new TreeMap<>();
        grab.put("ri_id", other.getRi_id());
        grab.put("code", (String) order.get("o_code"));
        assertEquals("1", new RiderWaitingOrderListModel().riderPickOrder(grab).toBlocking().single().getOrder());

        // The row is now stale, so this rider's grab of it is refused.
        rows(list).getView(0, null, list).findViewById(R.id.btn_get).performClick();

        TestSupport.await(() -> "抢单失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused grab opens a popup with a confirm button, and the order keeps the first
        // grabber's id.
        PopupWindow gonePop = shadowOf(app).getLatestPopupWindow();
        assertTrue(gonePop.isShowing());
        assertTrue(gonePop.getContentView().findViewById(R.id.btn_pop_order_gone_confirm) != null);
        assertEquals(other.getRi_id(), order.get("ri_id"));
        assertTrue(!rider.getRi_id().equals(order.get("ri_id")));
    }

    @Test
    public void aWaitingOrdersDetailShowsOnlyItsMapAddressesAndItsPriceDetail() {
        loginRider("13900000001");
        Map<String, Object> order = paidOrder(RECEIVER_PHONE);
        // isGot false with status "2" opens the detail as for an order not yet grabbed.
        Intent intent = new Intent(app, RiderWaitingOrderListInfoActivity.class)
                .putExtra("isGot", false).putExtra("code", (String) order.get("o_code")).putExtra("status", "2");
        RiderWaitingOrderListInfoActivity activity = Robolectric.buildActivity(RiderWaitingOrderListInfoActivity.class, intent).setup().get();
        ListView addresses = activity.findViewById(R.id.lv_order_info_re_loc);
        // The list holds one row, the pick-up address.
        TestSupport.await(() -> addresses.getAdapter().getCount() == 1);
        // Before the grab the pick-up shows without its detailed address (东长安街2号).
        assertEquals("取件地址:东长安街", ((TextView) addresses.getAdapter().getView(0, null, addresses)).getText().toString());

        // The device clock is moved a second forward before each tap in these screens, so taps in
        // quick succession are a second apart by that clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.txt_order_price_detail).performClick();
        Intent priceIntent = shadowOf(activity).getNextStartedActivity();
        // The price screen is built from the intent the detail screen started, so it gets exactly
        // the extras the detail passed.
        RiderPriceDetailActivity price = Robolectric.buildActivity(RiderPriceDetailActivity.class, priceIntent).setup().get();
        TextView total = price.findViewById(R.id.txt_total);
        // The total is filled in only after its request returns, hence the wait on non-empty text.
        TestSupport.await(() -> total.getText().length() > 0);
        assertEquals("订单总额 : 18.0元", total.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void riderPicksUpAndDeliversWithTheCodesAndTheOrderIsDelivered() {
        Rider rider = loginRider("13900000001");
        Map<String, Object> order = grabbedOrder(rider, RECEIVER_PHONE);
        Map<String, Object> receiver = ((List<Map<String, Object>>) order.get("o_give_address")).get(0);
        Intent intent = new Intent(app, RiderWaitingOrderListInfoActivity.class)
                .putExtra("isGot", true).putExtra("code", (String) order.get("o_code")).putExtra("status", "4");
        RiderWaitingOrderListInfoActivity activity = Robolectric.buildActivity(RiderWaitingOrderListInfoActivity.class, intent).setup().get();
        TextView pickPwd = activity.findViewById(R.id.txt_pick_pwd);
        TextView minutes = activity.findViewById(R.id.txt_minu);
        // The minutes text appears once the detail has loaded, so the distance and order number
        // are read only after it.
        TestSupport.await(() -> minutes.getText().length() > 0);
        // about 140 m from the device's place (39.915,116.404) to the pick-up (39.916,116.405)
        assertEquals("0.14公里", ((TextView) activity.findViewById(R.id.txt_distance)).getText().toString());
        assertEquals(order.get("o_little_code"), ((TextView) activity.findViewById(R.id.txt_order_num)).getText().toString());

        // The pick-up code is the order's o_get_sms; once accepted, the link shows the verified
        // text and the order is at status 5.
        enterCode(pickPwd, (String) order.get("o_get_sms"));
        TestSupport.await(() -> "已验证 >>".equals(pickPwd.getText().toString()));
        assertEquals("5", order.get("o_status"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The next-line link turns the code link over to the drop-off's delivery code.
        activity.findViewById(R.id.txt_order_next_line).performClick();
        TestSupport.await(() -> "送件密码 >>".equals(pickPwd.getText().toString()));
        // The delivery code is the receiver's oga_get_sms; a correct one completes the order and
        // closes the screen.
        enterCode(pickPwd, (String) receiver.get("oga_get_sms"));

        TestSupport.await(activity::isFinishing);
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        // The customer's order detail reads the status and the steps of the order's process.
        assertEquals("6", order.get("o_status"));
        List<String> steps = new ArrayList<>();
        // order_process holds one entry per step, and the loop collects their op_type values in
        // order, 1 to 6.
        for (Map<String, Object> step : (List<Map<String, Object>>) order.get("order_process")) {
            steps.add((String) step.get("op_type"));
        }
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), steps);
        // The rider is paid 1800, the order's full total, and the first income log entry ties that
        // amount to the rider and the order code.
        assertEquals("1800", Store.riders.get(rider.getRi_id()).get("money"));
        Map<String, Object> income = Store.list("rider_money_log").get(0);
        assertEquals(rider.getRi_id(), income.get("ri_id"));
        assertEquals("1800", income.get("rml_money"));
        assertEquals(order.get("o_code"), income.get("o_code"));
    }

    @Test
    public void wrongPickUpAndDeliveryCodesAreRefused() {
        Rider rider = loginRider("13900000001");
        Map<String, Object> order = grabbedOrder(rider, RECEIVER_PHONE);
        // The model is called without a screen so the refusal message can be read as the app's
        // subscriber reports it.
        RiderWaitingOrderListInfoModel model = new RiderWaitingOrderListInfoModel();
        TreeMap<String, String> pickUp = new TreeMap<>();
        pickUp.put("ri_id", rider.getRi_id());
        pickUp.put("code", (String) order.get("o_code"));
        // Codes are 4 digits from 1000, so 0000 is never one of them.
        pickUp.put("sms_code", "0000");

        assertEquals("取件密码错误", error(model.riderVerifyGetSMS(pickUp)));
        // A wrong pick-up code leaves the order at status 3.
        assertEquals("3", order.get("o_status"));

        // With the right code the pick-up goes through, so the delivery check that follows starts
        // from status 5.
        pickUp.put("sms_code", (String) order.get("o_get_sms"));
        model.riderVerifyGetSMS(pickUp).toBlocking().single();
        // The delivery params copy the pick-up ones, then name the drop-off by its oga_id and give
        // a wrong code.
        TreeMap<String, String> delivery = new TreeMap<>(pickUp);
        delivery.put("id", (String) giveAddress(order).get("oga_id"));
        delivery.put("sms_code", "0000");

        assertEquals("收件密码错误", error(model.riderVerifyGiveSMS(delivery)));
        // After the refused delivery code the order is still at 5.
        assertEquals("5", order.get("o_status"));
    }

    @Test
    public void riderListsHisOrdersByStatusAndSearchesThem() {
        // Three grabbed orders: two of this rider's, one left at 5 and one at 6, and one of the
        // other rider's, which this rider's list must not show.
        Rider other = loginRider("13900000002");
        Rider rider = loginRider("13900000001");
        Map<String, Object> delivering = grabbedOrder(rider, RECEIVER_PHONE);
        Orders.step(delivering, 5, "配送中", "骑手正在配送");
        Map<String, Object> delivered = grabbedOrder(rider, "13800000007");
        Orders.step(delivered, 6, "已送达", "订单完成");
        grabbedOrder(other, RECEIVER_PHONE);
        RiderMyOrderListActivity orders = Robolectric.buildActivity(RiderMyOrderListActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.lv_rider_order_list);
        // The list first shows both of this rider's orders and not the other rider's.
        TestSupport.await(() -> rows(list).getCount() == 2);

        orders.findViewById(R.id.rb_already_complete).performClick();

        // The completed tab narrows the list to the order at status 6.
        TestSupport.await(() -> rows(list).getCount() == 1);
        assertEquals("订单号 : " + delivered.get("o_little_code"), orderNumber(list));

        // Searching the receiver phone finds one order: the delivered one went to 13800000007, and
        // the order sent to the same phone belongs to the other rider.
        RiderSearchOrderListActivity search = Robolectric.buildActivity(RiderSearchOrderListActivity.class).setup().get();
        ListView found = search.findViewById(R.id.listview);
        ((EditText) search.findViewById(R.id.et_input)).setText(RECEIVER_PHONE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        search.findViewById(R.id.txt_search).performClick();

        TestSupport.await(() -> found.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(found).getCount());
        assertEquals("订单号 : " + delivering.get("o_little_code"), orderNumber(found));
    }

    @Test
    public void aSearchWithMoreThanAPageLoadsTheRest() {
        Rider rider = loginRider("13900000001");
        // 14 orders: the first page shows 10 and the footer loads the other 4.
        for (int i = 0; i < 14; i++) {
            grabbedOrder(rider, RECEIVER_PHONE);
        }
        RiderSearchOrderListActivity search = Robolectric.buildActivity(RiderSearchOrderListActivity.class).setup().get();
        ListView found = search.findViewById(R.id.listview);
        ((EditText) search.findViewById(R.id.et_input)).setText(RECEIVER_PHONE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        search.findViewById(R.id.txt_search).performClick();
        TestSupport.await(() -> rows(found).getCount() == 10);

        // the footer (last item of the list) loads the next page
        found.getAdapter().getView(found.getAdapter().getCount() - 1, null, found).performClick();

        // Once the second page arrives the list holds all 14 rows.
        TestSupport.await(() -> rows(found).getCount() == 14);
    }

    /** Types the four digits into the code popup that a tap on the code link opens, and confirms. */
    private void enterCode(TextView codeLink, String code) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        codeLink.performClick();
        // The latest popup is the one the tap just opened.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Each character goes into its own field, so the code must have at least four characters
        // or substring throws.
        int[] fields = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((EditText) popup.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        popup.findViewById(R.id.btn_confirm).performClick();
    }

    /** The rows of an XListView, without its header and footer. */
    private static ListAdapter rows(ListView list) {
        // The wrapped adapter holds only the rows, so counts and positions here leave out the
        // header and the footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String orderNumber(ListView list) {
        // Reads the order number text from the first row.
        return ((TextView) rows(list).getView(0, null, list).findViewById(R.id.txt_order_num)).getText().toString();
    }

    /** The extras RiderMainActivity puts: the rider's position and city. */
    private Intent waitingListIntent() {
        // Position 39.915,116.404 is the device place the detail test measures its 0.14 km from.
        return new Intent(app, RiderWaitingOrderListActivity.class)
                .putExtra("lat", "39.915").putExtra("lng", "116.404").putExtra("c_id", "1");
    }

    /** Logs the rider in through the real services, certified (ri_status 8), saved as RiderLoginActivity does. */
    private static Rider loginRider(String phone) {
        // The code comes from getRiderCode's reply, so no SMS lookup in Store is needed.
        RiderLoginModel model = new RiderLoginModel();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", String.valueOf(model.getRiderCode(phone).toBlocking().single().getCode()));
        params.put("c_id", "1");
        Rider rider = model.riderLogin(params).toBlocking().single().getRider();
        // ri_status 8 is set both in Store and on the returned Rider, so the backend and the saved
        // prefs agree.
        Store.riders.get(rider.getRi_id()).put("ri_status", "8");
        rider.setRi_status("8");
        // Each call saves over the previous rider, so the last rider logged in is the one the
        // screens use.
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderSECRETE(RuntimeEnvironment.getApplication(), rider.getRi_secret());
        return rider;
    }

    /** A customer's order, paid: pick-up about 140 m from the rider, the drop-off about 300 m further. */
    private static Map<String, Object> paidOrder(String receiverPhone) {
        // The single drop-off, with the receiver phone the search tests look for.
        Map<String, Object> receiver = new HashMap<>();
        receiver.put("oga_name", "李四");
        receiver.put("oga_phone", receiverPhone);
        receiver.put("oga_map_address", "王府井大街");
        receiver.put("oga_address", "1号楼");
        receiver.put("oga_latitude", "39.918");
        receiver.put("oga_longtitude", "116.407");
        List<Map<String, Object>> give = new ArrayList<>();
        give.add(receiver);
        Map<String, Object> fields = new HashMap<>();
        fields.put("c_id", "1");
        fields.put("o_get_name", "张三");
        fields.put("o_get_phone", "13800000008");
        fields.put("o_get_map_address", "东长安街");
        fields.put("o_get_address", "2号");
        fields.put("o_get_latitude", "39.916");
        fields.put("o_get_longtitude", "116.405");
        fields.put("o_goods_type", "文件");
        fields.put("o_weight", "1");
        fields.put("o_type", "1");
        fields.put("o_appointment_type", "1");
        fields.put("o_notes", "轻放");
        // 1500 plus the 300 coupon is the 1800 total, shown as 18.0元 and paid to the rider on
        // delivery.
        fields.put("o_money", "1500");
        fields.put("o_coupon_money", "300");
        fields.put("o_give_distance", "0.4");
        fields.put("o_give_address", give);
        Map<String, Object> order = Orders.create("100", fields);
        // The order's process starts at step 1 when it is created; this step moves it to 2, paid,
        // the state the waiting list shows.
        Orders.step(order, 2, "支付成功", "等待骑手接单");
        return order;
    }

    /** A paid order that the rider has grabbed (status 3). */
    private static Map<String, Object> grabbedOrder(Rider rider, String receiverPhone) {
        Map<String, Object> order = paidOrder(receiverPhone);
        // ri_id is set before the step to 3, so the order counts as this rider's grab.
        order.put("ri_id", rider.getRi_id());
        Orders.step(order, 3, "骑手已接单", "骑手正在前往取件地址");
        return order;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> giveAddress(Map<String, Object> order) {
        // The first and only drop-off of orders made by paidOrder.
        return ((List<Map<String, Object>>) order.get("o_give_address")).get(0);
    }

    /** The message of the refusal that the app's subscriber reports. */
    private static String error(rx.Observable<?> request) {
        // A one-element array lets the anonymous listener write the message back; it stays null
        // unless the error is reported before subscribe returns.
        String[] error = new String[1];
        request.subscribe(new NetSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(String msg, int reqKey) {
                error[0] = msg;
            }
        }, 0));
        return error[0];
    }
}
