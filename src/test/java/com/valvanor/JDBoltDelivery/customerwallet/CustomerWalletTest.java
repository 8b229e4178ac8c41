/*
 * Tests the customer's wallet, its transaction records, recharge and coupons by opening each
 * screen in Robolectric against the test backend. Data is seeded by putting record() maps into
 * Store's lists, or by calling the app's models directly and blocking on their results, as logIn
 * does. Each test resets Store, logs in a customer with its own phone number, and then opens the
 * screens in the order the app opens them. next() takes the intent a click started and builds that
 * screen from it, and rows() finds the adapter behind a list. Assertions read the texts the
 * screens show, with money given in hundredths of a yuan.
 */
package com.valvanor.JDBoltDelivery.customerwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.adapter.PunishRecordDetailAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.RefundRecordDetailAdapter;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.UserCouponActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserCouponDetailActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMyWalletActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserRechargeAccountActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserTransactiondetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Orders;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's wallet (balance, recharge, records) and coupons, through the screens
 * against the backend stand-in. The records and coupons that other areas' services make (a
 * cancelled order's refund, a penalty, a coupon handed out) are made here as Store records.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerWalletTest {

    @BeforeClass
    public static void startBackend() {
        // Once per class, before the first screen reads where the backend is.
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        // Each test starts with empty users, orders and record lists; the distinct phone numbers
        // also keep the tests' customers apart.
        Store.reset();
    }

    @Test
    public void walletShowsWhatABalancePaymentLeftAndListsThePayment() {
        String userId = logIn("13900000011");
        Store.users.get(userId).put("u_money", "5000");
        // An order of 15.0 元 with no coupon, paid from the balance through the model; the screens
        // then show what that left.
        String code = (String) Orders.create(userId, record("o_money", "1500", "o_coupon_money", "0")).get("o_code");
        new UserMainModel().userAccountPay(userId, code, "", "").toBlocking().single();

        UserMyWalletActivity wallet = openWallet();
        // 5000 − 1500 = 3500 hundredths, shown as "35.0".
        TestSupport.await(() -> "35.0".equals(text(wallet, R.id.txt_user_account)));
        click(wallet, R.id.ll_transcation_details);
        UserTransactiondetailsActivity details = next(wallet, UserTransactiondetailsActivity.class);

        // The adapter is awaited before it is read; rows() returns null while the list has none.
        TestSupport.await(() -> rows(details) != null && rows(details).getCount() == 1);
        View row = rows(details).getView(0, null, null);
        assertEquals("余额", text(row, R.id.txt_type));
        assertEquals("15.0", text(row, R.id.txt_money));
    }

    @Test
    public void refundAndPenaltyTabsListTheCustomersRecords() {
        String userId = logIn("13900000012");
        // A refund paid back by pay type "2" and a 3.0 元 penalty for this customer; the opening
        // tab has no records, so its empty text shows first.
        Store.list("refund").add(record("u_id", userId, "opl_paid_charge", "1200", "opl_pay_type", "2", "opl_pay_time", "1700000000"));
        Store.list("penalties").add(record("u_id", userId, "urpl_id", "1", "urpl_type", "2", "urpl_money", "300",
                "urpl_notes", "取消订单", "urpl_create_time", "1700000000"));
        UserTransactiondetailsActivity details = Robolectric.buildActivity(UserTransactiondetailsActivity.class).setup().get();
        TestSupport.await(() -> details.findViewById(R.id.txt_no_refund_record).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.rb_refund_record).performClick();
        TestSupport.await(() -> rows(details) instanceof RefundRecordDetailAdapter);
        View refund = rows(details).getView(0, null, null);
        // Pay type "2" is shown as "支付宝", and 1200 as "12.0".
        assertEquals("支付宝", text(refund, R.id.txt_type));
        assertEquals("12.0", text(refund, R.id.txt_money));

        details.findViewById(R.id.rb_punishment).performClick();
        TestSupport.await(() -> rows(details) instanceof PunishRecordDetailAdapter);
        View penalty = rows(details).getView(0, null, null);
        assertEquals("取消订单", text(penalty, R.id.txt_type));
        // The penalty's text comes from its notes, and its amount is shown negative: 300 becomes
        // "-3.0".
        assertEquals("-3.0", text(penalty, R.id.txt_money));
    }

    @Test
    public void customerWithoutRecordsSeesTheEmptyTextNotAnotherCustomersRecords() {
        // Consumption and recharge records of another user, u_id 999, which must not appear for
        // the customer logged in below.
        Store.list("consume").add(record("u_id", "999", "opl_paid_charge", "800", "opl_pay_type", "1", "opl_pay_time", "1700000000"));
        Store.list("recharge").add(record("u_id", "999", "udl_pay_type", "2", "udl_pay_money", "5000", "udl_give_money", "500",
                "udl_create_time", "1700000000"));
        logIn("13900000013");
        UserTransactiondetailsActivity details = Robolectric.buildActivity(UserTransactiondetailsActivity.class).setup().get();
        TestSupport.await(() -> details.findViewById(R.id.txt_no_refund_record).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.lv_transcation_detail).getVisibility());

        details.findViewById(R.id.rb_recharge_record).performClick();
        // The tab's loading dialog closing marks the answer as handled; no toast and a hidden list
        // show it brought nothing for this customer.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.txt_no_refund_record).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lv_transcation_detail).getVisibility());
    }

    @Test
    public void rechargeByAlipayStaysUnpaidAndTheBalanceStays() {
        logIn("13900000014");
        UserRechargeAccountActivity recharge = openRecharge();
        assertEquals("13900000014", text(recharge, R.id.txt_phone_rechanger));
        // The second plan offers 100.0 元 with 15.0 元 given on top; the screen shows both on one
        // button.
        assertEquals("100.0\n\n送15.0", text(recharge, R.id.rb_two));

        click(recharge, R.id.rb_two);
        ((CheckBox) recharge.findViewById(R.id.cb_alipay)).setChecked(true);
        click(recharge, R.id.btn_confirm_recharge);
        // The Alipay payment fails under Robolectric, so the balance stays at 0.0 and no recharge
        // record is made.
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        UserMyWalletActivity wallet = openWallet();
        TestSupport.await(() -> "0.0".equals(text(wallet, R.id.txt_user_account)));
        assertTrue(Store.list("recharge").isEmpty());
    }

    @Test
    public void rechargeWithNoAmountChosenAsksForOne() {
        logIn("13900000015");
        UserRechargeAccountActivity recharge = openRecharge();
        ((CheckBox) recharge.findViewById(R.id.cb_alipay)).setChecked(true);

        // A pay type is chosen but no plan or amount, so the screen refuses without a request and
        // the toast can be read at once.
        click(recharge, R.id.btn_confirm_recharge);

        assertEquals("请输入金额或选中一种充值方案", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsAreListedAndTheirRulePageLoaded() throws Exception {
        // Three coupons: one unused but past its end time, one unused and current, and one used
        // with a 20.0 元 minimum order.
        String userId = logIn("13900000016");
        // expired, though not used: listed, not counted
        Store.list("coupons").add(record("u_id", userId, "uc_id", "3", "uc_status", "1", "ct_code", "QUAN3", "ct_coupon_type", "1",
                "ct_money", "800", "ct_order_money", "0", "ct_start_time", "1500000000", "ct_end_time", "1600000000"));
        Store.list("coupons").add(record("u_id", userId, "uc_id", "1", "uc_status", "1", "ct_code", "QUAN1", "ct_coupon_type", "1",
                "ct_money", "500", "ct_order_money", "0", "ct_start_time", "1500000000", "ct_end_time", "4102444800"));
        Store.list("coupons").add(record("u_id", userId, "uc_id", "2", "uc_status", "2", "ct_code", "QUAN2", "ct_coupon_type", "2",
                "ct_money", "300", "ct_order_money", "2000", "ct_start_time", "1500000000", "ct_end_time", "4102444800"));
        UserMyWalletActivity wallet = openWallet();
        // Only the current unused coupon is counted; the text includes the trailing space the
        // screen writes.
        TestSupport.await(() -> "1 张 ".equals(text(wallet, R.id.txt_coupon_num)));

        click(wallet, R.id.ll_coupon);
        UserCouponActivity coupons = next(wallet, UserCouponActivity.class);
        TestSupport.await(() -> rows(coupons, R.id.lv_coupon).getCount() == 3);
        View used = rows(coupons, R.id.lv_coupon).getView(0, null, null);
        // The used coupon comes first in the list: 300 → "¥3.0", and the 2000 minimum → "满20.0元".
        assertEquals("¥3.0 满20.0元 已使用", text(used, R.id.txt_money_coupon) + " " + text(used, R.id.txt_money_above) + " " + text(used, R.id.txt_use));
        View unused = rows(coupons, R.id.lv_coupon).getView(1, null, null);
        assertEquals("¥5.0 未使用", text(unused, R.id.txt_money_coupon) + " " + text(unused, R.id.txt_use));

        click(coupons, R.id.ll_coupon_title);
        UserCouponDetailActivity rules = next(coupons, UserCouponDetailActivity.class);
        WebView webView = rules.findViewById(R.id.webview);
        TestSupport.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The page is fetched from the URL the WebView was given, to check the backend serves the
        // rule text.
        try (InputStream page = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("优惠券使用规则"));
        }
    }

    @Test
    public void rechargeOfATypedAmountByWechatWithoutTheWechatAppSaysSo() {
        logIn("13900000017");
        UserRechargeAccountActivity recharge = openRecharge();
        ((EditText) recharge.findViewById(R.id.et_money)).setText("30");
        ((CheckBox) recharge.findViewById(R.id.cb_wechat_pay)).setChecked(true);

        click(recharge, R.id.btn_confirm_recharge);

        TestSupport.await(() -> "没有安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the customer in through the services and keeps the login as the app does. */
    private static String logIn(String phone) {
        // Asks the backend for a code, logs in with it, then stores the user, id, phone and secret
        // the way the screens' requests read them.
        UserMainModel model = new UserMainModel();
        String code = String.valueOf(model.getCodeInfo(phone).toBlocking().single().getCode());
        User user = model.userLogin(phone, code, "1", "1", "model", "version").toBlocking().single().getUser();
        LoginSharePrenceUtil.saveLoginUserInfo(user);
        LoginSharePrenceUtil.saveUserId(Integer.parseInt(user.getU_id()));
        LoginSharePrenceUtil.saveUserPhone(user.getU_phone());
        SharepreferenceUtil.saveUserSECRETE(MyApplication.getInstance(), user.getU_secret());
        return user.getU_id();
    }

    /** The wallet as the home screen's drawer opens it, with the city's c_id. */
    private static UserMyWalletActivity openWallet() {
        // The wallet reads the city id from the "city" extra, as the drawer sends it.
        return Robolectric.buildActivity(UserMyWalletActivity.class, new Intent().putExtra("city", "1")).setup().get();
    }

    /** The recharge screen opened from the wallet, once the offered amounts are shown. */
    private static UserRechargeAccountActivity openRecharge() {
        UserMyWalletActivity wallet = openWallet();
        // A shown balance means the wallet's answer has arrived; the recharge link is clicked only
        // after that.
        TestSupport.await(() -> text(wallet, R.id.txt_user_account).length() > 0);
        click(wallet, R.id.txt_recharge_account_money);
        UserRechargeAccountActivity recharge = next(wallet, UserRechargeAccountActivity.class);
        // The third plan's text appearing shows the offered amounts were loaded.
        TestSupport.await(() -> text(recharge, R.id.rb_three).length() > 0);
        return recharge;
    }

    /**
     * A click past the app's fast-click guard, which keeps the time of the last click from test to
     * test while the clock starts again; idling afterwards lets ButterKnife's debounce (a static
     * flag that a posted task sets again) take the next click, in this test or the next.
     */
    private static void click(Activity activity, int id) {
        // Moves the clock until the fast-click guard lets a click through, however far back its
        // last remembered click lies.
        do {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        } while (FastClickUtils.isFastClick());
        // One more second past the guard's check, so the real click below is not taken as a fast
        // one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started, of the expected class, set up with its intent. */
    private static <T extends Activity> T next(Activity activity, Class<T> screen) {
        // Takes the intent off the queue, so a second call sees the next one started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListAdapter rows(Activity details) {
        return rows(details, R.id.lv_transcation_detail);
    }

    /** The app's own adapter of an XListView (inside the header and footer wrapper). */
    private static ListAdapter rows(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        // XListView wraps the app's adapter for its header and footer; unwrapping gives the
        // adapter whose rows hold the data. A missing adapter gives null.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> record(String... namesAndValues) {
        // Kept in insertion order; the arguments alternate name and value, so an odd count fails
        // on the last name.
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            record.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return record;
    }
}
