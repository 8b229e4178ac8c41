package com.valvanor.JDBoltDelivery.rider.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.rider.view.CommitRiderInfoActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificationProgressActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderCettificationFailActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderStudyActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderTestActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderToolCertificationActivity;
import com.valvanor.JDBoltDelivery.user.mvp.model.WelcomeModle;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import backend.CertificationServices;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Certification and tool certification through the screens against the backend stand-in: personal data
 * with photos, review, refusal, study, test, tools; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderCertificationTest {

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() throws Exception {
        Store.reset();
        freshClicks();
    }

    @Test
    public void sendsDataWithPhotosAndSeesUnderReview() throws Exception {
        // The three photos are all the form requires; each upload ends before the commit, and
        // afterwards the record holds status 3, the name and a URL in hold_identity_pic.
        Rider rider = logIn();
        CommitRiderInfoActivity form = fillForm();
        pickPhoto(form, R.id.img_id_card_face, R.id.txt_face_progress);
        pickPhoto(form, R.id.img_id_card_back, R.id.txt_b);
        pickPhoto(form, R.id.img_person_id_card, R.id.txt_person_progress);

        click(form.findViewById(R.id.btn_commit_info));
        // The form finishes only once the backend has answered, so the record is read after
        // isFinishing turns true.
        TestSupport.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> record = Store.riders.get(rider.getRi_id());
        assertEquals("3", record.get("ri_status"));
        assertEquals("张三", record.get("ri_name"));
        try (InputStream photo = new URL((String) record.get("hold_identity_pic")).openStream()) {
            assertTrue(photo.readAllBytes().length > 0); // the uploaded photo is served back
        }
        Activity progress = Robolectric.buildActivity(RiderCertificationProgressActivity.class).setup().get();
        TextView time = progress.findViewById(R.id.txt_time);
        // The progress screen loads asynchronously; its time text is expected to end with the
        // under-review line.
        TestSupport.await(() -> time.getText().toString().endsWith("报名成功,资料审核中"));
    }

    @Test
    public void missingFieldOrPhotoIsNotSent() {
        Rider rider = logIn();
        CommitRiderInfoActivity form = fillForm();
        ((EditText) form.findViewById(R.id.et_rider_name)).setText("");
        // Two failures are checked in turn on the same form: first an empty name, then a name but
        // only two of the three photos.
        click(form.findViewById(R.id.btn_commit_info));
        assertEquals("请输入正确的真实姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_rider_name)).setText("张三");
        // Only the two card sides are uploaded, so the handheld photo is still missing at the
        // commit.
        pickPhoto(form, R.id.img_id_card_face, R.id.txt_face_progress);
        pickPhoto(form, R.id.img_id_card_back, R.id.txt_b);
        click(form.findViewById(R.id.btn_commit_info));
        assertEquals("身份证正反面照片和手持身份证照片是必须上传的", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The record keeps ri_status 1, showing that neither attempt reached the backend.
        assertEquals("1", Store.riders.get(rider.getRi_id()).get("ri_status"));
    }

    @Test
    public void refusedRiderSeesTheReasons() {
        Rider rider = logIn();
        // underReview sets status 3 directly instead of going through the form; review with false
        // then records the refusal reason that the fail screen is expected to show.
        underReview(rider);
        CertificationServices.review(rider.getRi_id(), false, "手持身份证照片不清晰");

        Activity fail = Robolectric.buildActivity(RiderCettificationFailActivity.class).setup().get();
        TextView content = fail.findViewById(R.id.txt_content);
        TestSupport.await(() -> "手持身份证照片不清晰".equals(content.getText().toString()));
        assertTrue(((TextView) fail.findViewById(R.id.txt_time)).getText().toString().startsWith("审核时间 :"));
    }

    @Test
    public void studiesTheMaterialAfterTheReviewPassed() {
        Rider rider = logIn();
        underReview(rider);
        CertificationServices.review(rider.getRi_id(), true, null);

        // status(5) hands the screen the review-passed status as an intent extra; the list is
        // awaited until it holds three entries.
        Activity study = Robolectric.buildActivity(RiderStudyActivity.class, status(5)).setup().get();
        ListView list = study.findViewById(R.id.lv_rider_study);
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        // The first entry is inflated through the adapter instead of being read from the list's
        // children.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("接单须知", ((TextView) first.findViewById(R.id.txt_study_title)).getText().toString());
        assertEquals("5", Store.riders.get(rider.getRi_id()).get("ri_status"));

        // Confirming finishes the screen and moves the record from status 5 to 6.
        click(study.findViewById(R.id.btn_confirm));
        TestSupport.await(study::isFinishing);
        assertEquals("完成学习", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Store.riders.get(rider.getRi_id()).get("ri_status"));
    }

    @Test
    public void failedTestShowsTheScoreAndKeepsTheRiderTesting() {
        Rider rider = logIn();
        Store.riders.get(rider.getRi_id()).put("ri_status", "6"); // study done

        // All five answers pick option 0; with two of five right at 20 points each the score is
        // 40, below the pass mark of 80 named in the toast.
        Activity test = answerTest(0, 0, 0, 0, 0); // two of five right
        click(test.findViewById(R.id.btn_commit_test));
        // String.valueOf turns a missing toast into the text "null", so startsWith cannot throw
        // while the submission is still pending.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("考试未通过"));
        assertEquals("考试未通过，得分40分，80分及格，请重新作答", ShadowToast.getTextOfLatestToast());
        assertFalse(test.isFinishing());
        // The failed test leaves the screen open for another try and the record at status 7.
        assertEquals("7", Store.riders.get(rider.getRi_id()).get("ri_status"));
    }

    @Test
    public void sendsTheToolWithLicencePhotos() {
        Rider rider = logIn();
        // Status 8 is set on the backend record only, as certification leaves a rider, before the
        // tool screen opens.
        Store.riders.get(rider.getRi_id()).put("ri_status", "8");
        RiderToolCertificationActivity tools = Robolectric.buildActivity(RiderToolCertificationActivity.class).setup().get();
        // The chooser click is repeated until the popup appears, since the tool list arrives
        // asynchronously; each attempt goes through click(), so the clock moves a second every
        // time.
        TestSupport.await(() -> {
            click(tools.findViewById(R.id.ll_choose_tool));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = picker.findViewById(R.id.lv_tool_pop);
        // Position 1 is chosen with a null view; the tool at that position needs both licence
        // photos, which are picked below.
        list.performItemClick(null, 1, 1); // 摩托车: needs both licences
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("摩托车", ((TextView) tools.findViewById(R.id.txt_tools)).getText().toString());

        pickPhoto(tools, R.id.img_update_driving_license, R.id.txt_update_driving_license);
        pickPhoto(tools, R.id.img_update_drivers_license, R.id.txt_update_drivers_license);
        click(tools.findViewById(R.id.btn_commit));
        TestSupport.await(tools::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> record = Store.riders.get(rider.getRi_id());
        // The record then holds st_id 2 for the chosen tool and a drive_card path containing
        // /files/.
        assertEquals("2", record.get("st_id"));
        assertTrue(((String) record.get("drive_card")).contains("/files/"));
    }

    /** A new rider logged in through the real services, kept as RiderLoginActivity keeps him. */
    static Rider logIn() {
        // Unlike RiderHomeSupport.logInCertifiedRider, this sends only phone, code and c_id and
        // saves no role, so the rider keeps whatever status the login returned.
        RiderLoginModel model = new RiderLoginModel();
        String code = String.valueOf(model.getRiderCode("13900000009").toBlocking().single().getCode());
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", "13900000009");
        params.put("code", code);
        params.put("c_id", "1");
        Rider rider = model.riderLogin(params).toBlocking().single().getRider();
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderSECRETE(RuntimeEnvironment.getApplication(), rider.getRi_secret());
        LoginSharePrenceUtil.saveRiderStatus(rider.getRi_status());
        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        return rider;
    }

    /** The rider's data was sent (as SubmitInfo leaves it) and waits for the review. */
    static void underReview(Rider rider) {
        Map<String, Object> record = Store.riders.get(rider.getRi_id());
        record.put("ri_status", "3");
        // The verify time is the current time in whole seconds.
        record.put("ri_verify_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The test screen with the options at these positions chosen, one a question. */
    static Activity answerTest(int... choices) {
        // Questions are added to ll_questions asynchronously; the await needs exactly as many rows
        // as choices given, so the number of choices must match the screen's question count.
        Activity test = Robolectric.buildActivity(RiderTestActivity.class).setup().get();
        LinearLayout questions = test.findViewById(R.id.ll_questions);
        TestSupport.await(() -> questions.getChildCount() == choices.length);
        for (int i = 0; i < choices.length; i++) {
            RadioGroup options = questions.getChildAt(i).findViewById(R.id.rg_options);
            // choices[i] indexes the children of question i's RadioGroup, so each value must be
            // below that question's option count.
            options.getChildAt(choices[i]).performClick();
        }
        return test;
    }

    /** The form with name, identity number and city (chosen in the city list) filled in. */
    private static CommitRiderInfoActivity fillForm() {
        // The city list is cached before the form opens, since the city picker reads it from
        // ACache.
        String cities = new Gson().toJson(new WelcomeModle().getCityInfo().toBlocking().single().getCity());
        ACache.get(IoConstants.CITY_LIST_FILE).put(IoConstants.CITY_FILE_NAME, cities); // as the splash caches it
        CommitRiderInfoActivity form = Robolectric.buildActivity(CommitRiderInfoActivity.class, status(1)).setup().get();
        ((EditText) form.findViewById(R.id.et_rider_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_card_num)).setText("110101199001011234");
        click(form.findViewById(R.id.ll_rider_city));
        RecyclerView list = form.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The RecyclerView creates item views only once it is laid out, so it is measured and laid
        // out at 480 by 4000 pixels to make its rows exist as children. The loop stops at the
        // first row reading 北京市; if none matches, city stays null and performClick throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View city = null;
        for (int i = 0; i < list.getChildCount() && city == null; i++) {
            if ("北京市".equals(((TextView) list.getChildAt(i)).getText().toString())) {
                city = list.getChildAt(i);
            }
        }
        city.performClick();
        assertEquals("北京市", ((TextView) form.findViewById(R.id.txt_rider_city)).getText().toString());
        return form;
    }

    /** Picks a photo from the album for the image view and waits until its upload has ended. */
    private static void pickPhoto(Activity activity, int imageId, int progressId) {
        TextView progress = activity.findViewById(progressId);
        // Clicking the image opens a dialog, and the album choice in the latest dialog picks the
        // photo; the progress text reaching the waiting label marks the upload as finished.
        click(activity.findViewById(imageId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_album));
        TestSupport.await(() -> "等待提交".equals(progress.getText().toString()));
    }

    /** A click after the guard of FastClickUtils (one click a 500 ms) has passed. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again after the main looper ran
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * The click guards keep their state in statics across tests while the clock and the main
     * looper start again: FastClickUtils the time of the last click (taking one click here lets the
     * first click of the test, one second on, through), ButterKnife's debouncing a flag that a
     * runnable left on the main looper of an ended test would have set again.
     */
    static void freshClicks() throws Exception {
        FastClickUtils.isFastClick();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Builds the intent carrying the "status" extra that the form and study screens are started
     * with; the value is the rider status the screen opens for.
     */
    static Intent status(int status) {
        return new Intent().putExtra("status", status);
    }
}
