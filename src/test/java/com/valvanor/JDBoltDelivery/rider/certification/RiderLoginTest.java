/*
 * Drives the rider's phone login and the certification steps screen under Robolectric, against the
 * backend whose data Store holds, and checks which screen each step opens next. sendCode opens the
 * login screen and has a code sent for one fixed phone. The two login tests then type either the
 * code the backend stored or one that cannot match. The certification tests log a rider in through
 * RiderCertificationTest's helpers, set the rider's status in Store and open the steps screen with
 * the same status. They then follow a pushed review result, or a passed test, to the next screen.
 */
package com.valvanor.JDBoltDelivery.rider.certification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderLoginActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMainActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderStudyActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderTestActivity;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.CertificationServices;
import backend.Store;

import static com.valvanor.JDBoltDelivery.rider.certification.RiderCertificationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider's login (by phone and SMS code, routed by status) and the certification screen that leads
 * the rider through the steps: a pushed review result, the test, the rider home.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderLoginTest {

    /**
     * The backend is started once for the whole class; each test below only clears its data.
     */
    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    /**
     * Runs before every test so that no rider, SMS code, recorded click or bus state carries over
     * from an earlier test; Store is static, so without the reset a rider made by one test would
     * still exist in the next.
     */
    @Before
    public void resetBackend() throws Exception {
        Store.reset();
        RiderCertificationTest.freshClicks();
        TestSupport.freshBus();
        TestSupport.notificationSound();
    }

    @Test
    public void newRiderLogsInAndStartsCertification() {
        // sendCode makes the backend store a code for 13900000009, and that stored code is the one
        // typed next, so this login is accepted.
        Activity login = sendCode();
        ((EditText) login.findViewById(R.id.et_verification_code_user_phone)).setText(Store.smsCodes.get("13900000009"));
        click(login.findViewById(R.id.btn_confirm_rider_phone_login));
        // The screen finishes only once the login reply has been handled, so the started intent
        // and the saved prefs are read after this wait.
        TestSupport.await(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RiderCertificatinActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so 1 here shows the new rider's
        // status was passed on; the same status is also saved as the string "1".
        assertEquals(1, next.getIntExtra("status", 0));
        assertEquals("13900000009", LoginSharePrenceUtil.getRiderPhone());
        assertEquals("1", LoginSharePrenceUtil.getRiderStatus());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity login = sendCode();
        // Codes are 4 digits from 1000, so 0000 is never the one sent.
        ((EditText) login.findViewById(R.id.et_verification_code_user_phone)).setText("0000");
        click(login.findViewById(R.id.btn_confirm_rider_phone_login));
        // A refused code only raises a toast: the test waits for it, then checks that the login
        // screen is still open and started nothing.
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pushedReviewResultOpensTheStudy() {
        Rider rider = RiderCertificationTest.logIn();
        // logIn then underReview put the rider at status 3, the status the steps screen is opened
        // with; txt_pass_certifi becoming visible shows the screen has applied it.
        RiderCertificationTest.underReview(rider);
        Activity steps = Robolectric.buildActivity(RiderCertificatinActivity.class, RiderCertificationTest.status(3)).setup().get();
        // The study view is looked up before the push so the wait below watches the same view the
        // screen later reveals.
        View study = steps.findViewById(R.id.txt_study);
        TestSupport.await(() -> steps.findViewById(R.id.txt_pass_certifi).getVisibility() == View.VISIBLE);

        // The approval is stored before the push is posted, so anything the screen fetches in
        // response to the push already sees the passed review.
        CertificationServices.review(rider.getRi_id(), true, null);
        RiderPushBean push = new RiderPushBean();
        push.setTitle("审核通过");
        push.setMessage("您的资料已通过审核，请开始学习");
        MainThreadBus.getInstance().post(push); // as the push receiver posts it
        TestSupport.await(() -> study.getVisibility() == View.VISIBLE);
        NotificationManager notifications = (NotificationManager) steps.getSystemService(Context.NOTIFICATION_SERVICE);
        // Besides revealing the study step, handling the push posts exactly one system
        // notification.
        assertEquals(1, shadowOf(notifications).size());

        click(steps.findViewById(R.id.btn_study));
        assertEquals(RiderStudyActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passingTheTestReachesTheRiderHome() {
        Rider rider = RiderCertificationTest.logIn();
        // Writing ri_status "6" straight into Store skips the study; the screen is opened with the
        // matching status(6), so it offers the exam.
        Store.riders.get(rider.getRi_id()).put("ri_status", "6"); // study done
        ActivityController<RiderCertificatinActivity> controller =
                Robolectric.buildActivity(RiderCertificatinActivity.class, RiderCertificationTest.status(6)).setup();
        Activity steps = controller.get();
        TestSupport.await(() -> steps.findViewById(R.id.txt_exam).getVisibility() == View.VISIBLE);
        click(steps.findViewById(R.id.btn_exam));
        assertEquals(RiderTestActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());

        // Submitting a passing set of answers finishes the test screen and raises the pass toast.
        Activity test = RiderCertificationTest.answerTest(1, 0, 1, 2, 0); // all right
        click(test.findViewById(R.id.btn_commit_test));
        TestSupport.await(test::isFinishing);
        assertEquals("考试通过", ShadowToast.getTextOfLatestToast());

        // pause then resume brings the steps screen back to the front; peekNextStartedActivity
        // waits for the intent without consuming it, so getNextStartedActivity can still take it
        // on the next line.
        controller.pause().resume(); // back on the steps, which read the status again
        TestSupport.await(() -> shadowOf(steps).peekNextStartedActivity() != null);
        assertEquals(RiderMainActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity sendCode() {
        // The extras give the screen a city id and a longitude and latitude; the phone is fixed at
        // 13900000009, the number whose stored code newRiderLogsInAndStartsCertification reads.
        // Waiting for the sent toast ensures Store.smsCodes holds the code before the caller types
        // one.
        Intent intent = new Intent().putExtra("c_id", "1").putExtra("long", "116.4").putExtra("lati", "39.9");
        Activity login = Robolectric.buildActivity(RiderLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_rider_phone)).setText("13900000009");
        click(login.findViewById(R.id.txt_send_verification_code));
        TestSupport.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }
}
