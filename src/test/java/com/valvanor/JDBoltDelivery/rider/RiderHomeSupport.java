package com.valvanor.JDBoltDelivery.rider;

import android.content.Intent;
import android.os.Looper;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import backend.Store;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rider home tests' shared steps: a rider logged in through the real services, and a push as
 * the push service hands it to the app.
 */
final class RiderHomeSupport {

    private RiderHomeSupport() {
    }

    /**
     * Logs a rider in (NoSign.SendSmsCode, NoSign.RiderLogin), makes him certified (ri_status 8,
     * as certification leaves him) and saves the login as RiderLoginActivity does. Returns his
     * record in the backend stand-in.
     */
    static Map<String, Object> logInCertifiedRider(String phone) {
        RiderLoginModel model = new RiderLoginModel();
        String code = String.valueOf(model.getRiderCode(phone).toBlocking().single().getCode());
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("c_id", "1");
        params.put("platform", "2");
        params.put("login_model", "model");
        params.put("login_version", "brand");
        params.put("longtitude", "116.4");
        params.put("latitude", "39.9");
        Rider rider = model.riderLogin(params).toBlocking().single().getRider();
        Map<String, Object> record = Store.riders.get(rider.getRi_id());
        record.put("ri_status", "8");
        rider.setRi_status("8");
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderRole(1);
        SharepreferenceUtil.saveRole(20);
        SharepreferenceUtil.saveRiderSECRETE(MyApplication.getInstance(), rider.getRi_secret());
        LoginSharePrenceUtil.saveRiderStatus(rider.getRi_status());
        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        return record;
    }

    /**
     * Lets the screens take clicks as after a fresh start. Two click guards keep their state in
     * static fields, which outlive a test while Robolectric gives every test a new main looper and
     * clock: ButterKnife's click handlers share one "enabled" flag that a click clears and a
     * runnable posted to the main looper sets back (lost when a test ends right after a click), and
     * FastClickUtils keeps the time of the last click (which can lie just before this test's clock).
     */
    static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClickTime = FastClickUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A custom message of the push service, as its broadcast reaches the app. */
    static void push(String title, String message, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        MyApplication.getInstance().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
