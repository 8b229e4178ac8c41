package com.valvanor.JDBoltDelivery.profile;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TreeMap;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the customer profile area share: the backend stand-in, logins through the real
 * services saved as LoginSharePrenceUtil keeps them, and clicks past the fast-click guards.
 */
public abstract class ProfileAreaTest {

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        Store.reset();
        // The clock starts again at every test, but FastClickUtils keeps the last click of the
        // test before; one tap now makes it this test's, a second before the first click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        FastClickUtils.isFastClick();
    }

    /** Logs a customer in (NoSign.SendSmsCode, NoSign.UserLogin) and saves the login. */
    static User logInCustomer(String phone) {
        UserMainModel model = new UserMainModel();
        String code = String.valueOf(model.getCodeInfo(phone).toBlocking().single().getCode());
        User user = model.userLogin(phone, code, "1", "1", "model", "version").toBlocking().single().getUser();
        LoginSharePrenceUtil.saveLoginUserInfo(user);
        LoginSharePrenceUtil.saveUserId(Integer.parseInt(user.getU_id()));
        LoginSharePrenceUtil.saveUserPhone(user.getU_phone());
        LoginSharePrenceUtil.saveUserAlia(user.getU_nick_name());
        return user;
    }

    /** Logs a rider in (NoSign.SendSmsCode, NoSign.RiderLogin) and saves the login. */
    static Rider logInRider(String phone) {
        RiderLoginModel model = new RiderLoginModel();
        String code = String.valueOf(model.getRiderCode(phone).toBlocking().single().getCode());
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("c_id", "1");
        Rider rider = model.riderLogin(params).toBlocking().single().getRider();
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        SharepreferenceUtil.saveRiderSECRETE(RuntimeEnvironment.getApplication(), rider.getRi_secret());
        return rider;
    }

    /** A click a user makes a second after the last one, with what it posts run. */
    static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The address of the stand-in server: scheme, host and port. */
    static String host() {
        String baseUrl = System.getProperty("bolt.base_url");
        return baseUrl.substring(0, baseUrl.indexOf("/2.2/"));
    }
}
