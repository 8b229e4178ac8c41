/*
 * Robolectric tests that drive the profile screens of a logged-in customer or rider by building
 * each activity, clicking its views and reading its text, then check both the screen and the
 * backend Store. Each test logs in first through the ProfileAreaTest helpers, so
 * LoginSharePrenceUtil holds the account the screens read. To move between screens, a test takes
 * the intent the current activity started and builds the next activity from it. The phone-change
 * tests share certify and changePhone, which must run in that order: certification returns the
 * bind screen, and binding then replaces the phone.
 */
package com.valvanor.JDBoltDelivery.profile;

import android.content.Intent;
import android.widget.ListView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.UpdateUserAliaActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserBindPhoneActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserCertificationPhoneActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInfoActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's profile and level, his nickname, and the phone change (certify the old
 * phone, bind the new one) of both roles, from the screens a user opens them on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest extends ProfileAreaTest {

    @Test
    public void profileShowsTheLevelAndTheLevelListShowsEveryLevel() {
        User user = logInCustomer("13900000101");
        // Sets the level id in the backend Store before the profile screen loads, so the screen
        // fetches level 3, which the assertions expect as 黄金会员.
        Store.users.get(user.getU_id()).put("ul_id", "3");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The level text arrives after loading, so the test waits for it before reading the other
        // fields.
        await(() -> text(info, R.id.txt_user_level_user_info).equals("用户等级: 黄金会员"));
        // The default nickname is 用户 plus the last four digits of the phone: 13900000101 gives
        // 用户0101.
        assertEquals("用户0101", text(info, R.id.txt_user_alia_user_info));
        assertEquals("13900000101", text(info, R.id.txt_user_phone_user_info));

        click(info, R.id.ll_level_user_user_info);
        // The level screen is built from the intent the click started, so it gets the extras the
        // profile screen sent.
        Intent next = shadowOf(info).getNextStartedActivity();
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class, next).setup().get();
        ListView list = level.findViewById(R.id.lv_level);
        // The adapter is set only once the levels are in, so waiting for it makes the count and
        // the rows below stable.
        await(() -> list.getAdapter() != null);

        assertEquals("黄金会员", text(level, R.id.txt_user_level));
        assertEquals("上月订单量 : 小于99999单(不包含取消单)", text(level, R.id.txt_max_points));
        assertEquals(3, list.getAdapter().getCount());
        // Rows are rendered through getView with no convertView, which inflates a fresh row to
        // read its text.
        assertEquals("白银会员 : 用户积分≧100分且≦499分  减免2.0元", text(list.getAdapter().getView(1, null, list), R.id.txt_level_content));
        assertEquals("黄金会员 : 用户积分≧500分且≦99999分  享9折", text(list.getAdapter().getView(2, null, list), R.id.txt_level_content));
    }

    @Test
    public void newNicknameIsKeptAndShownInTheProfile() {
        User user = logInCustomer("13900000102");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // Waiting for a non-empty level text ensures the profile has loaded before the nickname
        // row is tapped.
        await(() -> !text(controller.get(), R.id.txt_user_level_user_info).isEmpty());
        click(controller.get(), R.id.ll_user_name_user_info);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        UpdateUserAliaActivity alia = Robolectric.buildActivity(UpdateUserAliaActivity.class, next).setup().get();

        type(alia, R.id.et_update_user_alia, "小明");
        click(alia, R.id.btn_confirm_update_user_alia);
        // The nickname screen finishes itself after a successful update, so isFinishing marks the
        // end of the request.
        await(alia::isFinishing);
        // The same profile activity is paused and resumed, and the screen assertion below relies
        // on the nickname being shown again after resume.
        controller.pause().resume();

        // The nickname is checked in the Store and on the screen, so a change shown only locally
        // would fail.
        assertEquals("小明", Store.users.get(user.getU_id()).get("u_nick_name"));
        assertEquals("小明", text(controller.get(), R.id.txt_user_alia_user_info));
    }

    @Test
    public void customerCertifiesTheOldPhoneThenBindsTheNewOne() {
        User user = logInCustomer("13900000103");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        await(() -> !text(controller.get(), R.id.txt_user_level_user_info).isEmpty());
        click(controller.get(), R.id.ll_updata_user_phone_user_info);
        // certify also checks that the certification screen shows the logged-in phone.
        UserBindPhoneActivity bind = certify(shadowOf(controller.get()).getNextStartedActivity(), "13900000103");

        changePhone(bind, "13900000203");
        controller.pause().resume();

        // Both the stored phone and the shown phone must change.
        assertEquals("13900000203", Store.users.get(user.getU_id()).get("u_phone"));
        assertEquals("13900000203", text(controller.get(), R.id.txt_user_phone_user_info));
    }

    @Test
    public void riderChangesHisPhoneOnTheSameScreens() {
        String riderId = logInRider("13900000104").getRi_id();
        // The rider path has no profile screen here; certification starts directly with a role
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCertificationPhoneActivity.class);
        // as RiderInfoActivity starts it
        intent.putExtra("role", "rider");
        UserBindPhoneActivity bind = certify(intent, "13900000104");

        changePhone(bind, "13900000204");

        // The new phone must reach both the rider record in the Store and the rider login kept by
        // LoginSharePrenceUtil.
        assertEquals("13900000204", Store.riders.get(riderId).get("ri_phone"));
        assertEquals("13900000204", LoginSharePrenceUtil.getRiderLoginInfo().getRi_phone());
    }

    @Test
    public void wrongCodeDoesNotCertifyThePhone() {
        logInCustomer("13900000105");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCertificationPhoneActivity.class);
        intent.putExtra("role", "user");
        UserCertificationPhoneActivity certification = Robolectric.buildActivity(UserCertificationPhoneActivity.class, intent).setup().get();
        click(certification, R.id.txt_send_code_certification);
        // Sending must succeed first, so the later toast is about the code and not the sending.
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // codes are 4 digits from 1000, so 0000 is never the one sent
        type(certification, R.id.et_code_certification, "0000");
        click(certification, R.id.btn_next_certification);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A rejected code starts no activity and leaves the certification screen open.
        assertNull(shadowOf(certification).getNextStartedActivity());
        assertFalse(certification.isFinishing());
    }

    /** Certifies the phone shown on the certification screen with the code sent to it. */
    private static UserBindPhoneActivity certify(Intent intent, String phone) {
        UserCertificationPhoneActivity certification = Robolectric.buildActivity(UserCertificationPhoneActivity.class, intent).setup().get();
        assertEquals(phone, text(certification, R.id.txt_phone_certification));
        click(certification, R.id.txt_send_code_certification);
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from Store.smsCodes for that phone, the code a user would receive.
        type(certification, R.id.et_code_certification, Store.smsCodes.get(phone));
        click(certification, R.id.btn_next_certification);
        // The screen finishes once the code is accepted, before the bind screen's intent is read.
        await(certification::isFinishing);
        Intent next = shadowOf(certification).getNextStartedActivity();
        // The role extra must be passed on, so the bind screen acts for the same role as
        // certification.
        assertEquals(intent.getStringExtra("role"), next.getStringExtra("role"));
        return Robolectric.buildActivity(UserBindPhoneActivity.class, next).setup().get();
    }

    /** Binds the new phone with the code sent to it. */
    private static void changePhone(UserBindPhoneActivity bind, String newPhone) {
        type(bind, R.id.et_phone_bind_phone, newPhone);
        // Certification already showed 验证码发送成功; without the reset the await below would pass at
        // once on that old toast.
        ShadowToast.reset();
        click(bind, R.id.txt_send_code_bind_phone);
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_code_bind_phone, Store.smsCodes.get(newPhone));
        click(bind, R.id.btn_confirm_bind_phone);
        await(bind::isFinishing);
        // The success toast is shown when the bind screen finishes.
        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast());
    }
}
