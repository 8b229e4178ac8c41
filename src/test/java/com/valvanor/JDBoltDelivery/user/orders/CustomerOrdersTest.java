/*
 * Robolectric tests of the customer's order screens: the order list, search, detail, rating and
 * payment. Before each test, logIn resets Store and logs in a customer through UserMainModel.
 * order(status) then creates an order with Orders.create and moves it forward with Orders.step.
 * openList and openSearch build the screens and wait for them to load. The private rows/row
 * helpers lay out a ListView and find an order's row by the text of its number. Tests press
 * buttons with click and check the toasts, the row texts and the order maps in Store, which the
 * backend changes.
 */
package com.valvanor.JDBoltDelivery.user.orders;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMyOrderListActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserOrderListInfoActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserOrderListJudgeActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserOrderListSearchActivity;
import com.valvanor.JDBoltDelivery.wxapi.WXPayEntryActivity;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Orders;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's orders (list, pay, cancel, refund, search; detail; rating) through
 * their screens against the backend stand-in. Orders are made with Orders.create/step, as the
 * customer main screen and the rider screens would.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrdersTest {

    /** The certificate the WeChat SDK accepts WeChat by (WXApiImplComm.validateAppSignature). */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * The customer's u_id from logIn. order() creates orders for this customer, and tests look up
     * the balance by it.
     */
    private String uId;

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    /**
     * A customer logged in through the real services, saved as the app saves a login. The clock
     * starts anew each test while FastClickUtils keeps the last click: take one unguarded click
     * now so that the test's clicks are not taken for repeats of an earlier test's.
     */
    @Before
    public void logIn() {
        // Each pass moves the clock 100 ms. The loop stops at the first call that FastClickUtils
        // does not treat as a fast click.
        while (FastClickUtils.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        // The reset comes after the click guard and before the login, so the customer exists in an
        // empty Store.
        Store.reset();
        UserMainModel model = new UserMainModel();
        // Gets a code from the backend for the phone and logs in with it, as the login screen
        // would.
        String code = String.valueOf(model.getCodeInfo("13900000011").toBlocking().single().getCode());
        User user = model.userLogin("13900000011", code, "1", "1", "model", "version").toBlocking().single().getUser();
        LoginSharePrenceUtil.saveLoginUserInfo(user);
        LoginSharePrenceUtil.saveUserId(Integer.parseInt(user.getU_id()));
        // Saves the user secret the app's later requests are signed with.
        SharepreferenceUtil.saveUserSECRETE(RuntimeEnvironment.getApplication(), user.getU_secret());
        uId = user.getU_id();
    }

    @Test
    public void paysAWaitingOrderFromTheListWithTheBalance() {
        Map<String, Object> order = order(1);
        // 2000 fen, shown in the pay pop as 20.0 yuan.
        Store.users.get(uId).put("u_money", "2000");
        UserMyOrderListActivity list = openList();

        click(row(list, order).findViewById(R.id.btn_lv_order_list_pay));
        // The pay choices appear in a PopupWindow, which the test waits for before reading it.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("余额支付(20.0元)", text(pop, R.id.txt_user_account));
        // The 1500 fen order price shown in yuan.
        assertEquals("15.0", text(pop, R.id.txt_money_pay));
        click(pop.findViewById(R.id.btn_confirm_pay_type));

        TestSupport.await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 2000 - 1500 = 500 fen is left after paying, and the order moves to status 2.
        assertEquals("500", Store.users.get(uId).get("u_money"));
        assertEquals("2", order.get("o_status"));
        assertEquals("待接单", text(row(list, order), R.id.txt_order_list_state));
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        Map<String, Object> order = order(1);
        UserMyOrderListActivity list = openList();

        // Cancel acts without a confirm dialog. The order goes to status 8.
        click(row(list, order).findViewById(R.id.btn_lv_order_cancel));

        TestSupport.await(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", order.get("o_status"));
        assertEquals("已取消", text(row(list, order), R.id.txt_order_list_state));
    }

    @Test
    public void refundsAPaidOrderToTheBalance() {
        Map<String, Object> order = order(2);
        UserMyOrderListActivity list = openList();

        // Refund asks for confirmation first, and the positive button is pressed on the dialog
        // that follows.
        click(row(list, order).findViewById(R.id.btn_lv_order_refund));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.await(() -> "退款成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", order.get("o_status"));
        // The paid 1500 fen goes back to the balance. One refund record holds the user and the
        // amount.
        assertEquals("1500", Store.users.get(uId).get("u_money"));
        Map<String, Object> refund = Store.list("refund").get(0);
        assertEquals(uId, refund.get("u_id"));
        assertEquals("1500", refund.get("opl_paid_charge"));
        assertEquals("已退款", text(row(list, order), R.id.txt_order_list_state));
    }

    @Test
    public void findsAnOrderByItsCode() {
        // An unrelated order is created too, so the search must pick out the wanted one.
        order(1);
        Map<String, Object> wanted = order(6);
        UserOrderListSearchActivity search = openSearch();

        ((EditText) search.findViewById(R.id.et_input)).setText((String) wanted.get("o_code"));
        click(search.findViewById(R.id.txt_search));

        ListView rows = search.findViewById(R.id.xlistview);
        // rows() lays out the list, so its size is the number of orders drawn.
        TestSupport.await(() -> rows(rows).size() == 1);
        // The number column shows o_little_code followed by " >".
        assertEquals(wanted.get("o_little_code") + " >", text(rows(rows).get(0), R.id.txt_order_list_num));
        assertEquals("待评价", text(rows(rows).get(0), R.id.txt_order_list_state));
    }

    @Test
    public void showsTheDetailWithCodesRiderAndProcess() {
        Map<String, Object> order = order(5);
        UserMyOrderListActivity list = openList();

        // Tapping a row, not a button, opens the detail screen. That screen is then built from the
        // intent it started.
        click(row(list, order));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(UserOrderListInfoActivity.class.getName(), opened.getComponent().getClassName());
        UserOrderListInfoActivity detail = Robolectric.buildActivity(UserOrderListInfoActivity.class, opened).setup().get();

        TestSupport.await(() -> "配送中".equals(text(detail, R.id.tv_order_status_oi)));
        assertEquals("订单号 : " + order.get("o_little_code"), text(detail, R.id.tv_order_num_oi));
        // At status 5 a rider is set, and the map is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.map).getVisibility());
        List<View> places = rows(detail.findViewById(R.id.lv_location_order_info));
        // The places list has the pickup first, with the order's pickup code, and the delivery
        // address second.
        assertEquals("取件密码" + order.get("o_get_sms"), text(places.get(0), R.id.tv_se_code));
        assertEquals("收件密码" + giveAddress(order).get("oga_get_sms"), text(places.get(1), R.id.tv_se_code));
        List<View> steps = rows(detail.findViewById(R.id.lv_progress));
        // One progress row for each entry Orders wrote to order_process.
        assertEquals(((List<?>) order.get("order_process")).size(), steps.size());
        // The third progress row shows the rider record that order() attached at step 3.
        assertEquals("王骑手", text(steps.get(2), R.id.txt_rider_name));
        assertEquals("13800000001", text(steps.get(2), R.id.txt_rider_phone));
    }

    @Test
    public void ratesADeliveredOrderForItsRider() {
        Map<String, Object> order = order(6);
        UserMyOrderListActivity list = openList();
        click(row(list, order).findViewById(R.id.btn_lv_order_list_judge));
        UserOrderListJudgeActivity judge = Robolectric.buildActivity(UserOrderListJudgeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        FlowTagLayout tags = judge.findViewById(R.id.ftl_judge);
        // Waits until all six label tags have loaded.
        TestSupport.await(() -> tags.getChildCount() == 6);

        // The tag at index 1 is the "服务热情" label checked below.
        tags.getChildAt(1).performClick();
        ((EditText) judge.findViewById(R.id.et_judge)).setText("很快");
        judge.findViewById(R.id.rb_satisfy).performClick();
        // Sends the rating. The screen finishes once the backend has stored it.
        click(judge.findViewById(R.id.btn_commit_judge));

        TestSupport.await(judge::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Rating moves the order from 6 to 7. The stored comment keeps the order's rider, score
        // "3", the label and the text.
        assertEquals("7", order.get("o_status"));
        Map<String, Object> comment = Store.list("comments").get(0);
        assertEquals(order.get("ri_id"), comment.get("ri_id"));
        assertEquals("3", comment.get("co_score"));
        assertEquals("服务热情", comment.get("l_name"));
        assertEquals("很快", comment.get("co_content"));
    }

    /** Pay and cancel while waiting for pay, refund while waiting for a rider, rate once delivered. */
    @Test
    public void eachStatusOffersItsOwnActions() {
        // statuses, labels and buttons are read together by index. For example, index 1 is status
        // 2, "待接单", with only the refund button.
        int[] statuses = {1, 2, 3, 6, 8};
        String[] labels = {"待支付", "待接单", "已接单", "待评价", "已取消"};
        int[][] buttons = {{R.id.btn_lv_order_list_pay, R.id.btn_lv_order_cancel}, {R.id.btn_lv_order_refund}, {},
                {R.id.btn_lv_order_list_judge}, {}};
        List<Map<String, Object>> orders = new ArrayList<>();
        for (int status : statuses) {
            orders.add(order(status));
        }
        UserMyOrderListActivity list = openList();

        int[] all = {R.id.btn_lv_order_list_pay, R.id.btn_lv_order_cancel, R.id.btn_lv_order_refund, R.id.btn_lv_order_list_judge};
        for (int i = 0; i < statuses.length; i++) {
            View row = row(list, orders.get(i));
            assertEquals(labels[i], text(row, R.id.txt_order_list_state));
            for (int button : all) {
                boolean offered = false;
                for (int wanted : buttons[i]) {
                    // The button counts as offered when it is among this status's expected
                    // buttons.
                    offered |= wanted == button;
                }
                // isShown also requires the button's parents to be visible.
                assertEquals("status " + statuses[i], offered, row.findViewById(button).isShown());
            }
        }
    }

    /** WeChat answers through wxapi.WXPayEntryActivity: a cancel leaves the order unpaid, a later payment's success shows. */
    @Test
    public void wechatCancelLeavesTheOrderUnpaidAndTheNextWechatPaymentIsShownPaid() {
        // Resets the payment event flag to its starting value.
        EventListener.getInstance().setIsRegistered(false); // as at start; another test's screen may have kept it
        // Without this installed package, the WeChat option would not hand the request over.
        installWechat();
        Map<String, Object> order = order(1);
        UserMyOrderListActivity list = openList();

        payWithWechat(list, order);
        // Kept so the test can check that the first pop closes when WeChat reports a cancel.
        PopupWindow firstPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        answerWechat(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel closes the pop, and the order stays waiting for payment.
        assertFalse(firstPop.isShowing());
        assertEquals("待支付", text(row(list, order), R.id.txt_order_list_state));

        // The same order is paid again. Only this second payment succeeds.
        payWithWechat(list, order);
        answerWechat(BaseResp.ErrCode.ERR_OK);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("待接单", text(row(list, order), R.id.txt_order_list_state));
    }

    @Test
    public void searchWithoutMatchShowsNoOrder() {
        order(1);
        UserOrderListSearchActivity search = openSearch();
        EditText input = search.findViewById(R.id.et_input);

        // "BD10" is neither a whole order code nor a phone number, so the screen refuses it
        // without a request.
        input.setText("BD10");
        click(search.findViewById(R.id.txt_search));
        assertEquals("请输入正确的订单号或手机号", ShadowToast.getTextOfLatestToast());

        // A well-formed phone with no orders reaches the backend, which finds nothing. The
        // empty-state view is then shown.
        input.setText("13700000000");
        click(search.findViewById(R.id.txt_search));
        TestSupport.await(() -> "查无此订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_order).getVisibility());
    }

    @Test
    public void anOrderNotDeliveredCannotBeRated() {
        Map<String, Object> order = order(5);
        // The rating screen is opened directly with the order's code, without going through the
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderListJudgeActivity.class)
                .putExtra("code", (String) order.get("o_code"));
        UserOrderListJudgeActivity judge = Robolectric.buildActivity(UserOrderListJudgeActivity.class, intent).setup().get();
        // Waits until the labels have loaded, so the commit below acts on a loaded screen.
        TestSupport.await(() -> ((FlowTagLayout) judge.findViewById(R.id.ftl_judge)).getChildCount() > 0);

        click(judge.findViewById(R.id.btn_commit_judge));

        TestSupport.await(() -> "订单未送达，不能评价".equals(ShadowToast.getTextOfLatestToast()));
        // The backend refuses to rate an undelivered order. The screen stays open, the status
        // stays 5 and no comment is stored.
        assertFalse(judge.isFinishing());
        assertEquals("5", order.get("o_status"));
        assertTrue(Store.list("comments").isEmpty());
    }

    /** An order of the customer (15 yuan) moved on to the status; from 3 to 7 a rider has it. */
    private Map<String, Object> order(int status) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("o_get_map_address", "朝阳区建国路");
        fields.put("o_get_address", "1号楼");
        fields.put("o_get_name", "张三");
        fields.put("o_get_phone", "13900000099");
        Map<String, Object> give = new LinkedHashMap<>();
        give.put("oga_map_address", "海淀区中关村");
        give.put("oga_address", "2号楼");
        give.put("oga_name", "李四");
        give.put("oga_phone", "13900000088");
        List<Map<String, Object>> gives = new ArrayList<>();
        gives.add(give);
        fields.put("o_give_address", gives);
        // The price in fen, 1500, which the pay pop shows as 15.0.
        fields.put("o_money", "1500");
        fields.put("o_coupon_money", "0");
        fields.put("o_weight", "2");
        fields.put("o_give_distance", "3.5");
        fields.put("o_goods_type", "文件");
        fields.put("o_type", "1");
        // The new order starts at status 1. The steps below move it on from there.
        Map<String, Object> order = Orders.create(uId, fields);
        // Indexed by status. Entries 0 and 1 are not used because stepping starts at 2.
        String[] titles = {null, null, "支付成功", "骑手已接单", "骑手已到达", "配送中", "已送达"};
        // a cancel or refund (8 to 10) comes before any rider
        int through = status >= 8 ? 1 : Math.min(status, 6);
        for (int s = 2; s <= through; s++) {
            // At step 3 a rider record is created and linked to the order before the step is
            // written.
            if (s == 3) {
                Map<String, Object> rider = new LinkedHashMap<>();
                rider.put("ri_id", Store.newId());
                rider.put("ri_name", "王骑手");
                rider.put("ri_phone", "13800000001");
                rider.put("ri_latitude", "39.92");
                rider.put("ri_longtitude", "116.41");
                Store.riders.put((String) rider.get("ri_id"), rider);
                order.put("ri_id", rider.get("ri_id"));
            }
            Orders.step(order, s, titles[s], "");
        }
        // This covers what the loop cannot reach: status 7, and the 8 to 10 statuses that skip all
        // rider steps.
        if (status > through) {
            Orders.step(order, status, "订单状态", "");
        }
        return order;
    }

    /** WeChat on the phone, signed with the certificate the WeChat SDK checks, at an SDK level that pays. */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature the WeChat SDK compares WeChat's package against.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 638058496);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        // Registers the package with Robolectric's package manager, where the SDK looks for
        // WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The row's pay button, WeChat in the pop and confirm, until the request is handed to WeChat. */
    private static void payWithWechat(Activity list, Map<String, Object> order) {
        click(row(list, order).findViewById(R.id.btn_lv_order_list_pay));
        // The pop must also be showing, because a pop from an earlier payment may still be the
        // latest one.
        TestSupport.await(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.ll_wechat_pay));
        click(pop.findViewById(R.id.btn_confirm_pay_type));
        // Polling consumes the started intents one by one, until one is addressed to WeChat's
        // package.
        TestSupport.await(() -> {
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return sent != null && "com.tencent.mm".equals(sent.getComponent().getPackageName());
        });
    }

    /** WeChat's answer as it comes back to the app's wxapi.WXPayEntryActivity. */
    private static void answerWechat(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        // Delivers the answer straight to the entry screen's onResp. Idling runs the work it posts
        // to the main thread.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> giveAddress(Map<String, Object> order) {
        // The order's first delivery address. order() always creates exactly one.
        return ((List<Map<String, Object>>) order.get("o_give_address")).get(0);
    }

    private static UserMyOrderListActivity openList() {
        // The list screen is opened with "c_id" "1" in its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMyOrderListActivity.class).putExtra("c_id", "1");
        UserMyOrderListActivity list = Robolectric.buildActivity(UserMyOrderListActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.lv_my_order_list);
        // Returns only when the list shows at least one order row.
        TestSupport.await(() -> !rows(rows).isEmpty());
        return list;
    }

    /** The search screen, opened from the list's search button. */
    private static UserOrderListSearchActivity openSearch() {
        UserMyOrderListActivity list = openList();
        click(list.findViewById(R.id.ll_search_my_order_list));
        // The search screen is built from the intent that the list's search button started.
        return Robolectric.buildActivity(UserOrderListSearchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The list row of the order (its number shows o_little_code). */
    private static View row(Activity list, Map<String, Object> order) {
        for (View row : rows(list.findViewById(R.id.lv_my_order_list))) {
            // Orders are matched by the shown number, o_little_code plus " >".
            if (text(row, R.id.txt_order_list_num).equals(order.get("o_little_code") + " >")) {
                return row;
            }
        }
        // Fails the test when no row shows the order.
        throw new AssertionError("no row for order " + order.get("o_little_code"));
    }

    /** The adapter rows the list shows now, laid out as the screen lays them out. */
    private static List<View> rows(ListView listView) {
        // Runs pending main-thread work first, so adapter updates are in place before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The ListView makes child views only for rows that fit. The 480 by 8000 size gives room
        // for every order these tests create.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            int position = listView.getPositionForView(child);
            // Skips header and footer positions, so only adapter rows are returned.
            if (position >= listView.getHeaderViewsCount() && position < listView.getCount() - listView.getFooterViewsCount()) {
                rows.add(child);
            }
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A click past FastClickUtils' 500 ms guard. */
    private static void click(View view) {
        // Moves the clock past FastClickUtils' guard, then runs the work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
