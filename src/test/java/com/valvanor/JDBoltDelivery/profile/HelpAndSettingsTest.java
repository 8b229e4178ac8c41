/*
 * Robolectric tests for the screens reached from settings: the FAQ list, feedback, about us with
 * its city refresh and privacy page, the message list, and logging out. Each test opens a screen
 * either from SettingActivity or from an intent built the way the rider side builds it, drives it
 * with the ProfileAreaTest click and type helpers, and checks the result in the backend Store, the
 * ACache, the LitePal message table or the event bus. The helpers questions and titleOf read the
 * FAQ only after its adapter has been set.
 */
package com.valvanor.JDBoltDelivery.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.user.bean.UserDropLogin;
import com.valvanor.JDBoltDelivery.user.bean.UserPushBean;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.view.activity.SettingActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserAboutUsActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserFeedbackAdviceActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserMessageActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserNormalProblemActivity;
import com.valvanor.JDBoltDelivery.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * FAQ and feedback of both roles, about us (city list, privacy page), the stored messages and
 * logging out, from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSettingsTest extends ProfileAreaTest {

    @Test
    public void faqListsTheQuestionsOfEachRole() {
        logInCustomer("13900000301");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The customer FAQ is reached from settings; the rider FAQ below is opened by a role extra
        // instead.
        click(setting, R.id.ll_normal_problem);
        ExpandableListAdapter user = questions(shadowOf(setting).getNextStartedActivity());
        // The customer FAQ has three groups; group 1's title and first answer are checked.
        assertEquals(3, user.getGroupCount());
        assertEquals("如何取消订单？", titleOf(user, 1));
        assertEquals("在我的订单中找到该订单，点击取消订单。", user.getChild(1, 0));

        // as RiderSettingActivity starts it
        Intent rider = new Intent(RuntimeEnvironment.getApplication(), UserNormalProblemActivity.class);
        rider.putExtra("role", "rider");
        // With role rider the same screen loads another list, of two groups.
        assertEquals(2, questions(rider).getGroupCount());
    }

    @Test
    public void feedbackIsKeptWithTheCustomer() {
        String userId = logInCustomer("13900000302").getU_id();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_give_advice);
        // The feedback screen is built from the intent settings started, carrying whatever extras
        // settings put.
        UserFeedbackAdviceActivity feedback = Robolectric.buildActivity(UserFeedbackAdviceActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        type(feedback, R.id.txt_content, "希望增加夜间骑手");
        click(feedback, R.id.txt_commit);
        // The screen finishes only after the feedback has been accepted.
        await(feedback::isFinishing);

        // The Store is reset before each test, so the first suggestion is the one just sent.
        Map<String, Object> kept = Store.list("suggestions").get(0);
        assertEquals(userId, kept.get("u_id"));
        // The name kept with customer feedback is the customer's phone.
        assertEquals("13900000302", kept.get("name"));
        assertEquals("希望增加夜间骑手", kept.get("content"));
        assertEquals("我们已收到您的意见和建议，非常感谢", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void riderFeedbackIsKeptWithTheRider() {
        String riderId = logInRider("13900000303").getRi_id();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFeedbackAdviceActivity.class);
        intent.putExtra("role", "rider");
        UserFeedbackAdviceActivity feedback = Robolectric.buildActivity(UserFeedbackAdviceActivity.class, intent).setup().get();

        type(feedback, R.id.txt_content, "取件码短信太慢");
        click(feedback, R.id.txt_commit);
        await(feedback::isFinishing);

        // A rider's feedback is keyed by ri_id rather than u_id.
        assertEquals(riderId, Store.list("suggestions").get(0).get("ri_id"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        logInCustomer("13900000304");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFeedbackAdviceActivity.class);
        intent.putExtra("role", "user");
        UserFeedbackAdviceActivity feedback = Robolectric.buildActivity(UserFeedbackAdviceActivity.class, intent).setup().get();

        // Content of spaces only counts as empty: the screen prompts, keeps nothing and stays
        // open.
        type(feedback, R.id.txt_content, "   ");
        click(feedback, R.id.txt_commit);

        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.list("suggestions").isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUsRefreshesTheCityListAndOpensThePrivacyPage() throws Exception {
        // No login is needed; about us is reached from settings without an account.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_about_us);
        UserAboutUsActivity about = Robolectric.buildActivity(UserAboutUsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        click(about, R.id.ll_refresh_city);
        await(() -> "更新城市列表成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The refreshed city list is kept in ACache under the city file keys, and must contain
        // 北京市.
        assertTrue(ACache.get(IoConstants.CITY_LIST_FILE).getAsString(IoConstants.CITY_FILE_NAME).contains("北京市"));

        click(about, R.id.ll_privacy_policy);
        Intent next = shadowOf(about).getNextStartedActivity();
        // The privacy link opens WebViewActivity, checked by the started component's class name.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The URL is read through the WebView shadow, as Robolectric renders no page.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The privacy page is served from the same host as the rest of the backend.
        assertEquals(host() + "/privacy.html", url);
        // The URL is also fetched directly to check that the page text contains 隐私政策.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    @Test
    public void deletingRemovesOnlyTheSelectedMessages() {
        // Three messages are saved to the LitePal table in this order, the way a customer message
        // is kept.
        for (String title : new String[]{"订单已送达", "优惠券到账", "骑手已接单"}) {
            // as the push receiver stores a customer message
            UserPushBean bean = new UserPushBean();
            bean.setTitle(title);
            bean.setMessage(title + "，请查看");
            bean.setTime("2024-01-01 12:00");
            bean.setEdit("0");
            bean.setSelect("no");
            bean.save();
        }
        UserMessageActivity messages = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.lv_user_msg);
        // The last saved message is listed first: 骑手已接单, saved third, is at position 0.
        assertEquals("骑手已接单", text(list.getAdapter().getView(0, null, list), R.id.txt_lv_title_msg));

        // Edit mode must be on, so that item clicks select rows instead of opening them.
        click(messages, R.id.txt_edit_msg);
        for (int position : new int[]{0, 2}) {
            // With the newest first, positions 0 and 2 are 骑手已接单 and 订单已送达, so only 优惠券到账 should
            // remain.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        click(messages, R.id.txt_select_delete);

        List<String> left = new ArrayList<>();
        for (UserPushBean bean : DataSupport.findAll(UserPushBean.class)) {
            left.add(bean.getTitle());
        }
        // The deletion is checked in the table and in the adapter, so removing rows only from the
        // screen or only from storage fails.
        assertEquals(List.of("优惠券到账"), left);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void loggingOutTellsTheAppTheCustomerLeft() {
        logInCustomer("13900000305");
        List<String> dropped = new ArrayList<>();
        // An anonymous subscriber takes the main screen's part and records the value of each
        // UserDropLogin event it receives.
        Object mainScreen = new Object() {
            @Subscribe
            public void onDrop(UserDropLogin event) {
                dropped.add(event.getUnResite());
            }
        };
        // Registered before logout so the event is seen; the finally block unregisters it so later
        // tests are not affected.
        MainThreadBus.getInstance().register(mainScreen);
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(setting, R.id.ll_drop_login);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the tasks the confirm posted to the main looper before the assertions.
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one event arrives, carrying yes, and settings closes.
            assertEquals(List.of("yes"), dropped);
            assertTrue(setting.isFinishing());
        } finally {
            MainThreadBus.getInstance().unregister(mainScreen);
        }
    }

    /** The FAQ screen opened with the intent, once its questions are in. */
    private static ExpandableListAdapter questions(Intent intent) {
        // Builds the FAQ screen from the given intent, so its role extra picks the list.
        UserNormalProblemActivity problems = Robolectric.buildActivity(UserNormalProblemActivity.class, intent).setup().get();
        ExpandableListView list = problems.findViewById(R.id.list);
        // The adapter is set only once the questions are in, so the caller sees the full list.
        await(() -> list.getExpandableListAdapter() != null);
        return list.getExpandableListAdapter();
    }

    private static String titleOf(ExpandableListAdapter adapter, int group) {
        // getGroupView is called with no convertView or parent, so a fresh row is inflated and its
        // title read.
        return text(adapter.getGroupView(group, false, null, null), R.id.txt_item_parent);
    }
}
