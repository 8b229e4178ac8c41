/*
 * Tests the app's network models against a backend that is started once per class and reset before
 * each test, blocking on each Observable to read its single result. The tests cover the city list,
 * rider login with a fetched code, rejection of a wrong code through NetSubscriber, and a second
 * login with the same phone returning the same customer id.
 */
package com.valvanor.JDBoltDelivery;

import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.mvp.model.WelcomeModle;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;
import com.valvanor.JDBoltDelivery.user.net.SubscriberOnNextListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The city list, SMS codes and both logins, through the app's own models against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        // Clearing the store before each test keeps the codes and accounts of one test out of the
        // next.
        Store.reset();
    }

    @Test
    public void welcomeGetsTheCityList() {
        CityBean cityBean = new WelcomeModle().getCityInfo().toBlocking().single();
        // Relies on the backend's seeded city list having 北京市 first.
        assertEquals("北京市", cityBean.getCity().get(0).getC_name());
    }

    @Test
    public void newRiderLogsInWithTheCodeSentToHisPhoneAndStartsCertification() {
        RiderLoginModel model = new RiderLoginModel();
        // The code is read from the send-code response, so the test never has to guess it.
        String code = String.valueOf(model.getRiderCode("13900000001").toBlocking().single().getCode());

        Rider rider = model.riderLogin(riderLogin("13900000001", code)).toBlocking().single().getRider();

        assertEquals("13900000001", rider.getRi_phone());
        // A new rider is expected to come back with status "1".
        assertEquals("1", rider.getRi_status());
        // Throws NumberFormatException, failing the test, if the id is not numeric.
        Integer.parseInt(rider.getRi_id()); // RiderLoginActivity keeps the id as an int
    }

    @Test
    public void wrongCodeIsRefused() {
        RiderLoginModel model = new RiderLoginModel();
        model.getRiderCode("13900000001").toBlocking().single();
        final String[] error = new String[1];

        // Codes are 4 digits from 1000, so 0000 is never the one sent.
        model.riderLogin(riderLogin("13900000001", "0000")).subscribe(new NetSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(String msg, int reqKey) {
                error[0] = msg;
            }
        }, 33));

        assertEquals("验证码错误", error[0]);
    }

    @Test
    public void customerIsFoundAgainByPhone() {
        UserMainModel model = new UserMainModel();
        String code = String.valueOf(model.getCodeInfo("13900000002").toBlocking().single().getCode());

        // Both logins use the same code, so the backend must accept a code more than once for this
        // test to pass.
        User first = model.userLogin("13900000002", code, "1", "1", "model", "version").toBlocking().single().getUser();
        User again = model.userLogin("13900000002", code, "1", "1", "model", "version").toBlocking().single().getUser();

        assertEquals("13900000002", first.getU_phone());
        assertEquals(first.getU_id(), again.getU_id());
        assertNotNull(first.getU_secret());
    }

    /** The params RiderLoginActivity.checkLogin sends. */
    private static TreeMap<String, String> riderLogin(String phone, String code) {
        // Builds the rider login fields for the given phone and code; all other values are fixed.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("c_id", "1");
        params.put("platform", "2");
        params.put("login_model", "model");
        params.put("login_version", "brand");
        params.put("longtitude", "116.4");
        params.put("latitude", "39.9");
        return params;
    }
}
