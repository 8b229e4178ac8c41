/*
 * Robolectric tests for the splash screen, against the backend started once before all tests. Each
 * test builds a WelcomeActivity, grants or refuses its permissions (either up front through the
 * application shadow or by feeding onRequestPermissionsResult directly), then reads which activity
 * it started. City status and the cached city list are read and written through
 * SharepreferenceUtil and ACache. Tests that need a later launch set city status 1 first.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMainActivity;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash: permissions, the city list on first launch, routing by the cached role.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Order matters: index 3 is ACCESS_COARSE_LOCATION, which the refusal test denies alone.
     */
    private static final String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CALL_PHONE", "android.permission.MODIFY_AUDIO_SETTINGS"};

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    /** The user answers the permission request; the splash routes from there. */
    private static Activity launchAndAnswer(int answer) {
        // setup() drives the activity through create, start and resume, so its permission request
        // has already been made.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, answer);
        // WL_REQUEST is passed so the activity treats this as the answer to its own request; every
        // permission gets the same answer.
        welcome.onRequestPermissionsResult(WelcomeActivity.WL_REQUEST, PERMISSIONS, results);
        return welcome;
    }

    /** The screen the splash opened, past the system's permission dialog. */
    private static String nextScreen(Activity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Intents with no component are skipped until one names an explicit class. If none is
        // left, the result is null, meaning no screen was opened.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(welcome).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String cachedCities() {
        return ACache.get(IoConstants.CITY_LIST_FILE).getAsString(IoConstants.CITY_FILE_NAME);
    }

    @Test
    public void firstLaunchFetchesAndCachesTheCitiesThenOpensTheCustomerScreen() {
        Activity welcome = launchAndAnswer(PackageManager.PERMISSION_GRANTED);

        // Polls until the splash finishes before reading the started screen, since routing waits
        // on the city reply.
        TestSupport.await(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(welcome));
        // City status 1 is what the later-launch tests save to mean the cities are already cached.
        assertEquals(1, SharepreferenceUtil.getCityStatus());
        assertTrue(cachedCities().contains("北京市"));
    }

    @Test
    public void laterLaunchWithPermissionsGrantedRoutesWithoutFetching() {
        SharepreferenceUtil.saveCityStatus(1);
        // With the cache emptied, the null check below shows no fetch refilled it.
        ACache.get(IoConstants.CITY_LIST_FILE).clear();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions granted before launch leave no result to answer; the splash must route on
        // its own.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Advances the main looper's clock by one second, running whatever the splash posted in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextScreen(welcome));
        assertNull(cachedCities());
    }

    @Test
    public void cachedRiderGoesToCertificationOrHomeByStatus() {
        SharepreferenceUtil.saveCityStatus(1);
        // Role 20, with city status 1, sends the splash down the rider branch.
        SharepreferenceUtil.saveRole(20);
        // Status "5" must lead to certification and "8" to the rider home.
        assertEquals(RiderCertificatinActivity.class.getName(), routeRiderWithStatus("5"));
        assertEquals(RiderMainActivity.class.getName(), routeRiderWithStatus("8"));
    }

    private static String routeRiderWithStatus(String status) {
        // Each call saves the status and then launches a fresh splash, so the two checks don't
        // share an activity.
        LoginSharePrenceUtil.saveRiderStatus(status);
        return nextScreen(launchAndAnswer(PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void refusedPermissionsLeaveTheSplashWithItsMessage() {
        Activity welcome = launchAndAnswer(PackageManager.PERMISSION_DENIED);

        assertEquals("请在设置里赋予相应权限", ShadowToast.getTextOfLatestToast());
        // No screen is started, and the splash stays open rather than finishing.
        assertNull(nextScreen(welcome));
        assertTrue(!welcome.isFinishing());

        // Refusing the location alone keeps the splash too, though the cities are cached.
        SharepreferenceUtil.saveCityStatus(1);
        Activity located = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Only the location permission is denied; the other five are granted.
        results[3] = PackageManager.PERMISSION_DENIED;
        located.onRequestPermissionsResult(WelcomeActivity.WL_REQUEST, PERMISSIONS, results);
        assertNull(nextScreen(located));
    }
}
