/*
 * Robolectric tests for the rider's info and settings screens. The backend starts once per class
 * and is reset before each test, and each test logs in a rider with its own phone through
 * RiderScreens.loggedInRider. Each test builds a screen, taps it with RiderScreens.click and reads
 * the intent the screen started, including its "role" extra. The logout test also listens on
 * MainThreadBus for the RiderDropLoginBean event. The feedback test builds the feedback screen
 * from the intent that the settings screen started.
 */
package com.valvanor.JDBoltDelivery.rider.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderDropLoginBean;
import com.valvanor.JDBoltDelivery.rider.view.RiderCreditActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderInfoActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderSettingActivity;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserAboutUsActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserCertificationPhoneActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserFeedbackAdviceActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserNormalProblemActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.click;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.loggedInRider;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.rating;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider's info and settings: phone and score, the screens they open (credit, the
 * customer's phone change, FAQ, feedback, about us), logging out back to the customer screen, and
 * that an empty feedback is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderSettingsTest {

    /**
     * Runs once per class, so every test in the class shares one running backend.
     */
    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        // Clears riders, comments and logs before each test, so nothing an earlier test wrote can
        // change the counts or texts checked here.
        Store.reset();
    }

    @Test
    public void infoShowsThePhoneAndScoreAndOpensCreditAndPhoneChange() {
        String riderId = loggedInRider("13900000301");
        // This is the rider's only rating (score 3, timestamp in seconds). The credit text awaited
        // below is what the info screen shows for that single rating.
        rating(riderId, "一般", "", 3, System.currentTimeMillis() / 1000);
        Activity info = Robolectric.buildActivity(RiderInfoActivity.class).setup().get();
        // The score arrives through an asynchronous request, so the test polls until the text
        // matches rather than reading it straight after setup.
        await(() -> text(info, R.id.txt_user_level_user_info).equals("信誉分: 60分"));
        assertEquals("13900000301", text(info, R.id.txt_rider_phone));

        click(info.findViewById(R.id.ll_rider_credit));
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // exactly once and in click order.
        assertEquals(RiderCreditActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info.findViewById(R.id.ll_updata_rider_phone));
        Intent phone = shadowOf(info).getNextStartedActivity();
        assertEquals(UserCertificationPhoneActivity.class.getName(), phone.getComponent().getClassName());
        // The phone change reuses the customer's certification screen and tells it apart through
        // the "role" extra.
        assertEquals("rider", phone.getStringExtra("role"));
    }

    @Test
    public void settingsOpenTheCustomersHelpScreensAsTheRider() {
        loggedInRider("13900000302");
        Activity settings = Robolectric.buildActivity(RiderSettingActivity.class).setup().get();

        click(settings.findViewById(R.id.ll_normal_problem));
        Intent faq = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserNormalProblemActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("rider", faq.getStringExtra("role"));
        click(settings.findViewById(R.id.ll_give_advice));
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserFeedbackAdviceActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("rider", feedback.getStringExtra("role"));
        click(settings.findViewById(R.id.ll_about_us));
        assertEquals(UserAboutUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutForgetsTheRiderAndGoesBackToTheCustomerScreen() {
        loggedInRider("13900000303");
        List<String> dropped = new ArrayList<>();
        // Otto delivers only to public methods marked @Subscribe, so the handler is a public
        // method on an anonymous object. It records each event's getDropLogin value.
        Object listener = new Object() {
            @Subscribe
            public void onDrop(RiderDropLoginBean bean) {
                dropped.add(bean.getDropLogin());
            }
        };
        MainThreadBus.getInstance().register(listener);
        // The finally block always unregisters the listener, even when an assertion fails, so
        // later tests do not feed events into this list.
        try {
            Activity settings = Robolectric.buildActivity(RiderSettingActivity.class).setup().get();
            click(settings.findViewById(R.id.ll_drop_login));
            // Logging out first asks for confirmation, and that AlertDialog is the latest dialog
            // shown.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

            // Exactly one drop event arrived and its value was "yes"; a second event or a
            // different value would change the list's text.
            assertEquals("[yes]", dropped.toString());
            // A rider id of -1 means no saved rider remains.
            assertEquals(-1, LoginSharePrenceUtil.getRiderId());
            assertEquals("注销骑手成功", ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            assertTrue(settings.isFinishing());
        } finally {
            MainThreadBus.getInstance().unregister(listener);
        }
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        loggedInRider("13900000304");
        Activity settings = Robolectric.buildActivity(RiderSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_give_advice));
        Activity feedback = Robolectric.buildActivity(UserFeedbackAdviceActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        ((TextView) feedback.findViewById(R.id.txt_content)).setText("  ");
        // The content is whitespace only, so it counts as empty and the screen answers with a
        // toast.
        click(feedback.findViewById(R.id.txt_commit));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // No loading dialog is showing, so no request was started for the blank feedback.
        assertTrue(RiderScreens.loaded());
    }
}
