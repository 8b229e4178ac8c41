/*
 * Drives the rider home screen through Robolectric against the in-process backend. Each test seeds
 * Store records (a logged-in certified rider from RiderHomeSupport, orders from order()), opens
 * RiderMainActivity with openHome, then asserts on views, backend records, notifications, toasts
 * and started activities. Work that finishes off the main thread is waited for with
 * TestSupport.await. Each click is preceded by a one-second clock advance so FastClickUtils lets
 * it through. Store, click guards and the event bus are reset before every test, and the statics
 * the screens leave behind (bus, floating window, the service's handler) are cleared after it, so
 * one test's leftovers do not reach the next.
 */
package com.valvanor.JDBoltDelivery.rider;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.service.SendingRiderLocationService;
import com.valvanor.JDBoltDelivery.rider.utils.WindowUtils;
import com.valvanor.JDBoltDelivery.rider.view.RiderMSGActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMainActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderRefreshLocationActivity;
import com.valvanor.JDBoltDelivery.user.mvp.model.WelcomeModle;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.FolderManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Orders;
import backend.Store;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider home: on duty with the index and position report, off duty, a pushed order, the
 * update download. The rider reaches it logged in and certified; the position service is bound as
 * Android would bind it; the device is at the location stand-in's default place (39.915,116.404).
 */
@RunWith(RobolectricTestRunner.class)
public class RiderHomeTest {
    /**
     * Set by openHome; sw() and text() read views through it, so openHome must run before either
     * is called.
     */
    private RiderMainActivity home;

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; resetBackend then empties its Store before every test, so
        // records never carry over between tests.
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        Store.reset();
        // The click guards are static and outlive the previous test; without this reset the first
        // click here could be dropped.
        RiderHomeSupport.allowClicks();
        TestSupport.freshBus();
        TestSupport.notificationSound();
    }

    @After
    public void leaveHome() {
        // The bus, its registration flag and the floating window are kept across tests in static fields.
        TestSupport.freshBus();
        WindowUtils.hidePopupWindow();
        // SendingRiderLocationService keeps its handler in a static field; clearing it keeps a
        // handler from this test's looper out of the next test.
        SendingRiderLocationService.handler = null;
    }

    @Test
    public void goesOnDutyAndReportsHisPosition() {
        // Money is stored as 2550 and the screen is expected to show 25.5, that is 2550 / 100. Two
        // orders belong to this rider, moved to statuses 4 and 7; the assertions expect one of
        // them counted as completed and one shown in the list.
        Map<String, Object> rider = RiderHomeSupport.logInCertifiedRider("13900000021");
        rider.put("money", "2550");
        order("13900000022", 4, rider.get("ri_id"));
        order("13900000023", 7, rider.get("ri_id"));

        openHome();
        // The home is expected to put the rider on duty by itself: the await holds until the
        // backend record's ri_grab_status is 1 and the switch is checked.
        TestSupport.await(() -> "1".equals(rider.get("ri_grab_status")) && sw().isChecked());

        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_curr).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_close).getVisibility());
        assertEquals("25.5", text(R.id.txt_get_money));
        assertEquals("1", text(R.id.txt_complete_order_count));
        assertEquals(1, ((ListView) home.findViewById(R.id.lv_rider_main)).getAdapter().getCount());
        // The position report reaches the backend asynchronously, so latitude is awaited before
        // longitude is read directly.
        TestSupport.await(() -> "39.915".equals(rider.get("ri_latitude")));
        assertEquals("116.404", rider.get("ri_longtitude"));
    }

    @Test
    public void offDutyRiderGetsNoMoreOrderPushes() {
        // onDutyRider makes the record already on duty, so the home starts with the switch checked
        // and the click below turns it off.
        Map<String, Object> rider = onDutyRider("13900000031");
        openHome();
        TestSupport.await(() -> sw().isChecked());

        sw().performClick();
        TestSupport.await(() -> home.findViewById(R.id.ll_close).getVisibility() == View.VISIBLE);

        // Going off duty is checked on both sides: ri_grab_status becomes 2, the view swaps
        // ll_curr for ll_close, and the JPush tags contain the off-duty tag.
        assertEquals("2", rider.get("ri_grab_status"));
        assertTrue(!sw().isChecked());
        assertEquals(View.GONE, home.findViewById(R.id.ll_curr).getVisibility());
        assertEquals("停止接单", ShadowToast.getTextOfLatestToast());
        assertTrue(JPushInterface.getTags().contains("不可接单"));
    }

    @Test
    public void refreshScreenRestartsThePositionServiceAndShowsTheLocation() {
        onDutyRider("13900000061");
        openHome();
        TestSupport.await(() -> sw().isChecked());

        // The one-second advance makes the click pass FastClickUtils, which remembers the time of
        // the last click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.findViewById(R.id.btn_refresh_location).performClick();
        // Robolectric does not launch started activities; the intent is taken from the shadow and
        // the refresh screen is built from it by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RiderRefreshLocationActivity.class.getName(), next.getComponent().getClassName());
        RiderRefreshLocationActivity refresh = Robolectric.buildActivity(RiderRefreshLocationActivity.class, next).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        refresh.findViewById(R.id.btn_refresh_loc).performClick();
        // The refresh is awaited through its success toast; only then is the shown address read.
        TestSupport.await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("北京市东城区东长安街", ((TextView) refresh.findViewById(R.id.txt_loc)).getText().toString());
    }

    @Test
    public void pushedOrderIsNotifiedShownInTheFloatingWindowAndKeptInTheMessages() {
        onDutyRider("13900000041");
        // The pushed order has an empty ri_id and status 2, so order() applies exactly one step,
        // step 2.
        Map<String, Object> order = order("13900000042", 2, "");
        // Overlay permission is granted so the app may add the floating window that the test later
        // finds in the window manager.
        ShadowSettings.setCanDrawOverlays(true);
        openHome();
        TestSupport.await(() -> sw().isChecked());

        // The extra is JSON carrying grab_order_list, the order's o_code and content_type 1; the
        // price later shown in the window comes from the order named by that code.
        RiderHomeSupport.push("新订单", "附近有新的订单", "{\"grab_order_list\":\"1\",\"order_code\":\""
                + order.get("o_code") + "\",\"content_type\":1}");

        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("新订单", notification.extras.getString(Notification.EXTRA_TITLE));
        // The window appears asynchronously; WindowUtils.isShown is a static flag, which is why
        // leaveHome hides the window after each test.
        TestSupport.await(() -> WindowUtils.isShown);
        WindowManager windowManager = (WindowManager) home.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The floating window is taken as the last view added to the window manager. The expected
        // 18.0 equals (1500 + 300) / 100 from the order's o_money and o_coupon_money.
        View window = windows.get(windows.size() - 1);
        assertEquals("18.0元", ((TextView) window.findViewById(R.id.txt_pop_price)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.findViewById(R.id.ll_msg_main).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RiderMSGActivity.class.getName(), next.getComponent().getClassName());
        RiderMSGActivity messages = Robolectric.buildActivity(RiderMSGActivity.class, next).setup().get();
        // Idling runs the posted work that loads the stored messages into the list before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) messages.findViewById(R.id.lv_msg);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("新订单", ((TextView) list.getChildAt(0).findViewById(R.id.txt_lv_title_msg)).getText().toString());
        // The push is also persisted through LitePal as exactly one RiderPushBean, matching the
        // single row in the list.
        assertEquals(1, DataSupport.findAll(RiderPushBean.class).size());
    }

    @Test
    public void systemNoticePushedWithTheHomeOpenIsNotifiedWithTheHostsSound() {
        onDutyRider("13900000071");
        openHome();
        TestSupport.await(() -> sw().isChecked());

        RiderHomeSupport.push("系统通知", "明天起调整配送费", "{\"message_list\":\"1\"}");

        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("系统通知", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        RiderHomeSupport.push("系统通知", "今晚系统维护", "{}"); // a notice without extras
        // Both pushes produce a notification, so an extra without message_list is notified all the
        // same.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void publishedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        onDutyRider("13900000051");
        // Version 2.0 is published in the backend's updates list before the home opens; the
        // download starts without any click.
        Store.list("updates").add(Collections.<String, Object>singletonMap("version", "2.0"));
        openHome();

        File apk = new File(FolderManager.getDownloadFolder(), "sjs.apk");
        // Each poll moves the Robolectric clock on by 100 ms so time-driven work in the download
        // can progress; peek leaves the intent queued for getNextStartedActivity below.
        TestSupport.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI rather than a file path, and the downloaded file
        // holds exactly the expected package text.
        assertEquals("content", install.getData().getScheme());
        assertEquals("BoltDelivery update package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** A certified rider whose record says he takes orders, both kinds. */
    private static Map<String, Object> onDutyRider(String phone) {
        // Only the backend record changes here: grab status and both order kinds become 1, while
        // the local login saved by logInCertifiedRider stays as it was.
        Map<String, Object> rider = RiderHomeSupport.logInCertifiedRider(phone);
        rider.put("ri_grab_status", "1");
        rider.put("is_immediately_order", "1");
        rider.put("is_appointment_order", "1");
        return rider;
    }

    /** An order of a customer, moved to the status, with the rider ri_id. */
    private static Map<String, Object> order(String customerPhone, int status, Object riderId) {
        // The fields give one receiver address and a list with one give address;
        // o_appointment_time is the current time in whole seconds. Orders.create takes "9" plus
        // the customer phone as its first argument.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("o_get_name", "张三");
        fields.put("o_get_phone", customerPhone);
        fields.put("o_get_address", "北京市东城区东长安街");
        fields.put("o_get_map_address", "天安门广场");
        fields.put("o_get_latitude", "39.9087");
        fields.put("o_get_longtitude", "116.4041");
        fields.put("o_goods_type", "文件");
        fields.put("o_weight", "1");
        fields.put("o_type", "1");
        fields.put("o_appointment_type", "2");
        fields.put("o_appointment_time", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("o_money", "1500");
        fields.put("o_coupon_money", "300");
        Map<String, Object> give = new LinkedHashMap<>();
        give.put("oga_name", "李四");
        give.put("oga_phone", "13900000099");
        give.put("oga_address", "北京市东城区王府井大街255号");
        give.put("oga_map_address", "王府井百货大楼");
        give.put("oga_latitude", "39.9149");
        give.put("oga_longtitude", "116.4172");
        List<Map<String, Object>> gives = new ArrayList<>();
        gives.add(give);
        fields.put("o_give_address", gives);
        Map<String, Object> order = Orders.create("9" + customerPhone, fields);
        // Steps run from 2 up to status inclusive, one Orders.step each: status 4 applies steps 2,
        // 3 and 4, status 2 only step 2, and any status below 2 applies none.
        for (int step = 2; step <= status; step++) {
            Orders.step(order, step, "订单状态", "第" + step + "步");
        }
        // ri_id is written after the steps, straight into the returned map; an empty string leaves
        // the order without a rider.
        order.put("ri_id", riderId);
        return order;
    }

    /**
     * Opens the rider home with the city list cached as the first launch leaves it and the
     * position service bound.
     */
    private void openHome() {
        // The city list is fetched through WelcomeModle and cached under the same ACache keys the
        // first launch uses, since the home reads it from the cache.
        ACache.get(IoConstants.CITY_LIST_FILE).put(IoConstants.CITY_FILE_NAME,
                new Gson().toJson(new WelcomeModle().getCityInfo().toBlocking().single().getCity()));
        ServiceController<SendingRiderLocationService> service = Robolectric.buildService(SendingRiderLocationService.class);
        // The service's binder is registered for bindService before the activity is built, so the
        // home's bind request during setup receives this binder.
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), SendingRiderLocationService.class), service.get().onBind(null));
        home = Robolectric.buildActivity(RiderMainActivity.class).setup().get();
        // Android creates the bound service after the home has asked for it
        service.create();
    }

    /**
     * The on-duty switch; its checked state follows ri_grab_status in the tests above.
     */
    private Switch sw() {
        return (Switch) home.findViewById(R.id.sw);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
