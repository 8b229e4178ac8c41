/*
 * Drives MainActivity in Robolectric against the test backend, whose data the tests seed and check
 * through Store's maps. Each test starts from Store.reset() and a newly set up main screen, then
 * works the views by id. click() and clickIn() move the system clock a second before each click
 * and idle the main looper after it, and TestSupport.await keeps idling until the app's answers
 * arrive. The helpers build on each other: placeOrder begins with setUpOrder, which begins with
 * chooseCity. Tests that pay call logIn first so the order has a customer, and popup() reads
 * whichever popup window opened last.
 */
package com.valvanor.JDBoltDelivery.customermain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListInfoModel;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListModel;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderWaitingOrderListActivity;
import com.valvanor.JDBoltDelivery.user.bean.UserDropLogin;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.PriceTableActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.SettingActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInfoActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInviteRiderActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInviteShopActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMessageActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMyOrderListActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMyWalletActivity;

import androidx.test.platform.app.InstrumentationRegistry;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's main screen (MainActivity) against the backend stand-in: log in, city, price
 * and riders nearby, placing an order and paying it, and the rules they rest on. The
 * location device stands at its default place (天安门, Beijing); 国贸商城 is the drop-off.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerMainTest {
    /**
     * The one customer phone in these tests; logIn, fillLoginPop and the order's o_get_phone check
     * all use it, and userId() relies on it being the only customer made.
     */
    private static final String PHONE = "13900000005";

    private MainActivity activity;

    @BeforeClass
    public static void startBackend() {
        // Runs once per class, before any activity is built, so the app's network settings already
        // point at the backend when the first screen reads them.
        TestSupport.startBackend();
    }

    @Before
    public void openMainScreen() {
        // Emptied before the screen is built, so the city list, the location and any order start
        // from a known state and no earlier test's users or codes remain.
        Store.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the location fix (default pick-up) and the city list
        TestSupport.await(() -> text(R.id.txt_curr_location_main).length() > 0
                && ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }

    /**
     * Logs in through the pop, then posts the logout on the bus. Every check after the post
     * follows it with no wait or idle.
     */
    @Test
    public void customerLogsInWithTheSmsCodeAndOutWhenTheLogoutIsPosted() {
        logIn();

        // Read straight after logIn's wait ends, so the toast shown by the login answer is still
        // the latest.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, text(R.id.txt_account_drawer));
        assertEquals(PHONE, LoginSharePrenceUtil.getUserLoginInfo().getU_phone());
        // The stored user id is an int, so the backend's string u_id is parsed before it is
        // compared.
        assertEquals(Integer.parseInt(userId()), LoginSharePrenceUtil.getUserId());

        MainThreadBus.getInstance().myPost(new UserDropLogin("yes"));

        // -1 is the value the tests read as 'nobody logged in'; logIn waits for it to change.
        assertEquals(-1, LoginSharePrenceUtil.getUserId());
        assertNull(LoginSharePrenceUtil.getUserLoginInfo().getU_phone());
        assertEquals("登录/注册", text(R.id.txt_account_drawer));
    }

    @Test
    public void profileAndDrawerShowTheNicknameFromTheLoginAndWhatTheProfileSaves() {
        logIn();
        click(R.id.img_user_header_drawer);
        // The intent that the header click started is consumed here and used to build the profile
        // screen with its extras.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        // The nickname is derived from the phone: "用户" plus its last four digits, 0005 from
        // 13900000005.
        assertEquals("用户0005", ((TextView) info.findViewById(R.id.txt_user_alia_user_info)).getText().toString());
        assertEquals("用户0005", text(R.id.txt_drawer_menu));

        // as the name and phone change screens save them, then back on the main screen
        LoginSharePrenceUtil.saveUserAlia("小李");
        LoginSharePrenceUtil.saveUserPhone("13900000099");
        // Pausing and resuming makes the main screen read the saved name and phone again; without
        // it the drawer keeps the values from the login.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertEquals("小李", text(R.id.txt_drawer_menu));
        assertEquals("13900000099", text(R.id.txt_account_drawer));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        // Never logs in: the code is requested for real, but a different code is typed.
        click(R.id.ll_login);
        fillLoginPop(PHONE);
        // "0000" differs from the code that Store.smsCodes holds for PHONE, so the backend refuses
        // the login.
        setText(popup(), R.id.et_input_verification_code, "0000");
        clickIn(popup(), R.id.btn_confirm_mailling_dialog);

        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, LoginSharePrenceUtil.getUserId());
    }

    @Test
    public void emptyPhoneSendsNoCode() {
        // Nothing is typed, so the phone field is still empty when the send-code link is clicked.
        click(R.id.ll_login);
        clickIn(popup(), R.id.txt_send_verification_code);

        // Checked without await because the refusal comes from the screen itself, before any
        // request; the empty Store.smsCodes then shows that no code was asked for.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.smsCodes.isEmpty());
    }

    @Test
    public void chosenCityPricesTheOrderAndRidersNearbyShow() {
        // One rider placed near the default location; his coordinates go in as strings, as the
        // other Store records hold them.
        Map<String, Object> rider = new HashMap<>();
        rider.put("ri_id", Store.newId());
        rider.put("ri_latitude", "39.92");
        rider.put("ri_longtitude", "116.41");
        Store.riders.put((String) rider.get("ri_id"), rider);
        // The nearby count is awaited after this click; it should read one rider, the one just
        // added.
        click(R.id.img_zoom_back);
        TestSupport.await(() -> text(R.id.txt_time_to_arrive).equals("附近有1位骑手"));

        setUpOrder();

        // 5.26 km and 1 kg in Beijing: 10 元 for 3 km, 3 more km at 2 元; the premium adds 10 元
        assertEquals("北京市", text(R.id.txt_title_city));
        // 16.0 元 is the normal price, and the premium adds 10 元 to give 26.0 元.
        assertEquals("16.0元", text(R.id.txt_normal_price));
        assertEquals("26.0元", text(R.id.txt_respected_price));
        assertEquals("5.26公里 1公斤", text(R.id.txt_normal_de));
    }

    @Test
    public void orderIsPlacedWaitingForPayment() {
        logIn();
        setUpOrder();

        click(R.id.btn_confirm_to_pay);

        TestSupport.await(() -> popup() != null && popup().getContentView().findViewById(R.id.btn_confirm_pay_type) != null);
        Map<String, Object> order = Store.orders.values().iterator().next();
        // "1" is the status of a placed order that has no payment yet; the payment tests show it
        // moving to "2" after a balance payment.
        assertEquals("1", order.get("o_status"));
        // Money is stored in hundredths of a yuan: the 16.0 元 price becomes "1600".
        assertEquals("1600", order.get("o_money"));
        assertEquals("文件", order.get("o_goods_type"));
        assertEquals(PHONE, order.get("o_get_phone"));
        assertEquals("李四", ((List<Map<String, Object>>) order.get("o_give_address")).get(0).get("oga_name"));
        // A new customer's balance is 0, so the balance option reads 0.0 元.
        assertEquals("余额支付(0.0元)", textIn(popup(), R.id.txt_user_account));
    }

    @Test
    public void balancePaysTheOrderAndFalls() {
        logIn();
        // Seeds 5000 hundredths (50.0 元) before the order exists, so the pay pop shows it.
        Store.users.get(userId()).put("u_money", "5000");
        placeOrder();
        assertEquals("余额支付(50.0元)", textIn(popup(), R.id.txt_user_account));

        clickIn(popup(), R.id.btn_confirm_pay_type);

        TestSupport.await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.orders.values().iterator().next().get("o_status"));
        // 5000 less the order's 1600 leaves 3400. The wallet service is read directly, blocking,
        // with empty values for its last two arguments.
        assertEquals("3400", new UserMainModel().getUserWalletInfo(userId(), "", "").toBlocking().single().getMoney());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void couponOrderCostsThePriceLessTheCouponAndTheRiderSeesAndGetsTheFullPrice() {
        logIn();
        Store.users.get(userId()).put("u_money", "5000");
        // A usable 5.0 元 coupon (ct_money 500) with uc_id 9, which the result handed back below
        // names.
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("u_id", userId());
        coupon.put("uc_id", "9");
        coupon.put("uc_status", "1");
        coupon.put("ct_money", "500");
        coupon.put("ct_start_time", "1500000000");
        coupon.put("ct_end_time", "4102444800");
        Store.list("coupons").add(coupon);
        setUpOrder();
        click(R.id.ll_add_coupon);
        // the coupon list hands back the one the customer picks
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 100,
                new Intent().putExtra("uc_id", "9").putExtra("type", "1").putExtra("coupon_money", "5.0"));
        click(R.id.btn_confirm_to_pay);
        TestSupport.await(() -> popup() != null && popup().getContentView().findViewById(R.id.btn_confirm_pay_type) != null);
        clickIn(popup(), R.id.btn_confirm_pay_type);
        TestSupport.await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 5000 less (1600 − 500) = 3900, so only 11.0 元 left the balance.
        assertEquals("3900", Store.users.get(userId()).get("u_money"));

        // The rider side runs through the app's rider models, blocking, not through screens: a
        // code is fetched, then used to log in.
        RiderLoginModel riders = new RiderLoginModel();
        TreeMap<String, String> login = new TreeMap<>();
        login.put("phone", "13900000007");
        login.put("code", String.valueOf(riders.getRiderCode("13900000007").toBlocking().single().getCode()));
        Rider rider = riders.riderLogin(login).toBlocking().single().getRider();
        // The new rider's status is set to "8" in Store before his waiting list is opened.
        Store.riders.get(rider.getRi_id()).put("ri_status", "8");
        // Kept as the app keeps a rider's login, so the waiting list screen's requests go out as
        // this rider.
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderSECRETE(activity, rider.getRi_secret());
        RiderWaitingOrderListActivity waiting = Robolectric.buildActivity(RiderWaitingOrderListActivity.class,
                new Intent().putExtra("lat", "39.915").putExtra("lng", "116.404").putExtra("c_id", "1")).setup().get();
        ListView list = waiting.findViewById(R.id.lv_waiting);
        TestSupport.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        // The rider's list shows 16.0 元, the full price, not the 11.0 元 the customer paid.
        assertEquals("16.0元", textIn(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list), R.id.txt_price));

        Map<String, Object> order = Store.orders.values().iterator().next();
        // One parameter map reused for every step: sms_code is overwritten for the give step and
        // id is added, so the pick, get-code and give-code order must hold.
        TreeMap<String, String> step = new TreeMap<>();
        step.put("ri_id", rider.getRi_id());
        step.put("code", (String) order.get("o_code"));
        new RiderWaitingOrderListModel().riderPickOrder(step).toBlocking().single();
        step.put("sms_code", (String) order.get("o_get_sms"));
        new RiderWaitingOrderListInfoModel().riderVerifyGetSMS(step).toBlocking().single();
        Map<String, Object> receiver = ((List<Map<String, Object>>) order.get("o_give_address")).get(0);
        step.put("id", (String) receiver.get("oga_id"));
        step.put("sms_code", (String) receiver.get("oga_get_sms"));
        new RiderWaitingOrderListInfoModel().riderVerifyGiveSMS(step).toBlocking().single();
        // The rider is credited 1600 hundredths, the full order price.
        assertEquals("1600", Store.riders.get(rider.getRi_id()).get("money"));
    }

    @Test
    public void tooSmallBalanceIsRefused() {
        logIn();
        // 1000 is below the order's 1600, so the payment is refused, and the checks confirm that
        // neither the order nor the balance changed.
        Store.users.get(userId()).put("u_money", "1000");
        placeOrder();

        clickIn(popup(), R.id.btn_confirm_pay_type);

        TestSupport.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.orders.values().iterator().next().get("o_status"));
        assertEquals("1000", Store.users.get(userId()).get("u_money"));
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        logIn();
        placeOrder();

        clickIn(popup(), R.id.ll_ali_pay);
        clickIn(popup(), R.id.btn_confirm_pay_type);

        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.orders.values().iterator().next().get("o_status"));
    }

    @Test
    public void drawerOpensTheCustomerScreens() {
        logIn();
        // Choosing the city comes first: the screens that take a city id receive the chosen
        // city's, "1" for Beijing.
        chooseCity();
        // Each row holds a view id, the screen it must start and the extra that carries the city
        // id, or null when the screen gets none. The wallet reads it under "city", the others
        // under "c_id".
        Object[][] items = {{R.id.ll_my_order_list_drawer, UserMyOrderListActivity.class, "c_id"},
                {R.id.ll_my_wallet, UserMyWalletActivity.class, "city"}, {R.id.ll_price_table, PriceTableActivity.class, "c_id"},
                {R.id.img_user_header_drawer, UserInfoActivity.class, null}, {R.id.ll_invitation_rider, UserInviteRiderActivity.class, null},
                {R.id.ll_invitation_shop, UserInviteShopActivity.class, null}, {R.id.ll_settings, SettingActivity.class, null},
                {R.id.img_title_news, UserMessageActivity.class, null}};
        for (Object[] item : items) {
            click((Integer) item[0]);
            // getNextStartedActivity removes the intent, so each loop step sees only the screen
            // its own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            if (item[2] != null) {
                assertEquals("1", next.getStringExtra((String) item[2]));
            }
        }
    }

    @Test
    public void roleSwitchLogsTheRiderInAndOpensHisScreen() {
        // Goes through the role switch instead of the login link; the same phone then logs in as a
        // rider.
        click(R.id.ll_role_switch);
        click(R.id.ll_i_am_rider);
        fillLoginPop(PHONE);
        setText(popup(), R.id.et_input_verification_code, Store.smsCodes.get(PHONE));
        clickIn(popup(), R.id.btn_confirm_mailling_dialog);

        // a new rider (status 1) starts his certification
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiderCertificatinActivity.class.getName(), next.getComponent().getClassName());
        // 0 is only the fallback when the extra is missing; a new rider is sent with status 1.
        assertEquals(1, next.getIntExtra("status", 0));
    }

    /*****************************************************************************************/

    private void logIn() {
        // Logs PHONE in through the pop using the code Store recorded for it, and waits until the
        // stored user id is no longer -1.
        click(R.id.ll_login);
        fillLoginPop(PHONE);
        setText(popup(), R.id.et_input_verification_code, Store.smsCodes.get(PHONE));
        clickIn(popup(), R.id.btn_confirm_mailling_dialog);
        TestSupport.await(() -> LoginSharePrenceUtil.getUserId() != -1);
    }

    /** Types the phone into the login pop and has the code sent. */
    private void fillLoginPop(String phone) {
        setText(popup(), R.id.et_login_phone, phone);
        clickIn(popup(), R.id.txt_send_verification_code);
        // Both are awaited: the stored code shows the backend got the request, and the toast shows
        // the screen handled its answer.
        TestSupport.await(() -> Store.smsCodes.containsKey(phone) && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the first stored customer; this holds only while a test logs in no customer but PHONE.
     */
    private String userId() {
        return (String) Store.users.values().iterator().next().get("u_id");
    }

    private void chooseCity() {
        // Opens the city search, types a city name and picks the first result. The clock is moved
        // on before that direct click because it bypasses click().
        click(R.id.ll_current_city_title);
        ((EditText) activity.findViewById(R.id.et_input_city)).setText("北京");
        idle();
        ViewGroup cities = activity.findViewById(R.id.recyclerView);
        TestSupport.await(() -> cities.getChildCount() > 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        cities.getChildAt(0).performClick();
        idle();
    }

    /** From the located pick-up to 国贸商城, a file of 1 kg now, up to the order to commit. */
    private void setUpOrder() {
        // Then the drop-off: the first place found for "国贸", the receiver's name and phone in the
        // pop, and the confirm buttons. The price is awaited last.
        chooseCity();
        click(R.id.ll_choose_receiving_location_main);
        ((EditText) activity.findViewById(R.id.et_input_your_sending_location)).setText("国贸");
        ListView places = activity.findViewById(R.id.lv_location);
        TestSupport.await(() -> places.getAdapter().getCount() > 0);
        // Null view, position 0 and id 0: only the position is used to choose the first place in
        // the list.
        places.performItemClick(null, 0, 0);
        idle();
        setText(popup(), R.id.et_location_info_name, "李四");
        setText(popup(), R.id.et_location_info_phone, "13900000006");
        clickIn(popup(), R.id.btn_location_info_confirm);
        click(R.id.btn_confirm_main);

        View goodType = activity.findViewById(R.id.et_input_good_type);
        // The goods type field opens its picker on a touch-down, not a click, so a raw ACTION_DOWN
        // at (0, 0) is sent to it.
        goodType.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The picker is ready only once its dialog shows a ListView; before that, pickFirst would
        // find no options.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null) != null);
        pickFirst(ShadowDialog.getLatestDialog());
        click(R.id.btn_confirm_good_info);
        TestSupport.await(() -> text(R.id.txt_normal_price).length() > 0);
    }

    private void placeOrder() {
        setUpOrder();
        click(R.id.btn_confirm_to_pay);
        TestSupport.await(() -> popup() != null && popup().getContentView().findViewById(R.id.btn_confirm_pay_type) != null);
    }

    /** Chooses the first option of the options picker and confirms it. */
    private void pickFirst(Dialog picker) {
        // Position 0 is chosen, then the dialog's "确定" text view is found and clicked; for the
        // goods type this gives "文件".
        ListView options = find(picker.getWindow().getDecorView(), ListView.class, null);
        options.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private PopupWindow popup() {
        // The latest popup window the application has shown, or null before any; await checks null
        // first for this reason.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void setText(PopupWindow popup, int id, String text) {
        ((EditText) popup.getContentView().findViewById(id)).setText(text);
    }

    private static String textIn(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String textIn(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private static void clickIn(PopupWindow popup, int id) {
        // A second on the clock keeps the fast-click guard from taking this as a repeat click; the
        // idle afterwards runs the tasks the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        popup.getContentView().findViewById(id).performClick();
        idle();
    }

    private void click(int id) {
        // Same steps as clickIn, on a view of the main screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already due on the paused main looper; answers still on the io
        // thread need TestSupport.await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
